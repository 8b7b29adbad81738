/*
 * Loads and shows Google Mobile Ads (banner, interstitial, rewarded and native) for the activities
 * that extend it, and sets the window's system-bar styling before the activity is created. Loaded
 * ads and unit IDs live in the shared AdConfig holder, so an ad loaded by one activity can be
 * shown by another. onCreate fills in the unit IDs, so a subclass must call super.onCreate before
 * initMobileAds, loadNativeAd or the show methods. initMobileAds picks which formats to preload.
 * The show methods use the cached ad, clear it on dismissal or failure, and on dismissal request
 * the next one. The lifecycle overrides pass pause, resume and destroy on to the shared banner.
 */
package com.rentenia.show.framework.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.rentenia.show.R
import com.rentenia.show.VideoApplication
import com.rentenia.show.databinding.AdUnifiedBinding
import com.rentenia.show.framework.util.RetryCondition
import com.rentenia.show.framework.util.RetryHelper
import kotlinx.coroutines.launch
import kotlin.concurrent.thread

open class BaseADActivity : AppCompatActivity() {
    /**
     * The global-layout listener fires on every layout pass, so this flag limits the banner setup
     * and load to the first pass in this activity.
     */
    private var adRequested: Boolean = false
    //额外奖励
    private var rewardListener: ((Int) -> Unit)? = null
    companion object{
        const val TAG: String = "BaseADActivity"

        /**
         * Adds to the running total instead of replacing it, so rewards earned during one show are
         * summed; showRewardedAd's dismissal callback hands the total to its listener and resets
         * it to 0.
         */
        public fun onUserEarnedReward(activity: BaseADActivity,item: RewardItem) {
            activity.rewardAmount += item.amount
        }
    }

