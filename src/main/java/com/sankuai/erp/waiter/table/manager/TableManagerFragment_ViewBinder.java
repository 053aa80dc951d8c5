/*
 * Entry point for view binding on TableManagerFragment: bind does no lookup itself but returns a
 * TableManagerFragmentUnbinder, whose constructor assigns the view at once, and the caller keeps
 * that unbinder to release it later.
 */
package com.sankuai.erp.waiter.table.manager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TableManagerFragment_ViewBinder implements ViewBinder<TableManagerFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TableManagerFragment_ViewBinder() {
        // When a Robust patch is installed, PatchProxy runs it in place of this constructor, whose
        // own body does nothing.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "6e1e21333587322eba99f9a3572fd611", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e1e21333587322eba99f9a3572fd611", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, TableManagerFragment target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "805b9596f74e1b5787efdd6c2b33c1c3", new Class[]{Finder.class, TableManagerFragment.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, target, source}, this, changeQuickRedirect, false, "805b9596f74e1b5787efdd6c2b33c1c3", new Class[]{Finder.class, TableManagerFragment.class, Object.class}, Unbinder.class);
        }
        // Each call creates a new unbinder, so binding the same fragment twice gives two
        // unbinders, each able to clear the field once.
        return new TableManagerFragmentUnbinder<>(target, finder, source);
    }
}
