/*
 * Hooks Glide's network loading into OkHttp. For every GlideUrl model, image bytes stream through
 * an OkHttpClient built by UnsafeHttpClientFactory.createUnsafeClient instead of Glide's default
 * stack.
 */
package com.rentenia.show

import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.rentenia.show.framework.util.UnsafeHttpClientFactory
import java.io.InputStream

/**
 * 自定义的 GlideModule
 * 集成 Okhttp
 */
@GlideModule
class OkHttpAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        val activityManager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        val okHttpClient = UnsafeHttpClientFactory.createUnsafeClient()
        // replace drops every loader already registered for GlideUrl to InputStream, so this
        // factory alone serves URL loads, sharing the one client.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }
}
