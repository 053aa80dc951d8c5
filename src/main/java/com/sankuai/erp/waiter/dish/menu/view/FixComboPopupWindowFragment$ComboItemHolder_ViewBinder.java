/*
 * ButterKnife binder for ComboItemHolder: bind hands the target, finder and source to a new
 * FixComboItemHolderBinder and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixComboPopupWindowFragment$ComboItemHolder_ViewBinder
        implements ViewBinder<FixComboPopupWindowFragment.ComboItemHolder> {
  @Override
  public Unbinder bind(Finder finder, FixComboPopupWindowFragment.ComboItemHolder target, Object source) {
    return new FixComboItemHolderBinder<>(target, finder, source);
  }
}
