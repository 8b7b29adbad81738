// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the RotatingPlane style, a square.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingPlane extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        canvas.drawRect(cx - r, cy - r, cx + r, cy + r, paint);
    }
}
