/*
 * Shows one movie's detail page and plays its episodes. onCreate reads the movie from the intent.
 * When online, it sets up downloads and ads and fetches the full record from the site's API before
 * calling playMovie; when offline, it plays the passed movie directly. playMovie binds the text,
 * parses the play URLs into sourceList and serialList, picks a starting episode from history or
 * initialUrl, wires the buttons and starts a history timer. playSerial is the shared path for
 * changing episode, and helper listener and sheet classes reach the page's state through the
 * public accessors near the end.
 */
package com.rentenia.show.app.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.hi.dhl.binding.viewbind
import com.maxkeppeler.sheets.core.IconButton
import com.rentenia.m3u8downloader.AriaFileDownload
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.app.logic.AppDatabase
import com.rentenia.show.app.logic.model.Movie
import com.rentenia.show.app.logic.model.Site
import com.rentenia.show.app.logic.model.WatchHistory
import com.rentenia.show.app.ui.viewmodel.DetailModel
import com.rentenia.show.databinding.ActivityDetailBinding
import com.rentenia.show.framework.base.AdConfig
import com.rentenia.show.framework.base.BaseADActivity
import com.rentenia.show.framework.base.NewListGSYVideoPlayer
import com.rentenia.show.framework.util.HistoryManager
import com.rentenia.show.framework.util.MovieConverter
import com.rentenia.show.framework.util.MovieUrlModel
import com.rentenia.show.framework.util.showToastAt
import com.rentenia.show.framework.util.showToastText
import com.rentenia.show.framework.util.singleClick
import com.rentenia.show.framework.widget.BottomSheet
import com.rentenia.show.framework.widget.DownloadSheet
import com.rentenia.show.framework.widget.SearchAllSheet
import com.rentenia.show.framework.widget.TvShowSheet
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import app.db.history.CollectHistoryDao
import app.db.history.WatchHistoryDao
import device.DeviceManager
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.network.OriginalMovieRepository
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import tv.danmaku.ijk.media.exo2.ExoSourceManager

