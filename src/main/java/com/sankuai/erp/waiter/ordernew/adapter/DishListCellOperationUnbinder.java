/*
 * Extends the base dish-row binding with the operation grid of DishListCellOperationHolder. The
 * constructor lets the base unbinder bind the shared views and click handler, then finds the
 * GridLayout. unbind captures the holder, lets the base class clear its fields, and then nulls the
 * grid field too.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.content.res.Resources;
import android.widget.GridLayout;

import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class DishListCellOperationUnbinder<T extends DishListCellOperationHolder> extends DishListCellBaseUnbinder<T> {
    public static ChangeQuickRedirect patchRedirect;

    public DishListCellOperationUnbinder(T t, Finder finder, Object source, Resources resources, Resources.Theme theme) {
        // Base fields, the click listener and drawables are bound first, before the grid lookup
        // below.
        super(t, finder, source, resources, theme);
        if (!PatchProxy.isSupportConstructor(new Object[]{t, finder, source, resources, theme}, this, patchRedirect, false, "422efec9cac2745785cee63efeab6045", new Class[]{DishListCellOperationHolder.class, Finder.class, Object.class, Resources.class, Resources.Theme.class}, Void.TYPE)) {
            // Fails with an exception naming mOperationLayout if the layout lacks operation_layout
            // or it is not a GridLayout.
            t.mOperationLayout = finder.findRequiredViewAsType(source, R.id.operation_layout, "field 'mOperationLayout'", GridLayout.class);
        } else {
            PatchProxy.accessDispatch(new Object[]{t, finder, source, resources, theme}, this, patchRedirect, false, "422efec9cac2745785cee63efeab6045", new Class[]{DishListCellOperationHolder.class, Finder.class, Object.class, Resources.class, Resources.Theme.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.waiter.ordernew.adapter.DishListCellBaseUnbinder, butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2fea2948b9f415483b823d631801118c", new Class[0], Void.TYPE)) {
            // Captured before super.unbind() because the base class sets this.holder to null.
            DishListCellOperationHolder dishListCellOperationHolder = (DishListCellOperationHolder) this.holder;
            // Throws if this binding was already cleared; in that case the grid field is left as
            // it is.
            super.unbind();
            dishListCellOperationHolder.mOperationLayout = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2fea2948b9f415483b823d631801118c", new Class[0], Void.TYPE);
    }
}
