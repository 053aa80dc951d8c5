/*
 * Binds a CommentPopupWindowFragment by returning a CommentPopupWindowFragmentUnbinder built from
 * the target fragment, the finder and the source object.
 */
package com.sankuai.erp.waiter.menus.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentPopupWindowFragment_ViewBinder implements ViewBinder<CommentPopupWindowFragment> {
  @Override
  public Unbinder bind(final Finder finder, final CommentPopupWindowFragment target,
      Object source) {
    return new CommentPopupWindowFragmentUnbinder<CommentPopupWindowFragment>(target, finder, source) ;
  }
}
