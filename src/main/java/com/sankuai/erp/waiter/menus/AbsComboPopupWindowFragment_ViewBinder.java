/*
 * Binds AbsComboPopupWindowFragment's views by creating an AbsComboPopupWindowFragmentUnbinder for
 * the target, finder and source, and returns it as the Unbinder that later releases them.
 */
package com.sankuai.erp.waiter.menus;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbsComboPopupWindowFragment_ViewBinder implements ViewBinder<AbsComboPopupWindowFragment> {
  @Override
  public Unbinder bind(Finder finder, AbsComboPopupWindowFragment target, Object source) {
    return new AbsComboPopupWindowFragmentUnbinder<>(target, finder, source);
  }
}
