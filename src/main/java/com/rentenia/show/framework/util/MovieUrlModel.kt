package com.rentenia.show.framework.util

import com.rentenia.m3u8downloader.entity.VideoDownloadEntity
import com.rentenia.show.app.logic.model.Movie

/**
 * Only title, link and sort take part in equals, hashCode, copy and toString; entity, m3u8TaskList
 * and movie are set only by the secondary constructors or afterwards.
 */
data class MovieUrlModel(
    val title: String,
    val link: String,
    val sort: Int
) {
    constructor(name: String, url: String, sort: Int, m3u8TaskList: MutableList<VideoDownloadEntity>) : this(name, url, sort) {
        this.m3u8TaskList = m3u8TaskList
    }

    constructor(name: String, url: String, sort: Int, entity: VideoDownloadEntity): this(name, url, sort) {
        this.entity = entity
    }

    constructor(name: String, url: String, sort: Int, movie: Movie): this(name, url, sort) {
        this.movie = movie
    }

    var entity: VideoDownloadEntity? = null

    var m3u8TaskList: MutableList<VideoDownloadEntity> = ArrayList()

    var movie: Movie? = null
}
