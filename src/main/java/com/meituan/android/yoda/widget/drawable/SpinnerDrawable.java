/*
 * Draws a loading spinner made of two arcs, each led by a short straight tail, with the second
 * being the first mirrored through the centre. The whole figure is rotated by an angle driven by a
 * ValueAnimator. setAnimating builds the animator on first use and then starts or ends it. On each
 * frame, SpinnerUpdateListener passes the animated value to onAngleUpdate, which stores it and
 * invalidates so draw runs again. stopAnimation ends the animator and drops it, so a later
 * setAnimating call builds a fresh one.
 */
package com.meituan.android.yoda.widget.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.animation.LinearInterpolator;

import com.meituan.android.yoda.interfaces.LoadingAnimation;
import com.meituan.android.yoda.util.YodaUtils;

public final class SpinnerDrawable extends Drawable implements LoadingAnimation {
    private static final int ROTATION_STEPS = 4;
    /**
     * Works out to 90 - 65 = 25 degrees; draw adds it to twice |startAngle| to get the tail's
     * direction.
     */
    private static final int ARC_OFFSET_DEGREES = 360 / ROTATION_STEPS - 65;
    private static final String TAG = SpinnerDrawable.class.getSimpleName();

    private ValueAnimator animator;
    private float angle = 0f;
    private RectF bounds = new RectF();
    /**
     * Bounds inset on every side by strokeInset, so the stroke drawn along the arc stays inside
     * the drawable.
     */
    private RectF arcBounds = new RectF();
    /**
     * Start of the first arc in degrees; the annotation limits it to -90..0, and draw uses its
     * absolute value.
     */
    @FloatRange(from = -90.0, to = 0.0) private float startAngle = -5f;
    private float sweepAngle = 140;
    private Path leftPath = new Path();
    private Path rightPath = new Path();
    private float strokeWidth = 1.0f;
    private RectF strokeInset = null;

    private Paint paint;
    public SpinnerDrawable() {
        strokeWidth = YodaUtils.spToPx(strokeWidth);
        paint = new Paint();
        paint.setColor(Color.parseColor("#06c1ae"));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        float px1 = YodaUtils.dpToPx(1.0f);
        strokeInset = new RectF(px1, px1, px1, px1);
    }

    @UiThread
    public SpinnerDrawable setStrokeWidth(int strokeWidthDp) {
        strokeWidth = YodaUtils.dpToPx((float) strokeWidthDp);
        paint.setStrokeWidth(strokeWidth);
        // The inset follows the new width so the thicker stroke still fits. It only takes effect
        // at the next setBounds, since arcBounds is recomputed only there.
        strokeInset = new RectF(strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        invalidateSelf();
        return this;
    }

    @UiThread
    public SpinnerDrawable setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    @UiThread
    public void setAnimating(boolean runAnimation) {
        if (this.animator == null) {
            // One turn every 700 ms at constant speed, restarting from 0 indefinitely until ended.
            this.animator = ValueAnimator.ofFloat(0f, 360f);
            this.animator.setDuration(700L);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.setRepeatMode(ValueAnimator.RESTART);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.addUpdateListener(SpinnerUpdateListener.create(this));
        }
        if (runAnimation) {
            this.animator.start();
        } else {
            // end() jumps to the final value, 360, before stopping; the animator is kept for
            // reuse.
            this.animator.end();
        }
    }

    /**
     * Package-private so SpinnerUpdateListener can reach it; the value is a Float because the
     * animator was built with ofFloat.
     */
    void onAngleUpdate(ValueAnimator animation) {
        this.angle = (Float) animation.getAnimatedValue();
        invalidateSelf();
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

    private void updateBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        arcBounds.set(left + strokeInset.left, top + strokeInset.top, right - strokeInset.right, bottom - strokeInset.bottom);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // save/restore confine the rotation to this drawing and leave the rest of the canvas as it
        // was.
        canvas.save();
        canvas.rotate(angle, bounds.centerX(), bounds.centerY());

        // dx and dy place the point at |startAngle| above the right edge of a circle whose
        // diameter is arcBounds.width(). That is where the arc begins, so the tail joins the arc;
        // this holds only when arcBounds is square. With width 100 and startAngle -5, dx is about
        // 0.19 and dy about 4.36.
        float dx = (float) (arcBounds.width() * (1.0 - Math.cos(Math.abs(startAngle) * Math.PI / 180)) / 2);
        float dy = (float) (arcBounds.width() * (Math.sin(Math.abs(startAngle) * Math.PI / 180)) / 2);
        // The tail is a quarter of the width long and slants at 5 + 25 + 5 = 35 degrees. For width
        // 100 this gives dx2 ≈ 20.5 and dy2 ≈ 14.3, so the tail starts below and to the left of
        // the arc's start.
        float dx2 = (float) (arcBounds.width() * (Math.cos((Math.abs(startAngle) + ARC_OFFSET_DEGREES + Math.abs(startAngle)) * Math.PI / 180)) / 4);
        float dy2 = (float) (arcBounds.width() * (Math.sin((Math.abs(startAngle) + ARC_OFFSET_DEGREES + Math.abs(startAngle)) * Math.PI / 180)) / 4);

        float stretchEndX = arcBounds.right - dx;
        float stretchEndY = arcBounds.centerY() - dy;
        float stretchBeginX = stretchEndX - dx2;
        float stretchBeginY = stretchEndY + dy2;

        leftPath.reset();
        leftPath.moveTo(stretchBeginX, stretchBeginY);
        leftPath.lineTo(stretchEndX, stretchEndY);
        // addArc starts a new contour at the arc's start, which is the tail's end, and sweeps 140
        // degrees clockwise.
        leftPath.addArc(arcBounds, startAngle, sweepAngle);
        canvas.drawPath(leftPath, paint);

        // second half: the first stroke mirrored through the center
        rightPath.reset();
        Point2 p2;
        // mirror returns the same shared Point2 each time, so each result is used before the next
        // call.
        p2 = Point2.mirror(stretchBeginX, stretchBeginY, arcBounds.centerX(), arcBounds.centerY());
        rightPath.moveTo(p2.x, p2.y);
        p2 = Point2.mirror(stretchEndX, stretchEndY, arcBounds.centerX(), arcBounds.centerY());
        rightPath.lineTo(p2.x, p2.y);
        // Starting 180 degrees further round makes this arc the point reflection of the first.
        rightPath.addArc(arcBounds, 180 + startAngle, sweepAngle);
        canvas.drawPath(rightPath, paint);

        canvas.restore();
    }

    private static class Point2 {
        float x;
        float y;

        Point2 set(float x, float y) {
            this.x = x;
            this.y = y;
            return this;
        }

        /**
         * Single shared instance that mirror overwrites, so draw allocates no new point.
         */
        private static Point2 pool = new Point2();

        static Point2 mirror(float x, float y, float nx, float ny) {
            // Reflects (x, y) through (nx, ny); for example, x=90 with nx=50 gives 10.
            return Point2.pool.set(2 * nx - x, 2 * ny - y);
        }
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
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return bounds.width() == 0 ? super.getIntrinsicWidth() : (int) bounds.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return bounds.height() == 0 ? super.getIntrinsicHeight() : (int) bounds.height();
    }

    @Override
    @UiThread
    public void stopAnimation() {
        // Dropping the animator after end() means a later setAnimating call creates and configures
        // a new one.
        if (this.animator != null) {
            this.animator.end();
            this.animator = null;
        }
    }
}
