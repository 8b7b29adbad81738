/*
 * Collects string constants shared across the app: key names, a separator character, and a
 * built-in JSON array describing video sources.
 */
package com.rentenia.show.framework.util

class AppConstants {
    companion object {
        /**
         * In a Kotlin string, a lone $ that is not followed by an identifier stays a literal
         * dollar sign.
         */
        const val separator = "$"
        const val searchVideoKey = "search_video"
        const val searchChannelTypeKey = "search_channel_type"
        const val searchChannelUrlKey = "search_channel_url"
        const val searchRandomNumKey = "search_random_num"
        const val searchDomainUrlKey = "search_domain_url"
        const val adSwitchCountKey = "ad_switch_count"
        const val welcomeBgKey = "welcome_bg"
        const val banquanKey = "banquan"
        const val videoSwitchKey = "rentenia35.video_switch"
        /**
         * Each of the six entries carries siteName, siteCode and apiUrl. The array is built by
         * joining literals, so every entry except the last needs its trailing comma inside the
         * string.
         */
        const val siteListJson =
                "[{\"siteName\":\"线路1\",\"siteCode\":\"hwk2\",\"apiUrl\":\"https://haiwaikan.com/api.php/provide/vod/\"},"+
                        "{\"siteName\":\"线路2\",\"siteCode\":\"lzi\",\"apiUrl\":\"https://cj.lziapi.com/api.php/provide/vod/\"},"+
                        "{\"siteName\":\"线路3\",\"siteCode\":\"shandian\",\"apiUrl\":\"https://sdzyapi.com/api.php/provide/vod/\"},"+
                        "{\"siteName\":\"线路4\",\"siteCode\":\"yule\",\"apiUrl\":\"https://api.yulecj.com/api.php/provide/vod/\"},"+
                        "{\"siteName\":\"线路5\",\"siteCode\":\"tiankong\",\"apiUrl\":\"https://api.tiankongapi.com/api.php/provide/vod/\"},"+
                        "{\"siteName\":\"线路6\",\"siteCode\":\"wl\",\"apiUrl\":\"https://collect.wolongzyw.com/api.php/provide/vod/\"}]"
    }
}
