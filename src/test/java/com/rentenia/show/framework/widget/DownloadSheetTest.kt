package com.rentenia.show.framework.widget

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.rentenia.m3u8downloader.AriaFileDownload
import com.rentenia.show.R
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.framework.util.MovieUrlModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DownloadSheetTest {
    private val host = StandInServer.start()

    @Test
    fun tapDownloadsEpisodeRowShowsDoneAndTapResumesFailedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val movie = Movie().apply { vodId = 2002; vodName = "港湾往事" }
        val links = listOf(MovieUrlModel("第01集", "$host/m3u8/2002/1.m3u8", 0), MovieUrlModel("第02集", "$host/m3u8/2002/2.m3u8", 1))
        val sheet = DownloadSheet().show(activity, R.layout.sheet_download, links) { setMovie(movie) }
        idle()
        val recycler = sheet.binding.downloadRecycler
        assertEquals(2, recycler.adapter!!.itemCount)

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { links[0].entity?.status == 4 }
        val bar = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<NumberProgressBar>(R.id.downloadProgressBar)!!
        assertEquals(100, bar.progress)
        assertEquals(activity.getString(R.string.download_status_over), bar.prefix)
        val stored = Gson().fromJson(AriaFileDownload.getExtendField(links[0].entity!!.taskId), MovieUrlModel::class.java)
        assertEquals("港湾往事", stored.movie?.vodName)

        StandInServer.STATUS["/m3u8/2002/2.m3u8"] = 500
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { links[1].entity?.status == 5 }
        StandInServer.STATUS.remove("/m3u8/2002/2.m3u8")
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { links[1].entity?.status == 4 }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); if (done()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }
}
