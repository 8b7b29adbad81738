// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the MultiplePulse style, three discs, each fainter.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class MultiplePulse extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        int alpha = paint.getAlpha();
        for (int i = 1; i <= 3; i++) {
            paint.setAlpha(alpha / (i + 1));
            canvas.drawCircle(cx, cy, r * i / 3, paint);
        }
        paint.setAlpha(alpha);
    }
}
