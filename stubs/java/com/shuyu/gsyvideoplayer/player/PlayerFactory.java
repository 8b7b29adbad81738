// Stand-in for GSYVideoPlayer's PlayerFactory (not served): holds the chosen player engine class. The stand-in player
// decodes nothing, so the class is only kept.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> sPlayManager;

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
