/*
 * Binds and releases the fragment's recycler view field: the constructor finds the view in source
 * by id and stores it on the target, and unbind clears that field and the target reference. A
 * second unbind throws IllegalStateException, so each binder can be released only once.
 */
package com.sankuai.erp.waiter.table.manager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.table.base.TableRecyclerView;

public class TableManagerFragmentUnbinder<T extends TableManagerFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after unbind, and that null is what marks the bindings as cleared.
     */
    protected T target;

    public TableManagerFragmentUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "6df450055308d4a77ebb13527d33ff03", new Class[]{TableManagerFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "6df450055308d4a77ebb13527d33ff03", new Class[]{TableManagerFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the layout lacks recycler_view_table or the view is
        // not a TableRecyclerView; the quoted label names the field in that error.
        target.mTableRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_table, "field 'mTableRecyclerView'", TableRecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "661794ce367554139264568b5396ed7c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "661794ce367554139264568b5396ed7c", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTableRecyclerView = null;
        this.target = null;
    }
}
