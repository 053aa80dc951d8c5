/*
 * Gives ButterKnife a binder for a WeightMenuPopupWindowFragment: bind builds a
 * WeightMenuPopupWindowFragmentBinding from the finder, target and source and returns it as the
 * Unbinder the caller later uses to release the views. The constructor does nothing beyond its
 * patch check.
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
public final class WeightMenuPopupWindowFragment_ViewBinder implements butterknife.internal.ViewBinder<WeightMenuPopupWindowFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WeightMenuPopupWindowFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "52c177e682fa535a9a3d491a3b22b746", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52c177e682fa535a9a3d491a3b22b746", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, WeightMenuPopupWindowFragment target, Object source) {
        // Unless a patch handles this method, a new binding object is returned on each call; a
        // patched result is cast to Unbinder.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "c3c510e3c40ece464a7ecf0abd51b4b9", new Class[]{Finder.class, WeightMenuPopupWindowFragment.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "c3c510e3c40ece464a7ecf0abd51b4b9", new Class[]{Finder.class, WeightMenuPopupWindowFragment.class, Object.class}, Unbinder.class) : new WeightMenuPopupWindowFragmentBinding<>(target, finder, source);
    }
}
