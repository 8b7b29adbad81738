package com.rentenia.show.app.logic.model

/**
 * Reply of a source site's API; code 1 means success.
 */
data class OriginalBaseResponse<T>(
    val code: Int,
    val msg: String?,
    val page: Int,
    val pagecount: Int,
    val limit: String?,
    val total: Int,
    val list: T?,
    val data: T? = null
)
