/*
 * Drives AriaFileDownload end to end against StandInServer. Each test starts a download, runs the
 * main looper until the task reaches a status, and checks the stored row, the merged file and the
 * extend field. setUp registers the downloader with the application and subscribes to
 * downloadCallback. From then on it keeps in seen every status reported for the current url, so
 * each test must set url before it starts its download. waitFor returns only when the stored
 * entity and the last reported status agree, because the row and the callback can change at
 * different moments.
 */
package com.rentenia.m3u8downloader

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.rentenia.m3u8downloader.entity.VideoDownloadEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AriaFileDownloadTest {
    private val d = AriaFileDownload.getInstance()
    private val host = StandInServer.start()
    /**
     * Statuses in arrival order, repeats included; each test compares them only after dropping
     * repeats its own way.
     */
    private val seen = mutableListOf<Int>()
    private var url = ""

    @Before
    fun setUp() {
        d.register(ApplicationProvider.getApplicationContext())
        AriaFileDownload.downloadCallback.observeForever { if (it.originalUrl == url) seen.add(it.status) }
    }

    @Test
    fun finishedDownloadIsFoundByUrlAndDeleteRemovesFileAndRow() {
        url = "$host/m3u8/1001/1.m3u8"
        val entity = VideoDownloadEntity(url, "正片", 0)
        AriaFileDownload.downloadVideo(entity)
        d.setExtendField(entity, "{\"title\":\"正片\"}")
        val done = waitFor(url, 4)!!
        assertEquals(3 * 188L, File(done.redirectUrl!!).length()) // the three segments, merged
        assertEquals("{\"title\":\"正片\"}", d.getExtendField(done.taskId))
        assertTrue(d.selectCompleteHistoryList()!!.any { it.taskId == done.taskId })

        d.cancelTask(done)
        waitFor(url, -1)
        // distinct keeps first occurrences, so this asserts the order in which each status first
        // appeared, with -1 last after cancelTask removed the row.
        assertEquals(listOf(1, 2, 4, -1), seen.distinct())
        assertNull(d.getDownloadVideo(url))
        assertFalse(File(done.redirectUrl!!).parentFile!!.exists())
    }

    @Test
    fun failedDownloadResumes() {
        url = "$host/m3u8/1002/1.m3u8"
        StandInServer.STATUS["/m3u8/1002/1.m3u8"] = 500
        AriaFileDownload.downloadVideo(VideoDownloadEntity(url, "正片", 0))
        val failed = waitFor(url, 5)!! // the playlist cannot be read
        assertTrue(d.selectDownloadingHistoryList()!!.any { it.taskId == failed.taskId })

        StandInServer.STATUS.remove("/m3u8/1002/1.m3u8")
        AriaFileDownload.downloadVideo(failed)
        assertEquals(3 * 188L, File(waitFor(url, 4)!!.redirectUrl!!).length())
        // Only back-to-back repeats are dropped, so the resume shows as a second 1 after the 5,
        // which distinct would have removed.
        assertEquals(listOf(1, 5, 1, 2, 4), seen.filterIndexed { i, s -> i == 0 || seen[i - 1] != s })
    }

    /** Runs the main looper (Aria reports there) until the task has [status] (-1: gone), 20 s at most. */
    private fun waitFor(url: String, status: Int): VideoDownloadEntity? {
        // Each round gives 50 ms of looper clock and 50 ms of wall time; the sleep lets the
        // downloader's own threads make progress between idles.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // moves the clock too, so delayed work runs
            val e = d.getDownloadVideo(url)
            // A missing row maps to -1 through the elvis operator, so waiting for -1 means waiting
            // for the row to be gone.
            if ((e?.status ?: -1) == status && seen.lastOrNull() == status) return e
            Thread.sleep(50)
        }
        return null
    }
}
