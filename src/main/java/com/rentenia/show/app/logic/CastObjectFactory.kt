package com.rentenia.show.app.logic

import cast.CastObject

object CastObjectFactory {
    /**
     * Picks the type from the URL's case-sensitive ending: "a.m3u8" gives CastVideo, while "a.MP4"
     * or "a.jpg?x=1" throws.
     */
    fun create(url: String, id: String, name: String): CastObject =
    if (url.endsWith(".mp4") || url.endsWith(".m3u8")) CastVideo(url, id, name) else if (url.endsWith(".jpg")) CastImage(url, id, name)
    else throw IllegalArgumentException("please check cast object type.")
}
