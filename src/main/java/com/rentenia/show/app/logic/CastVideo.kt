/*
 * Wraps a video for casting as a CastObject.VideoObject, with size and bitrate defaulting to 0.
 */
package com.rentenia.show.app.logic

import cast.CastObject

data class CastVideo(private val url: String, private val id: String, private val name: String, private val size:
Long = 0, private val bitrate: Long = 0) : CastObject.VideoObject {
    /**
     * Unlike the other fields, this can change after creation, and it starts at 0.
     */
    override var position: Long = 0L
    override fun getUri(): String = url
    override fun getId(): String = id
    override fun getName(): String = name
    override fun getSize(): Long = size
    override fun getBitrate(): Long = bitrate
}
