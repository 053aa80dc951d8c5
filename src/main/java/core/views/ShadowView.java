/*
 * Draws a resized snapshot of another view. setShadow renders the source view into a bitmap at the
 * source's own size. It then sets this view's layout params to that size times scale and records
 * the source and destination rectangles. dispatchDraw stretches the bitmap between those two
 * rectangles. Each setShadow call and each detach releases the previous bitmap, so scale must be
 * set before setShadow to affect the next snapshot.
 */
package core.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 创建子视图的阴影
 */
public class ShadowView extends View {

    private float scale = 1.0f; // 视图缩放比例
    private Rect srcRect, dstRect; // 源图和目标图参数
    private Paint paint; // 画笔
    private Bitmap bitmap; // 生成位图

    public ShadowView(Context context) {
        super(context);
        scale = 1.0f;
        bitmap = null;
        paint = new Paint();
        srcRect = new Rect();
        dstRect = new Rect();
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scale = 1.0f;
        bitmap = null;
        paint = new Paint();
        srcRect = new Rect();
        dstRect = new Rect();
    }

    /**
     * 设置/改变缩放比例
     */
    public void setScale(float value) {
        scale = value;
    }

    /**
     * 设置阴影视像
     */
    public void setShadow(View view) {
        // This view must already have layout params. With scale 0.5 and a 200x100 source, the
        // params become 100x50, the bitmap stays 200x100, srcRect is 0,0,200,100 and dstRect is
        // 0,0,100,50.
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (view != null) {
            lp.width = (int) (view.getWidth() * scale);
            lp.height = (int) (view.getHeight() * scale);
        }
        // The old snapshot is released even when view is null, so passing null clears the shadow
        // and leaves the size unchanged.
        recycleBitmap(bitmap);
        bitmap = null;
        // A source that scales down to zero width or height gets no bitmap, so nothing is drawn.
        if (view != null && lp.width > 0 && lp.height > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            srcRect.set(0, 0, view.getWidth(), view.getHeight());
            dstRect.set(0, 0, lp.width, lp.height);
        }
    }

    /**
     * 释放图片
     */
    private void recycleBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            // 忽略回收异常
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmap(bitmap);
        bitmap = null;
    }
}
