/*
 * ButterKnife view binder for the cart fragment: bind wraps target, finder and source in a new
 * fragment view binding returned as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuCartFragment_ViewBinder implements ViewBinder<MenuCartFragment> {
  @Override
  public Unbinder bind(final Finder finder, final MenuCartFragment target, Object source) {
    return new MenuCartFragment_ViewBinding<>(target, finder, source);
  }
}
