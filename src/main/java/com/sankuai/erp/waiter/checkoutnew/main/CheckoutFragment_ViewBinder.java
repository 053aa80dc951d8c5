/*
 * Binds CheckoutFragment's views by creating a CheckoutFragmentUnbinder for the target, finder and
 * source, and returns it as the Unbinder that releases them.
 */
package com.sankuai.erp.waiter.checkoutnew.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckoutFragment_ViewBinder implements ViewBinder<CheckoutFragment> {
  @Override
  public Unbinder bind(Finder finder, CheckoutFragment target, Object source) {
    return new CheckoutFragmentUnbinder<>(target, finder, source);
  }
}
