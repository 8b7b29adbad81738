package com.rentenia.show.app.logic.model

/**
 * A video source; siteCode is the value stored as Movie.channelCode.
 */
data class Site(val siteName: String, var siteCode: String, var apiUrl: String)
