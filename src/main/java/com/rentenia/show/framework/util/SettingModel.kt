package com.rentenia.show.framework.util

/**
 * param defaults to empty, so entries without an argument can leave it out.
 */
data class SettingModel(
    val name: String,
    val icon: Int,
    val param: String = ""
)
