/*
 * Draws a stroked chevron arrow inside the largest square centred in the drawable's bounds. It
 * points left by default, or right after reverse() is called. Both setBounds overloads feed
 * updateBounds, which stores that square. Each draw rebuilds a three-point path from the square
 * and arrowSize and strokes it with the round-capped paint. The chained setters only change state
 * that the next draw reads.
 */
package com.meituan.android.yoda.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.yoda.util.YodaUtils;

public final class ArrowDrawable extends Drawable {
    private static final String TAG = ArrowDrawable.class.getSimpleName();

    /**
     * Square centred in the real bounds, with a side equal to the shorter bound dimension; every
     * arrow coordinate is taken from it.
     */
    private RectF bounds = new RectF();
    private Path path = new Path();
    /**
     * Height of the arrow once set; zero or below means the arrow is sized from the square
     * instead.
     */
    private float arrowSize = 0.0f;
    private boolean reversed = false;

    private Paint paint;

    public ArrowDrawable() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#333333"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(YodaUtils.dpToPx(2.0f));
    }

    public ArrowDrawable reverse() {
        this.reversed = true;
        return this;
    }

    /**
     * The value passes through YodaUtils.dpToPx, the same as the constructor's 2.0f default, so
     * callers give it in the same units.
     */
    public ArrowDrawable setStrokeWidth(float strokeWidth) {
        paint.setStrokeWidth(YodaUtils.dpToPx(strokeWidth));
        return this;
    }

    public ArrowDrawable setColor(int strokeColor) {
        paint.setColor(strokeColor);
        return this;
    }

    public ArrowDrawable setArrowSize(float arrowSize) {
        this.arrowSize = YodaUtils.dpToPx(arrowSize);
        return this;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        updateBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        updateBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Uses half the shorter side as the radius. For example, bounds 0,0,100,60 give centre
     * (50,30), radius 30 and a square spanning 20..80 by 0..60.
     */
    private void updateBounds(int left, int top, int right, int bottom) {
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;

        float radius;
        if (right - left > bottom - top) {
            radius = (bottom - top) / 2f;
        } else {
            radius = (right - left) / 2f;
        }

        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Reset so the path holds only this frame's three points; otherwise lines from earlier
        // draws would pile up.
        path.reset();
        if (this.reversed) {
            if (arrowSize <= 0.0f) {
                // Without arrowSize, the tips sit at a quarter of the square's width and the apex
                // at three quarters on the centre line, so the arrow spans half the width and the
                // full height. For the square 20..80 by 0..60, the tips are at x=35 and the apex
                // at (65,30).
                path.moveTo(bounds.left + bounds.width() / 4f, bounds.top);
                path.lineTo(bounds.left + bounds.width() * 3f / 4f, bounds.centerY());
                path.lineTo(bounds.left + bounds.width() / 4f, bounds.bottom);
            } else {
                // With arrowSize, the arrow is arrowSize tall and arrowSize/2 wide, centred on the
                // square whatever the square's size.
                path.moveTo(bounds.centerX() - arrowSize / 4f, bounds.centerY() - arrowSize / 2f);
                path.lineTo(bounds.centerX() + arrowSize / 4f, bounds.centerY());
                path.lineTo(bounds.centerX() - arrowSize / 4f, bounds.centerY() + arrowSize / 2f);
            }
        } else {
            if (arrowSize <= 0.0f) {
                // Mirror image of the reversed case: tips at three quarters and apex at a quarter,
                // so the arrow points left.
                path.moveTo(bounds.left + bounds.width() * 3f / 4f, bounds.top);
                path.lineTo(bounds.left + bounds.width() / 4f, bounds.centerY());
                path.lineTo(bounds.left + bounds.width() * 3f / 4f, bounds.bottom);
            } else {
                path.moveTo(bounds.centerX() + arrowSize / 4f, bounds.centerY() - arrowSize / 2f);
                path.lineTo(bounds.centerX() - arrowSize / 4f, bounds.centerY());
                path.lineTo(bounds.centerX() + arrowSize / 4f, bounds.centerY() + arrowSize / 2f);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0L, to = 255L) int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Translucent because only the stroke is painted and its alpha can be changed.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Reports the square's side once bounds are set; with zero-size bounds it falls back to
        // the base Drawable value.
        return bounds.width() == 0 ? super.getIntrinsicWidth() : (int) bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return bounds.height() == 0 ? super.getIntrinsicHeight() : (int) bounds.height();
    }
}
