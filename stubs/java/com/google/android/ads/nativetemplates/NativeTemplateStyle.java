// Stand-in for the AdMob native templates (never published): the style a TemplateView applies.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    final ColorDrawable mainBackgroundColor;

    private NativeTemplateStyle(ColorDrawable mainBackgroundColor) { this.mainBackgroundColor = mainBackgroundColor; }

    public static class Builder {
        private ColorDrawable mainBackgroundColor;

        public Builder withMainBackgroundColor(ColorDrawable color) { mainBackgroundColor = color; return this; }
        public NativeTemplateStyle build() { return new NativeTemplateStyle(mainBackgroundColor); }
    }
}
