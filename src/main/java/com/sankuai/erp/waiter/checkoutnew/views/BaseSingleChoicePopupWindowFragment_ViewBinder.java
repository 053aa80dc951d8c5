/*
 * Supplies the view-binding entry point for BaseSingleChoicePopupWindowFragment: bind returns a
 * SingleChoicePopupBinder made from the fragment, finder and source, unless PatchProxy takes the
 * call first.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseSingleChoicePopupWindowFragment_ViewBinder
  implements ViewBinder<BaseSingleChoicePopupWindowFragment>
{
  public static ChangeQuickRedirect patchRedirect;
  
  public BaseSingleChoicePopupWindowFragment_ViewBinder()
  {
    // The constructor has no work of its own; the PatchProxy dispatch runs only for its effect.
    if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "c51cdac949adb7a2bbe8a4f80fd45c17", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c51cdac949adb7a2bbe8a4f80fd45c17", new Class[0], Void.TYPE);
    }
  }
  
  @Override
  public Unbinder bind(Finder finder, BaseSingleChoicePopupWindowFragment fragment, Object source)
  {
    // When PatchProxy.isSupport accepts this signature through patchRedirect, the redirected
    // value, cast to Unbinder, is returned and no SingleChoicePopupBinder is built.
    if (PatchProxy.isSupport(new Object[] { finder, fragment, source }, this, patchRedirect, false, "8e216fb9552731f66958b1c596c7f08e", new Class[] { Finder.class, BaseSingleChoicePopupWindowFragment.class, Object.class }, Unbinder.class)) {
      return (Unbinder)PatchProxy.accessDispatch(new Object[] { finder, fragment, source }, this, patchRedirect, false, "8e216fb9552731f66958b1c596c7f08e", new Class[] { Finder.class, BaseSingleChoicePopupWindowFragment.class, Object.class }, Unbinder.class);
    }
    return new SingleChoicePopupBinder<>(fragment, finder, source);
  }
}
