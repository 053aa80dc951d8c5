/*
 * ButterKnife binder for cart rows: bind takes the target holder, the finder and the source view
 * object, and returns a new CartHolderBinder built from them as the Unbinder.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuCartFragment$CartHolder_ViewBinder implements ViewBinder<MenuCartFragment.CartHolder> {
  public MenuCartFragment$CartHolder_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, MenuCartFragment.CartHolder target, Object source) {
      return new CartHolderBinder<>(target, finder, source);
  }
}
