// Stand-in for the Google Mobile Ads SDK (not served): a rewarded ad. Loads answer on the main thread with a plain
// ad; show() reports showed, grants a reward of 1, then reports dismissed (nothing is drawn); an ad shows only once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        MobileAds.answer(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * The SDK grants the reward only after the user has watched the ad and reports dismissed when
     * the user closes it; here every callback runs before show returns.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback;
        if (shown) {
            if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown", "com.google.android.gms.ads"));
            return;
        }
        shown = true;
        if (cb != null) cb.onAdShowedFullScreenContent();
        rewardListener.onUserEarnedReward(new RewardItem(1));
        if (cb != null) cb.onAdDismissedFullScreenContent();
    }
}
