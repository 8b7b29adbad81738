// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the ChasingDots style, two dots, top and bottom.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ChasingDots extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        canvas.drawCircle(cx, cy - r / 2, r / 2, paint);
        canvas.drawCircle(cx, cy + r / 2, r / 2, paint);
    }
}
