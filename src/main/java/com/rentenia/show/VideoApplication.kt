/*
 * An Application subclass that, at process start, stores the application context in its companion
 * AppSettings and starts Flurry analytics. AppSettings is a process-wide mutable holder for the
 * API host, feature flags and the video site list, which other code reads and writes directly.
 */
package com.rentenia.show

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Log
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryPerformance
import com.rentenia.show.app.logic.model.Site

class VideoApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must run before anything reads AppSettings.context, since reading a lateinit field
        // earlier throws. Storing the application context, not an Activity, is why the static
        // reference is annotated rather than leaking a screen.
        AppSettings.context = applicationContext
        // logEnabled is read once here, so changing it later doesn't alter Flurry's logging.
        FlurryAgent.Builder()
            .withDataSaleOptOut(false)
            .withCaptureUncaughtExceptions(true)
            .withIncludeBackgroundSessionsInMetrics(true)
            .withLogLevel(Log.VERBOSE)
            .withLogEnabled(AppSettings.logEnabled)
            .withPerformanceMetrics(FlurryPerformance.ALL)
            .build(this, "YOUR_FLURRY_API_KEY")
    }

    companion object AppSettings {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /**
         * A getter, so it is rebuilt on each access and follows any later change to apiHost,
         * appending /newapp/video/ to it.
         */
        val baseUrl get() = "$apiHost/newapp/video/"

        var logEnabled: Boolean = false
        var debugEnabled: Boolean = false

        var vipEnabled: Boolean = false
        var videoSwitchOn: Boolean = false
        var test: Boolean = false
        var chinaRestricted: Boolean = true

        var bannedKeywords: String = ""
        /**
         * The show.apiHost system property, when set at class initialization, replaces the default
         * host.
         */
        var apiHost: String = System.getProperty("show.apiHost") ?: "https://api.example"
        var adRandomThreshold: Int = 5
        var currentSite: Site = Site("线路1", "hwk2", "https://haiwaikan.com/api.php/provide/vod/")

        /**
         * Built once from the initial currentSite under the key "hwk2". Reassigning currentSite
         * later does not update this map.
         */
        var sites: Map<String, Site> = mapOf(
            Pair("hwk2", currentSite),
        )
    }
}
