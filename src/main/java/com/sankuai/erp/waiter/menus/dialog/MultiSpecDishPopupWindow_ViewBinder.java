/*
 * Implements ButterKnife's ViewBinder for MultiSpecDishPopupWindow; bind returns a new
 * MultiSpecDishPopupWindowUnbinder built from the popup, finder and source.
 */
package com.sankuai.erp.waiter.menus.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiSpecDishPopupWindow_ViewBinder implements ViewBinder<MultiSpecDishPopupWindow> {
  @Override
  public Unbinder bind(Finder finder, MultiSpecDishPopupWindow target, Object source) {
    return new MultiSpecDishPopupWindowUnbinder<>(target, finder, source);
  }
}
