// Stand-in for the Google Mobile Ads SDK (not served): an ad service, so a plain stand-in. initialize() reports
// completion, and every load is answered on the main thread with a plain ad that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.function.Consumer;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes on the next main-loop turn without starting any mediation adapters, unlike the
        // SDK.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** Stand-in plumbing, shared by the ad formats: answers a load on the main thread; a blank ad unit id fails. */
    public static void answer(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) failed.accept(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
            else loaded.run();
        });
    }
}