class DetailActivity : BaseADActivity() {
    val viewBinding: ActivityDetailBinding by viewbind()
    private val viewModel by lazy { ViewModelProvider(this).get(DetailModel::class.java) }
    private val detailPlayer: NewListGSYVideoPlayer by lazy { viewBinding.detailPlayer }
    /**
     * Set true in onPrepared and never reset here. It gates rotation handling and the release in
     * onDestroy, so neither touches the player before its first prepare.
     */
    private var playerReady = false
    /**
     * True from onPause until onResume, so rotations that arrive while the page is hidden are not
     * passed to the player.
     */
    private var paused = false
    /**
     * Guards initPlayer so the player's setup and listeners are installed once, even if playMovie
     * runs again through callPlayMovie.
     */
    private var playerInitialized = false
    /**
     * Set when the user picks an episode and cleared by onStartPrepared, which then shows an
     * interstitial instead of a rewarded ad.
     */
    private var switchingSerial = false
    private val orientationUtils: OrientationUtils by lazy { OrientationUtils(this, detailPlayer) }
    /**
     * The playlist handed to the player. It is built from sourceList in the same order, so one
     * index means the same episode in both lists, the adapter and currentSerial.
     */
    private var serialList = mutableListOf<GSYVideoModel>()
    private var sourceList = mutableListOf<MovieUrlModel>()
    private val watchDao: WatchHistoryDao by lazy { AppDatabase.getDatabase(this).watchHistoryDao() }
    private val collectDao: CollectHistoryDao by lazy {
        AppDatabase.getDatabase(this).collectHistoryDao()
    }
    /**
     * Index in serialList of the episode now selected. It is 0 until playSerial runs.
     */
    private var currentSerial = 0
    private val recyclerView: RecyclerView by lazy { viewBinding.detailSerialRecycler }
    private lateinit var serialAdapter: BaseQuickAdapter<MovieUrlModel, BaseViewHolder>
    private var progressTimer: Timer? = null
    /**
     * The history row for this movie. restoreWatchProgress loads it or creates and saves a fresh
     * one, and playSerial and onAutoComplete update its episode fields.
     */
    private var watchHistory: WatchHistory? = null
    /**
     * When set, the episode whose URL equals this value is played instead of the one from history.
     */
    private var initialUrl: String? = null
    /**
     * Starts as the app's current site. loadRemoteMovie replaces it with the site for the movie's
     * channel before anything is bound.
     */
    private var site = VideoApplication.currentSite
    /**
     * On Android 13 (TIRAMISU) and later the three media read permissions are used; on earlier
     * versions, external storage read and write. Helpers read the list through getPermissions.
     */
    private val permissions = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_AUDIO
        )

        else -> listOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
    /**
     * Comes from the intent and defaults to true. When false, the page skips downloads, ads, the
     * remote fetch and actor search.
     */
    private var netConnected = true

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation goes to the player only after its first prepare and only while the page is not
        // paused.
        if (!playerReady || paused) return

        detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        adjustViewHeight(this, viewBinding.vIncludeStatusBarHeightDynamic)
        // The flag must be read before the branches below, because it picks online or offline
        // loading and whether ads are set up.
        netConnected = intent.getBooleanExtra("net_connect", true)

        if (netConnected) {
            AriaFileDownload.getInstance().register(this)
            // With debugEnabled, three ad kinds load and the progress listener is added to show
            // interstitials during playback; otherwise only the banner kind loads.
            if (VideoApplication.debugEnabled) {
                initMobileAds("inters,adapterBanner,rewarded")
                loadNativeAd()
                setupProgressListener()
            } else {
                initMobileAds("adapterBanner")
                loadNativeAd()
            }
        }
        // Without a movie extra, or a movie without vodId, nothing loads and the page stays as
        // laid out.
        val movieItem = intent.getSerializableExtra("movieItem")
        intent.getStringExtra("movieItemURL")?.let { initialUrl = it }
        movieItem?.let {
            val movie = it as Movie
            movie.vodId?.let { id ->
                if (netConnected) {
                    // The poster shows under the overlay while the full record is fetched.
                    Glide.with(this)
                        .load(movie.vodPic)
                        .placeholder(R.drawable.pic_movie_pre)
                        .into(viewBinding.ivAnimeDetailActivityBackground)
                    loadRemoteMovie(id, movie.channelCode)
                } else {
                    // Offline, the overlay is hidden at once and the passed movie is played as it
                    // is.
                    viewBinding.transparentLayout.visibility = View.GONE
                    playMovie(movie)
                }
            }
        }
    }

    private fun loadNativeAd() {
        // The ad template stays hidden until an ad arrives, and then it is shown with the loaded
        // ad. Load failures go to AdLoadErrorLogger.
        val adLoader = AdLoader.Builder(this, AdConfig.nativeDetailAdUnitId)
            .forNativeAd { ad ->
                viewBinding.adTemplate.visibility = View.VISIBLE
                val styles = NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(ColorDrawable())
                    .build()
                viewBinding.adTemplate.setStyles(styles)
                viewBinding.adTemplate.setNativeAd(ad)
            }
            .withAdListener(AdLoadErrorLogger())
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun setupProgressListener() {
        detailPlayer.setGSYVideoProgressListener(object : GSYVideoProgressListener {
            var lastMinute: Long = 0
            override fun onProgress(progress: Long, secProgress: Long, currentPosition: Long, duration: Long) {
                // Whole minutes of playback; for example, 2_130_000 ms gives 35.
                val min = currentPosition / 60000
                // Fires only on the first callback in minute 35 or 90. For example, ticks at 35:00
                // and 35:01 both give 35, but the second tick finds lastMinute already 35. Seeking
                // back into one of those minutes from another minute shows the ad again.
                if ((min == 35L || min == 90L) && min != lastMinute) {
                    showInterstitial()
                }
                lastMinute = min
            }
        })
    }

    private fun loadRemoteMovie(id: Long, siteCode: String?) {
        // An empty, null or literal "null" code falls back to the current site's code. If no site
        // is known for the chosen channel, the method returns and the page stays behind its
        // overlay.
        val channel = if (siteCode != "" && siteCode != null && siteCode != "null")
            siteCode else site.siteCode
        site = VideoApplication.sites[channel] ?: return

        GlobalScope.launch {
            try {
                val response = OriginalMovieRepository.findOriginalMovie(site.apiUrl, id)
                // Only code 1 goes on. Other codes and a null list end here without a toast.
                if (response?.code == 1) {
                    response.list?.let { list ->
                        val original = list[0]
                        // The record keeps the code that was passed in, which may be null, while
                        // channelCode below gets the resolved channel.
                        original.siteCode = siteCode
                        original.siteName = site.siteName
                        val movie = MovieConverter.toMovie(original)
                        runOnUiThread {
                            // The overlay fades over 2000 ms and is then removed. playMovie runs
                            // right away and does not wait for the fade.
                            viewBinding.transparentLayout.animate()
                                .alpha(0f)
                                .setDuration(2000)
                                .setListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        viewBinding.transparentLayout.visibility = View.GONE
                                    }
                                })
                            movie.channelCode = channel
                            playMovie(movie)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed request or an empty list tells the user, instead of leaving the page as is.
                runOnUiThread { showToastText(getString(R.string.error_msg), this@DetailActivity) }
            }
        }
    }

    /**
     * The order matters: parseSources fills serialList before restoreWatchProgress picks an index
     * from it, and restoreWatchProgress builds the player before it starts an episode. A null
     * vodId or channelCode throws at the timer step.
     */
    private fun playMovie(movie: Movie) {
        bindMovieInfo(movie)
        parseSources(movie)
        restoreWatchProgress(movie)
        bindActionButtons(movie)
        startProgressTimer(movie.vodId!!, movie.channelCode!!)
    }

    private fun bindMovieInfo(movie: Movie) {
        viewBinding.detailStarTitle.moduleTitle.text = getString(R.string.detail_star)
        detailPlayer.titleTextView.text = movie.vodName

        viewBinding.apply {
            detailMovieName.text = movie.vodName
            detailMoviePlot.text =
                "${movie.vodArea}/${movie.typeName}/${movie.vodYear}/${movie.vodRemarks}"
            siteName.text = site.siteName
        }
        viewModel.area = movie.vodName.toString()
        (viewBinding.toGroup.parent as View).singleClick {
            BottomSheet().showSheet(
                this, rLayoutId = R.layout.bottom_detail_info,
                func = {
                    title(movie.vodName ?: "")
                    setMovieInfo(movie)
                    withIconButton(IconButton(R.mipmap.icon_close)) { dismiss() }
                    displayNegativeButton(false)
                    displayPositiveButton(false)
                    displayCloseButton(false)
                },
            )
        }

        // Each listener gets its own new Ref holder, so no state is shared between buttons.
        viewBinding.helpBtn.setOnClickListener(SiteTipClickListener(Ref.LongRef(), this))
        viewBinding.changeLayout.singleClick(300) {
            // A null vodName throws here when the tap happens.
            searchByKeyword(movie.vodName!!)
        }
        // The actors come from splitting vodActor on ","; each label shows its string unchanged.
        viewBinding.actorLabels.setLabels(movie.vodActor?.split(",")) { _: TextView?, p: Int, data: String? -> data }
        // Actor taps search only when online.
        viewBinding.actorLabels.setOnLabelClickListener { _: TextView?, data: Any?, _: Int ->
            if (netConnected) searchPerformer(data as String?)
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun parseSources(movie: Movie): MutableList<MovieUrlModel> {
        val sourcePlayUrl = mutableListOf<MovieUrlModel>()
        movie.vodPlayUrl?.let { playUrl ->
            val sources = playUrl.split("\$\$\$")
            sources
                .filter { it.contains("m3u8") }
                .forEachIndexed { index, source ->
                    if (source.contains("#")) {
                        // the index counts every "#" part, not only the playable ones
                        source.split("#")
                            .forEachIndexed { partIndex, part ->
                                if (part.contains("m3u8")) {
                                    var title = "HD"
                                    // Exactly one "$" gives a title and a URL. Any other count
                                    // makes the first piece the URL and keeps the title "HD"; for
                                    // example, "a$b$c" gives URL "a".
                                    val encodedUrl = if (part.split("\$").size == 2) {
                                        title = part.split("\$")[0]
                                        part.split("\$")[1]
                                    } else {
                                        part.split("\$")[0]
                                    }
                                    // Such URLs are rebuilt on apiHost from the file name without
                                    // ".m3u8"; for example, ".../x/abc.m3u8" gives id "abc".
                                    val url = if (encodedUrl.contains("haiwaikan")) {
                                        val id = encodedUrl.substringAfterLast("/")
                                            .substringBeforeLast(".m3u8")
                                        "${VideoApplication.apiHost}/newapp/m3u8/hwk/xm3u8/${id}.m3u8"
                                    } else {
                                        encodedUrl
                                    }
                                    sourcePlayUrl.add(MovieUrlModel(title, url, partIndex))
                                }
                            }
                    } else {
                        // A source without "#" is a single entry. Its title is before the first
                        // "$" and its URL after it (a source without "$" is its URL alone, titled
                        // "HD"), and its index is the source's position among the m3u8 sources.
                        val encodedUrl = source.split("\$").let { it.getOrElse(1) { _ -> it[0] } }
                        val url = if (encodedUrl.contains("haiwaikan")) {
                            val id = encodedUrl.substringAfterLast("/")
                                .substringBeforeLast(".m3u8")
                            "${VideoApplication.apiHost}/newapp/m3u8/hwk/xm3u8/${id}.m3u8"
                        } else {
                            encodedUrl
                        }
                        sourcePlayUrl.add(MovieUrlModel(if (source.contains("\$")) source.split("\$")[0] else "HD", url, index))
                    }
                }

            // The adapter is created only when vodPlayUrl is not null. Otherwise both lists end
            // empty, and playSerial returns at its size check before it touches the adapter.
            val lm = LinearLayoutManager(this)
            lm.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = lm
            serialAdapter = SerialAdapter(sourcePlayUrl, this)
            // Tapping the current episode does nothing. Any other tap marks a manual switch before
            // playing that episode.
            serialAdapter.setOnItemClickListener { adapter, view, position ->
                if (position != currentSerial) {
                    switchingSerial = true
                    playSerial(position)
                }
            }
            recyclerView.adapter = serialAdapter
            viewBinding.detailSeriesLayout.visibility = View.VISIBLE
        }

        // Each player title is the movie name, a space and the episode title, in the same order as
        // sourcePlayUrl.
        val uriItems = mutableListOf<GSYVideoModel>()
        sourcePlayUrl.forEach { item ->
            uriItems.add(GSYVideoModel(item.link, movie.vodName + " " + item.title))
        }
        serialList = uriItems
        sourceList = sourcePlayUrl
        return sourcePlayUrl
    }

    private fun restoreWatchProgress(movie: Movie) {
        initPlayer(movie)
        watchHistory = HistoryManager.findWatch(watchDao, null, movie.vodId, movie.channelCode)

        var playIndex = if (watchHistory != null) {
            val h = watchHistory!!
            // A stored seek is applied only if it is positive, and a stored episode index only if
            // it is positive; otherwise play starts at episode 0.
            if (h.seek > 0) detailPlayer.setSeekOnStart(h.seek)
            if (h.serial > 0) h.serial else 0
        } else {
            detailPlayer.setSeekOnStart(0)
            // A new row starts with zero progress and is saved at once. It needs the name, picture
            // and blurb to be non-null, or it throws.
            watchHistory = WatchHistory(
                movie.vodId!!, movie.vodName!!, movie.vodPic!!,
                movie.vodBlurb!!, 0, 0, 0, "", null,
                site.siteCode, site.siteName
            )
            HistoryManager.saveWatch(watchDao, watchHistory!!)
            0
        }

        // An initialUrl found in the list replaces the history episode and resets the seek,
        // because the stored seek belongs to another episode. If the URL matches the history
        // episode or is not found, the stored seek stays.
        if (initialUrl != null) {
            val urlIndex = serialList.indexOfFirst { it.url == initialUrl }
            if (urlIndex != playIndex && urlIndex >= 0) {
                detailPlayer.setSeekOnStart(0)
                playIndex = urlIndex
            }
        }
        playSerial(playIndex, false)
    }

    /**
     * With skipSetup true, only the history, the list highlight and currentSerial change, and the
     * player is not set up again.
     */
    private fun playSerial(index: Int, skipSetup: Boolean = false) {
        if (index >= serialList.size) return

        // The chosen episode is saved to history before playback starts.
        watchHistory?.apply {
            serial = index
            serialName = serialList[index].title
            HistoryManager.saveWatch(watchDao, this)
        }

        val original = serialList[index].url
        var isOffline = false
        val download = AriaFileDownload.getInstance().getDownloadVideo(original)
        // When a download record exists with status 4, its redirectUrl is swapped in for this
        // setUp only. The second setUp argument is then false.
        if (download != null && download.status == 4) {
            serialList[index].url = download.redirectUrl
            showToastAt(getString(R.string.play_download), this@DetailActivity, Toast.LENGTH_SHORT, Gravity.TOP)
            isOffline = true
        }

        if (!skipSetup) {
            detailPlayer.setUp(serialList, !isOffline, index)
            detailPlayer.titleTextView.text = serialList[index].title
            detailPlayer.startPlayLogic()
        }

        serialAdapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(index)
        currentSerial = index
        // The remote URL is put back, so initialUrl matching and the download lookup on later
        // calls still see the original link. For example, after playing a stored copy, the entry
        // again holds its http URL.
        serialList[index].url = original
    }

    private fun bindActionButtons(movie: Movie) {
        val collectBtn = viewBinding.collectBtn
        val downloadLayout = viewBinding.downloadLayout
        val shareLayout = viewBinding.shareLayout

        // The icon starts from the stored row. CollectClickListener looks the row up on each tap,
        // deletes it or saves a new one, and switches the icon to match.
        var collectHistory = collectDao.getByVodId(movie.vodId!!)
        if (collectHistory != null) {
            collectBtn.setImageResource(R.mipmap.icon_collect_active)
        }

        collectBtn.setOnClickListener(CollectClickListener(Ref.LongRef(), Ref.ObjectRef(), this, movie, collectBtn))

        viewBinding.detailSerialTitle.apply {
            moduleTitle.text = getString(R.string.serial_title)
            moduleRightLayout.visibility = View.VISIBLE
            moduleRightText.text = movie.vodRemarks
            moduleRightImg.setImageResource(R.mipmap.icon_right_black)
            // The link at the right of the episode title opens the full episode sheet.
            moduleRightLayout.singleClick {
                showSerialSheet(movie.vodName.toString())
            }
        }

        // Download and share each get their own listener, which calls back into this page through
        // the accessors.
        downloadLayout.setOnClickListener(DownloadClickListener(Ref.LongRef(), this, movie))

        shareLayout.setOnClickListener(ShareClickListener(Ref.LongRef(), this, movie))
    }

    private fun initPlayer(movie: Movie) {
        // The flag is set before the work so a second call never repeats it.
        if (playerInitialized) return
        playerInitialized = true

        // Rotation stays off until onPrepared turns it on.
        orientationUtils.isEnable = false
        // These are process-wide settings of the player library, set before this view is built.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        ExoSourceManager.setExoMediaSourceInterceptListener(ExoSourceInterceptor())

        // Allows the listed protocols and any file extension when opening a stream. The options
        // are set on the shared manager, not on this view.
        val whitelist = VideoOptionModel(1, "protocol_whitelist", "crypto,file,http,https,tcp,tls,udp")
        val allExt = VideoOptionModel(1, "allowed_extensions", "ALL")
        GSYVideoManager.instance().setOptionModelList(mutableListOf(whitelist, allExt))

        GSYVideoOptionBuilder().apply {
            // Manual rotation only, a lock button in full screen, and no caching while playing.
            setSeekRatio(8f)
            setIsTouchWiget(true)
            setRotateViewAuto(false)
            setLockLand(false)
            setAutoFullWithSize(false)
            setShowFullAnimation(false)
            setNeedLockFull(true)
            setCacheWithPlay(false)
            setReleaseWhenLossAudio(false)
            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onAutoComplete(url: String?, vararg objects: Any) {
                    // When the player reports "diy" and this is not the last episode, the index
                    // moves on and history follows. For example, with 5 episodes and currentSerial
                    // 4, nothing changes.
                    if (url == "diy" && currentSerial < serialList.size - 1) {
                        currentSerial++
                        serialAdapter.notifyDataSetChanged()
                        watchHistory?.let {
                            it.serial = currentSerial
                            it.serialName = serialList[currentSerial].title
                            HistoryManager.saveWatch(watchDao, it)
                        }
                    }
                    super.onAutoComplete(url, *objects)
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    // Leaving full screen returns the orientation helper to portrait.
                    orientationUtils.backToProtVideo()
                }

                override fun onPrepared(url: String?, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    // Rotation and configuration handling start only once a stream has prepared.
                    orientationUtils.isEnable = true
                    playerReady = true
                }

                override fun onStartPrepared(url: String?, vararg objects: Any) {
                    super.onStartPrepared(url, *objects)
                    // Ads show only when debugEnabled is true and adRandomThreshold is below a
                    // random 1..10. For example, adRandomThreshold 3 shows on 7 of 10 draws, and
                    // adRandomThreshold 10 or more never shows.
                    val showAd = VideoApplication.run {
                        debugEnabled && adRandomThreshold < (1..10).random()
                    }
                    if (!showAd) return
                    // A manual switch gets a single interstitial, and the flag is cleared so the
                    // next prepare falls back to the rewarded ad.
                    if (switchingSerial) {
                        switchingSerial = false
                        runOnUiThread { showInterstitial() }
                    } else {
                        showRewardedAd(RewardTipCallback(this@DetailActivity))
                    }
                }
            })
            // While the screen is locked, rotation is disabled.
            setLockClickListener { _: View?, isLock: Boolean ->
                orientationUtils.isEnable = !isLock
            }
            build(detailPlayer)
        }

        detailPlayer.fullscreenButton.singleClick {
            orientationUtils.resolveByClick()
            // The window enters full screen after the orientation helper has handled the tap.
            detailPlayer.startWindowFullscreen(this, true, true)
        }

        detailPlayer.backButton.singleClick {
            onBackPressed()
        }
        detailPlayer.setPlayNextListener {
            // On the last episode the tap does nothing. In full screen, skipSetup is true, so the
            // player is not set up again from here.
            if (currentSerial < serialList.size - 1) {
                playSerial(currentSerial + 1, detailPlayer.currentPlayer.isIfCurrentIsFullscreen())
            }
        }

        if (VideoApplication.vipEnabled) {
            // The holder lets the sheet open once until it is reset. The sheet config gets the
            // same holder so it can reset it.
            val tvShowClick = Ref.BooleanRef().apply { element = true }
            detailPlayer.setTvShowListener {
                if (!tvShowClick.element) return@setTvShowListener
                tvShowClick.element = false
                try {
                    DeviceManager.getInstance().register(this)
                    TvShowSheet().showAsBottomSheet(
                        this,
                        func = TvShowSheetConfig(movie, this, tvShowClick)
                    )
                } catch (e: Exception) {
                    // On failure, the message is printed and the button is enabled again.
                    print(e.message)
                    tvShowClick.element = true
                }
            }
        }
    }

    /**
     * The ids are passed to WatchHistoryTimerTask, which reports progress for this movie.
     */
    private fun startProgressTimer(movieId: Long, siteCode: String) {
        progressTimer?.let {
            it.cancel()
            progressTimer = null
        }
        // The previous timer is cancelled first so only one history task runs, and the new one is
        // stored at once, so a later cancel always sees it. The task first runs after 3000 ms and
        // then every 3000 ms.
        progressTimer = Timer()
        progressTimer!!.schedule(
            WatchHistoryTimerTask(this, movieId, siteCode),
            3000,
            3000,
        )
    }

    /**
     * Called from the timer thread, this blocks that thread until the main thread reads the
     * position; on the main thread it runs inline.
     */
    fun getCurrentPosition(): Long = runBlocking(Dispatchers.Main.immediate) {
        detailPlayer.currentPositionWhenPlaying
    }

    /**
     * Reads the duration in the same way as getCurrentPosition.
     */
    fun getDuration(): Long = runBlocking(Dispatchers.Main.immediate) {
        detailPlayer.duration
    }

    // The members the helper classes (listeners, sheet configs, the history task) call.
    fun getWatchHistory() = watchHistory
    fun setWatchHistory(history: WatchHistory?) { watchHistory = history }
    @JvmName("watchDaoOf") fun getWatchDao() = watchDao // the lazy property has the getter name
    fun getCollectDaoOf() = collectDao
    fun isPlayerReady() = playerReady
    fun setPlayerReady(ready: Boolean) { playerReady = ready }
    fun getDetailPlayerOf() = detailPlayer
    fun getOrientationUtilsOf() = orientationUtils
    fun getSerialList() = serialList
    fun getCurrentSerial() = currentSerial
    fun setInitialUrl(url: String?) { initialUrl = url }
    fun getSite() = site
    fun setSite(site: Site) { this.site = site }
    fun isNetConnected() = netConnected
    fun getPermissions() = permissions
    /**
     * Marks a manual switch like an adapter tap, so the next prepare shows an interstitial.
     */
    fun selectSerial(index: Int) { switchingSerial = true; playSerial(index) }
    fun callPlayMovie(movie: Movie) = playMovie(movie)
    fun callSearchByKeyword(keyword: String) = searchByKeyword(keyword)
    fun callShowSerialSheet(title: String?) = showSerialSheet(title.toString())
    fun callShowDownloadSheet(title: String, movie: Movie) = showDownloadSheet(title, movie)

    override fun onPause() {
        // The video pauses before super runs, and the flag is set after it.
        detailPlayer.onVideoPause()
        super.onPause()
        paused = true
    }

    override fun onResume() {
        detailPlayer.onVideoResume(false)
        super.onResume()
        paused = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if it ever prepared. The timer is cancelled in every case so
        // no history task outlives the page.
        if (playerReady) {
            detailPlayer.release()
            GSYVideoManager.releaseAllVideos()
        }
        orientationUtils.releaseListener()
        progressTimer?.let {
            it.cancel()
            progressTimer = null
        }
    }

    override fun onBackPressed() {
        // The callback is cleared first, so no callback from the release reaches this page's
        // handlers.
        detailPlayer.setVideoAllCallBack(null)
        GSYVideoManager.releaseAllVideos()
        super.onBackPressed()
    }

    private fun showDownloadSheet(title: String, movie: Movie) {
        // Playback pauses while the sheet is open. The sheet gets every source and the current
        // index.
        detailPlayer.currentPlayer.onVideoPause()
        DownloadSheet().show(this,
            R.layout.sheet_download,
            sourceList,
            currentSerial,
            func = DownloadSheetConfigurer(title, movie, this))
    }

    private fun showSerialSheet(title: String) {
        // The sheet lists every source with the current one marked by index.
        BottomSheet().showSheet(
            this, R.layout.sheet_bottom,
            sourceList, currentSerial,
            func = BottomSheetConfigurer(title, this),
        )
    }

    private fun searchPerformer(actor: String?) {
        // The search uses the "performer:" prefix and the app's current site, not this page's
        // site. A null actor throws.
        SearchAllSheet().show(
            this,
            "performer:${actor!!}",
            VideoApplication.currentSite.siteCode,
            func = ActorSheetConfig(getString(R.string.play_search_site) + "> " + actor, this),
        )
    }

    /**
     * Searches this page's site by the given keyword, titled with the site prompt and the keyword.
     */
    private fun searchByKeyword(keyword: String) {
        val sheetTitle = getString(R.string.play_search_site) + "> " + keyword
        SearchAllSheet().show(
            this,
            keyword,
            site.siteCode,
            func = TitleSheetConfig(sheetTitle, this),
        )
    }
}
