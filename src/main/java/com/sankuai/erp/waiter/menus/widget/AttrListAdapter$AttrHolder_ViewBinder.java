/*
 * Binds an AttrListAdapter.AttrHolder by returning an AttrHolderUnbinder built from the target
 * holder, the finder and the source object.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttrListAdapter$AttrHolder_ViewBinder implements ViewBinder<AttrListAdapter.AttrHolder> {
  @Override
  public Unbinder bind(final Finder finder, final AttrListAdapter.AttrHolder target,
      Object source) {
    return new AttrHolderUnbinder<AttrListAdapter.AttrHolder>(target, finder, source) ;
  }
}
