/*
 * Checks that the layout passed to setLayoutRes is inflated into the InfoSheet, and that the view
 * its listener receives is that same view, found in the sheet's view tree.
 */
package com.maxkeppeler.sheets.info

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rentenia.show.R
import com.rentenia.show.app.ui.activity.Ui
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InfoSheetTest {
    @Test
    fun customLayoutIsShownAndHandedToItsListener() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var custom: View? = null
        val sheet = InfoSheet().showWith(a) { setLayoutRes(R.layout.empty_view) { custom = it } }
        // The sheet's view is created later on the main looper, so it is polled for before the
        // tree is searched.
        Ui.until { sheet.view != null }
        assertTrue(Ui.views(sheet.requireView()).contains(custom!!))
    }
}
