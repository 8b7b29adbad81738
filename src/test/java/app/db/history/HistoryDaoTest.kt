/*
 * Exercises the watch, search and collect history DAOs of AppDatabase under Robolectric, each test
 * inserting rows and checking ordering, lookups, updates and deletes. The @Before step empties all
 * three tables so one test's rows never appear in another's counts or orderings.
 */
package app.db.history

import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.CollectHistory
import com.rentenia.show.app.logic.model.SearchHistory
import com.rentenia.show.app.logic.model.WatchHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HistoryDaoTest {
    private val db get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    @Before fun empty() {
        db.watchHistoryDao().clear(); db.searchHistoryDao().clear(); db.collectHistoryDao().deleteAll()
    }

    /**
     * Builds a watch row whose title is "v" plus vodId, with site and time varying; time may be
     * null to test ordering.
     */
    private fun watch(vodId: Long, site: String, time: Long?) =
        WatchHistory(vodId, "v$vodId", "p", "b", 0, 0, 0, "", time, site, "S")

    @Test fun watchHistoryRoundTrip() {
        val dao = db.watchHistoryDao()
        // Times 100, null and 300 give the expected order 3, 1, 2.
        dao.insert(watch(1, "a", 100)); dao.insert(watch(2, "a", null))
        val id = dao.insert(watch(3, "b", 300))
        // newest time first, rows without a time last
        assertEquals(listOf(3L, 1L, 2L), dao.getAll().map { it.vodId })
        // Vod 3 exists only under site "b", so the lookup with "a" must miss.
        assertNull(dao.getByVodIdAndSiteCode(3, "a"))
        val row = dao.getByVodIdAndSiteCode(3, "b")!!
        assertEquals(id, row.id)
        row.seek = 4200; row.serial = 2; row.serialName = "E3"
        dao.update(row)
        assertEquals(row, dao.getByVodId(3))
        dao.delete(row)
        assertNull(dao.getByVodId(3))
        dao.clear()
        assertEquals(0, dao.getAll().size)
    }

    @Test fun searchHistoryRoundTrip() {
        val dao = db.searchHistoryDao()
        val at = Date(1_700_000_000_000)
        // All ten rows share one timestamp, so getRecent's order can only come from the ids.
        for (i in 1..10) dao.insert(SearchHistory("k$i", at))
        assertEquals(10, dao.getAll().size)
        // at most 8, highest id first
        assertEquals((10 downTo 3).map { "k$it" }, dao.getRecent().map { it.vodName })
        assertEquals(at, dao.getRecent()[0].createAt)
        assertEquals(1, dao.countByVodName("k4"))
        val first = dao.getAll().first { it.vodName == "k4" }
        first.vodName = "k5"
        dao.update(first)
        // Renaming k4 to k5 makes two rows named k5; deleting the renamed one leaves the original.
        assertEquals(2, dao.countByVodName("k5"))
        dao.delete(first)
        assertEquals(1, dao.countByVodName("k5"))
        dao.clear()
        assertEquals(0, dao.getRecent().size)
    }

    @Test fun collectHistoryRoundTrip() {
        val dao = db.collectHistoryDao()
        val id1 = dao.insertAndReturnId(CollectHistory("A", 7, "p", "b", "d", "a", "S1"))
        val id2 = dao.insertAndReturnId(CollectHistory("B", 7, "p", "b", "d", "b", "S2"))
        // highest id first
        assertEquals(listOf(id2, id1), dao.getAll().map { it.id })
        // Both rows share vodId 7, so the site code selects row A.
        val row = dao.getByVodIdAndSiteCode(7, "a")!!
        assertEquals("A", row.vodName)
        row.vodDesc = "new"
        dao.update(row)
        assertEquals("new", dao.getByVodIdAndSiteCode(7, "a")!!.vodDesc)
        dao.delete(row)
        // With site "a" deleted, the only row left for vod 7 is the one from site "b".
        assertEquals("b", dao.getByVodId(7)!!.siteCode)
        dao.deleteAll()
        assertEquals(0, dao.getAll().size)
    }
}
