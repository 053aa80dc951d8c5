/*
 * ButterKnife view binder for MenuSelectFragment.MenuGroupHolder. bind() passes the finder, the
 * holder and the source object to MenuGroupHolderBinder, which is returned as the Unbinder. The
 * constructor and bind() each first ask PatchProxy whether patchRedirect carries a replacement for
 * that exact signature. If it does, the call is dispatched there, and bind() returns the
 * dispatched Unbinder instead of building a binder.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MenuSelectFragment$MenuGroupHolder_ViewBinder
implements ViewBinder<MenuSelectFragment.MenuGroupHolder> {
    /**
     * Shared static redirect slot that is consulted by both PatchProxy checks below.
     */
    public static ChangeQuickRedirect patchRedirect;

    public MenuSelectFragment$MenuGroupHolder_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], (Object)this, patchRedirect, false, "7436422c806a001fc3e70e775e6d0a23", new Class[0], (Class)Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object)this, patchRedirect, false, "7436422c806a001fc3e70e775e6d0a23", new Class[0], (Class)Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, MenuSelectFragment.MenuGroupHolder menuGroupHolder, Object object) {
        if (PatchProxy.isSupport(new Object[]{finder, menuGroupHolder, object}, (Object)this, patchRedirect, false, "e1cead0d233b1db0ec31434f62ccbd7c", new Class[]{Finder.class, MenuSelectFragment.MenuGroupHolder.class, Object.class}, Unbinder.class)) {
            return (Unbinder)PatchProxy.accessDispatch(new Object[]{finder, menuGroupHolder, object}, (Object)this, patchRedirect, false, "e1cead0d233b1db0ec31434f62ccbd7c", new Class[]{Finder.class, MenuSelectFragment.MenuGroupHolder.class, Object.class}, Unbinder.class);
        }
        return new MenuGroupHolderBinder<MenuSelectFragment.MenuGroupHolder>(menuGroupHolder, finder, object);
    }
}
