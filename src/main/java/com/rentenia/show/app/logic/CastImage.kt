/*
 * Wraps an image's URL, id, name and size as a CastObject.ImageObject, with size 0 when not given.
 */
package com.rentenia.show.app.logic

import cast.CastObject

data class CastImage(private val url: String, private val id: String, private val name: String, private val size:
Long = 0) : CastObject.ImageObject {
    override fun getUri(): String = url
    override fun getId(): String = id
    override fun getName(): String = name
    override fun getSize(): Long = size
}
