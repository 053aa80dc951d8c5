/*
 * Supplies ButterKnife's ViewBinder for DishTitleLayout. bind hands the finder, the target view
 * and the source to a new DishTitleUnbinder and returns it as the Unbinder. As in the view
 * classes, the constructor and bind first defer to PatchProxy. When changeQuickRedirect supports
 * bind, bind returns the redirect's result instead.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DishTitleLayout_ViewBinder implements ViewBinder<DishTitleLayout> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public DishTitleLayout_ViewBinder() {
    if (PatchProxy.isSupportConstructor(new Object[]{}, this, changeQuickRedirect, false, "b2e85c7a365b64227411ea0ea802ec20", new Class[]{}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b2e85c7a365b64227411ea0ea802ec20", new Class[]{}, Void.TYPE);
    }
  }
  @Override
  public Unbinder bind(Finder finder, DishTitleLayout target, Object source) {
    if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "9a822c93456ae747208be3116f710963", new Class[]{Finder.class, DishTitleLayout.class, Object.class}, Unbinder.class)) {
      return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "9a822c93456ae747208be3116f710963", new Class[]{Finder.class, DishTitleLayout.class, Object.class}, Unbinder.class);
    }
    // A fresh unbinder is created on each call, and nothing is cached on this binder.
    return new DishTitleUnbinder<>(target, finder, source);
  }
}
