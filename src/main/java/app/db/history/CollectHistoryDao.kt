/*
 * Declares Room's queries on the CollectHistory table. Insert returns the new row id, and getAll
 * lists the newest rows first by descending id. Both lookups return null when nothing matches, and
 * getByVodId ignores the site, so it matches a film id from any source.
 */
package app.db.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.rentenia.show.app.logic.model.CollectHistory

@Dao
interface CollectHistoryDao {
    @Insert
    fun insertAndReturnId(collectHistory: CollectHistory): Long

    @Delete
    fun delete(collectHistory: CollectHistory)

    @Update
    fun update(collectHistory: CollectHistory)

    @Query("delete from CollectHistory")
    fun deleteAll()

    @Query("select * from CollectHistory order by id desc")
    fun getAll(): List<CollectHistory>

    @Query("select * from CollectHistory where vod_id = :vodId")
    fun getByVodId(vodId: Long): CollectHistory?

    @Query("select * from CollectHistory where vod_id = :vodId and site_code = :siteCode")
    fun getByVodIdAndSiteCode(vodId: Long, siteCode: String): CollectHistory?
}
