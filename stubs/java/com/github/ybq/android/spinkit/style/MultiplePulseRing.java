// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the MultiplePulseRing style, three rings.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class MultiplePulseRing extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        android.graphics.Paint.Style fill = paint.getStyle();
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(r / 10);
        // Static rings; SpinKit's MultiplePulseRing animates them.
        for (int i = 1; i <= 3; i++) canvas.drawCircle(cx, cy, r * i / 3 * 0.95f, paint);
        paint.setStyle(fill);
    }
}
