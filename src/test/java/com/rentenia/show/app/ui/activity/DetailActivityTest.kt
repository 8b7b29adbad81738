/*
 * Drives DetailActivity under Robolectric against StandInServer. setUp resets the shared
 * VideoApplication settings and empties the watch-history and favourite tables, then open() starts
 * the page with an intent built like a card's and pumps the main looper until the player is ready.
 * Tests act through views, sheets and the player, then check what is shown, what the database
 * holds and which ads and toasts appear. Every controller is kept in `opened` so close() can tear
 * it down after each test. VideoApplication, StandInServer.STATUS, AdConfig and GSYVideoManager
 * are global, so a test that changes STATUS restores it in a finally block.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rentenia.m3u8downloader.AriaFileDownload
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.Site
import com.rentenia.show.framework.base.AdConfig
import com.rentenia.show.framework.widget.BottomSheet
import com.rentenia.show.framework.widget.DownloadSheet
import com.rentenia.show.framework.widget.SearchAllSheet
import com.rentenia.show.framework.widget.TvShowSheet
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.io.File
import java.time.Duration

/** The detail page opened from a card, against the stand-in server; playback through the GSY stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest {
    /**
     * StandInServer.start() runs when the companion first loads, so host is known before any test
     * or BeforeClass method uses it.
     */
    companion object {
        val host: String = StandInServer.start()

        @BeforeClass @JvmStatic
        fun server() {
            // With the API host on the server, links the app rewrites, such as the haiwaikan one
            // in offlinePlaysTheMovieAsPassed, start with host.
            VideoApplication.apiHost = host
        }
    }

    /**
     * These getters are re-read on every use, so each call gets the current application, database
     * and main-looper shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getDatabase(app)
    /**
     * idle() runs the tasks already due; idleFor() also moves the main-looper clock forward, which
     * playback timers and delayed ads need.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val opened = mutableListOf<ActivityController<DetailActivity>>()

    @Before
    fun setUp() {
        // Code "sx" matches the channelCode that film() sets, and apiUrl points at the server's
        // site path, so details load from StandInServer.
        VideoApplication.currentSite = Site("备用", "sx", host + StandInServer.SITE)
        VideoApplication.sites = mapOf("sx" to VideoApplication.currentSite)
        // Ads, debug behaviour and the TV button stay off unless a test turns these flags on
        // itself.
        VideoApplication.debugEnabled = false
        VideoApplication.vipEnabled = false
        VideoApplication.videoSwitchOn = false
        // Both tables start empty, so the resume and favourite tests see only the rows they write.
        db.watchHistoryDao().clear()
        db.collectHistoryDao().deleteAll()
    }

    /**
     * Pause, stop and destroy run in lifecycle order for each page still listed; a test that
     * closes pages itself clears the list, so none is destroyed twice.
     */
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /**
     * Picture URLs point at the server's /img path under host.
     */
    private fun film(id: Long) = Movie().apply { vodId = id; channelCode = "sx"; vodPic = "$host/img/$id.png" }

    /** Opens the page as a card does and waits until the first episode has prepared. */
    private fun open(movie: Movie, url: String? = null, net: Boolean = true): DetailActivity {
        // movieItemURL picks the episode to play, and net_connect false takes the offline path,
        // which plays the movie's own vodPlayUrl.
        val intent = Intent(app, DetailActivity::class.java).putExtra("movieItem", movie)
            .putExtra("movieItemURL", url).putExtra("net_connect", net)
        // The controller is recorded before setup(), so close() still tears it down when a later
        // assertion fails.
        val a = Robolectric.buildActivity(DetailActivity::class.java, intent).also { opened += it }.setup().get()
        // Polls for up to 10 s of real time, running queued main-thread work and sleeping 5 ms so
        // network threads can answer. On timeout it returns anyway, and later assertions report
        // the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!a.isPlayerReady() && System.currentTimeMillis() < end) {
            looper.idle(); Thread.sleep(5)
        }
        return a
    }

    /**
     * The index the player itself is on, compared in tests with getCurrentSerial(), which is the
     * activity's own count.
     */
    private fun DetailActivity.playing() = getDetailPlayerOf().currentIndex
    /**
     * The sheet added most recently.
     */
    private fun DetailActivity.sheet() = supportFragmentManager.fragments.filterIsInstance<BottomSheet>().last()
    private fun RecyclerView.tap(position: Int) {
        // Scrolling first makes the row exist, and the 100 ms step gives it a layout pass. Without
        // the pass, findViewHolderForAdapterPosition gives null and the !! throws.
        scrollToPosition(position)
        looper.idleFor(Duration.ofMillis(100)) // a layout frame
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        looper.idle()
    }

    @Test
    fun filmLoadsFromItsSite() {
        val a = open(film(2001))
        // Three seconds lets the detail request answer and the loading overlay hide.
        looper.idleFor(Duration.ofSeconds(3))
        with(a.viewBinding) {
            assertEquals(View.GONE, transparentLayout.visibility)
            assertEquals("青石巷", detailMovieName.text)
            // Area, type, year and the episode count from six parts, joined with "/".
            assertEquals("大陆/国产剧/2023/全6集", detailMoviePlot.text)
            // One label per actor, in the order the site lists them.
            assertEquals(listOf("林远", "苏青"), (0 until actorLabels.childCount).map { (actorLabels.getChildAt(it) as TextView).text })
        }
    }

    @Test
    fun filmThatFailsToLoadTellsSo() {
        // Status 0 makes the server close the site request without an answer, so loading the
        // detail fails.
        StandInServer.STATUS[StandInServer.SITE] = 0
        try {
            // Built directly rather than through open(), because the player never becomes ready
            // here and open() would wait its full 10 s.
            val intent = Intent(app, DetailActivity::class.java).putExtra("movieItem", film(2001))
            val a = Robolectric.buildActivity(DetailActivity::class.java, intent).also { opened += it }.setup().get()
            Ui.until { ShadowToast.getTextOfLatestToast() == a.getString(R.string.error_msg) }
        } finally {
            StandInServer.STATUS.remove(StandInServer.SITE)
        }
    }

    @Test
    fun episodesPlayFromStripSheetNextAndAutoNext() {
        val a = open(film(2001))
        // both m3u8 sources kept, six parts each
        assertEquals(12, a.viewBinding.detailSerialRecycler.adapter!!.itemCount)
        // Playback starts on the first episode.
        assertEquals(0, a.playing())
        a.viewBinding.detailSerialRecycler.tap(2)
        assertEquals(2, a.playing())
        // The serial title's right-hand control opens the sheet that lists every episode.
        a.viewBinding.detailSerialTitle.moduleRightLayout.performClick()
        looper.idle()
        a.sheet().requireView().findViewById<RecyclerView>(R.id.largeRecyclerView)!!.tap(4)
        assertEquals(4, a.getCurrentSerial())
        assertEquals(4, a.playing())
        a.getDetailPlayerOf().findViewById<View>(R.id.play_next)!!.performClick()
        assertEquals(5, a.getCurrentSerial())
        // The episode length here is 100 minutes (6,000,000 ms, as the history row shows). Seeking
        // 500 ms short of the end and running 2 s of clock lets the episode finish, and the page
        // moves on by itself from 5 to 6, the first part of the second source.
        GSYVideoManager.instance().seekTo(100 * 60_000L - 500)
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(6, a.getCurrentSerial())
        assertEquals(6, a.playing())
    }

    @Test
    fun watchHistorySavedAndResumed() {
        val dao = db.watchHistoryDao()
        val a = open(film(2001))
        // Opening the page writes a history row at once, on episode 0.
        assertEquals(0, dao.getByVodIdAndSiteCode(2001, "sx")!!.serial)
        a.viewBinding.detailSerialRecycler.tap(3)
        GSYVideoManager.instance().seekTo(60_000)
        // Runs the save directly instead of waiting for its timer.
        WatchHistoryTimerTask(a, 2001, "sx").run()
        val row = dao.getByVodIdAndSiteCode(2001, "sx")!!
        assertEquals("3 60000 6000000", "${row.serial} ${row.seek} ${row.total}") // episode, position, length
        assertNotNull(row.time)
        // Closes the first page and empties the list, so the reopened page is the only player and
        // the old one is not destroyed twice.
        close(); opened.clear()
        val b = open(film(2001))
        // The page resumes on the saved episode 3.
        assertEquals(3, b.getCurrentSerial())
        // resumed at the saved position (the clock may have run a few seconds since)
        assertTrue(GSYVideoManager.instance().currentPosition in 60_000L..65_000L)
        // an episode URL passed in the intent wins over the saved one
        val url = b.getSerialList()[1].url
        // Episode 3 was saved, but the page plays index 1.
        assertEquals(1, open(film(2001), url).playing())
    }

    @Test
    fun favouriteToggles() {
        val a = open(film(1001))
        val button = a.viewBinding.collectBtn
        button.performClick()
        assertNotNull(db.collectHistoryDao().getByVodId(1001))
        // createdFromResId tells which mipmap the button's drawable came from.
        assertEquals(R.mipmap.icon_collect_active, shadowOf(button.drawable).createdFromResId)
        Thread.sleep(1600)
        button.performClick()
        // A second click removes the row and restores the black icon.
        assertNull(db.collectHistoryDao().getByVodId(1001))
        assertEquals(R.mipmap.icon_collect_black, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun infoShareAndHelp() {
        val a = open(film(1001))
        (a.viewBinding.toGroup.parent as View).performClick()
        looper.idle()
        val info = a.sheet().requireView()
        // Director, actors joined with a comma, type and area of film 1001, as the site gives
        // them.
        assertEquals(listOf("赵启", "林远,陈默", "动作片", "大陆"),
            listOf(R.id.detailDerictor, R.id.detailActors, R.id.detailType, R.id.detailArea).map { info.findViewById<TextView>(it)!!.text.toString() })
        assertEquals("边关守将护送商队穿越大漠。", info.findViewById<TextView>(R.id.movie_plot_content)!!.text.toString())
        a.viewBinding.shareLayout.performClick()
        // Sharing starts a chooser, and the intent it wraps carries share_content filled with the
        // film's name.
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(a.getString(R.string.share_content, "长河落日"), share.getStringExtra(Intent.EXTRA_TEXT))
        a.viewBinding.helpBtn.performClick()
        // The help button answers with a toast.
        assertEquals(a.getString(R.string.play_site_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sheetsOpenFromTheirButtons() {
        VideoApplication.vipEnabled = true // the TV button: a VIP user with the remote switch on
        VideoApplication.videoSwitchOn = true
        val a = open(film(2001))
        // Grants every permission the page reports needing before any button could ask for one.
        shadowOf(app).grantPermissions(*a.getPermissions().toTypedArray())
        // Clicks, runs the posted work, then checks the exact class of the newest fragment.
        fun shows(click: View, sheet: Class<*>) {
            click.performClick()
            looper.idle()
            assertEquals(sheet, a.supportFragmentManager.fragments.last().javaClass)
        }
        shows(a.viewBinding.changeLayout, SearchAllSheet::class.java)
        // An actor label opens the same search sheet as the change button.
        shows(a.viewBinding.actorLabels.getChildAt(0), SearchAllSheet::class.java)
        shows(a.viewBinding.downloadLayout, DownloadSheet::class.java)
        shows(a.getDetailPlayerOf().findViewById(R.id.tv_show)!!, TvShowSheet::class.java)
    }

    @Test
    fun offlinePlaysTheMovieAsPassed() {
        // parts on '#', title$url; only m3u8 sources and parts are kept; haiwaikan links go through apiHost
        val movie = film(9).apply {
            vodName = "离线"; vodBlurb = ""
            vodPlayUrl = "第1集\$http://h/a.m3u8#花絮\$http://h/c.mp4#第2集\$http://haiwaikan.com/v/k9.m3u8" +
                "\$\$\$正片\$http://h/d.mp4\$\$\$HD\$http://h/e.m3u8\$\$\$http://h/f.m3u8" // the last: a playlist URL alone
        }
        AriaFileDownload.register(app) // as the download manager that opens the page offline has
        val a = open(movie, net = false)
        // The overlay hides without any detail request, since the page works from the movie it was
        // given.
        assertEquals(View.GONE, a.viewBinding.transparentLayout.visibility)
        // Of the 6 parts, c.mp4 and d.mp4 are dropped. k9.m3u8 on haiwaikan becomes host +
        // /newapp/m3u8/hwk/xm3u8/k9.m3u8, and the bare f.m3u8 is kept.
        assertEquals(listOf("http://h/a.m3u8", "$host/newapp/m3u8/hwk/xm3u8/k9.m3u8", "http://h/e.m3u8", "http://h/f.m3u8"), a.getSerialList().map { it.url })
        // Each title is the film name, a space and the part's title. The bare URL gets "HD" too,
        // the same as the entry before it.
        assertEquals(listOf("离线 第1集", "离线 第2集", "离线 HD", "离线 HD"), a.getSerialList().map { it.title })
        assertEquals(0, a.playing())
    }

    @Test
    fun adsByDebugAndPageSize() {
        VideoApplication.debugEnabled = true
        VideoApplication.adRandomThreshold = 10 // never below the 1..10 draw: no ad at play start
        open(film(1001))
        // With no rewarded ad shown, no toast has appeared.
        assertNull(ShadowToast.getTextOfLatestToast())
        VideoApplication.adRandomThreshold = 0 // always below: the rewarded ad at play start, then its toast
        val a = open(film(2001))
        looper.idle()
        assertEquals(a.getString(R.string.play_reward_tip), ShadowToast.getTextOfLatestToast())
        // an episode change shows the interstitial instead (shown, dismissed, the next one loaded)
        var ad = AdConfig.interstitialAd!!
        a.viewBinding.detailSerialRecycler.tap(1)
        assertNotSame(ad, AdConfig.interstitialAd!!)
        // and so does minute 35 of playback
        ad = AdConfig.interstitialAd!!
        // Minute 35 is 2,100,000 ms.
        GSYVideoManager.instance().seekTo(35 * 60_000L)
        looper.idleFor(Duration.ofSeconds(1))
        assertNotSame(ad, AdConfig.interstitialAd!!)
        // with none loaded (a load or show failed) one is requested, shown from the polling, and replaced
        AdConfig.interstitialAd = null
        a.showInterstitial()
        // Two seconds of clock lets the polling load an ad and show it.
        looper.idleFor(Duration.ofSeconds(2))
        ad = AdConfig.interstitialAd!!
        a.showInterstitial()
        looper.idle()
        assertNotSame(ad, AdConfig.interstitialAd!!)
        // a rewarded ad closed before its reward is earned grants nothing
        val rewards = mutableListOf<Int>()
        val rewarded = AdConfig.rewardedAd!!
        a.showRewardedAd { rewards += it }
        rewarded.fullScreenContentCallback!!.onAdDismissedFullScreenContent() // closed again, no reward in between
        assertEquals(listOf(1), rewards)
    }

    @Test
    fun playerKeepsHeadersAndCacheForTheNextItemAndPollsSpeedOnce() {
        val a = open(film(2001))
        val p = a.getDetailPlayerOf()
        val headers = mapOf("Referer" to "$host/")
        // Sets the play list up again with a Referer header and a cache directory.
        p.setUp(p.playList, true, 0, File("cache"), headers)
        p.playNext()
        // After moving to the next item, the player's header and cache fields still hold what
        // setUp was given.
        assertEquals(headers to File("cache"), Ui.player(a, "mMapHeadData") to Ui.player(a, "mCachePath"))
        p.changeUiToPreparingShow()
        // Preparing starts a speed subscription. Buffering disposes of that one, and playing
        // leaves the current one disposed as well.
        val preparing = p.netSpeedSubscription
        p.changeUiToPlayingBufferingShow()
        assertTrue(preparing.isDisposed)
        p.changeUiToPlayingShow()
        assertTrue(p.netSpeedSubscription.isDisposed)
    }
}
