// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the Pulse style, a disc.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Pulse extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        canvas.drawCircle(cx, cy, r, paint);
    }
}
