// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the PulseRing style, a ring.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class PulseRing extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        android.graphics.Paint.Style fill = paint.getStyle();
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(r / 5);
        // A still ring; SpinKit's PulseRing animates it.
        canvas.drawCircle(cx, cy, r * 0.9f, paint);
        paint.setStyle(fill);
    }
}
