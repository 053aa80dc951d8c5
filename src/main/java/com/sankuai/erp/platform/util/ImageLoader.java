/*
 * Loads images through Glide into an ImageView given as a Uri, a drawable resource or a URL
 * string, and offers blocking static helpers that fetch a Bitmap or download a file on a worker
 * thread. A loader is built by create or the constructor and may be set up with setCornerRadius.
 * Each instance load then reads the weakly held view, builds a Glide request with the optional
 * placeholder, circle crop and size override, and sends it into that view. Most methods first ask
 * PatchProxy whether a replacement is registered and, if so, run it instead of their own body.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

/**
 * 图片加载工具类
 */
public class ImageLoader {
    /**
     * Passed to the PatchProxy check in the outer class's constructor and methods; the inner
     * classes declare their own field of the same name, which hides this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Held weakly so the loader does not keep the view alive; each instance load reads it once and
     * does nothing at all if the view has already been collected.
     */
    private WeakReference<ImageView> targetView;
    private RequestManager requestManager;
    /**
     * Zero by default. Any positive value turns on the circle crop in all three instance loads;
     * the amount itself is never read, so 2 and 40 give the same full circle.
     */
    private int cornerRadius;


    /**
     * Stores the context, the request manager and a weak handle to the view; when PatchProxy
     * dispatches, the early return leaves all three fields null.
     */
    public ImageLoader(Context context, ImageView targetView, RequestManager requestManager) {
        if (PatchProxy.isSupportConstructor(new Object[]{context, targetView, requestManager}, this, changeQuickRedirect, false, "12e9fcef7d769c76408c932fc169e61e", new Class[]{Context.class, ImageView.class, RequestManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, targetView, requestManager}, this, changeQuickRedirect, false, "12e9fcef7d769c76408c932fc169e61e", new Class[]{Context.class, ImageView.class, RequestManager.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.requestManager = requestManager;
        this.targetView = new WeakReference<>(targetView);
    }

    /**
     * Takes its RequestManager from Glide.with(context), so requests follow whatever lifecycle
     * Glide binds to that context.
     */
    public static ImageLoader create(Context context, ImageView targetView) {
        return PatchProxy.isSupport(new Object[]{context, targetView}, null, changeQuickRedirect, true, "ef17c56c07fba7a7a33f8b3302c10648", new Class[]{Context.class, ImageView.class}, ImageLoader.class) ? (ImageLoader) PatchProxy.accessDispatch(new Object[]{context, targetView}, null, changeQuickRedirect, true, "ef17c56c07fba7a7a33f8b3302c10648", new Class[]{Context.class, ImageView.class}, ImageLoader.class) : new ImageLoader(context, targetView, Glide.with(context));
    }

    /**
     * A placeHolder of 0 means no placeholder. The override is applied only when both sizes are
     * positive, so (200, 0) keeps Glide's own sizing. Unlike the other loads, this one always
     * cross-fades the image in.
     */
    public void loadUri(Uri imageUri, int placeHolder, int override_width, int override_height) {
        if (PatchProxy.isSupport(new Object[]{imageUri, new Integer(placeHolder), new Integer(override_width), new Integer(override_height)}, this, changeQuickRedirect, false, "40d93f480730f8d4d8f0e45835c3dd43", new Class[]{Uri.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUri, new Integer(placeHolder), new Integer(override_width), new Integer(override_height)}, this, changeQuickRedirect, false, "40d93f480730f8d4d8f0e45835c3dd43", new Class[]{Uri.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        ImageView target = targetView.get();
        if (target != null) {
            DrawableRequestBuilder uriFBuilder = requestManager.load(imageUri);
            if (placeHolder != 0) {
                uriFBuilder.placeholder(placeHolder);
            }
            if (cornerRadius > 0) {
                uriFBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)});
            }
            if (override_width > 0 && override_height > 0) {
                uriFBuilder.override(override_width, override_height);
            }
            uriFBuilder.crossFade();
            uriFBuilder.into(target);
        }
    }

    public void loadResId(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "e0681c5001dd2de0dfa8e581dcc85d8f", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "e0681c5001dd2de0dfa8e581dcc85d8f", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Sizes the decode from the view's layout params. MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // fail the positive check, so only fixed sizes such as 120x80 px become an override.
        ImageView target = targetView.get();
        if (target != null) {
            final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            DrawableRequestBuilder drawableFBuilder = requestManager.load(Integer.valueOf(resId));
            if (cornerRadius > 0) {
                drawableFBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)});
            }
            if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                drawableFBuilder.override(layoutParams.width, layoutParams.height);
            }
            drawableFBuilder.into(target);
        }
    }

    /**
     * Same as loadUrlWithPlaceholder with 0, which means no placeholder.
     */
    public void loadUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "e5fb59c25f82166b9fdaaa789d029bee", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "e5fb59c25f82166b9fdaaa789d029bee", new Class[]{String.class}, Void.TYPE);
        } else {
            loadUrlWithPlaceholder(url, 0);
        }
    }

    public void loadUrlWithPlaceholder(String url, int placeHolder) {
        if (PatchProxy.isSupport(new Object[]{url, new Integer(placeHolder)}, this, changeQuickRedirect, false, "328e819e0a8b9a913ba4ec16a623e6fa", new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Integer(placeHolder)}, this, changeQuickRedirect, false, "328e819e0a8b9a913ba4ec16a623e6fa", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null or empty URL returns here before the view is read, so no request starts and the
        // view keeps whatever image it already shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageView target = targetView.get();
        if (target != null) {
            // Layout params are read at call time; a view not yet laid out with fixed sizes gets
            // no override, and Glide picks the size itself.
            final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            DrawableRequestBuilder stringFBuilder = requestManager.load(TextUtils.isEmpty(url) ? null : url);
            if (placeHolder != 0) {
                stringFBuilder.placeholder(placeHolder);
            }
            if (cornerRadius > 0) {
                stringFBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(context)});
            }
            if (layoutParams != null && layoutParams.width > 0 && layoutParams.height > 0) {
                stringFBuilder.override(layoutParams.width, layoutParams.height);
            }
            stringFBuilder.into(target);
        }
    }

    public ImageLoader setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * Uses the application instance, not the view's context, so the request is not bound to an
     * activity's lifecycle; dontAnimate shows the drawable without a transition.
     */
    public static void loadResIntoView(@DrawableRes int resId, ImageView imageView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), imageView}, null, changeQuickRedirect, true, "a50b9a73a2d86783a305d615ac433709", new Class[]{Integer.TYPE, ImageView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId), imageView}, null, changeQuickRedirect, true, "a50b9a73a2d86783a305d615ac433709", new Class[]{Integer.TYPE, ImageView.class}, Void.TYPE);
            return;
        }
        Glide.with(BaseApplication.getInstance()).load(Integer.valueOf(resId)).dontAnimate().into(imageView);
    }

    /**
     * Blocks on get(), hence the worker thread. SIZE_ORIGINAL in both override and into asks for
     * the full decoded size, and SOURCE keeps the original download in the disk cache. After
     * logging the URL, an interrupted wait or a failed load returns null.
     */
    @WorkerThread
    public static Bitmap loadBitmap(Context context, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{context, imageUrl}, null, changeQuickRedirect, true, "ac13c8a6d4aff7b561235fb140ad73f9", new Class[]{Context.class, String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, imageUrl}, null, changeQuickRedirect, true, "ac13c8a6d4aff7b561235fb140ad73f9", new Class[]{Context.class, String.class}, Bitmap.class);
        }
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            ErpLog.debug("bitmap" + bitmap.getByteCount());
        } catch (InterruptedException ie) {
            ErpLog.debug("load bitmap failed : " + imageUrl + ie.getMessage());
        } catch (ExecutionException e) {
            ErpLog.debug("load bitmap failed : " + imageUrl + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Downloads the image into Glide's disk cache without decoding it, blocking on get() until the
     * file is ready. Returns true when a file comes back, and false after an interrupted wait or a
     * failed load, each logged with the URL.
     */
    @WorkerThread
    public static boolean prefetchImage(Context context, String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{context, imageUrl}, null, changeQuickRedirect, true, "d8e0eccdc4f2ac9c680d9f1e0331de41", new Class[]{Context.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, imageUrl}, null, changeQuickRedirect, true, "d8e0eccdc4f2ac9c680d9f1e0331de41", new Class[]{Context.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        com.bumptech.glide.request.FutureTarget<File> futureTarget = Glide.with(context)
                .load(imageUrl)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            File imageFile = futureTarget.get();
            ErpLog.debug("bitmap PATH: " + imageFile.getAbsolutePath());
            return imageFile != null;
        } catch (InterruptedException ie) {
            ErpLog.debug("load bitmap failed : " + imageUrl + ie.getMessage());
        } catch (ExecutionException e) {
            ErpLog.debug("load bitmap failed : " + imageUrl + e.getMessage());
        }
        return false;
    }

    /**
     * Inner class, so each instance is tied to an ImageLoader; the instance loads create one per
     * request when cornerRadius is positive. The outWidth and outHeight given by Glide are
     * ignored, and the circle follows the source's shorter side.
     */
    private class CircleCropTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CircleCropTransformation(Context context) {
            super(context);
            if (PatchProxy.isSupportConstructor(new Object[]{ImageLoader.this, context}, this, changeQuickRedirect, false, "877dec59702381dc33a5065be1c02db2", new Class[]{ImageLoader.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImageLoader.this, context}, this, changeQuickRedirect, false, "877dec59702381dc33a5065be1c02db2", new Class[]{ImageLoader.class, Context.class}, Void.TYPE);
            }
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (PatchProxy.isSupport(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, "1b8f230f527cd31b85704dfbabb87219", new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
                return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, "1b8f230f527cd31b85704dfbabb87219", new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
            }
            return cropToCircle(pool, toTransform);
        }

        /**
         * Cuts the centred square out of the source and paints it as a circle into a square
         * result. A null source gives null, so Glide receives nothing to show.
         */
        private Bitmap cropToCircle(BitmapPool pool, Bitmap source) {
            if (PatchProxy.isSupport(new Object[]{pool, source}, this, changeQuickRedirect, false, "6fdcef0f5acb48c1c1e696c301537305", new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class)) {
                return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, source}, this, changeQuickRedirect, false, "6fdcef0f5acb48c1c1e696c301537305", new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
            }
            if (source == null) return null;

            // Example: a 400x300 source gives size 300, x 50 and y 0, so the square spans columns
            // 50 to 349, and the circle has radius 150 centred at (150, 150).
            final int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            // 截取源图最中间的正方形图片
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap of exactly size x size when one is free, otherwise allocates
            // one; ARGB_8888 keeps the alpha channel that lets the area outside the circle stay
            // see-through.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // 设置shader为BitmapShader
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            // 绘制圆形
            canvas.drawCircle(r, r, r, paint);
            return result;
        }


        /**
         * Glide uses this id in its cache key, so every circle-cropped result shares the same key
         * part whatever the loader's radius.
         */
        @Override
        public String getId() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b380d22d94a826c246ff5a953d9faf7a", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b380d22d94a826c246ff5a953d9faf7a", new Class[0], String.class) : getClass().getName();
        }
    }

    /**
     * Rounds the corners of the whole bitmap with a radius given in dp, keeping the source size.
     */
    public class RoundedCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        public static ChangeQuickRedirect changeQuickRedirect;
        private float radiusPx = 0;

        public RoundedCornersTransformation(Context context, int dp) {
            super(context);
            if (PatchProxy.isSupportConstructor(new Object[]{ImageLoader.this, context, new Integer(dp)}, this, changeQuickRedirect, false, "cb14848b34c4949cb39dee8669f1362d", new Class[]{ImageLoader.class, Context.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImageLoader.this, context, new Integer(dp)}, this, changeQuickRedirect, false, "cb14848b34c4949cb39dee8669f1362d", new Class[]{ImageLoader.class, Context.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Converts dp to px with the system display density rather than the passed context's;
            // for example 4 dp at density 3.0 gives 12 px.
            this.radiusPx = dp * Resources.getSystem().getDisplayMetrics().density;
        }

        /**
         * Defaults to a 4 dp radius through the other constructor.
         */
        public RoundedCornersTransformation(Context context) {
            this(context, 4);
            if (PatchProxy.isSupportConstructor(new Object[]{ImageLoader.this, context}, this, changeQuickRedirect, false, "5fee4164d36a1b4d5059ca1149ab7e7b", new Class[]{ImageLoader.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ImageLoader.this, context}, this, changeQuickRedirect, false, "5fee4164d36a1b4d5059ca1149ab7e7b", new Class[]{ImageLoader.class, Context.class}, Void.TYPE);
            }
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (PatchProxy.isSupport(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, "bba6d66097aa386a9f9e0c31201730f6", new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
                return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, toTransform, new Integer(outWidth), new Integer(outHeight)}, this, changeQuickRedirect, false, "bba6d66097aa386a9f9e0c31201730f6", new Class[]{BitmapPool.class, Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
            }
            return roundCorners(pool, toTransform);
        }

        /**
         * Draws the source as a rounded rectangle over its full bounds into a bitmap of the same
         * size, reused from the pool when one is free; a null source gives null.
         */
        private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
            if (PatchProxy.isSupport(new Object[]{pool, source}, this, changeQuickRedirect, false, "dc694f7dbb629cdfcdf037ca0b9ce28d", new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class)) {
                return (Bitmap) PatchProxy.accessDispatch(new Object[]{pool, source}, this, changeQuickRedirect, false, "dc694f7dbb629cdfcdf037ca0b9ce28d", new Class[]{BitmapPool.class, Bitmap.class}, Bitmap.class);
            }
            if (source == null) return null;

            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // 设置shader为BitmapShader
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // 绘制圆角矩形
            canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radiusPx, radiusPx, paint);
            return result;
        }

        /**
         * Appends the rounded px radius, for example the class name followed by 12, so results
         * with different radii get different cache keys.
         */
        @Override
        public String getId() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1b7c33cf1689a98bfbda4159af75d6d", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1b7c33cf1689a98bfbda4159af75d6d", new Class[0], String.class) : getClass().getName() + Math.round(radiusPx);
        }
    }
}
