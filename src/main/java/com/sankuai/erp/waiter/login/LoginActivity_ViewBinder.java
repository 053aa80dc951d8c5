/*
 * Binds a LoginActivity through the view-binding library. bind returns a new
 * LoginActivityUnbinder, whose constructor performs all the lookups and click wiring, so the
 * returned object is also the handle for clearing them later. A registered PatchProxy patch may
 * supply the Unbinder instead.
 */
package com.sankuai.erp.waiter.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginActivity_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e945098d7dc4d1e5d79998ec1d32ed51", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e945098d7dc4d1e5d79998ec1d32ed51", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(final Finder finder, final LoginActivity target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "a9ea072723f86ddc6a7707cf9c2dcc01", new Class[]{Finder.class, LoginActivity.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "a9ea072723f86ddc6a7707cf9c2dcc01", new Class[]{Finder.class, LoginActivity.class, Object.class}, Unbinder.class);
        }
        // Each call binds afresh and returns its own unbinder, so every binding needs its own
        // unbind.
        return new LoginActivityUnbinder<>(target, finder, source);
    }
}
