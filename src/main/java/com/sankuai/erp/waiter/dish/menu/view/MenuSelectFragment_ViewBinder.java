/*
 * Gives ButterKnife a binder for a MenuSelectFragment: bind returns a new MenuSelectFragmentBinder
 * built from the finder, target and source, and the caller keeps it as the Unbinder for later
 * release. The constructor does nothing beyond its patch check.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * butterknife 绑定
 *
 */
public final class MenuSelectFragment_ViewBinder implements butterknife.internal.ViewBinder<MenuSelectFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MenuSelectFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e364d78db855ded2c314649280d9f1cd", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e364d78db855ded2c314649280d9f1cd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, MenuSelectFragment target, Object source) {
        // Unless a patch answers for this method, each call returns a fresh binder; the patched
        // path's result is cast to Unbinder.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "45129ef56568aa46417eb40dfb6bfb50", new Class[]{Finder.class, MenuSelectFragment.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "45129ef56568aa46417eb40dfb6bfb50", new Class[]{Finder.class, MenuSelectFragment.class, Object.class}, Unbinder.class) : new MenuSelectFragmentBinder<>(target, finder, source);
    }
}
