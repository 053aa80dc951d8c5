package com.sankuai.erp.platform.ui.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable as the grid lines of a list or grid: one along the right edge and one along the
 * bottom edge of every item, each as thick as the drawable's intrinsic width or height (at least
 * one pixel).
 */
public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DrawableDividerDecoration(Context context, Drawable divider) {
        this.divider = divider;
    }

    private int thickness(int intrinsic) {
        return Math.max(1, intrinsic);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int vertical = thickness(divider.getIntrinsicWidth());
        int horizontal = thickness(divider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            divider.setBounds(right - vertical, top, right, bottom);
            divider.draw(c);
            divider.setBounds(left, bottom - horizontal, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
