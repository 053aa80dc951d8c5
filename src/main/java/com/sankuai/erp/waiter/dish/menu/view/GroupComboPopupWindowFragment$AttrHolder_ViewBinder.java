/*
 * Serves as the ButterKnife view binder for AttrHolder, the attribute row holder of
 * GroupComboPopupWindowFragment. It has one job, bind, which returns an Unbinder for the given
 * target. PatchProxy can take over both the constructor and bind.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * patchRedirect is the static hook passed to every PatchProxy check in this class.
 */
public final class GroupComboPopupWindowFragment$AttrHolder_ViewBinder implements ViewBinder<GroupComboPopupWindowFragment.AttrHolder> {public static ChangeQuickRedirect patchRedirect;

  public GroupComboPopupWindowFragment$AttrHolder_ViewBinder() {
    if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "542648cff79faaff36a4e4ee5c70041e", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "542648cff79faaff36a4e4ee5c70041e", new Class[0], Void.TYPE);
    }
  }

  @Override
  @SuppressWarnings("all")
  public Unbinder bind(Finder finder, GroupComboPopupWindowFragment.AttrHolder target, Object content) {
    // When PatchProxy reports a replacement for this method's key, its result is returned instead
    // of the default binder.
    if (PatchProxy.isSupport(new Object[]{finder, target, content}, this, patchRedirect, false, "bc1adb7050b823c4afcbd9e130d7d5a6", new Class[]{Finder.class, GroupComboPopupWindowFragment.AttrHolder.class, Object.class}, Unbinder.class)) {
      return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, content}, this, patchRedirect, false, "bc1adb7050b823c4afcbd9e130d7d5a6", new Class[]{Finder.class, GroupComboPopupWindowFragment.AttrHolder.class, Object.class}, Unbinder.class);
    } else {
      // By default the binding is done by GroupComboAttrHolderBinder, built from the target,
      // finder and source object. The returned Unbinder is what releases those bindings later.
      return new GroupComboAttrHolderBinder<GroupComboPopupWindowFragment.AttrHolder>(target, finder, content);  }
  }
}
