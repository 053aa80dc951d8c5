/*
 * Binds MenuConfirmFragment's views through ButterKnife. Each bind call builds a new
 * MenuConfirmFragmentBinder from the target fragment, the finder and the source object, and
 * returns it as the Unbinder the caller later uses to release those bindings.
 */
package com.sankuai.erp.waiter.dish.confirm;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MenuConfirmFragment_ViewBinder implements ViewBinder<MenuConfirmFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MenuConfirmFragment_ViewBinder() {
        // The constructor has no body of its own, so the dispatch here is the only work it can do.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9d0db9f977df768fa0ed01cbe24f7132", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d0db9f977df768fa0ed01cbe24f7132", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, MenuConfirmFragment target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "f13d945275c504e45a42d8157144258f", new Class[]{Finder.class, MenuConfirmFragment.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "f13d945275c504e45a42d8157144258f", new Class[]{Finder.class, MenuConfirmFragment.class, Object.class}, Unbinder.class);
        }
        // A new binder object is made on every call, so each bind has its own Unbinder.
        return new MenuConfirmFragmentBinder<>(target, finder, source);
    }
}
