package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.rentenia.m3u8downloader.AriaFileDownload
import com.rentenia.m3u8downloader.entity.VideoDownloadEntity
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.ui.fragment.DownloadManageFragment
import com.rentenia.show.framework.util.MovieUrlModel
import com.rentenia.show.framework.widget.DownloadManagerSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadManageActivityTest {
    /**
     * Every episode link is built from this host, so assertions can rebuild the exact URL a task
     * was keyed on.
     */
    private val host = StandInServer.start()

    @After
    fun tearDown() {
        // The flag is global and outlives the test instance, so it is reset here or the next test
        // would start with it on.
        VideoApplication.videoSwitchOn = false
    }

    /** Downloads one episode the way the download sheet does: the task's extend field holds the episode and its film. */
    private fun download(vodId: Long, name: String, episode: String, path: String, status: Int = 4): VideoDownloadEntity {
        AriaFileDownload.register(ApplicationProvider.getApplicationContext())
        // The full URL `host + path` is both the episode link and the key that `getDownloadVideo`
        // looks the task up by.
        val link = MovieUrlModel(episode, host + path, 0).apply { movie = Movie().apply { this.vodId = vodId; vodName = name; channelCode = "hwk2" } }
        val entity = VideoDownloadEntity(link.link, episode, 0)
        AriaFileDownload.downloadVideo(entity)
        AriaFileDownload.setExtendField(entity, Gson().toJson(link))
        // Returning before the status is reached would hand back a task in a transient state. The
        // failing-server test asks for status 5 instead of the default 4.
        waitFor { AriaFileDownload.getDownloadVideo(link.link)?.status == status }
        // Reads the task back from Aria rather than returning `entity`, so the caller sees what
        // Aria stored, including the extend field.
        return AriaFileDownload.getDownloadVideo(link.link)!!
    }

    private fun open(): DownloadManageActivity {
        return Robolectric.buildActivity(DownloadManageActivity::class.java, Intent().putExtra("title", "下载")).setup().get()
    }

    private fun DownloadManageActivity.list(index: Int): RecyclerView {
        // Each tab is a `DownloadManageFragment` whose "type" argument is its index as a string.
        // The tests use 0 for the finished tab and 1 for the downloading tab. `first` throws if no
        // fragment matches.
        val fragment = supportFragmentManager.fragments.filterIsInstance<DownloadManageFragment>().first { it.arguments?.getString("type") == "$index" }
        return fragment.requireView().findViewById(R.id.recyclerView)!!
    }

    /** The row of the film [name], scrolled to (other tests' downloads are listed too: Aria keeps one database per run). */
    private fun RecyclerView.row(name: String): View? {
        // Matches on the film name inside each `MovieUrlModel`. A grouped film therefore yields
        // one row however many episodes it has.
        val i = (adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as MovieUrlModel).movie?.vodName == name }
        if (i < 0) return null
        // Scrolling comes first because a row that is off screen has no bound view holder. The
        // result stays null until layout runs, which is why callers poll through `waitFor`.
        scrollToPosition(i)
        return findViewHolderForAdapterPosition(i)?.itemView
    }

    @Test
    fun finishedTabGroupsFilmsAndMultiEpisodeFilmPicksEpisodeToPlay() {
        // With the switch on, choosing an episode starts `DetailActivity`, which is what the end
        // of this test asserts.
        VideoApplication.videoSwitchOn = true
        // Two episodes of film 2004 plus one film with a single episode. The finished tab should
        // show one grouped row for 2004 counting 2 videos.
        download(2004, "边境线", "第01集", "/m3u8/2004/1.m3u8")
        download(2004, "边境线", "第02集", "/m3u8/2004/2.m3u8")
        download(1003, "夏日告白", "正片", "/m3u8/1003/1.m3u8")
        val activity = open()
        val finished = activity.list(0)
        waitFor { finished.row("边境线") != null && finished.row("夏日告白") != null }
        val film = finished.row("边境线")!!
        assertEquals("共 2 个视频", film.findViewById<TextView>(R.id.txt_sub_title_download)!!.text)

        film.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is DownloadManagerSheet && it.view != null } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<DownloadManagerSheet>().single()
        val episodes = sheet.requireView().findViewById<RecyclerView>(R.id.downloadRecycler)!!
        assertEquals(2, episodes.adapter!!.itemCount)
        // Position 1 is the second episode, so the started intent must carry the
        // `/m3u8/2004/2.m3u8` link.
        Ui.row(episodes, 1).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, play.component!!.className)
        assertEquals("$host/m3u8/2004/2.m3u8", play.getStringExtra("movieItemURL"))
    }

    @Test
    fun downloadingTabTapResumesFailedTaskAndLongPressDeletesIt() {
        StandInServer.STATUS["/m3u8/2005/1.m3u8"] = 500
        download(2005, "小镇医生", "第01集", "/m3u8/2005/1.m3u8", status = 5)
        val activity = open()
        val downloading = activity.list(1)
        waitFor { downloading.row("小镇医生") != null }
        val status = downloading.row("小镇医生")!!.findViewById<TextView>(R.id.txt_file_size_download)!!.text
        // The size part reads 0.0B because the request failed before any data arrived.
        assertEquals(activity.getString(R.string.download_status_error) + " | 0.0B", status.toString()) // failed before any byte came
        // The 500 is removed before the tap so that the resumed task can complete.
        StandInServer.STATUS.remove("/m3u8/2005/1.m3u8")
        downloading.row("小镇医生")!!.performClick()
        val finished = activity.list(0)
        // After a successful retry the film must leave the downloading tab and appear in the
        // finished one. Both conditions are polled together.
        waitFor { downloading.row("小镇医生") == null && finished.row("小镇医生") != null }
        // The task's `redirectUrl` holds the local file path. It is captured now because the task
        // record is gone after deletion.
        val file = File(AriaFileDownload.getDownloadVideo("$host/m3u8/2005/1.m3u8")!!.redirectUrl!!)

        Ui.longPress(finished.row("小镇医生")!!)
        assertNull(shadowOf(activity).nextStartedActivity) // the long press plays nothing
        // The long press only opens a dialog. Nothing is deleted until it is confirmed.
        Ui.confirm(activity)
        // Deletion completes asynchronously, so the test polls until Aria no longer knows the
        // link, then checks the file and the row.
        waitFor { AriaFileDownload.getDownloadVideo("$host/m3u8/2005/1.m3u8") == null }
        assertFalse(file.exists())
        assertNull(finished.row("小镇医生"))
    }

    /** Runs the main looper until [done], the clock kept close to real time (Aria works in real time), 10 s at most. */
    private fun waitFor(done: () -> Boolean) {
        // Each round advances the looper's clock by 50 ms so posted UI work runs, checks the
        // condition, then sleeps 50 ms of real time. 200 rounds of 50 ms sleep give the 10 s
        // limit.
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }
}
