/*
 * Lets ButterKnife bind MultiAttrSkuPopupWindowFragment by creating its ViewBinding object,
 * returned as the Unbinder, for the given target, finder and source.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultiAttrSkuPopupWindowFragment_ViewBinder implements ViewBinder<MultiAttrSkuPopupWindowFragment> {
  @Override
  public Unbinder bind(Finder finder, MultiAttrSkuPopupWindowFragment target, Object source) {
    return new MultiAttrSkuPopupWindowFragment_ViewBinding<>(target, finder, source);
  }
}
