// Stand-in for the Google Mobile Ads SDK (not served): loads a native ad; the answer comes on the main thread as a
// plain NativeAd with no assets, followed by AdListener.onAdLoaded (or onAdFailedToLoad for a blank ad unit id).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) { this.builder = builder; }

    public void loadAd(AdRequest request) {
        Builder b = builder;
        MobileAds.answer(b.adUnitId, () -> {
            if (b.nativeListener != null) b.nativeListener.onNativeAdLoaded(new NativeAd());
            if (b.adListener != null) b.adListener.onAdLoaded();
        }, e -> { if (b.adListener != null) b.adListener.onAdFailedToLoad(e); });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;
        private NativeAdOptions options;

        /**
         * The context is not kept, unlike the SDK's builder.
         */
        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeListener = listener; return this; }
        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }
        /**
         * Options are stored but never read, so they change nothing here, unlike in the SDK.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) { this.options = options; return this; }
        public AdLoader build() { return new AdLoader(this); }
    }
}
