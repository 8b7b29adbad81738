/*
 * Tests the main screen through the `Launch` helper. `build` gives an activity controller to step
 * through the lifecycle, `main` launches to the resumed state, `until` polls a condition and
 * `idle` and `settle` run pending work. The tests cover the welcome screen giving way to the home
 * tabs, the top bar and bottom nav starting other screens, and the server's version rows driving
 * update sheets. Further tests cover the market link fallback, the failing version call and the
 * launch counter that gates the review request. `started` pops the next intent the activity
 * started, so each assertion consumes one.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.maxkeppeler.sheets.info.InfoSheet
import com.rentenia.show.Launch
import com.rentenia.show.Launch.app
import com.rentenia.show.Launch.until
import com.rentenia.show.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun started(a: MainActivity): Intent = shadowOf(a).nextStartedActivity

    @Test
    fun launchShowsWelcomeThenHome() {
        // Right after `create` only the welcome layout is visible. Finishing the lifecycle is what
        // lets it hide.
        val c = Launch.build().create()
        val b = c.get().binding
        assertEquals(View.VISIBLE, b.welcomeLayout.visibility)
        assertEquals("1.0", b.versionText.text.toString())
        val a = c.start().postCreate(null).resume().visible().get()
        until { b.welcomeLayout.visibility == View.GONE }
        assertEquals(View.VISIBLE, b.mainLayout.visibility)
        assertEquals(listOf("推荐", "电影", "电视剧", "动漫", "综艺", "纪录片", "体育"),
            (0 until b.mainTabLayout.tabCount).map { b.mainTabLayout.getTabAt(it)!!.text.toString() })
        assertNotNull(a.findViewById(R.id.top_btn_history))
        assertEquals(R.id.bottom_nav_home, b.bottomNav.selectedItemId)
        // swiping to the next tab selects it and paints its gradient
        b.contentPage.beginFakeDrag()
        // Dragging left by 70% of the page width is enough to settle on the next page, tab 1.
        b.contentPage.fakeDragBy(-0.7f * b.contentPage.width)
        b.contentPage.endFakeDrag()
        Launch.idle()
        assertEquals(1, b.mainTabLayout.selectedTabPosition)
        // The tab background is compared by `constantState`, because each `getDrawable` call
        // returns a new object.
        assertEquals(ContextCompat.getDrawable(a, R.drawable.gradient_color_2)!!.constantState,
            b.mainTabLayout.background.constantState)
    }

    @Test
    fun topBarOpensItsScreens() {
        val a = Launch.main().get()
        a.findViewById<View>(R.id.top_btn_history)!!.performClick()
        assertEquals(WatchHistoryActivity::class.java.name, started(a).component!!.className)
        a.findViewById<View>(R.id.top_btn_download)!!.performClick()
        assertEquals(DownloadManageActivity::class.java.name, started(a).component!!.className)
        a.findViewById<View>(R.id.top_btn_collection)!!.performClick()
        assertEquals(CollectHistoryActivity::class.java.name, started(a).component!!.className)
        a.findViewById<View>(R.id.search_layout)!!.performClick()
        val search = started(a)
        assertEquals(LocalSearchActivity::class.java.name, search.component!!.className)
        assertEquals("神探", search.getStringExtra("keywords"))
    }

    @Test
    fun bottomNavOpensFilterAndMeThenReturnsHome() {
        val c = Launch.main()
        val a = c.get()
        for ((item, screen) in listOf(R.id.bottom_nav_filter to FilterActivity::class.java, R.id.bottom_nav_me to SettingActivity::class.java)) {
            a.findViewById<View>(item)!!.performClick()
            assertEquals(screen.name, started(a).component!!.className)
            // A pause and resume stands in for returning from the other screen, after which the
            // nav selection must be back on home.
            c.pause().resume()
            assertEquals(R.id.bottom_nav_home, a.binding.bottomNav.selectedItemId)
        }
    }

    /** Launches with the manifest's appName set to [appName], picking that row of the server's versions. */
    private fun launchAs(appName: String): MainActivity {
        // Changes the package's meta-data at runtime, so the app's next read of "appName" sees the
        // given value and asks for that version row.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("appName", appName)
        return Launch.main().get()
    }

    private fun sheet(a: MainActivity): InfoSheet {
        until { a.supportFragmentManager.fragments.any { it is InfoSheet && it.view != null } }
        return a.supportFragmentManager.fragments.filterIsInstance<InfoSheet>().single()
    }

    @Test
    fun newerVersionShowsForcedUpdateSheet() {
        // This row demands an update. Cancelling the forced sheet finishes the activity.
        val a = launchAs("rentenia35.new")
        val s = sheet(a)
        assertNotNull(Ui.views(s.requireView()).firstOrNull { (it as? android.widget.TextView)?.text == "当前版本较低，需要升级" })
        Ui.click(s.requireView(), a.getString(R.string.cancel))
        assertTrue(a.isFinishing)
    }

    @Test
    fun version1000ShowsDiscontinuedSheet() {
        val a = launchAs("rentenia35.end")
        val s = sheet(a)
        // Pressing OK on the discontinued sheet starts a Play Store link for another package and
        // finishes the activity.
        Ui.click(s.requireView(), a.getString(R.string.ok))
        Launch.idle()
        val market = started(a)
        assertEquals("market://details?id=com.rentenia.show2", market.dataString)
        assertEquals("com.android.vending", market.`package`)
        assertTrue(a.isFinishing)
    }

    @Test
    fun updateWithoutThePlayStoreOpensAnyMarketElseTellsSo() {
        // With activity checking on, starting an intent that nothing resolves fails. The OK press
        // then ends in the market-not-found toast.
        shadowOf(app).checkActivities(true) // nothing answers the market link
        val a = launchAs("rentenia35.new")
        Ui.click(sheet(a).requireView(), a.getString(R.string.ok))
        assertEquals(a.getString(R.string.market_not_found), ShadowToast.getTextOfLatestToast())
        // A market page intent is registered with a different store. Its flags match what
        // `openMarket` sends, so that the resolver applies.
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.rentenia.show")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shadowOf(app.packageManager).addResolveInfoForIntent(page, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "other.market"; name = "other.market.Store" }
        })
        a.openMarket("com.rentenia.show")
        // The fallback launch carries the plain market link with no package set, so any store can
        // answer.
        assertEquals(page.dataString to null, started(a).let { it.dataString to it.`package` })
    }

    @Test
    fun failingVersionCallOpensErrorActivity() {
        // Status 0 for the version endpoint makes that call fail on launch.
        StandInServer.STATUS[StandInServer.API + "getAppVersion"] = 0
        try {
            val a = Launch.main().get()
            var error: Intent? = null
            // The assignment inside the lambda keeps the intent that ends the wait, so it can be
            // inspected afterwards.
            until { error = shadowOf(a).nextStartedActivity; error != null }
            assertEquals(ErrorActivity::class.java.name, error!!.component!!.className)
        } finally {
            // Clearing in `finally` keeps the failure override from leaking into other tests even
            // when an assertion throws.
            StandInServer.STATUS.clear()
        }
    }

    /** Review is asked only at the listed launch counts; Play's review service is not on this host, so an
     *  asked review fails and moves the count one below (the worker left unrun here to keep the count still). */
    @Test
    fun reviewAskedAtThresholdCountsOnly() {
        // Counts 50 and 10 are review thresholds and end one lower, at 49 and 9. A count of 51 is
        // not a threshold and is left as is.
        for ((count, after) in listOf("50" to "49", "51" to "51", "10" to "9")) {
            Launch.prefs.edit { putString("ad_switch_count", count) }
            Launch.main(work = false)
            Launch.settle()
            assertEquals(after, Launch.prefs.getString("ad_switch_count", null))
        }
    }
}
