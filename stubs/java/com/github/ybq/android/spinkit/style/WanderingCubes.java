// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): the WanderingCubes style, two cubes in opposite corners.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class WanderingCubes extends Sprite {
    @Override
    protected void draw(Canvas canvas, float cx, float cy, float r) {
        canvas.drawRect(cx - r, cy - r, cx - r / 2, cy - r / 2, paint);
        canvas.drawRect(cx + r / 2, cy + r / 2, cx + r, cy + r, paint);
    }
}
