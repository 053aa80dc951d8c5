/*
 * Turns a snapshot into a frosted backdrop for a view. It center-crops the snapshot to the view's
 * aspect ratio, blurs the crop with StackBlur, then paints a translucent color over the result.
 * blurViewBackground is the preset entry, with radius 30 and a dark semi-transparent tint.
 */
package com.sankuai.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class BlurUtils {
    public static Bitmap blurViewBackground(View view, Bitmap snapshotBitmap) {
        return cropBlurAndTint(view.getWidth(), view.getHeight(), snapshotBitmap, 30, Color.parseColor("#8C000000"));
    }

    public static Bitmap cropBlurAndTint(int viewWidthPixel, int viewHeightPixel, Bitmap snapshotBitmap, int radius, int color) {
        float screenRatio = viewWidthPixel * 1.0f / viewHeightPixel;
        int bitmapWidth = snapshotBitmap.getWidth();
        int bitmapHeight = snapshotBitmap.getHeight();
        float ratio = bitmapWidth * 1.0f / bitmapHeight;

        Bitmap croppedBitmap;

        // A view that is relatively wider than the bitmap keeps the full bitmap width and trims
        // top and bottom equally; otherwise the full height is kept. A 1080x1920 view over a
        // 1000x1000 bitmap has ratio 0.5625, so the width becomes ceil(562.5) = 563, starting at x
        // = 218.
        if (screenRatio >= ratio) {
            int targetWidth = bitmapWidth;
            int targetHeight = (int) Math.ceil(targetWidth / screenRatio);
            croppedBitmap = Bitmap.createBitmap(snapshotBitmap, 0, (bitmapHeight - targetHeight)/2, targetWidth, targetHeight);
        } else {
            int targetHeight = bitmapHeight;
            int targetWidth = (int) Math.ceil(targetHeight * screenRatio);
            croppedBitmap = Bitmap.createBitmap(snapshotBitmap, (bitmapWidth - targetWidth)/2, 0, targetWidth, targetHeight);
        }

        // Canvas needs a mutable bitmap, so the crop is copied as mutable. If the copy fails, null
        // is returned with no blur.
        Bitmap mutableBitmap = croppedBitmap.copy(croppedBitmap.getConfig(), true);
        if (mutableBitmap != null) {
            StackBlur blur = new StackBlur(mutableBitmap);
            Bitmap blurBitmap = blur.blur(radius);

            Canvas canvas = new Canvas(mutableBitmap);
            canvas.drawBitmap(blurBitmap, 0, 0, null);

            Paint paint = new Paint();
            paint.setColor(color);
            canvas.drawRect(0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight(), paint);

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        }
        return mutableBitmap;
    }
}
