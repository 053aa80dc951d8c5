/*
 * Hands the finder, target AttrHolder and source to a new AttrHolder_ViewBinding, which attaches
 * the holder's annotated views and is returned to the caller as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixComboPopupWindowFragment$AttrHolder_ViewBinder implements ViewBinder<FixComboPopupWindowFragment.AttrHolder> {
  @Override
  public Unbinder bind(Finder finder, final FixComboPopupWindowFragment.AttrHolder target,
      Object source) {
    return new FixComboPopupWindowFragment$AttrHolder_ViewBinding<>(target, finder, source);
  }
}
