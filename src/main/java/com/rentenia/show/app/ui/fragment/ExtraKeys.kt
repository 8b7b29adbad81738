/*
 * Groups five constant string keys in one object for reuse across screens.
 */
package com.rentenia.show.app.ui.fragment

object ExtraKeys {
    const val TOPIC_ID = "topicId"
    const val NAME = "name"
    const val COLUMN = "column"
    const val SHOW_AD = "showAd"
    const val CATE_INDEX = "cate_index"
}
