// Stand-in for the Google Mobile Ads SDK (not served): a banner view that keeps its ad size's space and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) { super(context); }
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public String getAdUnitId() { return adUnitId; }
    /**
     * Resettable here; the SDK's AdView throws IllegalStateException on a second ad unit id.
     */
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    /**
     * Likewise the SDK allows the ad size to be set only once.
     */
    public void setAdSize(AdSize adSize) { this.adSize = adSize; requestLayout(); }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        MobileAds.answer(adUnitId, () -> { if (!destroyed && adListener != null) adListener.onAdLoaded(); },
                e -> { if (!destroyed && adListener != null) adListener.onAdFailedToLoad(e); });
    }

    public void pause() {}   // the stand-in has no refresh timer to stop
    public void resume() {}
    public void destroy() { destroyed = true; adListener = null; }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adSize == null) { super.onMeasure(widthSpec, heightSpec); return; }
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * d), widthSpec), resolveSize(Math.round(adSize.height * d), heightSpec));
    }
}
