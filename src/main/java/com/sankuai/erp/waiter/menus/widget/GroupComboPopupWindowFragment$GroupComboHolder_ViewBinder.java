/*
 * Binds the views of a GroupComboPopupWindowFragment.GroupComboHolder by returning a new matching
 * ViewBinding for the target, so each header or child row gets its fields filled.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GroupComboPopupWindowFragment$GroupComboHolder_ViewBinder implements ViewBinder<GroupComboPopupWindowFragment.GroupComboHolder> {
  @Override
  public Unbinder bind(final Finder finder, final GroupComboPopupWindowFragment.GroupComboHolder target, Object source) {
    return new GroupComboPopupWindowFragment$GroupComboHolder_ViewBinding<GroupComboPopupWindowFragment.GroupComboHolder>(target, finder, source);
  }
}
