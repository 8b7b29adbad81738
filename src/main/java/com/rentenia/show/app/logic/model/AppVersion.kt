package com.rentenia.show.app.logic.model

/**
 * isForce 1 means the update may not be declined.
 */
data class AppVersion(val versionCode: Int, val isForce: Int, val newName: String)
