/*
 * Launches three simple screens, each with one string extra, and checks what each one shows.
 * `open` builds the activity up to the resumed state with that extra.
 */
package com.rentenia.show.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.rentenia.show.R
import im.delight.android.webview.AdvancedWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    private fun <T : Activity> open(c: Class<T>, extra: String, value: String): T = Robolectric.buildActivity(c,
        Intent(RuntimeEnvironment.getApplication(), c).putExtra(extra, value)).setup().get()

    @Test
    fun aboutShowsItsPageUnderTheGivenTitle() {
        val a = open(AboutActivity::class.java, "title", "About")
        assertEquals("About", a.requireViewById<TextView>(R.id.title).text)
        // The about page lists one title row, and it holds the app name.
        assertEquals(listOf(a.getString(R.string.app_name)), Ui.texts(a.requireViewById(R.id.relativeLayout), R.id.txt_title))
    }

    @Test
    fun webViewLoadsTheSearchForTheName() {
        val a = open(WebViewActivity::class.java, "item_name", "Film 2")
        // The name is URL-encoded into the query, the space becoming %20. The test reads the
        // loaded URL from the web view's shadow.
        assertEquals("https://www.google.com/search?q=Film%202",
            shadowOf(a.requireViewById<AdvancedWebView>(R.id.play_web_view)).lastLoadedUrl)
    }

    @Test
    fun feedbackShowsItsForm() {
        val a = open(FeedbackActivity::class.java, "title", "")
        // `isShown` holds only when the view and all of its ancestors are visible, so the whole
        // form is on screen.
        assertTrue(a.requireViewById<EditText>(R.id.editTextTextEmailAddress).isShown)
        assertTrue(a.requireViewById<EditText>(R.id.editTextTextMultiLine).isShown)
        assertTrue(a.requireViewById<Button>(R.id.button).isShown)
    }
}
