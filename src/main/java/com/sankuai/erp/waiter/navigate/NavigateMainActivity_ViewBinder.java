/*
 * Binds NavigateMainActivity's views: bind creates a NavigateMainActivityUnbinder, whose
 * constructor does all the view lookups, and returns it so the caller can clear the fields later.
 */
package com.sankuai.erp.waiter.navigate;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavigateMainActivity_ViewBinder implements ViewBinder<NavigateMainActivity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NavigateMainActivity_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "a1684dc684db14cd2e52449184ba921c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1684dc684db14cd2e52449184ba921c", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, NavigateMainActivity target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "061d9dfc7ec89cc6dc8076fd9e7d5bd5", new Class[]{Finder.class, NavigateMainActivity.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "061d9dfc7ec89cc6dc8076fd9e7d5bd5", new Class[]{Finder.class, NavigateMainActivity.class, Object.class}, Unbinder.class);
        }
        // Each call binds afresh and returns a new unbinder owned by the caller. Calling unbind on
        // it twice throws.
        return new NavigateMainActivityUnbinder<>(target, finder, source);
    }
}
