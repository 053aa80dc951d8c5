/*
 * Supplies ButterKnife's ViewBinder for SideDishLayout: bind returns a new SideDishUnbinder that
 * wraps the target view, the finder and the source. The constructor and bind first ask PatchProxy
 * whether changeQuickRedirect handles the call. If it does, bind returns the cast dispatched value
 * instead.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SideDishLayout_ViewBinder implements ViewBinder<SideDishLayout> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public SideDishLayout_ViewBinder() {
    if (PatchProxy.isSupportConstructor(new Object[]{}, this, changeQuickRedirect, false, "4d7e48339a5371ceeacf11a6d48f8ec9", new Class[]{}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "4d7e48339a5371ceeacf11a6d48f8ec9", new Class[]{}, Void.TYPE);
    }
  }
  @Override
  public Unbinder bind(Finder finder, SideDishLayout target, Object source) {
    if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "d4b0dec91a56914d7844f2e5fdcb21da", new Class[]{Finder.class, SideDishLayout.class, Object.class}, Unbinder.class)) {
      return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "d4b0dec91a56914d7844f2e5fdcb21da", new Class[]{Finder.class, SideDishLayout.class, Object.class}, Unbinder.class);
    }
    // The unbinder is built per call and no state is kept on the binder, so one binder instance
    // can serve many targets.
    return new SideDishUnbinder<>(target, finder, source);
  }
}
