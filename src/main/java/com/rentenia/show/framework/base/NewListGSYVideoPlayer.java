/*
 * Plays a list of GSYVideoModel items in a GSY video player, adding next-item, speed, scale and
 * tv_show buttons plus a network-speed readout. The list setUp stores the list and index, then
 * loads the item at that index; playNext moves the index on, swaps in a local URL for a finished
 * download, calls setUp again and starts playback, and onAutoCompletion uses it to roll on to the
 * next item. The buttons are bound on this player through the setters and bound again on the
 * player passed to resolveNormalVideoShow or returned by startWindowFullscreen, with cloneParams
 * copying the list, index, scale, speed and listeners across. The speed readout is an RxJava
 * interval held in netSpeedSubscription, started in the buffering and preparing states and
 * disposed in the playing state.
 */
package com.rentenia.show.framework.base;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentenia.m3u8downloader.AriaFileDownload;
import com.rentenia.m3u8downloader.entity.VideoDownloadEntity;
import com.rentenia.show.R;
import com.rentenia.show.VideoApplication;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import moe.codeest.enviews.ENDownloadView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class NewListGSYVideoPlayer extends NormalGSYVideoPlayer {
    /**
     * Holds the current once-a-second net speed poll; each start cancels the previous one first,
     * so at most one poll from this field is live.
     */
    public Disposable netSpeedSubscription = null;
    //播放列表
    public List<GSYVideoModel> playList = new ArrayList<>();
    /**
     * Position in playList of the loaded item; setUp assigns it and playNext increments it.
     */
    public int currentIndex;
    /**
     * Display ratio choice 0 to 4, mapped to a GSYVideoType show type in updateScaleText; clicks
     * cycle 0→1→2→3→4→0.
     */
    public int scaleMode = 0;
    /**
     * Run after playNext on every next-button click, even when playNext found no further item, so
     * it must be set before the button is clicked.
     */
    public View.OnClickListener playNextListener = null;
    public View.OnClickListener tvShowListener = null;
    /**
     * Looked up in init, and looked up again where it is used if it is still null.
     */
    public TextView netSpeedView = null;

    public NewListGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public NewListGSYVideoPlayer(Context context) {
        super(context);
    }

    public NewListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.video_shrink;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.video_enlarge;
    }


    @Override
    public int getLayoutId() {
        // The fullscreen flag picks the landscape layout; both layouts must contain the button ids
        // looked up below.
        if (mIfCurrentIsFullscreen)
            return R.layout.video_layout_landscape;
        return R.layout.video_layout_portrait;

    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Replaces the parent's audio focus listener with one that does nothing, so focus changes
        // cause no action in this player.
        onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {

            }
        };
        netSpeedView = findViewById(R.id.netSpeed);
    }

    /**
     * 点击下一集, 播放下一集
     */
    public void bindPlayNextButton() {
        ImageView playNext = findViewById(R.id.play_next);
        playNext.setOnClickListener(v -> {
            playNext();
            playNextListener.onClick(v);
        });
    }

    /**
     * 绑定 tv_show 按钮点击, 不可用时隐藏按钮
     */
    public void bindTvShowButton() {
        // The button is wired only when the video switch is on and hidden otherwise; tvShowListener
        // must be set before a click.
        if (VideoApplication.AppSettings.getVideoSwitchOn()) {
            ImageView tv_show = findViewById(R.id.tv_show);
            tv_show.setOnClickListener(v -> {
                tvShowListener.onClick(v);
            });
        } else {
            hideTvShow();
        }
    }

    public void hideTvShow() {
        ImageView tv_show = findViewById(R.id.tv_show);
        tv_show.setVisibility(View.GONE);
    }

    /**
     * 点击播放速度
     */
    public void initSpeedButton() {
        // Cycles 1 → 1.5 → 2 → 0.75 → 1; a speed outside these four values is left unchanged by a
        // click. The exact float comparisons hold because all four values are exact in binary.
        TextView playSpeed = findViewById(R.id.change_speed);
        updateSpeedText(playSpeed);
        playSpeed.setOnClickListener(v -> {
            if (mSpeed == 1f) {
                mSpeed = 1.5f;
            } else if (mSpeed == 1.5f) {
                mSpeed = 2f;
            } else if (mSpeed == 2f) {
                mSpeed = 0.75f;
            } else if (mSpeed == 0.75f) {
                mSpeed = 1f;
            }
            updateSpeedText(playSpeed);
        });
    }

    /**
     * Also applies the speed with setSpeedPlaying, so binding the button reapplies a speed copied
     * from another player; for example 1.5 shows "1.5 倍".
     */
    public final void updateSpeedText(TextView playSpeed) {
        if (mSpeed == 1f) {
            playSpeed.setText("正常速度");
        } else {
            playSpeed.setText(mSpeed + " 倍");
        }
        setSpeedPlaying(mSpeed, true);
    }

    /**
     * 视频比例
     */
    public void initScaleButton() {
        TextView moreScale = findViewById(R.id.change_Scale);
        updateScaleText(moreScale);
        moreScale.setOnClickListener(v -> {
            // Ratio clicks are ignored until something has been played.
            if (!mHadPlay) {
                return;
            }
            if (scaleMode == 0) {
                scaleMode = 1;
            } else if (scaleMode == 1) {
                scaleMode = 2;
            } else if (scaleMode == 2) {
                scaleMode = 3;
            } else if (scaleMode == 3) {
                scaleMode = 4;
            } else if (scaleMode == 4) {
                scaleMode = 0;
            }
            updateScaleText(moreScale);
        });
    }

    /**
     * 更新视频比例
     */
    public final void updateScaleText(TextView moreScale) {
        //调整比例
        if (scaleMode == 1) {
            moreScale.setText(" 16 : 9 ");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_16_9);
        } else if (scaleMode == 2) {
            moreScale.setText(" 4 : 3 ");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_4_3);
        } else if (scaleMode == 3) {
            moreScale.setText("比例全屏");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        } else if (scaleMode == 4) {
            moreScale.setText(" 全屏 ");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        } else if (scaleMode == 0) {
            moreScale.setText("默认比例");
            GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        }
        changeTextureViewShowType();
        if (mTextureView != null)
            mTextureView.requestLayout();
    }

    @Override
    public void prepareVideo() {
        super.prepareVideo();

        // Once something has played and the index is in range, the loading view is shown and
        // animated while the next item prepares.
        if (mHadPlay && currentIndex < playList.size()) {
            setViewShowState(mLoadingProgressBar, VISIBLE);
            if (mLoadingProgressBar instanceof ENDownloadView)
                ((ENDownloadView) mLoadingProgressBar).start();
        }
    }

    /**
     * Posts to the view's queue, so callers on any thread get the text set later on the UI thread.
     */
    public void setNetSpeedText(final String speed) {
        if (netSpeedView == null) {
            netSpeedView = findViewById(R.id.netSpeed);
        }
        netSpeedView.post(new Runnable() {
            @Override
            public void run() {
                netSpeedView.setText(speed);
            }
        });
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        if (netSpeedView == null) {
            netSpeedView = findViewById(R.id.netSpeed);
        }
        setViewShowState(netSpeedView, VISIBLE);
        // Polls every second with the first tick at once; it runs until changeUiToPlayingShow
        // cancels it, or a later poll replaces it.
        cancelNetSpeedUpdate();
        // interval runs the map step off the main thread by default; observeOn moves the text
        // update back to the main thread, and null results are skipped.
        netSpeedSubscription = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return getNetSpeedText();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o != null)
                            setNetSpeedText(o.toString());
                    }
                });
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (netSpeedView == null) {
            netSpeedView = findViewById(R.id.netSpeed);
        }
        // Reaching the playing state hides the readout and stops the poll started while buffering
        // or preparing.
        setViewShowState(netSpeedView, INVISIBLE);
        cancelNetSpeedUpdate();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // After an item has played, the normal state shows the loading look instead of the
        // thumbnail and start button, so moving between items shows a spinner.
        if (mHadPlay && currentIndex < playList.size()) {
            setViewShowState(mThumbImageViewLayout, GONE);
            setViewShowState(mTopContainer, INVISIBLE);
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, GONE);
            setViewShowState(mLoadingProgressBar, VISIBLE);
            setViewShowState(mBottomProgressBar, INVISIBLE);
            setViewShowState(mLockScreen, GONE);
            if (mLoadingProgressBar instanceof ENDownloadView)
                ((ENDownloadView) mLoadingProgressBar).start();
        }
    }

    @Override
    public void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        if (netSpeedView == null) {
            netSpeedView = findViewById(R.id.netSpeed);
        }
        setViewShowState(netSpeedView, VISIBLE);
        // Same poll as in the buffering state, so the readout also updates while an item prepares.
        cancelNetSpeedUpdate();
        netSpeedSubscription = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return getNetSpeedText();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o != null)
                            setNetSpeedText(o.toString());
                    }
                });
    }

    @Override
    public void onCompletion() {
        // Network state is released first; super.onCompletion runs only when currentIndex is at or
        // past the list size.
        releaseNetWorkState();
        if (currentIndex < playList.size()) {
            return;
        }
        super.onCompletion();
    }

    @Override
    public void onAutoCompletion() {
        // With 3 items at index 1, playNext starts index 2 and the callback gets "diy"; at index 2
        // playNext returns false and the base completion runs.
        if (playNext()) {
            mVideoAllCallBack.onAutoComplete("diy");
            return;
        }
        super.onAutoCompletion();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    @Override
    public void onLossTransientAudio() {
        super.onLossTransientAudio();
    }

    public boolean playNext() {
        // With 3 items at index 1, 1 < 2 so index 2 is loaded; at index 2 nothing changes and
        // false is returned. mSaveChangeViewTIme is reset to 0 for the new item.
        if (currentIndex < playList.size() - 1) {
            GSYVideoModel item = playList.get(++currentIndex);
            mSaveChangeViewTIme = 0;
            VideoDownloadEntity downloadEntity = AriaFileDownload.getInstance().getDownloadVideo(item.getUrl());
            if (null != downloadEntity) {
                // 已下载完成的视频改用本地地址播放
                if (downloadEntity.getStatus() == 4) {
                    // item is the same object as this list entry, so the new URL is what setUp
                    // reads next.
                    this.playList.get(this.currentIndex).setUrl(downloadEntity.getRedirectUrl());
                }
            }
            // setUp stores the same list and index again, then loads the new item's URL and title
            // with the cache path and headers the list was set up with.
            this.setUp(this.playList, this.mCache, this.currentIndex, this.mCachePath, this.mMapHeadData);
            if (!TextUtils.isEmpty(item.getTitle()) && this.mTitleTextView != null) {
                this.mTitleTextView.setText(item.getTitle());
            }
            // Starts playback of the item just loaded.
            this.startPlayLogic();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both casts assume both players are this class. playList is shared by reference, so URL
        // swaps in playNext are seen by both players, while currentIndex is copied by value.
        NewListGSYVideoPlayer sf = (NewListGSYVideoPlayer) from;
        NewListGSYVideoPlayer st = (NewListGSYVideoPlayer) to;
        st.currentIndex = sf.currentIndex;
        st.playList = sf.playList;
        st.scaleMode = sf.scaleMode;
        st.mSpeed = sf.mSpeed;
        st.playNextListener = sf.playNextListener;
        st.tvShowListener = sf.tvShowListener;
    }

    @Override
    public void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The player passed in has its buttons bound again before the base class finishes the
        // swap; the title comes from this player's current item and is set on this player's title
        // view.
        if (gsyVideoPlayer != null) {
            NewListGSYVideoPlayer gsyListVideo = (NewListGSYVideoPlayer) gsyVideoPlayer;
            gsyListVideo.bindPlayNextButton();
            GSYVideoModel item = playList.get(this.currentIndex);
            if (!TextUtils.isEmpty(item.getTitle()) && mTitleTextView != null) {
                NewListGSYVideoPlayer.this.mTitleTextView.setText(item.getTitle());
            }
            gsyListVideo.initSpeedButton();
            gsyListVideo.initScaleButton();
            gsyListVideo.bindTvShowButton();
        }
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    /**
     * Stores the listener and binds at once, so the button is wired as soon as the listener
     * exists.
     */
    public void setPlayNextListener(View.OnClickListener listener) {
        playNextListener = listener;
        bindPlayNextButton();
    }

    public void setTvShowListener(View.OnClickListener listener) {
        tvShowListener = listener;
        bindTvShowButton();
    }

    /**
     * These overloads default to no cache path, an empty header map and changeState true.
     */
    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position) {
        return setUp(url, cacheWithPlay, position, null, new HashMap<String, String>());
    }

    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, File cachePath) {
        return setUp(url, cacheWithPlay, position, cachePath, new HashMap<String, String>());
    }

    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, File cachePath, Map<String, String> mapHeadData) {
        return setUp(url, cacheWithPlay, position, cachePath, mapHeadData, true);
    }

    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, File cachePath, Map<String, String> mapHeadData, boolean changeState) {
        // List, index and headers are stored before loading so playNext can reuse them; url.get
        // throws for an empty list or an out-of-range position.
        playList = url;
        currentIndex = position;
        mMapHeadData = mapHeadData;
        GSYVideoModel item = url.get(position);

        // Loads the chosen item's URL and title through the base single-URL setUp.
        boolean ret = setUp(item.getUrl(), cacheWithPlay, cachePath, item.getTitle(), changeState);
        if (!TextUtils.isEmpty(item.getTitle()) && this.mTitleTextView != null) {
            this.mTitleTextView.setText(item.getTitle());
        }

        return ret;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player inflates its own layout, so its buttons are bound here; the title
        // comes from this player's current item, though the null check is on this player's title
        // view.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            NewListGSYVideoPlayer gsyListVideo = (NewListGSYVideoPlayer) gsyBaseVideoPlayer;
            gsyListVideo.bindPlayNextButton();
            GSYVideoModel item = playList.get(this.currentIndex);
            if (!TextUtils.isEmpty(item.getTitle()) && mTitleTextView != null) {
                gsyListVideo.mTitleTextView.setText(item.getTitle());
            }
            gsyListVideo.initSpeedButton();
            gsyListVideo.initScaleButton();
            gsyListVideo.bindTvShowButton();
        }
        return gsyBaseVideoPlayer;
    }

    public final void cancelNetSpeedUpdate() {
        // Does nothing when no poll exists or it is already disposed; the field keeps the disposed
        // subscription.
        if (netSpeedSubscription != null && !netSpeedSubscription.isDisposed()) {
            netSpeedSubscription.dispose();
        }
    }
}
