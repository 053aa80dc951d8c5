/*
 * Hands ButterKnife a new PoiBindActivity_ViewBinding for each PoiBindActivity, passing the
 * target, finder and source straight through.
 */
package com.sankuai.erp.waiter.poiBind.bind;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PoiBindActivity_ViewBinder implements ViewBinder<PoiBindActivity> {
  @Override
  public Unbinder bind(Finder finder, final PoiBindActivity target, Object source) {
    return new PoiBindActivity_ViewBinding<PoiBindActivity>(target, finder, source);
  }
}
