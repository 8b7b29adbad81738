// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the Circle style, twelve dots on a ring.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class Circle extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        ring(canvas, cx, cy, r * 0.85f, 12, r * 0.15f);
    }
}
