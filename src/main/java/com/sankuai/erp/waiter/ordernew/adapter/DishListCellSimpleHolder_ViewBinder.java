/*
 * Wires a DishListCellSimpleHolder to its views for ButterKnife. bind gets Resources and Theme
 * from the source view's context and returns a new DishListCellSimpleUnbinder. That unbinder binds
 * the shared row fields plus the description text, and clears them again on unbind.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DishListCellSimpleHolder_ViewBinder implements ViewBinder<DishListCellSimpleHolder> {
    /**
     * Static hook read by every PatchProxy check here; a reported replacement runs instead of the
     * method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Nothing to initialise; the constructor only offers the PatchProxy hand-off.
     */
    public DishListCellSimpleHolder_ViewBinder() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "80ec637c3fae28c0ccc4c37b9df5a1cf", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "80ec637c3fae28c0ccc4c37b9df5a1cf", new Class[0], Void.TYPE);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, DishListCellSimpleHolder dishListCellSimpleHolder, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, dishListCellSimpleHolder, source}, this, patchRedirect, false, "99821b769cf937c4013d5b3dbf01058b", new Class[]{Finder.class, DishListCellSimpleHolder.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, dishListCellSimpleHolder, source}, this, patchRedirect, false, "99821b769cf937c4013d5b3dbf01058b", new Class[]{Finder.class, DishListCellSimpleHolder.class, Object.class}, Unbinder.class);
        }
        // Resources and Theme let the base unbinder load themed drawables for the holder.
        Context context = finder.getContext(source);
        return new DishListCellSimpleUnbinder<>(dishListCellSimpleHolder, finder, source, context.getResources(), context.getTheme());
    }
}
