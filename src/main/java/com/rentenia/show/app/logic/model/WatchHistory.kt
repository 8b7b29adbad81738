package com.rentenia.show.app.logic.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Progress of one film from one site; seek and total are in milliseconds.
 */
@Entity
data class WatchHistory(
    @ColumnInfo(name = "vod_id") var vodId: Long,
    @ColumnInfo(name = "vod_name") var vodName: String,
    @ColumnInfo(name = "vod_pic") var vodPic: String,
    @ColumnInfo(name = "vod_blurb") var vodBlurb: String,
    var seek: Long,
    var total: Long,
    var serial: Int,
    @ColumnInfo(name = "serial_name") var serialName: String,
    var time: Long?,
    @ColumnInfo(name = "site_code") var siteCode: String,
    @ColumnInfo(name = "site_name") var siteName: String,
    @PrimaryKey(autoGenerate = true) var id: Long = 0
)
