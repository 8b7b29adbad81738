// Stand-in for GSYVideoPlayer's CacheFactory (not served): holds the chosen cache manager class. The stand-in player
// downloads nothing, so the class is only kept.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<?> sCacheManager;

    public static void setCacheManager(Class<?> cacheManager) {
        sCacheManager = cacheManager;
    }
}
