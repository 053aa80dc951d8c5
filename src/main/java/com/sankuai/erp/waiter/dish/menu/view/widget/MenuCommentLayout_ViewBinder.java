/*
 * Supplies ButterKnife's ViewBinder for MenuCommentLayout by returning a new MenuCommentUnbinder
 * built from the finder, the target and the source. The constructor and bind both check PatchProxy
 * first. When changeQuickRedirect supports bind, the dispatched result is cast to Unbinder and
 * returned instead.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MenuCommentLayout_ViewBinder implements ViewBinder<MenuCommentLayout> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public MenuCommentLayout_ViewBinder() {
    if (PatchProxy.isSupportConstructor(new Object[]{}, this, changeQuickRedirect, false, "2f43e79665cb96e8343c109f5f711bad", new Class[]{}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2f43e79665cb96e8343c109f5f711bad", new Class[]{}, Void.TYPE);
    }
  }
  @Override
  public Unbinder bind(Finder finder, MenuCommentLayout target, Object source) {
    if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "159c191d39e4bea5fd01f5113025d015", new Class[]{Finder.class, MenuCommentLayout.class, Object.class}, Unbinder.class)) {
      return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "159c191d39e4bea5fd01f5113025d015", new Class[]{Finder.class, MenuCommentLayout.class, Object.class}, Unbinder.class);
    }
    // The argument order differs from bind's signature: target comes first, then finder and
    // source. A new unbinder is made on every call.
    return new MenuCommentUnbinder<>(target, finder, source);
  }
}
