/*
 * Draws flat divider lines between the items of a RecyclerView and reserves the room they take.
 * getItemOffsets pushes each child's bottom or right edge out by dividerSize, and onDraw then
 * fills exactly that gap with dividerPaint, so the two must agree on orientation and size.
 * VERTICAL is the default of the one-argument constructor and gives a line under each row; any
 * other orientation value gives a line to the right of each child. Every method first asks
 * PatchProxy whether patchRedirect holds a replacement and, if so, hands the call over instead of
 * running its own body.
 */
package com.sankuai.erp.waiter.scanorder.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分割线
 */

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    /**
     * Static hook shared by all instances; PatchProxy reads it at the top of each constructor and
     * method here.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Only VERTICAL is ever compared, so in practice HORIZONTAL means any value other than 1.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Translucent black, alpha 0x19 out of 0xFF (about 10%), used until setColor replaces it.
     */
    public static final int DEFAULT_COLOR = Color.parseColor("#19000000");

    /**
     * One Paint reused for every rectangle in every draw pass; it is created in the two-argument
     * constructor.
     */
    private Paint dividerPaint;
    private int orientation;
    // 分割线大小
    private int dividerSize;
    /**
     * Kept in step with dividerPaint's colour, but drawing reads the paint, not this field.
     */
    private int color;

    /**
     * The delegated constructor has already set every field by the time the patch check here runs.
     */
    public DividerItemDecoration2(int dividerSize) {
        this(VERTICAL, dividerSize);
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(dividerSize)}, this, patchRedirect, false, "3a3e3f4a90595b37d5a3fecc0d1996c2", new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(dividerSize)}, this, patchRedirect, false, "3a3e3f4a90595b37d5a3fecc0d1996c2", new Class[]{int.class}, void.class);
        }
    }

    /**
     * dividerSize is in pixels, because it serves both as a Rect inset and as a canvas width or
     * height.
     */
    public DividerItemDecoration2(int layoutDirection, int dividerSize) {
        if (PatchProxy.isSupportConstructor(new Object[]{new Integer(layoutDirection), new Integer(dividerSize)}, this, patchRedirect, false, "33885ecb4da189d9cd0297e30cb8394e", new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutDirection), new Integer(dividerSize)}, this, patchRedirect, false, "33885ecb4da189d9cd0297e30cb8394e", new Class[]{int.class, int.class}, void.class);
        } else {
            this.orientation = layoutDirection;
            this.dividerSize = dividerSize;
            // No style is set, so Paint's default fill style draws solid bars.
            dividerPaint = new Paint();
            color = DEFAULT_COLOR;
            dividerPaint.setColor(color);
        }
    }

    //    传说中的画划分割线
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{c, parent, state}, this, patchRedirect, false, "0e5826ae91c5563bd05e0e8859764f4d", new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{c, parent, state}, this, patchRedirect, false, "0e5826ae91c5563bd05e0e8859764f4d", new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, void.class);
        } else {
            super.onDraw(c, parent, state);
            // Only the exact VERTICAL value selects drawHorizontal, the lines below the rows that
            // getItemOffsets makes room for. Every other value falls through.
            if (orientation == VERTICAL) {
                drawHorizontal(c, parent);
            } else {
                drawVertical(c, parent);
            }
        }
    }

    /**
     * 在每个子视图的右侧或底部留出分割线的空间
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, "38e9d57b3e6a37194a642198ddbf779e", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, "38e9d57b3e6a37194a642198ddbf779e", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class);
        } else {
            super.getItemOffsets(outRect, view, parent, state);
            if (orientation == VERTICAL) {
                // Every child gets the gap, the last one included; 3 rows with dividerSize 2 make
                // the content 6 pixels taller.
                outRect.set(0, 0, 0, dividerSize);
            } else {
                // Any non-VERTICAL value puts the gap on the right of each child instead.
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    /**
     * The new colour shows on the next onDraw; nothing here asks the RecyclerView to redraw.
     */
    public void setColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, patchRedirect, false, "8b6e7d4486b750da892f1ca57b55194f", new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, patchRedirect, false, "8b6e7d4486b750da892f1ca57b55194f", new Class[]{int.class}, void.class);
        } else {
            this.color = color;
            dividerPaint.setColor(this.color);
        }
    }

    /**
     * Used for the non-VERTICAL case: one vertical bar per attached child, placed in the gap
     * getItemOffsets left on its right.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.isSupport(new Object[]{canvas, parent}, this, patchRedirect, false, "82a2b4a40785f915ac85503fb16965ef", new Class[]{Canvas.class, RecyclerView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, parent}, this, patchRedirect, false, "82a2b4a40785f915ac85503fb16965ef", new Class[]{Canvas.class, RecyclerView.class}, void.class);
        } else {
            // Canvas.drawRect takes left, top, right, bottom, so the locals left and right hold
            // the y span, inside the list's top and bottom padding, while top and bottom below
            // hold the x span.
            final int left = parent.getPaddingTop();
            final int right = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: child right 200, rightMargin 8 and dividerSize 2 fill x from 208 to
                // 210.
                final int top = child.getRight() + params.rightMargin;
                final int bottom = top + dividerSize;
                canvas.drawRect(top, left, bottom, right, dividerPaint);
            }
        }

    }

    /**
     * Used for VERTICAL: one horizontal bar under each attached child, spanning the list's width
     * minus its left and right padding.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.isSupport(new Object[]{canvas, parent}, this, patchRedirect, false, "7868f3a8b645b35227e792a231ff9cdd", new Class[]{Canvas.class, RecyclerView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas, parent}, this, patchRedirect, false, "7868f3a8b645b35227e792a231ff9cdd", new Class[]{Canvas.class, RecyclerView.class}, void.class);
        } else {
            // The x range is the same for every row, so it is worked out once before the loop.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: child bottom 100, bottomMargin 0 and dividerSize 1 fill y from 100 to
                // 101, which is the bottom inset reserved for that child.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
