package com.rentenia.show.framework.base

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Ad state shared across the whole process. A lateinit unit ID throws if it is read before it is
 * assigned.
 */
var interstitialAd: InterstitialAd? = null
lateinit var ADMOB_INTERSTITIAL_UNIT_ID: String

var adView: AdView? = null
lateinit var ADMOB_BANNER_UNIT_ID: String

var nativeAd: NativeAd? = null
lateinit var ADMOB_NATIVE_AD_UNIT_ID: String

lateinit var ADMOB_NATIVE_DETAIL_AD_UNIT_ID: String
var rewardedAd: RewardedAd?=null
lateinit var ADMOB_REWARDED_AD_UNIT_ID: String
