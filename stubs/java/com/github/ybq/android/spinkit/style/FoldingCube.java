// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the FoldingCube style, four cubes folded into a diamond.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class FoldingCube extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        canvas.save();
        canvas.rotate(45, cx, cy);
        float s = r * 0.7f;
        for (int i = 0; i < 4; i++) canvas.drawRect(cx - s + i % 2 * s, cy - s + i / 2 * s, cx + i % 2 * s - 1, cy + i / 2 * s - 1, paint);
        canvas.restore();
    }
}
