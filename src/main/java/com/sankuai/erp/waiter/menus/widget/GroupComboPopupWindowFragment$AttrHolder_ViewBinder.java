/*
 * Binds the views of a GroupComboPopupWindowFragment.AttrHolder by returning a new matching
 * ViewBinding built from the given finder, target and source.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupComboPopupWindowFragment$AttrHolder_ViewBinder implements ViewBinder<GroupComboPopupWindowFragment.AttrHolder> {
  @Override
  public Unbinder bind(final Finder finder, final GroupComboPopupWindowFragment.AttrHolder target, Object source) {
    return new GroupComboPopupWindowFragment$AttrHolder_ViewBinding<GroupComboPopupWindowFragment.AttrHolder>(target, finder, source);
  }
}
