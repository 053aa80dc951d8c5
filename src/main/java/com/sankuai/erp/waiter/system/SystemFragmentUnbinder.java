/*
 * Binds and releases the fragment's ListView. The constructor, run from
 * SystemFragment_ViewBinder.bind, looks up R.id.lv_system in the source and stores it in
 * mLvSystem. unbind later sets that field to null and forgets the fragment.
 */
package com.sankuai.erp.waiter.system;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

public class SystemFragmentUnbinder<T extends SystemFragment> implements Unbinder {
  public static ChangeQuickRedirect redirect;

  protected T target;

  public SystemFragmentUnbinder(T target, Finder finder, Object source) {
    if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, redirect, false, "cd439c68ad22d2b33dd9bba9612c6f89", new Class[]{SystemFragment.class, Finder.class, Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, redirect, false, "cd439c68ad22d2b33dd9bba9612c6f89", new Class[]{SystemFragment.class, Finder.class, Object.class}, Void.TYPE);
      return;
    }
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a ListView; the quoted
    // field description appears in that error message.
    target.mLvSystem = finder.findRequiredViewAsType(source, R.id.lv_system, "field 'mLvSystem'", ListView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, redirect, false, "2e61e8693f9bf2c50295906d252052bf", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, redirect, false, "2e61e8693f9bf2c50295906d252052bf", new Class[0], Void.TYPE);
      return;
    }
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvSystem = null;

    this.target = null;
  }
}
