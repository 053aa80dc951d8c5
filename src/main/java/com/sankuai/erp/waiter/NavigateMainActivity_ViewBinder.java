/*
 * Builds a NavigateMainActivity_ViewBinding for the given target, finder and source, and returns
 * it as the Unbinder that later releases those bindings.
 */
package com.sankuai.erp.waiter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigateMainActivity_ViewBinder implements ViewBinder<NavigateMainActivity> {
  @Override
  public Unbinder bind(Finder finder, NavigateMainActivity target, Object source) {
    return new NavigateMainActivity_ViewBinding<>(target, finder, source);
  }
}
