// Stand-in for GSYVideoPlayer's GSYVideoManager (not served): the app's one media player, without a decoder.
// prepare() reports onPrepared on the next main-Looper turn; then the position runs on a clock on the main Looper
// (one tick a second, scaled by the speed), each tick reports progress to the player, and at DURATION the player gets
// onAutoCompletion. Robolectric's shadowOf(getMainLooper()).idleFor(...) drives it.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.List;

public class GSYVideoManager {
    /** Length of every stand-in video: 100 minutes. */
    static final long DURATION = 100 * 60_000L;
    private static final long TICK = 1000;
    private static GSYVideoManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private List<VideoOptionModel> mOptionModelList;
    private GSYBaseVideoPlayer mPlayer;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mPosition;
    private float mSpeed = 1f;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }

    /** Stops the media and tells the player that had it that it completed. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.mPlayer;
        manager.releaseMediaPlayer();
        if (player != null) player.onCompletion();
    }

    /**
     * This stub only keeps the list; the library passes these options to its IJK player when it
     * prepares.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList;
    }

    /** Deletes the default video cache folder. */
    public void clearAllDefaultCache(Context context) {
        delete(new File(context.getCacheDir(), "exo"));
    }

    public void prepare(GSYBaseVideoPlayer player, float speed) {
        releaseMediaPlayer();
        mPlayer = player;
        mSpeed = speed;
        mHandler.post(() -> {
            mPrepared = true;
            start();
            mPlayer.onPrepared();
        });
    }

    /** Hands the playing media to another player view (fullscreen and back). */
    public void setListener(GSYBaseVideoPlayer player) {
        mPlayer = player;
    }

    public long getCurrentPosition() {
        return mPosition;
    }

    public long getDuration() {
        return mPrepared ? DURATION : 0;
    }

    /**
     * The position changes at once, clamped to 0 through DURATION (seekTo(-5) gives 0), and the
     * player gets no onSeekComplete as it would from the library.
     */
    public void seekTo(long position) {
        mPosition = Math.max(0, Math.min(position, DURATION));
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void start() {
        if (!mPrepared || mPlaying) return;
        mPlaying = true;
        mHandler.postDelayed(mTick, TICK);
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
    }

    public void releaseMediaPlayer() {
        mHandler.removeCallbacksAndMessages(null);
        mPlayer = null;
        mPrepared = false;
        mPlaying = false;
        mPosition = 0;
    }

    private void tick() {
        mPosition = Math.min(DURATION, mPosition + (long) (TICK * mSpeed));
        if (mPosition < DURATION) {
            mHandler.postDelayed(mTick, TICK);
            mPlayer.onBufferingUpdate(100);
        } else {
            mPlaying = false;
            mPlayer.onAutoCompletion();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
