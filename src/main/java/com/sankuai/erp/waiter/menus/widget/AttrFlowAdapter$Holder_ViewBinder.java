/*
 * Binds an AttrFlowAdapter.Holder by returning a HolderUnbinder built from the target holder, the
 * finder and the source object.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttrFlowAdapter$Holder_ViewBinder implements ViewBinder<AttrFlowAdapter.Holder> {
  @Override
  public Unbinder bind(final Finder finder, final AttrFlowAdapter.Holder target,
      Object source) {
    return new HolderUnbinder<AttrFlowAdapter.Holder>(target, finder, source) ;
  }
}
