/*
 * Draws a bar filled from the left edge across a percentage of the view's width, in a paint colour
 * that starts as blue. onSizeChanged records the width and height. onDraw fills a rectangle from
 * (0,0) to width*progress/100 across the full height. setProgress stores the value and calls
 * invalidate so the next draw uses it. The two shorter constructors delegate to the three-argument
 * one, which sets progress to 1 and builds the paint. Each non-constructor method first hands the
 * call to PatchProxy when it reports support, skipping its own body.
 */
package com.sankuai.erp.waiter.scanorder.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProgressView extends View {
    /**
     * Static hook shared by all instances and passed to each PatchProxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Paint paint;
    /**
     * Size cached by onSizeChanged; 0 until the first layout, so onDraw paints a zero-size
     * rectangle before then.
     */
    private int width;
    private int height;
    /**
     * Percentage of width to fill, used as given with no clamping: 150 would reach one and a half
     * widths, and a negative value gives a negative right edge.
     */
    private int progress;

    public ProgressView(Context context) {
        // Delegation runs first, so the PatchProxy check below happens only after the
        // three-argument constructor has returned.
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, patchRedirect, false, "5949b64d7b76a6f8701e0d7e6ba8e21e", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "5949b64d7b76a6f8701e0d7e6ba8e21e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ProgressView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet}, this, patchRedirect, false, "6ba3532742b9e159046bf58230f3eac5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "6ba3532742b9e159046bf58230f3eac5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ProgressView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet, new Integer(defStyle)}, this, patchRedirect, false, "b2899229fa04c5e820ed0cb230e2431d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyle)}, this, patchRedirect, false, "b2899229fa04c5e820ed0cb230e2431d", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // At width 400, the starting value of 1 fills 400*1/100 = 4 px.
        this.progress = 1;
        initPaint();
    }

    private void initPaint() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "633ce83e8f76f3d8fc99f119350dbb00", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "633ce83e8f76f3d8fc99f119350dbb00", new Class[0], Void.TYPE);
            return;
        }
        paint = new Paint();
        paint = new Paint(Paint.DITHER_FLAG);
        // FILL makes drawRect paint the whole rectangle; the colour stays blue until setColor
        // changes it.
        paint.setStyle(Paint.Style.FILL);
        // height is still 0 here because onSizeChanged has not yet run.
        paint.setStrokeWidth((float) this.height);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.BLUE);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, patchRedirect, false, "c54e475116affdd18c04ab8a0ca977a8", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, patchRedirect, false, "c54e475116affdd18c04ab8a0ca977a8", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Cached for onDraw, which reads no size from the view itself.
        this.width = w;
        this.height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "7a64dd1b39c8a89b163945258e9f543a", new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "7a64dd1b39c8a89b163945258e9f543a", new Class[]{Canvas.class}, Void.TYPE);
        } else {
            // Multiplying before the integer division keeps precision: width 250 at progress 33
            // gives 8250/100 = 82 px, where dividing first would give 250/100*33 = 66.
            canvas.drawRect(0.0f, 0.0f, (float) (((this.width * this.progress) / 100)), (float) this.height, this.paint);
        }
    }

    public void setProgress(int progress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(progress)}, this, patchRedirect, false, "5152e364c3e2bec09bb9901d0b7f7bc0", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(progress)}, this, patchRedirect, false, "5152e364c3e2bec09bb9901d0b7f7bc0", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // invalidate schedules a redraw so onDraw picks up the new value; like any view
        // invalidate, it belongs on the UI thread.
        this.progress = progress;
        invalidate();
    }

    public void setColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, patchRedirect, false, "0db0df352806c51d12cdc0ac6fcaae86", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, patchRedirect, false, "0db0df352806c51d12cdc0ac6fcaae86", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Only the paint changes and no invalidate is called, so the new colour shows at the
            // next redraw, for example after setProgress.
            this.paint.setColor(color);
        }
    }
}
