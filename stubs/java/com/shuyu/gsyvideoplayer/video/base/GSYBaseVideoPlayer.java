// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (not served): the player view, without a decoder. It inflates the
// subclass's getLayoutId(), finds the standard ids (start, fullscreen, back, surface_container, thumb, layout_top,
// layout_bottom, progress, current, total, loading, lock_screen, title) by name, keeps URL, title, state, seek-on-start
// and speed, and plays through GSYVideoManager's main-Looper clock: onStartPrepared, onPrepared, progress each second,
// onAutoComplete at the end. Fullscreen puts a copy of the player (constructor (Context, Boolean)) over the activity.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import moe.codeest.enviews.ENDownloadView;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHadPlay;
    protected boolean mCache;
    protected boolean mNeedLockFull;
    protected boolean mLockCurr;
    protected long mSeekOnStart;
    protected long mSaveChangeViewTIme;
    protected float mSpeed = 1f;
    protected String mOriginUrl;
    protected String mTitle;
    protected File mCachePath;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;
    protected LockClickListener mLockClickListener;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) onLossTransientAudio();
    };
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected View mThumbImageViewLayout;
    protected View mBottomProgressBar;
    /** The render surface (the stand-in draws black). */
    protected View mTextureView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected ProgressBar mProgressBar;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    private GSYBaseVideoPlayer mFullPlayer;
    private long mRxBytes;
    private long mRxTime;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /**
     * Both images are 0 here, so init leaves the fullscreen button's image as the layout sets it.
     * The library's versions return its own enlarge and shrink drawables unless others were set.
     */
    public int getShrinkImageRes() {
        return 0;
    }

    public int getEnlargeImageRes() {
        return 0;
    }

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mFullscreenButton = find("fullscreen");
        mBackButton = find("back");
        mTextureViewContainer = find("surface_container");
        mThumbImageViewLayout = find("thumb");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mProgressBar = find("progress");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mLoadingProgressBar = find("loading");
        mLockScreen = find("lock_screen");
        mTitleTextView = find("title");
        mTextureView = new View(context);
        mTextureView.setBackgroundColor(Color.BLACK);
        if (mTextureViewContainer != null) mTextureViewContainer.addView(mTextureView, 0, new LayoutParams(-1, -1));
        int fullscreenImage = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
        if (mFullscreenButton != null && fullscreenImage != 0) mFullscreenButton.setImageResource(fullscreenImage);
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStartIcon());
        if (mLockScreen != null) mLockScreen.setOnClickListener(v -> lockTouch());
        setViewShowState(mLockScreen, GONE);
    }

    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        if (mTitleTextView != null) mTitleTextView.setText(title);
        if (changeState) setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(
                onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        GSYVideoManager.instance().prepare(this, mSpeed);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /** From GSYVideoManager: the media is ready and plays. A seek-on-start shows buffering until the next tick. */
    public void onPrepared() {
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mSeekOnStart > 0) {
            GSYVideoManager.instance().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    /** From GSYVideoManager once a second while playing: shows position and tells the progress listener. */
    public void onBufferingUpdate(int percent) {
        if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) setStateAndUi(CURRENT_STATE_PLAYING);
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        long progress = duration > 0 ? position * 100 / duration : 0;
        if (mProgressBar != null) {
            mProgressBar.setProgress((int) progress);
            mProgressBar.setSecondaryProgress(percent);
        }
        if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(position));
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(duration));
        if (mGSYVideoProgressListener != null) mGSYVideoProgressListener.onProgress(progress, percent, position, duration);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    protected void onLossTransientAudio() {
        onVideoPause();
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) return;
        GSYVideoManager.instance().pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek flag is ignored in this stub, and resume only calls start on the manager. The
     * library seeks back to the saved position when seek is true.
     */
    public void onVideoResume(boolean seek) {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        GSYVideoManager.instance().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void release() {
        GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING) return 0;
        return GSYVideoManager.instance().getCurrentPosition();
    }

    public long getDuration() {
        return GSYVideoManager.instance().getDuration();
    }

    /**
     * soundTouch is ignored in this stub. The library passes it on so that the pitch stays the
     * same at the new speed.
     */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        GSYVideoManager.instance().setSpeed(speed);
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The fullscreen copy while there is one, else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        return (GSYVideoPlayer) (mFullPlayer != null ? mFullPlayer : this);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_NORMAL) changeUiToNormal();
        else if (state == CURRENT_STATE_PREPAREING) changeUiToPreparingShow();
        else if (state == CURRENT_STATE_PLAYING) changeUiToPlayingShow();
        else if (state == CURRENT_STATE_PLAYING_BUFFERING_START) changeUiToPlayingBufferingShow();
        else if (state == CURRENT_STATE_PAUSE) changeUiToPauseShow();
        else changeUiToCompleteShow();
    }

    protected void changeUiToNormal() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    private void showUi(int bars, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, bars);
        setViewShowState(mBottomContainer, bars);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            if (loading == VISIBLE) ((ENDownloadView) mLoadingProgressBar).start();
            else ((ENDownloadView) mLoadingProgressBar).reset();
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    private void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(false);
        else if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) startPlayLogic();
    }

    private void lockTouch() {
        mLockCurr = !mLockCurr;
        mLockScreen.setSelected(mLockCurr);
        setViewShowState(mTopContainer, mLockCurr ? INVISIBLE : VISIBLE);
        setViewShowState(mBottomContainer, mLockCurr ? INVISIBLE : VISIBLE);
        if (mLockClickListener != null) mLockClickListener.onClick(mLockScreen, mLockCurr);
    }

    /** Sizes the render view to the app-wide GSYVideoType show type. */
    protected void changeTextureViewShowType() {
        if (mTextureView == null || mTextureView.getLayoutParams() == null) return;
        int type = GSYVideoType.getShowType();
        int width = mTextureViewContainer.getWidth();
        ViewGroup.LayoutParams params = mTextureView.getLayoutParams();
        params.height = width == 0 ? -1 : type == GSYVideoType.SCREEN_TYPE_16_9 ? width * 9 / 16
                : type == GSYVideoType.SCREEN_TYPE_4_3 ? width * 3 / 4 : -1;
    }

    /** Download speed of the device since the last call. */
    protected String getNetSpeedText() {
        long bytes = Math.max(0, TrafficStats.getTotalRxBytes());
        long now = SystemClock.elapsedRealtime();
        long speed = mRxTime > 0 && now > mRxTime ? Math.max(0, bytes - mRxBytes) * 1000 / (now - mRxTime) / 1024 : 0;
        mRxBytes = bytes;
        mRxTime = now;
        return speed + " KB/s";
    }

    protected void releaseNetWorkState() {
        mRxTime = 0;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mMapHeadData = from.mMapHeadData;
        to.mSpeed = from.mSpeed;
        to.mHadPlay = from.mHadPlay;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mLockClickListener = from.mLockClickListener;
        if (to.mTitleTextView != null) to.mTitleTextView.setText(from.mTitle);
    }

    /**
     * actionBar and statusBar are ignored in this stub, which never hides either bar. The library
     * hides them as these flags ask.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullPlayer != null) return mFullPlayer;
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(-1, -1));
        cloneParams(this, full);
        mFullPlayer = full;
        GSYVideoManager.instance().setListener(full);
        full.setStateAndUi(mCurrentState);
        full.setViewShowState(full.mLockScreen, mNeedLockFull ? VISIBLE : GONE);
        if (full.mBackButton != null) full.mBackButton.setOnClickListener(v -> backFromFull());
        if (full.mFullscreenButton != null) full.mFullscreenButton.setOnClickListener(v -> backFromFull());
        return full;
    }

    private void backFromFull() {
        if (mFullPlayer != null) resolveNormalVideoShow(mFullPlayer, (ViewGroup) mFullPlayer.getParent(), (GSYVideoPlayer) this);
    }

    /** Takes the fullscreen copy oldF out of vp and gives its playback back to gsyVideoPlayer. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) oldF;
        if (vp != null) vp.removeView(oldF);
        mFullPlayer = null;
        if (gsyVideoPlayer == null) return;
        cloneParams(full, gsyVideoPlayer);
        GSYVideoManager.instance().setListener(gsyVideoPlayer);
        gsyVideoPlayer.setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /** Landscape goes fullscreen, portrait comes back. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            backFromFull();
        }
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
