// Stand-in for GSYVideoPlayer's exo2 Exo2PlayerManager (not served): the ExoPlayer engine's name, handed to
// PlayerFactory.setPlayManager. The stand-in player decodes nothing, so the class has no members.
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
