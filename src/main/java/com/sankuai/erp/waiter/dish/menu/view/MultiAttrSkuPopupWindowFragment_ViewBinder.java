/*
 * Gives ButterKnife a binder for a MultiAttrSkuPopupWindowFragment: bind builds a
 * MultiAttrSkuPopupWindowFragmentBinder from the finder, target and source and returns it as the
 * Unbinder the caller later uses to clear the fields. The constructor only runs its patch check.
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
public final class MultiAttrSkuPopupWindowFragment_ViewBinder implements butterknife.internal.ViewBinder<MultiAttrSkuPopupWindowFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MultiAttrSkuPopupWindowFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f48f5e6fa6b202a6e5ab0934781a8b5f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f48f5e6fa6b202a6e5ab0934781a8b5f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, MultiAttrSkuPopupWindowFragment target, Object source) {
        // Unless a patch handles this method, a new binder is created on each call; a patched
        // result is cast to Unbinder.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "974362aebdaf0ea57c46df9c8a148ef1", new Class[]{Finder.class, MultiAttrSkuPopupWindowFragment.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "974362aebdaf0ea57c46df9c8a148ef1", new Class[]{Finder.class, MultiAttrSkuPopupWindowFragment.class, Object.class}, Unbinder.class) : new MultiAttrSkuPopupWindowFragmentBinder<>(target, finder, source);
    }
}
