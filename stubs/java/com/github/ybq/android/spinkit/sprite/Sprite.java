// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit, not served): a loading indicator drawable; each style draws its shape.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Draws the shape centred at (cx, cy) within radius r. */
    protected abstract void draw(Canvas canvas, float cx, float cy, float r);

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        draw(canvas, b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f);
    }

    /** n dots of radius d spaced evenly on a circle of radius r. */
    protected void ring(Canvas canvas, float cx, float cy, float r, int n, float d) {
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n;
            canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), d, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
