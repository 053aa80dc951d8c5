/*
 * Lets ButterKnife bind a VipStoreValueFragment by creating a VipStoreValueFragment_ViewBinding
 * from the target, finder and source. The returned Unbinder releases those bindings.
 */
package com.sankuai.erp.waiter.vip.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipStoreValueFragment_ViewBinder implements ViewBinder<VipStoreValueFragment> {
  @Override
  public Unbinder bind(final Finder finder, final VipStoreValueFragment target, Object source) {
    return new VipStoreValueFragment_ViewBinding<VipStoreValueFragment>(target, finder, source);
  }
}