    /**
     * The adaptive banner API takes a width in dp, so the pixel width is divided by density; for
     * example, a 1080 px container at density 2.75 gives 392 dp, truncated by toInt.
     */
    private fun computeAdSize(viewContainer:FrameLayout): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        var adWidthPixels = viewContainer.width.toFloat()
        // Before the container has been laid out its width is 0, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        // Return the AdSize object to be used in the AdView
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }
    /**
     * Looks up the platform dimen by name; getIdentifier returns 0 when no such resource exists,
     * and in that case the result stays 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        val resourceId: Int = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
    /**
     * The type is matched by substring, so one string such as "inters,rewarded" can request
     * several formats. The requests are started without waiting for the empty initialization
     * callback. The background thread only posts each request back to the UI thread.
     */
    fun initMobileAds(type: String){
        MobileAds.initialize(this) {}
        thread {
            if (type.contains("inters")){
                runOnUiThread {
                    requestInterstitial()
                }
            }
            if (type.contains("adapterBanner")){
                runOnUiThread {
                    setupBannerView()
                }
            }
            if (type.contains("rewarded")){
                runOnUiThread {
                    requestRewarded()
                }
            }

        }
    }
    /**
     * The subclass layout must contain R.id.ad_view_container, or the !! throws. The AdView is
     * attached at once, but its unit ID, size and load wait for a layout pass so computeAdSize can
     * read a real container width.
     */
    private fun setupBannerView(){
        val viewContainer = findViewById<FrameLayout>(R.id.ad_view_container)!!
        AdConfig.adView = AdView(this)
        viewContainer.addView(AdConfig.adView)

        viewContainer.viewTreeObserver.addOnGlobalLayoutListener {
            if (!adRequested) {
                adRequested = true

                // The unit ID and size are set before loadAd, and the adRequested guard keeps them
                // from being set a second time on later layout passes.
                AdConfig.adView?.adUnitId = AdConfig.bannerUnitId
                AdConfig.adView?.setAdSize(computeAdSize(viewContainer))

                val adRequest = AdRequest.Builder().build()

                AdConfig.adView?.loadAd(adRequest)
            }
        }
    }
    var retryCount=0
    /**
     * Created on first use and shared by every polling run that showInterstitial starts in this
     * activity, with maxRetries 10 and retryDelay 500 ms set on it.
     */
    private val retryConfig:RetryHelper by lazy {
        val retryHelper=RetryHelper()
        retryHelper.maxRetries = 10
        retryHelper.retryDelay = 500L
        retryHelper
    }
    /**
     * Loads even when an ad is already cached, and replaces it on success. A failure clears the
     * cache, so the next showInterstitial takes its load-and-poll path.
     */
    private fun requestInterstitial(){
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,AdConfig.interstitialUnitId, adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    AdConfig.interstitialAd=null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    AdConfig.interstitialAd = interstitialAd
                }
            })
    }
    private fun requestRewarded(){
        // Skips the load when a rewarded ad is already cached, so the call after a dismissal does
        // not replace an ad that is waiting to be shown.
        if (AdConfig.rewardedAd==null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                AdConfig.rewardedAdUnitId,
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // The error message is not used; a failure only clears the cache, so
                        // showRewardedAd does nothing until a later load succeeds.
                        adError.message.let {
                            AdConfig.rewardedAd = null
                        }
                    }

                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        AdConfig.rewardedAd=rewardedAd
                    }
                })
        }

    }
    /**
     * Each asset view is registered with the native ad view before setNativeAd, so the SDK can
     * attribute clicks and impressions to them. Missing optional text assets are made INVISIBLE,
     * which keeps their layout space.
     */
    private fun bindNativeAd(ad:NativeAd,binding: AdUnifiedBinding){
        val adView = binding.root
        // Set the media view.
        adView.mediaView = binding.adMedia

        // Set other ad assets.
        adView.headlineView = binding.adHeadline
        adView.bodyView = binding.adBody
        adView.callToActionView = binding.adCallToAction
        adView.iconView = binding.adAppIcon
        adView.priceView = binding.adPrice
        adView.starRatingView = binding.adStars
        adView.storeView = binding.adStore
        adView.advertiserView = binding.adAdvertiser

        // The headline is guaranteed to be in every UnifiedNativeAd.
        binding.adHeadline.text = ad.headline

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        // 유효성 검증
        ad.mediaContent?.let {
            binding.adMedia.mediaContent = it
        }

        if (ad.body == null) {
            binding.adBody.visibility = View.INVISIBLE
        } else {
            binding.adBody.visibility = View.VISIBLE
            binding.adBody.text = ad.body
        }

        if (ad.callToAction == null) {
            binding.adCallToAction.visibility = View.INVISIBLE
        } else {
            binding.adCallToAction.visibility = View.VISIBLE
            binding.adCallToAction.text = ad.callToAction
        }

        if (ad.icon == null) {
            // Unlike the other optional assets, a missing icon uses GONE, so its slot collapses.
            binding.adAppIcon.visibility = View.GONE
        } else {
            binding.adAppIcon.setImageDrawable(ad.icon?.drawable)
            binding.adAppIcon.visibility = View.VISIBLE
        }

        if (ad.price == null) {
            binding.adPrice.visibility = View.INVISIBLE
        } else {
            binding.adPrice.visibility = View.VISIBLE
            binding.adPrice.text = ad.price
        }

        if (ad.store == null) {
            binding.adStore.visibility = View.INVISIBLE
        } else {
            binding.adStore.visibility = View.VISIBLE
            binding.adStore.text = ad.store
        }

        if (ad.starRating == null) {
            binding.adStars.visibility = View.INVISIBLE
        } else {
            // The rating arrives as a Double and RatingBar takes a Float; the null check above
            // makes the !! safe to evaluate.
            binding.adStars.rating = ad.starRating!!.toFloat()
            binding.adStars.visibility = View.VISIBLE
        }

        if (ad.advertiser == null) {
            binding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            binding.adAdvertiser.text = ad.advertiser
            binding.adAdvertiser.visibility = View.VISIBLE
        }


        // Called after every asset view has been registered and filled, so the SDK sees the final
        // views.
        adView.setNativeAd(ad)

        // Get the video controller for the ad.
        val vc = ad.mediaContent?.videoController

        // A callback is attached only when the media holds video; its onVideoEnd just defers to
        // the base class.
        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    // Publishers should allow native ads to complete video playback before
                    // refreshing or replacing them with another ad in the same UI location.
                    super.onVideoEnd()
                }
            }
        }
    }
    /**
     * Each delivered ad replaces the one in AdConfig and becomes frameLayout's only child. An ad
     * that arrives while the activity is destroyed, finishing or changing configuration is
     * destroyed at once and never attached.
     */
    fun loadNativeAd(frameLayout: FrameLayout) {
        val builder = AdLoader.Builder(this, AdConfig.nativeAdUnitId)
        builder.forNativeAd { nativeAd ->
            if (isDestroyed|| isFinishing || isChangingConfigurations) {
                nativeAd.destroy()
                return@forNativeAd
            }
            // The previous native ad is destroyed before its reference is overwritten.
            AdConfig.nativeAd?.destroy()
            AdConfig.nativeAd = nativeAd
            val binding=AdUnifiedBinding.inflate(layoutInflater)
            bindNativeAd(nativeAd,binding)
            frameLayout.removeAllViews()
            frameLayout.addView(binding.root)


        }
        // Video in native ads starts muted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)
        // Load failures are ignored, so frameLayout keeps whatever it already shows.
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }


    /**
     * Accumulated by onUserEarnedReward during a rewarded show, then cleared when that show is
     * dismissed.
     */
    var rewardAmount=0


    /**
     * Sets the view's height to the status bar height minus 20 px; for example, a 72 px status bar
     * gives 52 px.
     */
    fun adjustViewHeight(activity: Activity, view: View) {
        val statusBarHeight: Int = getStatusBarHeight(activity)
        val params = view.layoutParams
        params.height = statusBarHeight-20
        view.layoutParams = params
    }


    /**
     * With an ad cached, it is shown at once. Dismissal clears it and preloads the next one; a
     * show failure only clears it.
     */
    fun showInterstitial(){

        if (AdConfig.interstitialAd != null) {
            AdConfig.interstitialAd?.fullScreenContentCallback=object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    AdConfig.interstitialAd = null
                    requestInterstitial()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        AdConfig.interstitialAd = null
                    }

                    override fun onAdShowedFullScreenContent() {
                    }
                }
                AdConfig.interstitialAd?.show(this)
        }else{
            // No ad is cached (none loaded yet, or the last load or show failed), so a new one is
            // requested and polled for while this activity lives. Each check that finds no ad
            // increments retryCount, and polling stops once it exceeds 20; every call starts a new count.
            retryCount = 0
            requestInterstitial()
            lifecycleScope.launch {
                // Runs in lifecycleScope, so polling is cancelled when this activity is destroyed.
                retryConfig.recursionRetry {
                    retryConfig.setListener(object :RetryCondition{
                        override fun shouldStop(): Boolean {
                            if (AdConfig.interstitialAd != null) {
                                // Shown through showInterstitial, so the ad gets the callback that
                                // clears it and loads the next one.
                                runOnUiThread {
                                    showInterstitial()
                                }
                                return true
                            }else{
                                retryCount++
                                return !(retryCount <= 20)
                            }
                        }
                    })
                }

            }

        }

    }
    /**
     * Only shows when a rewarded ad is already cached; otherwise nothing is shown and the listener
     * is never called.
     */
    fun showRewardedAd(listener: (Int) -> Unit){
        // On dismissal the listener receives the reward earned during this show, and is not called
        // when the ad was closed before a reward was earned.
        rewardListener = listener
        if (AdConfig.rewardedAd != null) {
            AdConfig.rewardedAd?.fullScreenContentCallback=object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    AdConfig.rewardedAd = null
                    requestRewarded()
                    // For example, one reward of 10 gives listener(10), and the total goes back to
                    // 0 for the next show.
                    if (rewardAmount > 0) listener.invoke(rewardAmount)
                    rewardAmount = 0
                }

                // A show failure clears the ad but neither requests a new one nor calls the
                // listener.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    AdConfig.rewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
            // Each reward earned while the ad is on screen is added to rewardAmount through the
            // companion helper.
            AdConfig.rewardedAd?.show(this, {
                onUserEarnedReward(this, it)
            })
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        val currentApiVersion = android.os.Build.VERSION.SDK_INT
        // The system-bar flags are set before super.onCreate. LAYOUT_FULLSCREEN with LAYOUT_STABLE
        // lets content draw under the status bar, and LIGHT_STATUS_BAR asks for dark status-bar
        // icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        uiFlags = uiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.setSystemUiVisibility(uiFlags)

        window.statusBarColor = Color.TRANSPARENT
        // On API 23 and above this keeps the flags set just above and replaces the transparent
        // status bar colour.
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.setStatusBarColor(getColor(R.color.translucent))
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.page_bg));
        }


        super.onCreate(savedInstanceState)

        // These unit IDs are written into the shared AdConfig each time any subclass is created,
        // so the branch chosen by VideoApplication.test applies to every later load.
        if (VideoApplication.test){//测试所有广告
            AdConfig.interstitialUnitId="ca-app-pub-3940256099942544/8691691433"
            AdConfig.bannerUnitId="ca-app-pub-3940256099942544/6300978111"
            AdConfig.nativeAdUnitId="ca-app-pub-3940256099942544/1044960115"
            AdConfig.nativeDetailAdUnitId="ca-app-pub-3940256099942544/1044960115"
            AdConfig.rewardedAdUnitId="ca-app-pub-3940256099942544/5224354917"
        }else{
            AdConfig.interstitialUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID"
            AdConfig.bannerUnitId="YOUR_BANNER_AD_UNIT_ID"
            AdConfig.nativeAdUnitId="YOUR_NATIVE_AD_UNIT_ID"
            AdConfig.nativeDetailAdUnitId="YOUR_NATIVE_DETAIL_AD_UNIT_ID"
            AdConfig.rewardedAdUnitId="YOUR_REWARDED_AD_UNIT_ID"
        }


    }

    override fun onDestroy() {
        // AdConfig holds shared single instances, so this releases whichever banner and native ad
        // were last stored there, even if another activity stored them; the banner is let go, so
        // it keeps no finished activity alive.
        AdConfig.adView?.destroy()
        AdConfig.adView = null
        AdConfig.nativeAd?.destroy()
        super.onDestroy()
    }

    /**
     * The shared banner is paused while this activity is not in the foreground.
     */
    override fun onPause() {
        AdConfig.adView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumed only after super.onResume, so the banner resumes once the activity is back in
        // the foreground.
        AdConfig.adView?.resume()
    }
}
