/*
 * Supplies the view-binding entry point for the popup's row holder: bind returns a
 * SingleChoiceViewHolderUnbinder made from the holder, finder and source, unless PatchProxy takes
 * the call first.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseSingleChoicePopupWindowFragment$ViewHolder_ViewBinder
  implements ViewBinder<BaseSingleChoicePopupWindowFragment.ViewHolder>
{
  public static ChangeQuickRedirect patchRedirect;
  
  /**
   * The constructor has no work of its own beyond the PatchProxy check, whose dispatched result is
   * ignored.
   */
  public BaseSingleChoicePopupWindowFragment$ViewHolder_ViewBinder()
  {
    if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "63eaa993ef8c14a2709ac336e57b7f80", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "63eaa993ef8c14a2709ac336e57b7f80", new Class[0], Void.TYPE);
    }
  }
  
  @Override
  public Unbinder bind(Finder finder, BaseSingleChoicePopupWindowFragment.ViewHolder holder, Object source)
  {
    // When PatchProxy.isSupport accepts this exact signature through patchRedirect, the local body
    // is skipped and the dispatched value, cast to Unbinder, is returned instead.
    if (PatchProxy.isSupport(new Object[] { finder, holder, source }, this, patchRedirect, false, "857959d0f7bf76805c09a90bdb712ccc", new Class[] { Finder.class, BaseSingleChoicePopupWindowFragment.ViewHolder.class, Object.class }, Unbinder.class)) {
      return (Unbinder)PatchProxy.accessDispatch(new Object[] { finder, holder, source }, this, patchRedirect, false, "857959d0f7bf76805c09a90bdb712ccc", new Class[] { Finder.class, BaseSingleChoicePopupWindowFragment.ViewHolder.class, Object.class }, Unbinder.class);
    }
    return new SingleChoiceViewHolderUnbinder<>(holder, finder, source);
  }
}
