package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A round check mark: a ring when not selected, a filled disc with a tick when selected, both
 * in the tint colour.
 */
public class RoundCheckBox extends BaseView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean selectedState;
    private int tintColor = Color.BLACK;

    public RoundCheckBox(Context context) {
        super(context);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundCheckBox setSelectedState(boolean selected) {
        selectedState = selected;
        invalidate();
        return this;
    }

    public boolean isSelectedState() {
        return selectedState;
    }

    public RoundCheckBox setTintColor(int color) {
        tintColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(2f, size / 12f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        paint.setColor(tintColor);
        paint.setStrokeWidth(stroke);
        if (selectedState) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(cx - radius / 2f, cy, cx - radius / 8f, cy + radius / 3f, paint);
            canvas.drawLine(cx - radius / 8f, cy + radius / 3f, cx + radius / 2f, cy - radius / 3f, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
