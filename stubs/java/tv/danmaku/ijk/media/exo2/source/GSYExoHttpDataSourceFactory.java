// Stand-in for GSYVideoPlayer's exo2 GSYExoHttpDataSourceFactory (not served): an ExoPlayer 2.14.2 HTTP data source
// factory with the constructor of ExoPlayer's DefaultHttpDataSourceFactory, making DefaultHttpDataSources.
package tv.danmaku.ijk.media.exo2.source;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class GSYExoHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;
    private final TransferListener listener;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;

    public GSYExoHttpDataSourceFactory(String userAgent, TransferListener listener, int connectTimeoutMillis,
                                       int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.listener = listener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        DefaultHttpDataSource dataSource = new DefaultHttpDataSource(userAgent, connectTimeoutMillis, readTimeoutMillis,
                allowCrossProtocolRedirects, defaultRequestProperties);
        if (listener != null) dataSource.addTransferListener(listener);
        return dataSource;
    }
}
