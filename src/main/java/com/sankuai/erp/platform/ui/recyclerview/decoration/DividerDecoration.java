package com.sankuai.erp.platform.ui.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain divider of a list: a line of one colour after each item, horizontal (orientation 0, under
 * each row) or vertical (orientation 1, right of each column).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    private DividerDecoration(DividerBuilder builder) {
        this.orientation = builder.orientation;
        this.size = builder.size;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == HORIZONTAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    public static class DividerBuilder {
        private final Context context;
        private int orientation = HORIZONTAL;
        private int color = 0xFFDDDDDD;
        private int size;

        public DividerBuilder(Context context) {
            this.context = context;
            this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        public DividerBuilder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * @param color the colour value (not a resource id)
         */
        public DividerBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerBuilder color(int color) {
            return setColor(color);
        }

        /**
         * @param size line thickness in pixels
         */
        public DividerBuilder size(int size) {
            this.size = size;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
