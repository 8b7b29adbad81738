/*
 * Declares Room's queries on the SearchHistory table. countByVodName counts rows holding exactly
 * that name, and gives 0 when there are none. getRecent returns at most the eight newest rows by
 * descending id, while getAll returns every row in no set order.
 */
package app.db.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.rentenia.show.app.logic.model.SearchHistory

@Dao
interface SearchHistoryDao {
    @Insert
    fun insert(history: SearchHistory): Long

    @Update
    fun update(history: SearchHistory)

    @Delete
    fun delete(history: SearchHistory)

    @Query("select count(1) from SearchHistory where vod_name = :name")
    fun countByVodName(name: String): Int

    @Query("delete from SearchHistory")
    fun clear()

    @Query("select * from SearchHistory")
    fun getAll(): List<SearchHistory>

    @Query("select * from SearchHistory order by id desc limit 8")
    fun getRecent(): List<SearchHistory>
}
