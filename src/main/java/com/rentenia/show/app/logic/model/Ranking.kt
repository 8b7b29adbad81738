package com.rentenia.show.app.logic.model

/**
 * content holds the ranked names joined with "$".
 */
data class Ranking(val rankingName: String, val content: String)
