package com.sankuai.erp.platform.ui.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider line of one colour and size under every item of a vertical list but the last.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;

    ListDividerDecoration(int color, int size) {
        this.paint.setColor(color);
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = position == state.getItemCount() - 1 ? 0 : size;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == last) {
                continue;
            }
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
        }
    }

    public static class DividerBuilder {
        private int color;
        private int size = 1;

        public DividerBuilder(Context context) {
        }

        public DividerBuilder color(int color) {
            this.color = color;
            return this;
        }

        public DividerBuilder size(int size) {
            this.size = size;
            return this;
        }

        public ListDividerDecoration build() {
            return new ListDividerDecoration(color, size);
        }
    }
}
