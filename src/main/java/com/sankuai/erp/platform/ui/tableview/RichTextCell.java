/*
 * Provides a cell whose content is a padded RelativeLayout in the cell background color, into
 * which callers place any view with setCellView. getCellView creates that layout while the base
 * class is being constructed and keeps it in cellLayout. setCellView and removeAllViews then work
 * only on the layout's children, leaving the layout itself attached to the cell.
 */
package com.sankuai.erp.platform.ui.tableview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * describe : table cell,you can override getCellView to your style cell
 */

public class RichTextCell extends BaseTableCell {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned from getCellView during the base constructor; it has no initializer, so the later
     * field initialization of this class leaves it as set.
     */
    private RelativeLayout cellLayout;

    public RichTextCell(Context context) {
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false,
                "5030268445229c235405a1d42cd4fbbb", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "5030268445229c235405a1d42cd4fbbb", new Class[]{Context.class}, void.class);
        }
    }

    public RichTextCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "589afa859889c16442ab8a0bf6a08010", new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "589afa859889c16442ab8a0bf6a08010", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public RichTextCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                changeQuickRedirect, false, "ad476e031e130a7aea495816e76d6971",
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false, "ad476e031e130a7aea495816e76d6971",
                    new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        }
    }

    @Override
    public View getCellView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "452cb2d4eb0dbb17c4967585bae21a63", new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "452cb2d4eb0dbb17c4967585bae21a63", new Class[0], View.class);
        }
        // Makes a new layout on every call; the base class calls this once per cell and adds the
        // result, so an extra call would leave cellLayout pointing at a layout that is not shown.
        cellLayout = new RelativeLayout(getContext());
        // Adds 10 pixels on each side, inside the 1-pixel divider border the base class adds.
        cellLayout.setPadding(10, 10, 10, 10);
        cellLayout.setBackground(new ColorDrawable(ActivityCompat.getColor(getContext(),
                TableConfigHolder.config.getCellBgColor())));

        return cellLayout;
    }

    public void setCellView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                "abc888098be152691d27edc3a3744483", new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                    "abc888098be152691d27edc3a3744483", new Class[]{View.class}, void.class);
            return;
        }
        // A null view leaves the current content in place; otherwise the previous children are
        // removed first, so the layout holds at most one child set this way.
        if (view != null) {
            cellLayout.removeAllViews();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            cellLayout.addView(view, params);
        }
    }

    public RelativeLayout getCellLayout() {
        return cellLayout;
    }

    /**
     * Clears the content of cellLayout instead of the cell's own children, so the layout stays
     * attached and setCellView can be used again afterwards.
     */
    @Override
    public void removeAllViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "c92d9b8a4e9533494818a6f38cd2bbe7", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c92d9b8a4e9533494818a6f38cd2bbe7", new Class[0], void.class);
            return;
        }
        // cellLayout is still null if this runs before getCellView has built it.
        if (cellLayout != null) {
            cellLayout.removeAllViews();
        }
    }
}
