/*
 * ButterKnife binder for AttrHolder: bind hands the target, finder and source to a new
 * FixComboAttrHolderBinder and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixComboPopupWindowFragment$AttrHolder_ViewBinder
        implements ViewBinder<FixComboPopupWindowFragment.AttrHolder> {
  @Override
  public Unbinder bind(Finder finder, FixComboPopupWindowFragment.AttrHolder target, Object source) {
    return new FixComboAttrHolderBinder<>(target, finder, source);
  }
}
