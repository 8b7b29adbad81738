package com.rentenia.show.app.logic.model

/**
 * Reply of the app's own API; status 200 means success.
 */
data class BaseResponse<T>(val status: Int, val result: T)
