/*
 * ButterKnife view binder for the cart fragment's row holder: bind wraps the target, finder and
 * source in a new CartHolder view binding and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuCartFragment$CartHolder_ViewBinder implements ViewBinder<MenuCartFragment.CartHolder> {
  @Override
  public Unbinder bind(final Finder finder, final MenuCartFragment.CartHolder target, Object source) {
    return new MenuCartFragment$CartHolder_ViewBinding<>(target, finder, source);
  }
}
