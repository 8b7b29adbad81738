// Stand-in for the AdMob native templates (never published): a frame that shows a native ad in a template. It takes
// the style's background and keeps the ad; the stand-in's ads are plain, so nothing more is drawn.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateView(Context context) { super(context); }
    public TemplateView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.mainBackgroundColor != null) setBackground(styles.mainBackgroundColor);
    }

    /**
     * Only stores the ad; the real TemplateView binds its views to it.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
}
