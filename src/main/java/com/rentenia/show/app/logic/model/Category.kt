/*
 * Holds a category's id, topicName and columnNum, none of them nullable.
 */
package com.rentenia.show.app.logic.model

data class Category(val id: String, val topicName: String, val columnNum: Int)
