// Stand-in for GSYVideoPlayer's exo2 ExoMediaSourceInterceptListener (not served): lets the app give its own media
// source or HTTP data source factory (ExoPlayer 2.14.2 types).
package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;
import java.util.Map;

public interface ExoMediaSourceInterceptListener {
    /** null keeps the default media source. */
    MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable, boolean isLooping, File cacheDir);

    DataSource.Factory getHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                                int readTimeoutMillis, Map<String, String> mapHeadData,
                                                boolean allowCrossProtocolRedirects);
}
