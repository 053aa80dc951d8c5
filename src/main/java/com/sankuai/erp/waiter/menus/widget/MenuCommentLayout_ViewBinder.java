/*
 * ButterKnife view binder for the comment layout: bind wraps target, finder and source in a new
 * view binding returned as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuCommentLayout_ViewBinder implements ViewBinder<MenuCommentLayout> {
  @Override
  public Unbinder bind(final Finder finder, final MenuCommentLayout target, Object source) {
    return new MenuCommentLayout_ViewBinding<>(target, finder, source);
  }
}
