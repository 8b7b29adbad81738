/*
 * Tests the watch-history and favourites screens against the app database. Each test fills the
 * tables directly, launches a screen and reads its list back. `@Before` empties both tables and
 * `@After` turns the global `videoSwitchOn` off. `open` passes the title extra that each screen
 * shows, while `row` and `titles` read the screen's `recyclerView`. Taps are checked through the
 * intent they start, which depends on the switch: a detail page when on, a web search when off.
 */
package com.rentenia.show.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daimajia.numberprogressbar.NumberProgressBar
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.CollectHistory
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.WatchHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {
    /**
     * The getters look the database up on every access instead of keeping it, so each test uses
     * its own application's instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val watch get() = AppDatabase.getDatabase(app).watchHistoryDao()
    private val collect get() = AppDatabase.getDatabase(app).collectHistoryDao()

    @Before fun empty() {
        watch.clear(); collect.deleteAll()
    }

    @After fun switchOff() {
        VideoApplication.videoSwitchOn = false
    }

    private fun <T : AppCompatActivity> open(c: Class<T>, title: String): T =
        Robolectric.buildActivity(c, Intent(app, c).putExtra("title", title)).setup().get()

    private fun row(a: AppCompatActivity, i: Int) = Ui.row(a.requireViewById(R.id.recyclerView), i)
    private fun titles(a: AppCompatActivity) = Ui.texts(a.requireViewById(R.id.recyclerView), R.id.txt_title)

    /**
     * The plot has padding spaces so the screen's trimming can be checked. 600 and 1200 become the
     * row's progress and maximum, and `time` decides the order.
     */
    private fun watched(id: Long, name: String, time: Long) =
        WatchHistory(id, name, "", " blurb $id ", 600, 1200, 1, "E2", time, "hwk2", "Site")

    @Test
    fun watchHistoryShowsNewestFirstAndOpensTheFilm() {
        // "Old" has time 100 and "New" has time 200, so showing newest first puts "New" at row 0.
        watch.insert(watched(1, "Old", 100)); watch.insert(watched(2, "New", 200))
        val a = open(WatchHistoryActivity::class.java, "History")
        assertEquals("History", a.requireViewById<android.widget.TextView>(R.id.title).text)
        assertEquals(listOf("New", "Old"), titles(a))
        val first = row(a, 0)
        assertEquals(listOf("E2"), Ui.texts(first, R.id.txt_link))
        // The stored plot " blurb 2 " is displayed trimmed.
        assertEquals(listOf("blurb 2"), Ui.texts(first, R.id.txt_plot))
        assertEquals(listOf("Site"), Ui.texts(first, R.id.txt_site_name))
        val bar = first.requireViewById<NumberProgressBar>(R.id.txt_progress)
        assertEquals(600 to 1200, bar.progress to bar.max)

        // With the switch on the row opens the film, with its id and channel code, on the detail
        // screen. With it off the same row opens a web search named after the film.
        VideoApplication.videoSwitchOn = true
        first.performClick()
        val movie = shadowOf(a).nextStartedActivity.getSerializableExtra("movieItem") as Movie
        assertEquals(2L to "hwk2", movie.vodId to movie.channelCode)
        VideoApplication.videoSwitchOn = false
        first.performClick()
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name to "New", web.component!!.className to web.getStringExtra("item_name"))
    }

    @Test
    fun watchHistoryDeletesOneOnLongPressAndClearsAllWithTheTrash() {
        watch.insert(watched(1, "Old", 100)); watch.insert(watched(2, "New", 200))
        val a = open(WatchHistoryActivity::class.java, "History")
        Ui.longPress(row(a, 0))
        assertNull(shadowOf(a).nextStartedActivity)
        // The long press only asks: both rows stay until the dialog's OK.
        assertEquals(2, watch.getAll().size) // nothing goes before the dialog's OK
        Ui.confirm(a)
        assertEquals(listOf("Old"), watch.getAll().map { it.vodName })
        assertEquals(listOf("Old"), titles(a))
        // The trash button clears every row, but it also waits for confirmation.
        a.requireViewById<View>(R.id.img_doWork).performClick()
        Ui.confirm(a)
        assertEquals(0, watch.getAll().size)
        assertEquals(listOf<String>(), titles(a))
    }

    @Test
    fun favouritesOpenDeleteAndClear() {
        // Fav1 to Fav3 are inserted in that order and listed in reverse, so the last insert is
        // shown first.
        for (i in 1L..3) collect.insertAndReturnId(CollectHistory("Fav$i", i, "", "blurb", "HD", "hwk2", "Site"))
        val a = open(CollectHistoryActivity::class.java, "Favourites")
        assertEquals(listOf("Fav3", "Fav2", "Fav1"), titles(a))
        VideoApplication.videoSwitchOn = true
        // Row 1 is Fav2, so the detail intent must carry `vodId` 2.
        row(a, 1).performClick()
        assertEquals(2L, (shadowOf(a).nextStartedActivity.getSerializableExtra("movieItem") as Movie).vodId)
        // Row 0 is Fav3. After confirmation only Fav2 and Fav1 remain, in the list and in the
        // table.
        Ui.longPress(row(a, 0))
        assertNull(shadowOf(a).nextStartedActivity)
        Ui.confirm(a)
        assertEquals(listOf("Fav2", "Fav1"), titles(a))
        assertEquals(2, collect.getAll().size)
        a.requireViewById<View>(R.id.img_doWork).performClick()
        Ui.confirm(a)
        assertEquals(0, collect.getAll().size)
        assertEquals(listOf<String>(), titles(a))
    }
}
