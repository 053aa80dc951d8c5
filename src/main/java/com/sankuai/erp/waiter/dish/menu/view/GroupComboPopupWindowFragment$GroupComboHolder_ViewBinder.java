/*
 * Serves as the ButterKnife view binder for GroupComboHolder, the row holder used by both header
 * and dish rows of GroupComboPopupWindowFragment. Its bind method returns an Unbinder for the
 * target. PatchProxy can redirect the constructor and bind.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupComboPopupWindowFragment$GroupComboHolder_ViewBinder implements ViewBinder<GroupComboPopupWindowFragment.GroupComboHolder> {public static ChangeQuickRedirect patchRedirect;

  /**
   * Constructor has no work of its own; the PatchProxy check is its only content.
   */
  public GroupComboPopupWindowFragment$GroupComboHolder_ViewBinder() {
    if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "f77273080a979516993421d54d1aeacb", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f77273080a979516993421d54d1aeacb", new Class[0], Void.TYPE);
    }
  }

  @Override
  @SuppressWarnings("all")
  public Unbinder bind(Finder finder, GroupComboPopupWindowFragment.GroupComboHolder target, Object content) {
    // A replacement registered for this method's key makes its result the returned Unbinder.
    if (PatchProxy.isSupport(new Object[]{finder, target, content}, this, patchRedirect, false, "ed743168c4da848acfe26340777ec7b3", new Class[]{Finder.class, GroupComboPopupWindowFragment.GroupComboHolder.class, Object.class}, Unbinder.class)) {
      return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, content}, this, patchRedirect, false, "ed743168c4da848acfe26340777ec7b3", new Class[]{Finder.class, GroupComboPopupWindowFragment.GroupComboHolder.class, Object.class}, Unbinder.class);
    } else {
      // Otherwise GroupComboHolderBinder binds the holder's annotated views from the given finder
      // and source object and serves as the Unbinder that later releases them.
      return new GroupComboHolderBinder<GroupComboPopupWindowFragment.GroupComboHolder>(target, finder, content);  }
  }
}
