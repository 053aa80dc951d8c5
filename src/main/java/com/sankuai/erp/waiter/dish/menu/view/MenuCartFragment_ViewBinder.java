/*
 * Binds a MenuCartFragment by creating a MenuCartFragmentBinder over the target, finder and source
 * and returning it as the Unbinder.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuCartFragment_ViewBinder implements ViewBinder<MenuCartFragment> {
  @Override
  public Unbinder bind(Finder finder, MenuCartFragment target, Object source) {
    return new MenuCartFragmentBinder<>(target, finder, source);
  }
}
