/*
 * ButterKnife ViewBinder for BaseInputPopupWindowFragment. bind receives the finder, the fragment
 * and the source object and returns an Unbinder built from all three.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseInputPopupWindowFragment_ViewBinder implements ViewBinder<BaseInputPopupWindowFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseInputPopupWindowFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7126a554b634c30d43cbd5b3866ed53f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7126a554b634c30d43cbd5b3866ed53f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, BaseInputPopupWindowFragment target, Object source) {
        // As in the fragment, a PatchProxy dispatch returns its own Unbinder in place of the body.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "bfe6a1eb761f90d355d2b4b913abb5a8", new Class[]{Finder.class, BaseInputPopupWindowFragment.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "bfe6a1eb761f90d355d2b4b913abb5a8", new Class[]{Finder.class, BaseInputPopupWindowFragment.class, Object.class}, Unbinder.class);
        }
        // A new unbinder on each bind call; target, finder and source are passed through
        // unchanged.
        return new InputPopupWindowFragmentUnbinder<BaseInputPopupWindowFragment>(target, finder, source);
    }
}
