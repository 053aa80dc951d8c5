/*
 * Implements the ButterKnife ViewBinder for SystemFragment: bind creates a SystemFragmentUnbinder,
 * whose constructor performs the view lookups, and returns it so the caller can call unbind later.
 * If PatchProxy handles the call, its dispatched result is returned instead.
 */
package com.sankuai.erp.waiter.system;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SystemFragment_ViewBinder implements ViewBinder<SystemFragment> {
  public static ChangeQuickRedirect redirect;

  public SystemFragment_ViewBinder() {
    if (PatchProxy.isSupportConstructor(new Object[0], this, redirect, false, "33d36b389a80cc445837899f3de49c31", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, redirect, false, "33d36b389a80cc445837899f3de49c31", new Class[0], Void.TYPE);
      return;
    }
  }

  @Override
  public Unbinder bind(Finder finder, SystemFragment target, Object source) {
    // Creates a new unbinder on every call, so binding twice yields two unbinders that both hold
    // the fragment.
    return PatchProxy.isSupport(new Object[]{finder, target, source}, this, redirect, false, "ef0bef07170e90e6722e4ebbf4341cf9", new Class[]{Finder.class, SystemFragment.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, redirect, false, "ef0bef07170e90e6722e4ebbf4341cf9", new Class[]{Finder.class, SystemFragment.class, Object.class}, Unbinder.class) : new SystemFragmentUnbinder<>(target, finder, source);
  }
}
