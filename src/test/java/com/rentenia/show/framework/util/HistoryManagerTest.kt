/*
 * Checks the rules HistoryManager applies over the Room DAOs for watch and favourite records.
 * Saving a watch record merges by film and site, carries stored progress into a fresh record and
 * never writes a zero seek over a stored row. Deleting needs a saved id. Saving a favourite for
 * the same film and site refreshes the stored row. Both tables are cleared before each test
 * because the database is shared.
 */
package com.rentenia.show.framework.util

import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.CollectHistory
import com.rentenia.show.app.logic.model.WatchHistory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HistoryManagerTest {
    private val db get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val watchDao get() = db.watchHistoryDao()
    private val collectDao get() = db.collectHistoryDao()

    @Before fun empty() {
        HistoryManager.clearWatch(watchDao); HistoryManager.clearCollect(collectDao)
    }

    /**
     * Builds records for film 9 that differ only in site code, seek and serial.
     */
    private fun watch(site: String, seek: Long, serial: Int) =
        WatchHistory(9, "v", "p", "b", seek, 60000, serial, "E", null, site, "S")

    @Test fun watchHistoryRules() {
        HistoryManager.saveWatch(watchDao, watch("a", 5000, 2))
        // a fresh record with no progress takes over the stored row and its progress
        val again = watch("a", 0, 0)
        HistoryManager.saveWatch(watchDao, again)
        // saveWatch changes the record passed in: again takes seek 5000 and serial 2 from the
        // stored row.
        assertEquals(5000L, again.seek)
        assertEquals(2, again.serial)
        // The same film and site still make one row.
        assertEquals(1, watchDao.getAll().size)
        // a stored row is never overwritten with seek 0
        again.seek = 0; again.serialName = "X"
        HistoryManager.saveWatch(watchDao, again)
        // Looking up by id shows serialName still "E", so the save with seek 0 left the row
        // unchanged.
        assertEquals("E", HistoryManager.findWatch(watchDao, again.id, null, null)!!.serialName)
        HistoryManager.saveWatch(watchDao, watch("b", 0, 0))
        // Site b gets its own row for the same film.
        assertEquals(2, watchDao.getAll().size)
        // A film id with no site code finds nothing.
        assertNull(HistoryManager.findWatch(watchDao, null, 9, null))
        // an unsaved record (id 0) deletes nothing
        HistoryManager.deleteWatch(watchDao, watch("b", 1, 1))
        assertEquals(2, watchDao.getAll().size)
        // The lookup by film and site ignores the id 0 passed and returns the stored record, whose
        // real id lets the delete work.
        HistoryManager.deleteWatch(watchDao, HistoryManager.findWatch(watchDao, 0, 9, "b")!!)
        assertNull(HistoryManager.findWatch(watchDao, null, 9, "b"))
    }

    @Test fun favouriteRules() {
        HistoryManager.saveCollect(collectDao, CollectHistory("old", 5, "p0", "b0", "d0", "a", "S"))
        // the same film from the same site refreshes the stored row instead of adding one
        HistoryManager.saveCollect(collectDao, CollectHistory("new", 5, "p1", "b1", "d1", "a", "S+"))
        // Found by film id and site code.
        val stored = HistoryManager.findCollect(collectDao, null, 5, "a")!!
        // Name, picture, description and site name all take the newer values.
        assertEquals(listOf("new", "p1", "d1", "S+"), listOf(stored.vodName, stored.vodPic, stored.vodDesc, stored.siteName))
        assertEquals(1, collectDao.getAll().size)
        HistoryManager.saveCollect(collectDao, CollectHistory("other", 5, "p", "b", "d", "b", "T"))
        assertEquals(2, collectDao.getAll().size)
        // Looking up by the stored id returns a record equal to the one found by film and site.
        assertEquals(stored, HistoryManager.findCollect(collectDao, stored.id, null, null))
        HistoryManager.deleteCollect(collectDao, stored)
        assertNull(HistoryManager.findCollect(collectDao, null, 5, "a"))
        // Only site b's favourite remains.
        assertEquals("b", collectDao.getAll().single().siteCode)
    }
}
