/*
 * One favourite row for Room. id is assigned on insert while it is left at 0, and every other
 * column, vod_id and site_code included, may be null.
 */
package com.rentenia.show.app.logic.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CollectHistory(
    @ColumnInfo(name = "vod_name") var vodName: String?,
    @ColumnInfo(name = "vod_id") var vodId: Long?,
    @ColumnInfo(name = "vod_pic") var vodPic: String?,
    @ColumnInfo(name = "vod_blurb") var vodBlurb: String?,
    @ColumnInfo(name = "vod_desc") var vodDesc: String?,
    @ColumnInfo(name = "site_code") var siteCode: String?,
    @ColumnInfo(name = "site_name") var siteName: String?,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
