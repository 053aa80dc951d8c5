/*
 * Wires a DishListCellBaseHolder to its item views for ButterKnife. bind gets the Context of the
 * source view and passes the holder, finder, source, and that context's Resources and Theme to a
 * new DishListCellBaseUnbinder. That unbinder's constructor does the view lookups, and its unbind
 * clears them later.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DishListCellBaseHolder_ViewBinder implements ViewBinder<DishListCellBaseHolder> {
    /**
     * Static hook read by every PatchProxy check in this class; when it reports a replacement, the
     * replacement runs instead of the body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * No state to set up, so the constructor's only work is the PatchProxy hand-off.
     */
    public DishListCellBaseHolder_ViewBinder() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "b09cfbb847a8c6d05bbfa3d4e1e8f9cf", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b09cfbb847a8c6d05bbfa3d4e1e8f9cf", new Class[0], Void.TYPE);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, DishListCellBaseHolder dishListCellBaseHolder, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, dishListCellBaseHolder, source}, this, patchRedirect, false, "e677af1d3a609b1c6b0870898e119e76", new Class[]{Finder.class, DishListCellBaseHolder.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, dishListCellBaseHolder, source}, this, patchRedirect, false, "e677af1d3a609b1c6b0870898e119e76", new Class[]{Finder.class, DishListCellBaseHolder.class, Object.class}, Unbinder.class);
        }
        // The unbinder needs Resources and Theme from this context to load the holder's themed
        // drawables.
        Context context = finder.getContext(source);
        // The caller keeps this Unbinder and calls unbind on it to clear the bindings.
        return new DishListCellBaseUnbinder<>(dishListCellBaseHolder, finder, source, context.getResources(), context.getTheme());
    }
}
