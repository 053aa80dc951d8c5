/*
 * Reserves space around RecyclerView items and paints solid rectangles there as dividers. A
 * DividerProvider is asked, per adapter position, for a vertical style (drawn against the child's
 * right edge) and a horizontal style (drawn under its bottom edge), and null means no divider on
 * that side. getItemOffsets uses the styles' sizes to open the gaps, skipping the first grid
 * column, the last grid row and the last list item. onDraw then paints each attached child's
 * dividers with one shared Paint. The provider starts as a gray 2-pixel default and can be swapped
 * by setDivider, setDividerProvider or NoDividerProvider.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "DividerDecoration";
    /**
     * One Paint is reused for every divider; drawHorizontal and drawVertical set its color right
     * before each drawRect, so different styles never bleed into each other.
     */
    private Paint paint;
    /**
     * Consulted by both onDraw and getItemOffsets for both orientations; it is dereferenced
     * without a check, so it must never be null.
     */
    private DividerProvider dividerProvider;

    /**
     * Sizes and paddings are pixel values passed straight to Rect and Canvas.drawRect; the private
     * constructor means instances come only from DividerStyleBuilder, though the public fields
     * stay writable afterwards.
     */
    public static class DividerStyle {
        @ColorInt
        public int color;
        public int paddingEnd;
        public int paddingStart;
        public int size;

        private DividerStyle() {
        }

        /**
         * Fields never set stay 0: a size of 0 reserves no offset and paints an empty rectangle,
         * and color 0 is fully transparent.
         */
        public static class DividerStyleBuilder {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int color;
            private int paddingEnd;
            private int paddingStart;
            private int size;

            public DividerStyleBuilder() {
                if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f8be408f140743c03b8cac8e2e6a3251", new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8be408f140743c03b8cac8e2e6a3251", new Class[0], Void.TYPE);
                }
            }

            public DividerStyleBuilder setColor(int color) {
                this.color = color;
                return this;
            }

            public DividerStyleBuilder setSize(int size) {
                this.size = size;
                return this;
            }

            /**
             * Padding shortens a divider along its length, not its thickness: start/end trim
             * left/right of a horizontal divider and top/bottom of a vertical one.
             */
            public DividerStyleBuilder setPadding(int paddingStart, int paddingEnd) {
                this.paddingStart = paddingStart;
                this.paddingEnd = paddingEnd;
                return this;
            }

            public DividerStyle build() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc09b7bd1425b09a56f2950bc55fd348", new Class[0], DividerStyle.class)) {
                    return (DividerStyle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc09b7bd1425b09a56f2950bc55fd348", new Class[0], DividerStyle.class);
                }
                // Each call copies the builder's current values into a fresh style, so changing
                // the builder later does not alter styles already built.
                DividerStyle dividerStyle = new DividerStyle();
                dividerStyle.size = this.size;
                dividerStyle.color = this.color;
                dividerStyle.paddingStart = this.paddingStart;
                dividerStyle.paddingEnd = this.paddingEnd;
                return dividerStyle;
            }
        }
    }

    public interface DividerProvider {
        DividerStyle getVerticalDivider(int i);

        DividerStyle getHorizontalDivider(int i);
    }

    /**
     * Installed by the public constructor: one gray, 2-pixel, unpadded style shared by every
     * position and both orientations.
     */
    private class DefaultDividerProvider implements DividerProvider {
        public static ChangeQuickRedirect changeQuickRedirect;
        private DividerStyle divider;

        public DefaultDividerProvider() {
            if (PatchProxy.isSupportConstructor(new Object[]{DividerDecoration.this}, this, changeQuickRedirect, false, "00292545b1d805208d8d107da3cd5991", new Class[]{DividerDecoration.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DividerDecoration.this}, this, changeQuickRedirect, false, "00292545b1d805208d8d107da3cd5991", new Class[]{DividerDecoration.class}, Void.TYPE);
            } else {
                this.divider = new DividerStyle.DividerStyleBuilder().setColor(Color.GRAY).setSize(2).build();
            }
        }

        @Override // com.sankuai.erp.waiter.checkoutnew.views.DividerDecoration.DividerProvider
        public DividerStyle getVerticalDivider(int index) {
            return this.divider;
        }

        @Override // com.sankuai.erp.waiter.checkoutnew.views.DividerDecoration.DividerProvider
        public DividerStyle getHorizontalDivider(int index) {
            return this.divider;
        }
    }

    public DividerDecoration() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "dcaff4bda346f608903bbc6393380e7e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcaff4bda346f608903bbc6393380e7e", new Class[0], Void.TYPE);
            return;
        }
        this.paint = new Paint();
        this.dividerProvider = new DefaultDividerProvider();
    }

    /**
     * Draws dividers only for the children currently attached. Styles are looked up with the value
     * parent.getChildAdapterPosition returns for each child.
     */
    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, "39012e427424ceeeb675e4bc910b98aa", new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, "39012e427424ceeeb675e4bc910b98aa", new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }
        // ItemDecoration.onDraw runs before the children are drawn, so a divider is visible only
        // where it falls outside child bounds, such as the gaps getItemOffsets opened.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // For a child that is being removed this can be RecyclerView.NO_POSITION (-1), and
            // that value is passed to the provider unchanged.
            int position = parent.getChildAdapterPosition(child);
            DividerStyle vDivider = this.dividerProvider.getVerticalDivider(position);
            DividerStyle hDivider = this.dividerProvider.getHorizontalDivider(position);
            // Each orientation is checked on its own, so a provider can give a child only a right
            // divider, only a bottom one, both or neither.
            if (vDivider != null) {
                drawVertical(canvas, child, vDivider);
            }
            if (hDivider != null) {
                drawHorizontal(canvas, child, hDivider);
            }
        }
    }

    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "15ddd3f9c001e2d49b4427f5fee7a472", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, "15ddd3f9c001e2d49b4427f5fee7a472", new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }
        int itemCount = state.getItemCount();
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so this test must come first or grids
        // would fall into the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            int spanCount = manager.getSpanCount();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = manager.getSpanSizeLookup();
            // With spanCount 3, itemCount 7 and single-span items: position 4 has span index 1 in
            // group 1 while the last item (6) is in group 2, so it gets left = size and bottom =
            // size; position 6 has span index 0 in group 2 and gets 0 on both sides.
            int cSpanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            int cSpanGroup = spanSizeLookup.getSpanGroupIndex(position, spanCount);
            int dividerRightBottom = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount);
            DividerStyle vDivider = this.dividerProvider.getVerticalDivider(position);
            DividerStyle hDivider = this.dividerProvider.getHorizontalDivider(position);
            // Space goes on the left although drawVertical paints at a child's right edge: the gap
            // left of column n is where the divider drawn for column n-1 lands.
            outRect.left = vDivider == null ? 0 : vDivider.size;
            outRect.bottom = hDivider == null ? 0 : hDivider.size;
            // No left offset for the first column, no bottom offset for the last row
            if (cSpanIndex == 0) {
                outRect.left = 0;
            }
            if (dividerRightBottom == cSpanGroup) {
                outRect.bottom = 0;
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            // Lists reserve only bottom space, even when the provider also returns a vertical
            // style. With 5 items, positions 0 to 3 get the horizontal size and position 4 gets 0.
            DividerStyle hDivider = this.dividerProvider.getHorizontalDivider(position);
            outRect.bottom = hDivider == null ? 0 : hDivider.size;
            if (position == itemCount - 1) {
                outRect.bottom = 0;
            }
        } else {
            // Reached for StaggeredGridLayoutManager, any other manager, and also when no layout
            // manager is set, since instanceof is false for null.
            throw new IllegalArgumentException("It is not currently supported StaggeredGridLayoutManager");
        }
    }

    private void drawHorizontal(Canvas canvas, View child, DividerStyle style) {
        if (PatchProxy.isSupport(new Object[]{canvas, child, style}, this, changeQuickRedirect, false, "d45cb9d6441596704d025b2fd8b91e9e", new Class[]{Canvas.class, View.class, DividerStyle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, child, style}, this, changeQuickRedirect, false, "d45cb9d6441596704d025b2fd8b91e9e", new Class[]{Canvas.class, View.class, DividerStyle.class}, Void.TYPE);
            return;
        }
        this.paint.setColor(style.color);
        // Child left 0, right 100, bottom 50 with paddingStart 10, paddingEnd 5 and size 2 gives
        // the rectangle (10, 50, 95, 52).
        canvas.drawRect(child.getLeft() + style.paddingStart, child.getBottom(), child.getRight() - style.paddingEnd, child.getBottom() + style.size, this.paint);
    }

    private void drawVertical(Canvas canvas, View child, DividerStyle style) {
        if (PatchProxy.isSupport(new Object[]{canvas, child, style}, this, changeQuickRedirect, false, "4b32a0ee6801cda5d611627bff9f4432", new Class[]{Canvas.class, View.class, DividerStyle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, child, style}, this, changeQuickRedirect, false, "4b32a0ee6801cda5d611627bff9f4432", new Class[]{Canvas.class, View.class, DividerStyle.class}, Void.TYPE);
            return;
        }
        this.paint.setColor(style.color);
        // A strip size pixels wide starting at the child's right edge, running from top +
        // paddingStart down to bottom - paddingEnd.
        canvas.drawRect(child.getRight(), child.getTop() + style.paddingStart, child.getRight() + style.size, child.getBottom() - style.paddingEnd, this.paint);
    }

    public void setDivider(final DividerStyle style) {
        if (PatchProxy.isSupport(new Object[]{style}, this, changeQuickRedirect, false, "abc8a131182f6787825842e956ff34db", new Class[]{DividerStyle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{style}, this, changeQuickRedirect, false, "abc8a131182f6787825842e956ff34db", new Class[]{DividerStyle.class}, Void.TYPE);
        } else {
            // Replaces any current provider, including one set through setDividerProvider. The
            // same style object is returned for every position and orientation and is held by
            // reference, so later edits to its fields take effect the next time offsets or drawing
            // run; passing null removes all dividers.
            this.dividerProvider = new DividerProvider() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.erp.waiter.checkoutnew.views.DividerDecoration.DividerProvider
                public DividerStyle getVerticalDivider(int index) {
                    return style;
                }

                @Override // com.sankuai.erp.waiter.checkoutnew.views.DividerDecoration.DividerProvider
                public DividerStyle getHorizontalDivider(int index) {
                    return style;
                }
            };
        }
    }

    /**
     * Neither setter requests a relayout or redraw; the new provider is consulted from the next
     * getItemOffsets or onDraw call onward.
     */
    public void setDividerProvider(DividerProvider provider) {
        this.dividerProvider = provider;
    }

    /**
     * Returning null for both orientations makes getItemOffsets reserve 0 and onDraw paint
     * nothing.
     */
    public static class NoDividerProvider implements DividerProvider {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NoDividerProvider() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f6e13aa4c1fe5167310885b64a0bb32a", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6e13aa4c1fe5167310885b64a0bb32a", new Class[0], Void.TYPE);
            }
        }

        @Override // com.sankuai.erp.waiter.checkoutnew.views.DividerDecoration.DividerProvider
        public DividerStyle getVerticalDivider(int index) {
            return null;
        }

        @Override // com.sankuai.erp.waiter.checkoutnew.views.DividerDecoration.DividerProvider
        public DividerStyle getHorizontalDivider(int index) {
            return null;
        }
    }
}
