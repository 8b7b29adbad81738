// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the ThreeBounce style, three dots in a row.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class ThreeBounce extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        for (int i = -1; i <= 1; i++) canvas.drawCircle(cx + i * r * 2 / 3, cy, r / 3, paint);
    }
}
