/*
 * Supplies the ButterKnife view binder for AttrListAdapter.AttrHolder. Its bind method returns an
 * AttrListHolderUnbinder built from the holder, the finder and the source object. When PatchProxy
 * reports that changeQuickRedirect redirects the call, the redirect runs instead.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AttrListAdapter$AttrHolder_ViewBinder implements butterknife.internal.ViewBinder<AttrListAdapter.AttrHolder> {

    /**
     * Shared by every instance. PatchProxy consults it on each constructor or bind call to decide
     * whether that call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;

    public AttrListAdapter$AttrHolder_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f906c5006241421d2dc241bca627b2ed", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f906c5006241421d2dc241bca627b2ed", new Class[0], Void.TYPE);
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, AttrListAdapter.AttrHolder attrHolder, Object source) {
        // If PatchProxy reports a redirect, its result is cast to Unbinder and returned in place
        // of a new unbinder. Otherwise the unbinder receives the holder, the finder and the
        // source, in that order.
        return PatchProxy.isSupport(new Object[]{finder, attrHolder, source}, this, changeQuickRedirect, false, "b1b92acbc405bce99332b8e587a694ca", new Class[]{Finder.class, AttrListAdapter.AttrHolder.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, attrHolder, source}, this, changeQuickRedirect, false, "b1b92acbc405bce99332b8e587a694ca", new Class[]{Finder.class, AttrListAdapter.AttrHolder.class, Object.class}, Unbinder.class) : new AttrListHolderUnbinder<>(attrHolder, finder, source);
    }
}
