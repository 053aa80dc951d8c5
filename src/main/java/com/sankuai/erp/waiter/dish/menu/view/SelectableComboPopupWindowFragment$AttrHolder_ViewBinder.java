/*
 * Gives ButterKnife a binder for the AttrHolder type nested in SelectableComboPopupWindowFragment.
 * bind returns a new AttrHolderBinder made from the given finder, target holder and source, and
 * that object is the Unbinder for releasing the holder's views. The constructor does nothing but
 * its patch check.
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
public final class SelectableComboPopupWindowFragment$AttrHolder_ViewBinder implements butterknife.internal.ViewBinder<SelectableComboPopupWindowFragment.AttrHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectableComboPopupWindowFragment$AttrHolder_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "b3857ff0b7c3f0713f049743d81f2e20", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3857ff0b7c3f0713f049743d81f2e20", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, SelectableComboPopupWindowFragment.AttrHolder target, Object source) {
        // Unless a patch answers for this method, each call builds a separate binder for the given
        // holder; a patched result is cast to Unbinder.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "82108bedf3bc0d59c8f6821b32200ab6", new Class[]{Finder.class, SelectableComboPopupWindowFragment.AttrHolder.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "82108bedf3bc0d59c8f6821b32200ab6", new Class[]{Finder.class, SelectableComboPopupWindowFragment.AttrHolder.class, Object.class}, Unbinder.class) : new AttrHolderBinder<>(target, finder, source);
    }
}
