/*
 * Declares Room's queries on the WatchHistory table. getAll orders by the time column, newest
 * first, so a row updated with a later time moves to the top. The lookups find a film by id alone
 * or by id and site, and return null when absent.
 */
package app.db.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.rentenia.show.app.logic.model.WatchHistory

@Dao
interface WatchHistoryDao {
    @Insert
    fun insert(history: WatchHistory): Long

    @Delete
    fun delete(history: WatchHistory)

    @Update
    fun update(history: WatchHistory)

    @Query("delete from WatchHistory")
    fun clear()

    @Query("select * from WatchHistory order by time desc")
    fun getAll(): List<WatchHistory>

    @Query("select * from WatchHistory where vod_id = :vod_id")
    fun getByVodId(vod_id: Long): WatchHistory?

    @Query("select * from WatchHistory where vod_id = :vod_id and site_code = :site_code")
    fun getByVodIdAndSiteCode(vod_id: Long, site_code: String): WatchHistory?
}
