/*
 * Places a divider line or drawable under each RecyclerView item and reserves item offsets of the
 * same divider size. The divider spans the list's width inside its padding and follows the item's
 * translation. getDividerBounds and getItemOffsets both take that size from getDividerSize, which
 * reads whichever provider the superclass holds. Builder collects settings through the superclass
 * builder and checks them in build before constructing. Each method first asks PatchProxy whether
 * the call is supported; if so, the dispatched result is used and the body is skipped.
 */
package com.sankuai.erp.platform.ui.recyclerview.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class InsetDividerDecoration extends FlexibleDividerDecoration {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public InsetDividerDecoration(Builder builder) {
        super(builder);
        if (PatchProxy.isSupportConstructor(new Object[]{builder}, this, changeQuickRedirect, false, "126cebcb50ded069ff7886045ecd118b", new Class[]{Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "126cebcb50ded069ff7886045ecd118b", new Class[]{Builder.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.platform.ui.recyclerview.decoration.FlexibleDividerDecoration
    public Rect getDividerBounds(int position, RecyclerView recyclerView, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), recyclerView, view}, this, changeQuickRedirect, false, "c0bef771e11eea00fb2c95d168295a85", new Class[]{Integer.TYPE, RecyclerView.class, View.class}, Rect.class)) {
            return (Rect) PatchProxy.accessDispatch(new Object[]{new Integer(position), recyclerView, view}, this, changeQuickRedirect, false, "c0bef771e11eea00fb2c95d168295a85", new Class[]{Integer.TYPE, RecyclerView.class, View.class}, Rect.class);
        }
        Rect rect = new Rect(0, 0, 0, 0);
        // Adding the view's translation to each edge keeps the divider aligned with an item that
        // is moved by translation rather than by layout.
        int translationX = (int) ViewCompat.getTranslationX(view);
        int translationY = (int) ViewCompat.getTranslationY(view);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Horizontally the divider spans the list's content area: paddingLeft 16, width 400,
        // paddingRight 16 and no translation give left 16 and right 384.
        rect.left = recyclerView.getPaddingLeft() + translationX;
        rect.right = (recyclerView.getWidth() - recyclerView.getPaddingRight()) + translationX;
        int dividerSize = getDividerSize(position, recyclerView);
        // A drawable fills a band dividerSize tall starting at the item's bottom plus its top
        // margin: bottom 200, topMargin 4 and size 2 give top 204 and bottom 206.
        if (this.dividerType == FlexibleDividerDecoration.DividerType.DRAWABLE) {
            rect.top = view.getBottom() + layoutParams.topMargin + translationY;
            rect.bottom = rect.top + dividerSize;
        } else {
            // Other divider types get a zero-height rect on the band's centre line; halving rounds
            // down, so bottom 200, topMargin 4 and size 3 give 205 for both top and bottom.
            int bottom = ((view.getBottom() + layoutParams.topMargin) + (dividerSize / 2)) + translationY;
            rect.bottom = bottom;
            rect.top = bottom;
        }
        return rect;
    }

    @Override // com.sankuai.erp.platform.ui.recyclerview.decoration.FlexibleDividerDecoration
    public void getItemOffsets(Rect rect, int position, RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{rect, new Integer(position), recyclerView}, this, changeQuickRedirect, false, "f1cc0cd1f769e351033dc2ffeda0cbe8", new Class[]{Rect.class, Integer.TYPE, RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rect, new Integer(position), recyclerView}, this, changeQuickRedirect, false, "f1cc0cd1f769e351033dc2ffeda0cbe8", new Class[]{Rect.class, Integer.TYPE, RecyclerView.class}, Void.TYPE);
        } else if (position == 0) {
            // the first item is inset on both sides
            rect.set(getDividerSize(position, recyclerView), 0, getDividerSize(position, recyclerView), 0);
        } else {
            // Later items keep only the right inset; with size 8 the first item gets (8,0,8,0) and
            // every other item (0,0,8,0).
            rect.set(0, 0, getDividerSize(position, recyclerView), 0);
        }
    }

    /**
     * When several providers are set, a paint wins over a size provider, which wins over a
     * drawable. Stroke width is truncated, so 2.7f becomes 2. With no provider this throws, and
     * both getDividerBounds and getItemOffsets fail for that item.
     */
    private int getDividerSize(int position, RecyclerView recyclerView) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), recyclerView}, this, changeQuickRedirect, false, "777977169704c8ee926f7aa1335cd8f8", new Class[]{Integer.TYPE, RecyclerView.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position), recyclerView}, this, changeQuickRedirect, false, "777977169704c8ee926f7aa1335cd8f8", new Class[]{Integer.TYPE, RecyclerView.class}, Integer.TYPE)).intValue();
        } else if (this.paintProvider != null) {
            return (int) this.paintProvider.getPaint(position, recyclerView).getStrokeWidth();
        } else if (this.sizeProvider != null) {
            return this.sizeProvider.getSize(position, recyclerView);
        } else {
            if (this.drawableProvider == null) {
                throw new RuntimeException("failed to get size");
            }
            return this.drawableProvider.getDrawable(position, recyclerView).getIntrinsicHeight();
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Builder(Context context) {
            super(context);
            if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false, "96c20efde847c616554b26c988ef86e7", new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "96c20efde847c616554b26c988ef86e7", new Class[]{Context.class}, Void.TYPE);
            }
        }

        /**
         * checkBuilderParams runs on the collected settings before any decoration is created, and
         * each call returns a new decoration.
         */
        public InsetDividerDecoration build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "828b759116581ef1cafb76b9bc8f0bae", new Class[0], InsetDividerDecoration.class)) {
                return (InsetDividerDecoration) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "828b759116581ef1cafb76b9bc8f0bae", new Class[0], InsetDividerDecoration.class);
            }
            checkBuilderParams();
            return new InsetDividerDecoration(this);
        }
    }
}
