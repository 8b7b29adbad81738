// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the Wave style, five bars.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Wave extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        for (int i = 0; i < 5; i++) canvas.drawRect(cx - r + i * r * 0.4f, cy - r, cx - r + i * r * 0.4f + r * 0.3f, cy + r, paint);
    }
}
