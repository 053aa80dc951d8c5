/*
 * Lays out children left to right and wraps to a new row when the running width would exceed the
 * container width; it does not scroll sideways. onMeasure and onLayout use the same wrap test and
 * add viewMargin after each child, so the measured height matches the rows that are placed.
 * Children come from a CommonContainerAdapter: setAdapter attaches it, and refreshChildren
 * rebuilds every child view from the adapter's list. The adapter calls refreshChildren again
 * whenever updateList replaces that list. Spacing is kept in static fields that all instances
 * share.
 */
package com.sankuai.erp.platform.ui.commoncontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标签容器,超过一行自动换行(目前不支持横向滑动)
 */
public class CommonContainer extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so setViewMargin on any instance changes the margin for every CommonContainer; the
     * static block sets it to 10 unless PatchProxy takes that block.
     */
    private static int viewMargin;
    private static int viewSpace;
    private CommonContainerAdapter adapter;

    public CommonContainer(Context context) {
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "eded7d14a397c99223eb4a17283ef240", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eded7d14a397c99223eb4a17283ef240", new Class[]{Context.class}, Void.TYPE);
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "381fc91674a9319b5944bc501164d4a8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "381fc91674a9319b5944bc501164d4a8", new Class[0], Void.TYPE);
        } else {
            viewMargin = 10;
            viewSpace = 5;
        }
    }

    public CommonContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7c4f192d558c1887bdaf41245dc615c2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "7c4f192d558c1887bdaf41245dc615c2", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "9c56e756902127746aa0118b47051f78", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "9c56e756902127746aa0118b47051f78", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The width is taken from the spec size whatever the spec mode, and it is also the limit
        // that triggers a wrap.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        int childIndex = 0;
        int row = 0;
        // rowWidth is the running row width, starting at zero as in onLayout. contentHeight is the content height
        // and stays one margin when no child is visible.
        int rowWidth = 0;
        int contentHeight = viewMargin;
        while (childIndex < childCount) {
            View childAt = getChildAt(childIndex);
            // Gone children take no space in measuring.
            if (childAt.getVisibility() != View.GONE) {
                measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                // The measured size already includes padding.
                int paddingRight = childAt.getMeasuredWidth();
                int paddingBottom = childAt.getMeasuredHeight();
                rowWidth += paddingRight + viewMargin;
                // Height of all rows so far, counting this child's height plus one margin per row,
                // so the final height assumes every row is as tall as the last visible child.
                int rowsHeight = (paddingBottom + viewMargin) * (row + 1);
                // Example with size 100, margin 10 and children 30 wide and 20 tall: running
                // widths are 40, then 80, then 120, which exceeds 100. The third child therefore
                // opens row 1 with width 40, and rowsHeight becomes 30 * 2 = 60.
                if (rowWidth > size) {
                    int newRowWidth = paddingRight + viewMargin;
                    rowWidth = viewMargin + paddingRight;
                    row++;
                    rowsHeight = (paddingBottom + viewMargin) * (row + 1);
                }
                contentHeight = rowsHeight;
            }
            childIndex++;
        }
        // Adds one margin above and one below the rows; in the example above that gives 10 + 60 +
        // 10 = 80. With no visible child the height is three margins in total.
        setMeasuredDimension(size, viewMargin + contentHeight + viewMargin);
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "a8e3a6bc7cf305ccd30277a8f46bd5f8", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "a8e3a6bc7cf305ccd30277a8f46bd5f8", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int childCount = getChildCount();
        int rowWidth = 0;
        int row = 0;
        int availableWidth = right - left;
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childAt = getChildAt(childIndex);
            // Gone children take no space, as in onMeasure.
            if (childAt.getVisibility() == View.GONE) {
                continue;
            }
            // Each cell is the child's measured size plus one margin, the same amounts onMeasure
            // adds per child.
            int measuredWidth = childAt.getMeasuredWidth() + viewMargin;
            int measuredHeight = childAt.getMeasuredHeight() + viewMargin;
            rowWidth += measuredWidth;
            // Bottom edge of the current row's cell, counting rows by this child's cell height.
            int rowBottom = measuredHeight + (row * measuredHeight);
            // On overflow the child starts a new row, and rowWidth resets to just its own cell width.
            if (rowWidth > availableWidth) {
                rowWidth = measuredWidth;
                row++;
                rowBottom += measuredHeight;
            }
            // Example with margin 10, space 5 and a child 30 wide and 20 tall: the first child
            // gets left 15, top 15, right 50 and bottom 35. A wrapped child in row 1 has rowBottom
            // 60, so its top is 45 and its bottom 65. Left and top are shifted from the cell's
            // start by margin plus space.
            childAt.layout((rowWidth - measuredWidth) + viewMargin + viewSpace, (rowBottom - measuredHeight) + viewMargin + viewSpace, rowWidth + viewMargin, rowBottom + viewSpace);
        }
    }

    public void setViewMargin(int margin) {
        viewMargin = margin;
    }

    public void setViewSpace(int space) {
        viewSpace = space;
    }

    /**
     * A null adapter is ignored and the current one is kept. attach runs before refreshChildren so
     * that later updateList calls on the adapter can reach this container.
     */
    public void setAdapter(CommonContainerAdapter commonContainerAdapter) {
        if (PatchProxy.isSupport(new Object[]{commonContainerAdapter}, this, changeQuickRedirect, false, "d57325d3b49d7393a06107277e9056b4", new Class[]{CommonContainerAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commonContainerAdapter}, this, changeQuickRedirect, false, "d57325d3b49d7393a06107277e9056b4", new Class[]{CommonContainerAdapter.class}, Void.TYPE);
        } else if (commonContainerAdapter != null) {
            this.adapter = commonContainerAdapter;
            commonContainerAdapter.attach(this);
            refreshChildren();
        }
    }

    public void refreshChildren() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0ee252a9ff161f452fdb44792a150ae", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0ee252a9ff161f452fdb44792a150ae", new Class[0], Void.TYPE);
        } else if (this.adapter != null && this.adapter.getList() != null) {
            // Runs only when an adapter with a non-null list is set; otherwise the current
            // children stay. Every view is removed and one view per list index is added from
            // getView, so an empty list leaves the container empty.
            removeAllViews();
            for (int i = 0; i < this.adapter.getList().size(); i++) {
                addView(this.adapter.getView(i));
            }
        }
    }
}
