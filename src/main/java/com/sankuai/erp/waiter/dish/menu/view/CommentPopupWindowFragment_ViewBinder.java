/*
 * Gives ButterKnife a binder for CommentPopupWindowFragment that passes the target, finder and
 * source to a new CommentPopupWindowBinder returned as the Unbinder.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentPopupWindowFragment_ViewBinder implements ViewBinder<CommentPopupWindowFragment> {
  @Override
  public Unbinder bind(Finder finder, CommentPopupWindowFragment target, Object source) {
    return new CommentPopupWindowBinder<>(target, finder, source);
  }
}
