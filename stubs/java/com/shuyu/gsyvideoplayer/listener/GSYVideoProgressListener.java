// Stand-in for GSYVideoPlayer's GSYVideoProgressListener (not served): told the play progress once a second.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress in percent, currentPosition and duration in ms. */
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
