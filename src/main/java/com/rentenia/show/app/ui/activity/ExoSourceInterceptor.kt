/*
 * Hooks into GSYVideoPlayer's Exo media source creation and customises only the HTTP data source
 * factory.
 */
package com.rentenia.show.app.ui.activity

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.File
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener
import tv.danmaku.ijk.media.exo2.source.GSYExoHttpDataSourceFactory

internal class ExoSourceInterceptor : ExoMediaSourceInterceptListener {

    /**
     * Returns null for every URL and flag combination, so no custom MediaSource is supplied from
     * here.
     */
    override fun getMediaSource(
        dataSourceUrl: String?,
        preview: Boolean,
        cacheEnable: Boolean,
        isLooping: Boolean,
        cacheDir: File?): MediaSource? { return null }

    override fun getHttpDataSourceFactory(
        userAgent: String?,
        listener: TransferListener?,
        connectTimeoutMillis: Int,
        readTimeoutMillis: Int,
        mapHeadData: MutableMap<String, String>?,
        allowCrossProtocolRedirects: Boolean): DataSource.Factory {
        // The factory takes the given user agent, transfer listener, connect and read timeouts and
        // redirect flag unchanged.
        val dataSourceFactory =
            GSYExoHttpDataSourceFactory(
                userAgent, listener, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects
            )
        // Header data is applied as default request properties only when a map is passed in, so a
        // null map adds no extra headers to requests.
        if (mapHeadData != null) {
            dataSourceFactory.setDefaultRequestProperties(mapHeadData)
        }
        return dataSourceFactory
    }

}
