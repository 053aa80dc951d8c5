/*
 * Wires a DishListCellOperationHolder to its views for ButterKnife. bind takes Resources and Theme
 * from the source view's context and returns a new DishListCellOperationUnbinder. That unbinder
 * binds the base row fields and then the operation grid, and clears them again on unbind.
 */
package com.sankuai.erp.waiter.ordernew.adapter;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DishListCellOperationHolder_ViewBinder implements ViewBinder<DishListCellOperationHolder> {
    /**
     * Static hook read by every PatchProxy check here; a reported replacement runs instead of the
     * method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Stateless, so the constructor only offers the PatchProxy hand-off.
     */
    public DishListCellOperationHolder_ViewBinder() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "741abe8ab0272a6485671034f7f28029", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "741abe8ab0272a6485671034f7f28029", new Class[0], Void.TYPE);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, DishListCellOperationHolder dishListCellOperationHolder, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, dishListCellOperationHolder, source}, this, patchRedirect, false, "5e622615cda3fb00c4fe9d715959a635", new Class[]{Finder.class, DishListCellOperationHolder.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, dishListCellOperationHolder, source}, this, patchRedirect, false, "5e622615cda3fb00c4fe9d715959a635", new Class[]{Finder.class, DishListCellOperationHolder.class, Object.class}, Unbinder.class);
        }
        // Resources and Theme are needed by the base unbinder to load the row's drawables.
        Context context = finder.getContext(source);
        return new DishListCellOperationUnbinder<>(dishListCellOperationHolder, finder, source, context.getResources(), context.getTheme());
    }
}
