// Stand-in for GSYVideoPlayer's exo2 ExoSourceManager (not served): holds the app's media source interceptor.
package tv.danmaku.ijk.media.exo2;

public class ExoSourceManager {
    private static ExoMediaSourceInterceptListener sExoMediaSourceInterceptListener;

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        // This stub only stores the listener; GSYVideoPlayer's manager consults it when it builds
        // media sources.
        sExoMediaSourceInterceptListener = listener;
    }
}
