// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the FadingCircle style, twelve dots on a ring, fading.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class FadingCircle extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        int alpha = paint.getAlpha();
        for (int i = 0; i < 12; i++) {
            // Fixed alphas; SpinKit animates each dot's fade in turn.
            paint.setAlpha(alpha * (i + 1) / 12);
            canvas.save();
            canvas.rotate(30 * i, cx, cy);
            canvas.drawCircle(cx, cy - r * 0.85f, r * 0.15f, paint);
            canvas.restore();
        }
        paint.setAlpha(alpha);
    }
}
