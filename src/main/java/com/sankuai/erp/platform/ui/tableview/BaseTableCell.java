/*
 * Lays out a table cell as a FrameLayout with one child view, which the subclass supplies through
 * getCellView. The 1-pixel padding lets the cell's own background, the configured divider color,
 * show as a border around that child. The one- and two-argument constructors chain into the
 * three-argument one, which builds the cell, so the build runs once per instance. Each method
 * first asks PatchProxy whether changeQuickRedirect takes the call; if it does, the call is
 * dispatched there and the body is skipped.
 */
package com.sankuai.erp.platform.ui.tableview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseTableCell extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseTableCell(Context context) {
        this(context, null);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false,
                "88af1f40fed6fdc955e98e8574bafc95", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "88af1f40fed6fdc955e98e8574bafc95", new Class[]{Context.class}, void.class);
        }
    }

    public BaseTableCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "a11be471b6daba79c54d8a212cb1afe1", new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "a11be471b6daba79c54d8a212cb1afe1", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public BaseTableCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                changeQuickRedirect, false, "018b307293ab9b35e0576d5ee43a95fa",
                new Class[]{Context.class, AttributeSet.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false, "018b307293ab9b35e0576d5ee43a95fa",
                    new Class[]{Context.class, AttributeSet.class, int.class}, void.class);
        } else {
            // Runs during construction, before any subclass constructor body or field initializer,
            // so getCellView must not rely on state that a subclass sets there.
            setupCell();
        }
    }

    private void setupCell() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "53430def66a7523aacb1a851ab556978", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "53430def66a7523aacb1a851ab556978", new Class[0], void.class);
            return;
        }
        // Example: with a child that fills the cell, a 100×40 cell shows the child at 98×38 inside
        // a 1-pixel frame of divider color.
        setPadding(1, 1, 1, 1);
        // The config holds a color resource id, which is resolved to a color here;
        // TableConfigHolder.config must already be set, or this line throws.
        setBackground(new ColorDrawable(ActivityCompat.getColor(getContext(), TableConfigHolder.config.getDividerColor())));
        addView(getCellView());
    }

    public abstract View getCellView();

}
