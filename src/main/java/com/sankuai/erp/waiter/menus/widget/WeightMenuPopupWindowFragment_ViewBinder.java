/*
 * Lets ButterKnife bind WeightMenuPopupWindowFragment by creating its ViewBinding object, returned
 * as the Unbinder, for the given target, finder and source.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeightMenuPopupWindowFragment_ViewBinder implements ViewBinder<WeightMenuPopupWindowFragment> {
  @Override
  public Unbinder bind(Finder finder, WeightMenuPopupWindowFragment target, Object source) {
    return new WeightMenuPopupWindowFragment_ViewBinding<>(target, finder, source);
  }
}
