/*
 * Extends the base dish-row binding with the description TextView of DishListCellSimpleHolder. The
 * constructor binds the shared views through the base unbinder and then looks up dish_desc. unbind
 * captures the holder, lets the base class clear its fields, and then nulls the description field
 * too.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.content.res.Resources;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class DishListCellSimpleUnbinder<T extends DishListCellSimpleHolder> extends DishListCellBaseUnbinder<T> {
    public static ChangeQuickRedirect patchRedirect;

    public DishListCellSimpleUnbinder(T t, Finder finder, Object source, Resources resources, Resources.Theme theme) {
        // Shared views, the click listener and drawables are bound first, before the description
        // lookup.
        super(t, finder, source, resources, theme);
        if (!PatchProxy.isSupportConstructor(new Object[]{t, finder, source, resources, theme}, this, patchRedirect, false, "c4fec34a420bc846e1e52b11eb8b486d", new Class[]{DishListCellSimpleHolder.class, Finder.class, Object.class, Resources.class, Resources.Theme.class}, Void.TYPE)) {
            // Fails with an exception naming mDishDesc if dish_desc is missing or is not a
            // TextView.
            t.mDishDesc = finder.findRequiredViewAsType(source, R.id.dish_desc, "field 'mDishDesc'", TextView.class);
        } else {
            PatchProxy.accessDispatch(new Object[]{t, finder, source, resources, theme}, this, patchRedirect, false, "c4fec34a420bc846e1e52b11eb8b486d", new Class[]{DishListCellSimpleHolder.class, Finder.class, Object.class, Resources.class, Resources.Theme.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.waiter.ordernew.adapter.DishListCellBaseUnbinder, butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "90b05f566aa2b74307e6383e66e078dc", new Class[0], Void.TYPE)) {
            // Read before super.unbind(), which sets this.holder to null.
            DishListCellSimpleHolder dishListCellSimpleHolder = (DishListCellSimpleHolder) this.holder;
            // Throws on a second unbind, so mDishDesc is only cleared the first time.
            super.unbind();
            dishListCellSimpleHolder.mDishDesc = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "90b05f566aa2b74307e6383e66e078dc", new Class[0], Void.TYPE);
    }
}
