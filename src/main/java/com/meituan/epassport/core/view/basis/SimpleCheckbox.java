/*
 * Draws a checkbox by hand: a stroked border, rounded from Lollipop on and square before, plus a
 * two-segment check mark when checked. Color, stroke width and corner radius come from attributes,
 * with defaults of #666666, 1dp and 2dp. The check mark's three points are recomputed in onLayout
 * from the measured size, so drawing depends on layout having run first.
 */
package com.meituan.epassport.core.view.basis;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.meituan.epassport.R;
import com.meituan.epassport.core.view.ViewUtils;

/**
 * 手绘简单的复选框
 */
public class SimpleCheckbox extends View implements Checkable {
    private static final int defaultColor = Color.parseColor("#666666");
    private int color;
    private int lineWidth;
    private int roundRadius;
    private Paint paint;
    private Path path;
    /**
     * Check mark vertices: start, bottom corner and top end, each placed on a 30-by-30 grid scaled
     * to the view.
     */
    private Point[] points;
    private int viewWidth;
    private int viewHeight;

    /**
     * Changed by setChecked and toggle; only toggle also requests a redraw.
     */
    private boolean checked;

    public SimpleCheckbox(Context context) {
        super(context);
        initAttributes(null);
    }

    public SimpleCheckbox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SimpleCheckbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimpleCheckbox(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
        invalidate();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Grid positions (5,14), (12,23) and (25,7) out of 30. For a 60x60 view they become
        // (10,28), (24,46) and (50,14).
        points[0].x = Math.round(viewWidth / 30f * 5f);
        points[0].y = Math.round(viewHeight / 30f * 14f);

        points[1].x = Math.round(viewWidth / 30f * 12f);
        points[1].y = Math.round(viewHeight / 30f * 23f);

        points[2].x = Math.round(viewWidth / 30f * 25f);
        points[2].y = Math.round(viewHeight / 30f * 7f);
    }

    private void initAttributes(AttributeSet attrs) {
        // attrs为null时使用默认值
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SimpleCheckbox);
        color = typedArray.getColor(R.styleable.SimpleCheckbox_checkbox_color, defaultColor);
        lineWidth = typedArray.getDimensionPixelSize(R.styleable.SimpleCheckbox_checkbox_line_width,
                ViewUtils.dipToPx(getContext(), 1.0f));
        roundRadius = typedArray.getDimensionPixelSize(R.styleable.SimpleCheckbox_checkbox_round_width,
                ViewUtils.dipToPx(getContext(), 2.0f));
        typedArray.recycle();
        // Points and path are allocated once here and reused by every layout and draw.
        points = new Point[3];
        points[0] = new Point();
        points[1] = new Point();
        points[2] = new Point();
        path = new Path();
        initPaint();
    }

    private void drawBorder(Canvas canvas) {
        // Inset by half the stroke plus 1px so the stroke stays inside the view; a 3px line gives
        // an inset of 2.
        int inset = lineWidth / 2 + 1;
        // drawRoundRect with float coordinates needs API 21, so older versions draw square
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(inset, inset, viewWidth - inset, viewHeight - inset, roundRadius, roundRadius, paint);
        } else {
            canvas.drawRect(inset, inset, viewWidth - inset, viewHeight - inset, paint);
        }
    }

    private void drawCheckMark(Canvas canvas) {
        // Cleared and rebuilt on each draw from the current points.
        path.reset();
        path.moveTo(points[0].x, points[0].y);
        path.lineTo(points[1].x, points[1].y);
        path.moveTo(points[1].x, points[1].y);
        path.lineTo(points[2].x, points[2].y);
        canvas.drawPath(path, paint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBorder(canvas);
        // The border is always drawn; the check mark only when checked.
        if (isChecked()) {
            drawCheckMark(canvas);
        }
    }
}
