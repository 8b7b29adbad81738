/*
 * Holds process-wide Mobile Ads objects and their unit ids as mutable singleton state; each
 * lateinit id must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.rentenia.show.framework.base

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

object AdConfig {
var interstitialAd: InterstitialAd? = null
lateinit var interstitialUnitId: String

var adView: AdView? = null
lateinit var bannerUnitId: String

var nativeAd: NativeAd? = null
lateinit var nativeAdUnitId: String

lateinit var nativeDetailAdUnitId: String
var rewardedAd: RewardedAd?=null
lateinit var rewardedAdUnitId: String
}
