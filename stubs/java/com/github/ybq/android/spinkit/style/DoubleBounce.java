// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the DoubleBounce style, two circles, one over the other.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class DoubleBounce extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, r / 2, paint);
    }
}
