// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the RotatingCircle style, a disc.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class RotatingCircle extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        canvas.drawCircle(cx, cy, r, paint);
    }
}
