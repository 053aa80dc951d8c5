/*
 * Provides bitmap and drawable tinting helpers, drawable copying, and a URL-keyed image loader
 * backed by an optional in-memory LruCache. The cache exists only between initCache and
 * releaseCache; while it is null, loadImageInto downloads every time and stores nothing. Loaded
 * images go into an ImageView through a weak reference, so a view that has been collected is
 * skipped.
 */
package com.meituan.android.yoda.util;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.meituan.android.yoda.interfaces.ResponseCallback;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.retrofit.Error;

import java.lang.ref.WeakReference;

public class ImageUtils {

    /**
     * LruCache's default sizeOf counts each entry as 1, so this is a maximum entry count, not
     * kilobytes. Example: a 256 MB heap limit gives 268435456 / 1024 / 16 = 16384 entries.
     */
    private static int MAX_CACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 1024 / 16;

    private static LruCache<String, Bitmap> bitmapCache = null;

    public static Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
        if (inBitmap == null) {
            return null;
        }
        // Draws into a new bitmap of the same size and config; SRC_IN keeps the source's alpha and
        // replaces its colour with tintColor, so inBitmap itself is unchanged.
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), inBitmap.getConfig());
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inBitmap, 0, 0, paint);
        return outBitmap;
    }

    //以下为tintDrawable方法将图标掩色方法
    public static Drawable tintDrawable(Drawable sourceDrawable, @ColorInt int tintColor) {
        return tintDrawableWithColors(sourceDrawable, ColorStateList.valueOf(tintColor));
    }

    public static Drawable tintDrawableWithMode(Drawable sourceDrawable, @ColorInt int tintColor, PorterDuff.Mode mode) {
        return applyTint(sourceDrawable, ColorStateList.valueOf(tintColor), mode);
    }

    public static Drawable tintDrawableWithColors(Drawable sourceDrawable, ColorStateList tintColors) {
        return applyTint(sourceDrawable, tintColors, null);
    }

    /**
     * Returns the DrawableCompat wrapper, or null for a null source or when tinting throws; a null
     * mode leaves the drawable's current tint mode in place.
     */
    public static Drawable applyTint(final Drawable source, final ColorStateList tintColors, PorterDuff.Mode mode) {
        if (source == null) {
            return null;
        }
        try {
            Drawable wrapped = DrawableCompat.wrap(source);
            if (mode != null) {
                DrawableCompat.setTintMode(wrapped, mode);
            }
            DrawableCompat.setTintList(wrapped, tintColors);
            return wrapped;
        } catch (Throwable ignored) {
            return null;
        }
    }

    //图标掩色方法结束

    public static Drawable createTintedDrawable(int pressedColor, int enabledColor, int defaultColor) {
        // States are matched top to bottom and the first match wins, so the most specific set
        // comes first and the empty set is the fallback. Example: enabled but not pressed skips
        // row one and gets enabledColor, while a disabled drawable reaches the empty set and gets
        // defaultColor.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                new int[]{android.R.attr.state_enabled},
                new int[]{}
        };
        int[] colors = new int[]{
                pressedColor,
                enabledColor,
                defaultColor
        };
        ColorDrawable colorDrawable = new ColorDrawable();
        ColorStateList colorStateList = new ColorStateList(states, colors);
        return tintDrawableWithColors(colorDrawable, colorStateList);
    }

    public static Drawable copyDrawable(Drawable srcDrawable) {
        Drawable copiedDrawable = null;
        if (srcDrawable != null) {
            Drawable.ConstantState constantState = srcDrawable.getConstantState();
            if (constantState != null) {
                Drawable newDrawable = constantState.newDrawable();
                // mutate gives the copy its own state, so changing its tint or alpha does not
                // affect drawables sharing the source's constant state; the result is null when
                // the source is null or has no constant state.
                copiedDrawable = newDrawable == null ? null : newDrawable.mutate();
            }
        }
        return copiedDrawable;
    }

    public static void loadImageInto(final String url, final WeakReference<ImageView> imageRef) {

        // A cache hit sets the bitmap on the calling thread with no download; imageRef itself must
        // not be null.
        if (bitmapCache != null && bitmapCache.get(url) != null) {
            if (imageRef.get() != null) {
                imageRef.get().setImageBitmap(bitmapCache.get(url));
            }
        } else {
            ImageDownloader.getInstance().download(url, new ResponseCallback<ImageDownloader.ImageResult>() {
                @Override
                public void onSuccess(String tag, @NonNull ImageDownloader.ImageResult data) {
                    // The bitmap is cached only when the view is still referenced at delivery
                    // time.
                    if (imageRef.get() != null && data != null) {
                        imageRef.get().setImageBitmap(data.bitmap);
                        if (bitmapCache != null && url != null && data.bitmap != null) {
                            bitmapCache.put(url, data.bitmap);
                        }
                    }
                }

                @Override
                public void onError(String tag, @NonNull Error error) {
                    // For cache hit
                    if (bitmapCache != null && url != null) {
                        // A failed URL is cached as a 1x1 ALPHA_8 bitmap, so later calls for it
                        // hit the cache and show that bitmap instead of downloading again.
                        Bitmap cacheBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                        if (cacheBitmap != null) {
                            bitmapCache.put(url, cacheBitmap);
                        }
                    }
                }
            });
        }
    }

    public static void initCache() {
        bitmapCache = new LruCache<>(MAX_CACHE_SIZE);
    }

    public static void releaseCache() {
        if (bitmapCache != null) {
            // Once the field is null, loads bypass the cache until initCache creates a new one.
            bitmapCache.evictAll();
            bitmapCache = null;
        }
    }
}
