package com.rentenia.show.framework.util

/**
 * paramValue defaults to empty, so entries without an argument can leave it out.
 */
data class SettingModel(
    val displayName: String,
    val iconResId: Int,
    val paramValue: String = ""
)
