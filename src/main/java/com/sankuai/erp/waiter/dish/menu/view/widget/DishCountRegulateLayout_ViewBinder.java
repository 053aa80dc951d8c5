/*
 * Supplies the ButterKnife view binder for DishCountRegulateLayout. Its bind method returns a
 * DishCountRegulateUnbinder made from the layout, the finder and the source object. When
 * PatchProxy reports that changeQuickRedirect redirects the call, the redirect runs instead.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DishCountRegulateLayout_ViewBinder implements butterknife.internal.ViewBinder<DishCountRegulateLayout> {

    /**
     * Shared by every instance of this binder and checked by PatchProxy on each constructor or
     * bind call.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;

    public DishCountRegulateLayout_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9e7212603d028ffabf510b182b0ddd65", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e7212603d028ffabf510b182b0ddd65", new Class[0], Void.TYPE);
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, DishCountRegulateLayout dishCountRegulateLayout, Object source) {
        // If PatchProxy reports a redirect, its result is cast to Unbinder and returned. Otherwise
        // the unbinder receives the layout, the finder and the source, in that order.
        return PatchProxy.isSupport(new Object[]{finder, dishCountRegulateLayout, source}, this, changeQuickRedirect, false, "e7bbb124bd900ffbcdb2bda44502bff9", new Class[]{Finder.class, DishCountRegulateLayout.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, dishCountRegulateLayout, source}, this, changeQuickRedirect, false, "e7bbb124bd900ffbcdb2bda44502bff9", new Class[]{Finder.class, DishCountRegulateLayout.class, Object.class}, Unbinder.class) : new DishCountRegulateUnbinder<>(dishCountRegulateLayout, finder, source);
    }
}
