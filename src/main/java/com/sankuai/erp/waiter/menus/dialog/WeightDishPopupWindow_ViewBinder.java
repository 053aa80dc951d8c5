/*
 * Implements ButterKnife's ViewBinder for WeightDishPopupWindow; bind returns a new
 * WeightDishPopupWindowUnbinder built from the popup, finder and source.
 */
package com.sankuai.erp.waiter.menus.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeightDishPopupWindow_ViewBinder implements ViewBinder<WeightDishPopupWindow> {
  @Override
  public Unbinder bind(Finder finder, WeightDishPopupWindow target, Object source) {
    return new WeightDishPopupWindowUnbinder<>(target, finder, source);
  }
}
