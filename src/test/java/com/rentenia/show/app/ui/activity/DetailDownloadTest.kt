/*
 * Covers downloads started from DetailActivity's DownloadSheet, and a finished download played
 * back from DownloadManageActivity. The first test opens film 3003 and downloads its second
 * episode. It then makes the first episode fail by serving a 500 for its playlist, resumes it,
 * closes the sheet and checks the player plays again. The second test seeds two finished tasks for
 * film 3002 the way the sheet stores them. It then picks the film and its second episode in the
 * manager and opens the started intent offline. There it checks that the player was given the
 * local file while the serial list keeps the web link. setUp points VideoApplication at
 * StandInServer's site "sx" before each test.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.rentenia.m3u8downloader.AriaFileDownload
import com.rentenia.m3u8downloader.entity.VideoDownloadEntity
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.Site
import com.rentenia.show.framework.util.MovieUrlModel
import com.rentenia.show.framework.widget.DownloadManagerSheet
import com.rentenia.show.framework.widget.DownloadSheet
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File

/** Downloads from the detail page, and a finished download played by the detail page (offline too). */
@RunWith(RobolectricTestRunner::class)
class DetailDownloadTest {
    /**
     * Read before setUp, which copies it into apiHost and the site's URL.
     */
    private val host = StandInServer.start()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        VideoApplication.apiHost = host
        VideoApplication.currentSite = Site("备用", "sx", host + StandInServer.SITE)
        VideoApplication.sites = mapOf("sx" to VideoApplication.currentSite)
    }

    private fun open(intent: Intent): DetailActivity {
        val a = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        Ui.until { a.isPlayerReady() }
        return a
    }

    @Test
    fun downloadButtonSheetDownloadsAnEpisodeAndClosingResumesThePlayer() {
        val a = open(Intent(app, DetailActivity::class.java).putExtra("movieItem", Movie().apply { vodId = 3003; channelCode = "sx" }))
        shadowOf(app).grantPermissions(*a.getPermissions().toTypedArray())
        a.viewBinding.downloadLayout.performClick()
        Ui.until { a.supportFragmentManager.fragments.any { it is DownloadSheet && it.view != null } }
        val sheet = a.supportFragmentManager.fragments.filterIsInstance<DownloadSheet>().single()
        // Showing the sheet pauses the player; after the sheet closes, the test checks it is
        // playing again.
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, Ui.player(a, "mCurrentState"))
        val list = sheet.binding.downloadRecycler
        Ui.row(list, 0)
        assertEquals(listOf("第01集", "第02集"), Ui.texts(list, R.id.serial_num)) // the film's episodes

        Ui.row(list, 1).performClick()
        // Status 4 on the row's entity is the finished state, as the full bar and the
        // download_status_over prefix below confirm.
        Ui.until { sheet.adapter.data[1].entity?.status == 4 }
        val bar = Ui.row(list, 1).findViewById<NumberProgressBar>(R.id.downloadProgressBar)!!
        assertEquals(View.VISIBLE to 100, bar.visibility to bar.progress)
        assertEquals(a.getString(R.string.download_status_over), bar.prefix)
        // The task's extend field holds the episode's MovieUrlModel as JSON, with the film
        // attached.
        val stored = Gson().fromJson(AriaFileDownload.getExtendField(sheet.adapter.data[1].entity!!.taskId), MovieUrlModel::class.java)
        assertEquals("机甲少年", stored.movie?.vodName) // the film goes with the task, for the download manager
        // a failed one resumes on a tap
        StandInServer.STATUS["/m3u8/3003/1.m3u8"] = 500
        Ui.row(list, 0).performClick()
        Ui.until { sheet.adapter.data[0].entity?.status == 5 }
        StandInServer.STATUS.remove("/m3u8/3003/1.m3u8")
        Ui.row(list, 0).performClick()
        Ui.until { sheet.adapter.data[0].entity?.status == 4 }

        sheet.requireDialog().findViewById<View>(com.maxkeppeler.sheets.core.R.id.btnExtra1)!!.performClick()
        // Waiting until the dialog is gone makes sure the dismissal has finished before the player
        // state is read.
        Ui.until { sheet.dialog == null }
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, Ui.player(a, "mCurrentState"))
        // a sheet shown without a list (the default) takes download progress without failing
        val bare = DownloadSheet().show(a) {}
        Ui.until { bare.view != null }
        AriaFileDownload.downloadCallback.value = VideoDownloadEntity("$host/m3u8/3003/1.m3u8", "第01集", 2)
    }

    @Test
    fun finishedEpisodePicksFromManagerAndPlaysLocalFileOffline() {
        val movie = Movie().apply {
            vodId = 3002; vodName = "森林小队"; channelCode = "sx"; vodPic = "$host/img/3002.png"; vodBlurb = ""
            vodPlayUrl = "第01集\$$host/m3u8/3002/1.m3u8#第02集\$$host/m3u8/3002/2.m3u8"
        }
        AriaFileDownload.register(app)
        // Each episode is downloaded to status 4 in turn, with its MovieUrlModel stored as the
        // extend field, before the next one starts.
        for (n in 1..2) { // as the download sheet stores them
            val link = MovieUrlModel("第0${n}集", "$host/m3u8/3002/$n.m3u8", 0).apply { this.movie = movie }
            val entity = VideoDownloadEntity(link.link, link.title, 0)
            AriaFileDownload.downloadVideo(entity)
            AriaFileDownload.setExtendField(entity, Gson().toJson(link))
            Ui.until { AriaFileDownload.getDownloadVideo(link.link)?.status == 4 }
        }
        // net_connect false opens the manager offline, and the detail page it starts carries the
        // same flag.
        val manager = Robolectric.buildActivity(DownloadManageActivity::class.java,
            Intent().putExtra("net_connect", false)).setup().get()
        // The finished-downloads page is the fragment whose "type" argument is "0".
        val finished = manager.supportFragmentManager.fragments.first { it.arguments?.getString("type") == "0" }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        Ui.until { Ui.texts(finished, R.id.txt_title_download).contains("森林小队") }
        // Picks the direct child row whose only title is the film, not a view nested inside a row,
        // and taps it to open the DownloadManagerSheet.
        Ui.views(finished).first { it.parent == finished && Ui.texts(it, R.id.txt_title_download) == listOf("森林小队") }.performClick()
        Ui.until { manager.supportFragmentManager.fragments.any { it is DownloadManagerSheet && it.view != null } }
        val episodes = manager.supportFragmentManager.fragments.filterIsInstance<DownloadManagerSheet>().single()
            .requireView().findViewById<RecyclerView>(R.id.downloadRecycler)!!
        // Row 1 is the second episode, the one whose playlist ends in 2.m3u8.
        Ui.row(episodes, 1).performClick()

        val play = shadowOf(manager).nextStartedActivity
        assertEquals(false, play.getBooleanExtra("net_connect", true))
        val a = open(play)
        val local = AriaFileDownload.getDownloadVideo("$host/m3u8/3002/2.m3u8")!!.redirectUrl!!
        // The player was handed the local path from the task's redirectUrl, not the web link.
        assertEquals(local, Ui.player(a, "mOriginUrl"))
        assertTrue(File(local).length() > 0)
        assertEquals("$host/m3u8/3002/2.m3u8", a.getSerialList()[a.getCurrentSerial()].url) // the link itself is kept
    }
}
