/*
 * One stored search term. id sits outside the constructor, starts at 0 and is assigned by Room on
 * insert.
 */
package com.rentenia.show.app.logic.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class SearchHistory(
    @ColumnInfo(name = "vod_name") var vodName: String,
    @ColumnInfo(name = "create_at") var createAt: Date?
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
