/*
 * Runs as a WorkManager job that bumps a launch counter in the "search_video" preferences,
 * rebuilds the site map from a built-in JSON list plus the current site, then blocks on the remote
 * app config and copies each known key into VideoApplication's shared fields. The map is built
 * before the config is applied, so changes to the current site's code and URL still reach it
 * through the shared object.
 */
package com.rentenia.show.app.job

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.edit
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.model.Site
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.runBlocking
import app.network.VideoRepository

/**
 * Each run counts launches, loads the built-in site list, then fetches the remote config and
 * applies known keys before it reports its result.
 */
class AppWorker(val context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    val tag = "AppWorker"
    override fun doWork(): Result {
        // Stays failure unless the config call returns status 200 with at least one entry; an
        // empty list, a null config or an exception all report failure.
        var result = Result.failure()
        val sharedPreferences = context.getSharedPreferences("search_video", Context.MODE_PRIVATE)
        val adCount = sharedPreferences?.getString("ad_switch_count", "")
        try {
            // The counter is stored as a string; a value that won't parse throws, is caught, and
            // leaves the stored count unchanged. Example: stored "6" becomes 7, which passes the
            // check below, so debug turns on from the seventh run.
            val count = if (adCount.isNullOrEmpty()) 1 else adCount.toInt() + 1
            context.getSharedPreferences("search_video",
                Context.MODE_PRIVATE).edit { putString("ad_switch_count", count.toString()) }
            if (count > 6) VideoApplication.debugEnabled = true
        } catch (e: Exception) {
        }
        val json = """[{"siteName":"线路1","siteCode":"hwk2","apiUrl":"https://haiwaikan.com/api.php/provide/vod/"},{"siteName":"线路2","siteCode":"lzi","apiUrl":"https://cj.lziapi.com/api.php/provide/vod/"},{"siteName":"线路3","siteCode":"shandian","apiUrl":"https://sdzyapi.com/api.php/provide/vod/"},{"siteName":"线路4","siteCode":"yule","apiUrl":"https://api.yulecj.com/api.php/provide/vod/"},{"siteName":"线路5","siteCode":"tiankong","apiUrl":"https://api.tiankongapi.com/api.php/provide/vod/"},{"siteName":"线路6","siteCode":"wl","apiUrl":"https://collect.wolongzyw.com/api.php/provide/vod/"}]"""
        // SiteListType keeps the List<Site> element type, which Gson needs to build Site objects
        // instead of maps.
        val defaultSites = Gson().fromJson<List<Site>>(json, SiteListType().type)
        // Sites are keyed by siteCode, and a duplicate code keeps only the last entry; the current site
        // object stays in the map, so the config applied to it below reaches the pages that look it up.
        VideoApplication.sites = defaultSites.associateBy { it.siteCode } + (VideoApplication.currentSite.siteCode to VideoApplication.currentSite)
        // doWork already runs off the main thread, so blocking here just waits for the suspend
        // config call.
        runBlocking {
            try {
                val config = VideoRepository.getAppConfig()
                if (config?.status == 200) {
                    val list = config.result
                    list?.forEach {
                        // Keys not listed are ignored. A bad number for search_random_num throws
                        // out of the loop, which skips the remaining entries, though earlier
                        // entries are already applied and the result already set.
                        when (it.configKey) {
                            "rentenia35.video_switch" -> VideoApplication.videoSwitchOn = it.configValue.toBoolean()
                            "search_channel_type" -> VideoApplication.currentSite.siteCode = it.configValue
                            "search_channel_url" -> VideoApplication.currentSite.apiUrl = it.configValue
                            "welcome_bg" -> Glide.with(context).load(it.configValue).diskCacheStrategy(
                                DiskCacheStrategy.DATA).listener(object : RequestListener<Drawable> {
                                // Returning true consumes the failure, and the saved welcome_bg
                                // keeps its previous value.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    return true
                                }

                                // Glide calls this asynchronously, possibly after doWork has
                                // returned, so the URL is saved only once the image is actually in
                                // the disk cache.
                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    // Inside the edit block, "it" is still the config entry from
                                    // forEach.
                                    context.getSharedPreferences("search_video", Context.MODE_PRIVATE).edit { putString("welcome_bg", it.configValue) }
                                    return true
                                }
                            }).preload()
                            "search_random_num" -> VideoApplication.adRandomThreshold = it.configValue.toInt()
                            "search_domain_url" -> VideoApplication.apiHost = it.configValue
                            "banquan" -> VideoApplication.bannedKeywords = it.configValue
                        }
                        // Set again for every entry, so a single processed entry is enough for
                        // success.
                        result = Result.success()
                    }
                }
            } catch (e: Exception) {
            }
        }
        return result
    }
    class SiteListType : TypeToken<List<Site>>()
}
