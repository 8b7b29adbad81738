// Stand-in for the Google Mobile Ads SDK (not served): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width, height;

    AdSize(int width, int height) { this.width = width; this.height = height; }

    /** An anchored banner as wide as asked, 50 dp high on phones and up to 90 dp on wide screens. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(width / 6.4f))));
    }
}
