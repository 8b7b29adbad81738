// Stand-in for GSYVideoPlayer's exo2 ExoPlayerCacheManager (not served): the ExoPlayer cache's name, handed to
// CacheFactory.setCacheManager. The stand-in player caches nothing, so the class has no members.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
