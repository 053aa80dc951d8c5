/*
 * Hands the finder, target ComboItemHolder and source to a new ComboItemHolder_ViewBinding, which
 * attaches the row's annotated views and is returned to the caller as the Unbinder for later
 * release.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixComboPopupWindowFragment$ComboItemHolder_ViewBinder implements ViewBinder<FixComboPopupWindowFragment.ComboItemHolder> {
  @Override
  public Unbinder bind(Finder finder, final FixComboPopupWindowFragment.ComboItemHolder target,
      Object source) {
    return new FixComboPopupWindowFragment$ComboItemHolder_ViewBinding<>(target, finder, source);
  }
}
