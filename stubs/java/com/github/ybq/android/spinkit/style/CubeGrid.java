// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the CubeGrid style, a 3x3 grid of cubes.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class CubeGrid extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        float s = r * 2 / 3;
        for (int i = 0; i < 9; i++) canvas.drawRect(cx - r + i % 3 * s, cy - r + i / 3 * s, cx - r + (i % 3 + 1) * s, cy - r + (i / 3 + 1) * s, paint);
    }
}
