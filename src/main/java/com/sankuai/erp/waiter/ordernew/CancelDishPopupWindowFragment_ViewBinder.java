/*
 * Implements ButterKnife's ViewBinder for CancelDishPopupWindowFragment. bind creates a
 * CancelDishPopupWindowFragmentUnbinder from the target, finder and source, and returns it as the
 * Unbinder for that binding.
 */
package com.sankuai.erp.waiter.ordernew;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelDishPopupWindowFragment_ViewBinder implements ViewBinder<CancelDishPopupWindowFragment> {
    /**
     * A static hook checked through PatchProxy by the constructor and by bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor does no setup beyond the PatchProxy check.
     */
    public CancelDishPopupWindowFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "505c4b28bb7f19053abf4831ce1b3ac0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "505c4b28bb7f19053abf4831ce1b3ac0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, CancelDishPopupWindowFragment target, Object source) {
        // When a redirect is reported, its Unbinder is returned and no new object is created.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "df5073b3708e3dabb7db6efa814a9986", new Class[]{Finder.class, CancelDishPopupWindowFragment.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "df5073b3708e3dabb7db6efa814a9986", new Class[]{Finder.class, CancelDishPopupWindowFragment.class, Object.class}, Unbinder.class);
        }
        // Each call builds a fresh instance, so separate binds get separate Unbinders.
        return new CancelDishPopupWindowFragmentUnbinder<>(target, finder, source);
    }
}
