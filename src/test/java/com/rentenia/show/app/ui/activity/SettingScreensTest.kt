/*
 * Drives the settings screen under Robolectric. Each test builds SettingActivity through me, which
 * points the app at StandInServer and sets the installed version code. It then taps rows of the
 * two settings lists through Ui.row and checks the started intent, dialog, toast or cache
 * directory that results. The update tests depend on the installed code that me writes compared
 * with the code the server offers. The clean test must write its cache files before tapping the
 * row.
 */
package com.rentenia.show.app.ui.activity

import android.widget.TextView
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    /**
     * A getter rather than a stored value, so every use reads the application Robolectric created
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun me(installedVersion: Long = 0): SettingActivity {
        VideoApplication.apiHost = StandInServer.start()
        // Writes into the package info Robolectric keeps for the app, so the activity's version
        // check reads installedVersion. By default it reads 0.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = installedVersion
        // setup() takes the activity through create, start and resume, so its lists are attached
        // before any row is tapped.
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    /**
     * list is a view id and i an adapter position; Ui.row lays the list out first so the holder
     * for i exists.
     */
    private fun item(a: SettingActivity, list: Int, i: Int) = Ui.row(a.requireViewById(list), i)

    @Test
    fun meListsOpenTheirScreens() {
        val a = me()
        // Each entry holds a list id, a row position, and the screen expected to start paired with
        // the title string it must receive.
        val screens = listOf(
            Triple(R.id.settingRecyclerViewA, 0, WatchHistoryActivity::class.java to R.string.set_history),
            Triple(R.id.settingRecyclerViewA, 1, CollectHistoryActivity::class.java to R.string.set_collect),
            Triple(R.id.settingRecyclerViewA, 2, DownloadManageActivity::class.java to R.string.set_download),
            Triple(R.id.settingRecyclerViewB, 2, AboutActivity::class.java to R.string.set_about))
        for ((list, i, screen) in screens) {
            item(a, list, i).performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only the start
            // caused by its own click.
            val started = shadowOf(a).nextStartedActivity
            assertEquals(screen.first.name, started.component!!.className)
            assertEquals(a.getString(screen.second), started.getStringExtra("title"))
        }
        // Only shown views with id textView are read, in tree order, so the second list must show
        // exactly these three labels.
        assertEquals(listOf(R.string.update, R.string.clean_swap, R.string.set_about).map(a::getString),
            Ui.texts(a.requireViewById(R.id.settingRecyclerViewB), R.id.textView))
    }

    @Test
    fun updateShowsTheSheetWhenTheServerHasANewerVersion() {
        val a = me(installedVersion = 0) // the stand-in server offers versionCode 1
        item(a, R.id.settingRecyclerViewB, 0).performClick()
        // The update sheet is recognised as the latest shown dialog that contains the OK text;
        // this waits until it appears.
        val s = Ui.dialog(a.getString(R.string.ok))
        assertTrue(Ui.views(s).any { (it as? TextView)?.text == a.getString(R.string.update_content) })
        Ui.click(s, a.getString(R.string.ok))
        assertEquals("market://details?id=com.rentenia.show", shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun updateToastsWhenTheAppIsCurrent() {
        val a = me(installedVersion = 1)
        item(a, R.id.settingRecyclerViewB, 0).performClick()
        // The answer arrives asynchronously, so the looper runs until some toast has been shown.
        Ui.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(a.getString(R.string.no_update_tips), ShadowToast.getTextOfLatestToast())
        // An up-to-date app gets only the toast and no dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun cleanClearsThePlayerAndAppCachesAfterItsDialog() {
        val a = me()
        // One file sits in an exo subdirectory and one at the top of the cache directory, so both
        // the player cache and the general cache are covered.
        val video = File(a.cacheDir, "exo/part").apply { parentFile!!.mkdirs(); writeText("v") }
        val other = File(a.cacheDir, "img").apply { writeText("i") }
        item(a, R.id.settingRecyclerViewB, 1).performClick()
        val s = Ui.dialog(a.getString(R.string.ok))
        // Showing the dialog deletes nothing; removal waits for OK.
        assertTrue(video.exists() && other.exists())
        Ui.click(s, a.getString(R.string.ok))
        // The exo directory itself must be gone too, not just its file.
        assertFalse(video.exists() || other.exists() || video.parentFile!!.exists())
        assertEquals(a.getString(R.string.clean_swap_success), ShadowToast.getTextOfLatestToast())
    }
}
