/*
 * Implements butterknife's ViewBinder for TableFragment. bind hands all view lookup and click
 * wiring to a new TableFragmentUnbinder, whose constructor performs the binding, and returns it so
 * the caller can undo the binding later with unbind.
 */
package com.sankuai.erp.waiter.table;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TableFragment_ViewBinder implements ViewBinder<TableFragment> {
    /**
     * Patch hook for the two PatchProxy checks in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TableFragment_ViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "3e134406c467ac2a0c9217b7e5d5ed0b", new Class[0], Void.TYPE)) {
            // Whether or not a patch takes the constructor, the object has no state to set.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e134406c467ac2a0c9217b7e5d5ed0b", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, TableFragment tableFragment, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, tableFragment, source}, this, changeQuickRedirect, false, "0ef6f421675a812051e03492774a1540", new Class[]{Finder.class, TableFragment.class, Object.class}, Unbinder.class)) {
            return (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, tableFragment, source}, this, changeQuickRedirect, false, "0ef6f421675a812051e03492774a1540", new Class[]{Finder.class, TableFragment.class, Object.class}, Unbinder.class);
        }
        // The finder searches source for the views, and source is passed through unchanged.
        return new TableFragmentUnbinder<>(tableFragment, finder, source);
    }
}
