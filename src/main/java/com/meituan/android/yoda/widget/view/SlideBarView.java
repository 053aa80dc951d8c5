package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical index bar of group titles (initial letters); touching or sliding over a title tells
 * the listener, once per title change.
 */
public class SlideBarView extends BaseView {
    public interface OnTitleSelectedListener {
        void onTitleSelected(String title);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> titles = new ArrayList<>();
    private OnTitleSelectedListener listener;
    private int selected = -1;

    public SlideBarView(Context context) {
        super(context);
    }

    public SlideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<String> data) {
        titles.clear();
        if (data != null) {
            titles.addAll(data);
        }
        selected = -1;
        invalidate();
    }

    public void setOnTitleSelectedListener(OnTitleSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / titles.size();
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < titles.size(); i++) {
            paint.setColor(i == selected ? Color.BLUE : Color.DKGRAY);
            canvas.drawText(titles.get(i), getWidth() / 2f, cell * i + cell * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titles.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        int index = (int) (event.getY() / getHeight() * titles.size());
        index = Math.max(0, Math.min(titles.size() - 1, index));
        if (index != selected) {
            selected = index;
            invalidate();
            if (listener != null) {
                listener.onTitleSelected(titles.get(index));
            }
        }
        return true;
    }
}
