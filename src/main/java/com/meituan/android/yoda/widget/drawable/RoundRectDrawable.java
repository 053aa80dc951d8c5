/*
 * Fills the drawable's bounds with a rounded rectangle, painted either in one solid colour or with
 * a bitmap through a shader, depending on which constructor was used. updateBounds copies the
 * bounds given to either setBounds overload, and draw uses them with the current corner radius.
 */
package com.meituan.android.yoda.widget.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;

public final class RoundRectDrawable extends Drawable {
    private static final String TAG = RoundRectDrawable.class.getSimpleName();

    private Bitmap bitmap;
    /**
     * Stays 3 raw pixels for the bitmap constructor; only the colour constructor converts it as
     * dp.
     */
    private int cornerRadius = 3; // in pixels

    private RectF bounds = new RectF();

    private Paint paint;

    public RoundRectDrawable(Context context, int background) {
        paint = new Paint();
        paint.setColor(background);
        paint.setAntiAlias(true);
        // Converts the default 3 as dp into pixels using the context's display metrics, e.g. 9 px
        // on a screen with density 3.
        this.cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.cornerRadius, context.getResources().getDisplayMetrics());
    }

    public RoundRectDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats the bitmap's edge pixels wherever the rounded rectangle reaches past the
        // bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
    }

    /**
     * Takes pixels with no conversion and does not invalidate, so the new radius shows at the next
     * draw.
     */
    public RoundRectDrawable setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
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

    private void updateBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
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
        // Bitmap-backed instances report the bitmap's size; colour-backed ones have no bitmap and
        // fall back to the base Drawable value.
        return bitmap == null ? super.getIntrinsicWidth() : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? super.getIntrinsicHeight() : bitmap.getHeight();
    }
}
