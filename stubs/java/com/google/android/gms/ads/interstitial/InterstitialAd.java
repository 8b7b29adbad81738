// Stand-in for the Google Mobile Ads SDK (not served): an interstitial ad. Loads answer on the main thread with a
// plain ad; show() reports showed then dismissed (nothing is drawn), and an ad shows only once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo(MobileAds.class.getName());
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        MobileAds.answer(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd()), loadCallback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() { return responseInfo; }
    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (shown) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        // Unlike the SDK, which reports dismissed only when the user closes the ad, both callbacks
        // here run before show returns.
        if (cb != null) { cb.onAdShowedFullScreenContent(); cb.onAdDismissedFullScreenContent(); }
    }
}
