/*
 * A FrameLayout that rounds its own corners, each with its own radius. dispatchDraw draws the
 * children into an offscreen layer. It then fills a shape over each corner with a DST_OUT paint,
 * which erases the layer's pixels under that shape. Restoring the layer then composites the result
 * with transparent corners. Radii come from XML attributes or from setRadius, and a corner whose
 * radius is zero or less is skipped.
 */
package com.sankuai.erp.waiter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sankuai.erp.waiter.R;

public class CircleCornerLayout extends FrameLayout {

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private Paint cornerPaint;
    private Paint layerPaint;


    public CircleCornerLayout(Context context) {
        this(context, null);
    }

    public CircleCornerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleCornerLayout);
            // Index 0 of the styleable array is a shared radius used as the default for the four
            // per-corner values at indexes 1 to 4; without attrs every radius stays 0 and no
            // corner is cut.
            float common_radius = ta.getDimension(0, 0);

            topLeftRadius = ta.getDimension(1, common_radius);
            topRightRadius = ta.getDimension(2, common_radius);
            bottomLeftRadius = ta.getDimension(3, common_radius);
            bottomRightRadius = ta.getDimension(4, common_radius);

            ta.recycle();
        }

        cornerPaint = new Paint();
        // Under DST_OUT only the alpha counts, so this opaque fill fully removes the destination
        // wherever the shape covers it.
        cornerPaint.setColor(0xFFFFFFFF);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }

    /**
     * Sets all four corners to one radius in pixels, replacing any per-corner XML values, and
     * redraws.
     */
    public void setRadius(final int radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The layer gives DST_OUT a separate backing to erase, so the cut acts only on this view's
        // drawing and not on content already drawn beneath it.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), layerPaint, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        // Corners are cut after the children draw, so child pixels in the corners are erased too.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);

        canvas.restore();
    }

    /**
     * The shape is the corner square minus a quarter disc: it runs from (0, r) to the origin and
     * on to (r, 0), then arcs on the circle centred at (r, r) from -90° back to -180°, ending at
     * (0, r). For r = 10 this erases a 10×10 square less the quarter circle.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();

            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            // Uses the view width rather than the canvas size, so the mirrored shape sits against
            // the view's right edge.
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();

            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            path.close();

            canvas.drawPath(path, cornerPaint);
        }
    }

    private void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            path.close();

            canvas.drawPath(path, cornerPaint);
        }
    }

}
