/*
 * Checks the startup work that MainActivity enqueues. Each launch raises the stored
 * ad_switch_count, and the config served by StandInServer is copied into VideoApplication's fields
 * and the welcome_bg preference. launch first clears debugEnabled and bannedKeywords. That way,
 * waiting for bannedKeywords to become non-empty and for welcome_bg to appear proves the config
 * was applied by this launch.
 */
package com.rentenia.show.app.job

import androidx.core.content.edit
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.rentenia.show.Launch
import com.rentenia.show.Launch.prefs
import com.rentenia.show.Launch.until
import com.rentenia.show.VideoApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AppWorkerTest {
    /** Launches with the stored launch count [before] and waits for the worker that MainActivity enqueues. */
    private fun launch(before: String?) {
        // putString with null removes the key, so launch(null) starts with no stored count.
        prefs.edit { putString("ad_switch_count", before) }
        VideoApplication.debugEnabled = false
        VideoApplication.bannedKeywords = ""
        Launch.main()
        until { VideoApplication.bannedKeywords.isNotEmpty() && prefs.contains("welcome_bg") }
    }

    @Test
    fun launchIsCountedAndServerConfigApplied() {
        // Set against what the server sends, so the checks below can only pass if the worker
        // overwrote them.
        VideoApplication.videoSwitchOn = false
        VideoApplication.adRandomThreshold = 0
        launch(null)
        assertEquals("1", prefs.getString("ad_switch_count", null))
        assertEquals(false, VideoApplication.debugEnabled)
        // The site keys are compared as a list, so their order from the config is checked too.
        assertEquals(listOf("hwk2", "lzi", "shandian", "yule", "tiankong", "wl"), VideoApplication.sites.keys.toList())
        assertEquals(true, VideoApplication.videoSwitchOn)
        assertEquals("hwk2", VideoApplication.currentSite.siteCode)
        assertEquals(Launch.host + StandInServer.SITE, VideoApplication.currentSite.apiUrl)
        assertEquals(5, VideoApplication.adRandomThreshold)
        assertEquals(Launch.host, VideoApplication.apiHost)
        assertEquals("禁播片,下架片", VideoApplication.bannedKeywords)
        assertEquals(Launch.host + "/img/welcome.png", prefs.getString("welcome_bg", null))
        // the worker reports the run it made, once the config is applied
        val work = { WorkManager.getInstance(Launch.app).getWorkInfosByTag(AppWorker::class.java.name).get().single() }
        until { work().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)
    }

    @Test
    fun aboveSixLaunchesDebugIsEnabled() {
        // "6" becomes "7", and at that count debugEnabled ends up true even though launch cleared
        // it just before.
        launch("6")
        assertEquals("7", prefs.getString("ad_switch_count", null))
        assertEquals(true, VideoApplication.debugEnabled)
    }
}
