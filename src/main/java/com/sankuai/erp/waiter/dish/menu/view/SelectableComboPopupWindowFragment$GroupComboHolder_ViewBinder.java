/*
 * Gives ButterKnife a binder for the GroupComboHolder type nested in
 * SelectableComboPopupWindowFragment. bind returns a new GroupComboHolderBinder2 created from the
 * finder, target holder and source, and the caller keeps it as the Unbinder for that holder. The
 * constructor only performs its patch check.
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
public final class SelectableComboPopupWindowFragment$GroupComboHolder_ViewBinder implements butterknife.internal.ViewBinder<SelectableComboPopupWindowFragment.GroupComboHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SelectableComboPopupWindowFragment$GroupComboHolder_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "d7550b711498613de72fc198a660800e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7550b711498613de72fc198a660800e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, SelectableComboPopupWindowFragment.GroupComboHolder target, Object source) {
        // Unless a patch claims this method, a fresh GroupComboHolderBinder2 is returned on each
        // call; a patched result is cast to Unbinder.
        return PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "7d68f72b5c0198554cdbde198d3a06d7", new Class[]{Finder.class, SelectableComboPopupWindowFragment.GroupComboHolder.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "7d68f72b5c0198554cdbde198d3a06d7", new Class[]{Finder.class, SelectableComboPopupWindowFragment.GroupComboHolder.class, Object.class}, Unbinder.class) : new GroupComboHolderBinder2<>(target, finder, source);
    }
}
