/*
 * Hands the binding of SplashActivity's views to SplashViewBinder. Before doing so, the
 * constructor and bind each ask PatchProxy whether a replacement is registered for them, and if
 * one is, they run it instead.
 */
package com.sankuai.erp.waiter.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
    /**
     * Holds null unless it is set from outside. It is passed to PatchProxy on every call, together
     * with a string key per method, to look up a replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SplashActivity_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "6474d9245ffe23478171c540c30e3c83", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6474d9245ffe23478171c540c30e3c83", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, SplashActivity target, Object source) {
        // With no registered replacement, this returns a new SplashViewBinder built for target,
        // finder and source as the Unbinder.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "850446c460dc3d195d60f648d8a75b09", new Class[]{Finder.class, SplashActivity.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "850446c460dc3d195d60f648d8a75b09", new Class[]{Finder.class, SplashActivity.class, Object.class}, Unbinder.class) : new SplashViewBinder<>(target, finder, source);
    }
}
