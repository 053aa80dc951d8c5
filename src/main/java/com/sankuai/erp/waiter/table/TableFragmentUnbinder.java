/*
 * Binds the table fragment's views and click handlers when it is constructed, and clears them
 * again in unbind. The constructor finds each required view in source through the given Finder,
 * writes the recycler view, empty view and message view into the fragment's fields, and routes
 * clicks on the message view and the add-table view to the fragment's onClick through debouncing
 * listeners. It keeps the target and both clickable views so that unbind can null the fragment's
 * fields, detach those listeners and mark itself cleared.
 */
package com.sankuai.erp.waiter.table;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.table.base.TableRecyclerView;
import com.sankuai.erp.waiter.widget.MessageView;

public class TableFragmentUnbinder<T extends TableFragment> implements Unbinder {
    /**
     * Patch hook for the PatchProxy checks in this class; the two click listeners declare and
     * check their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can remove its click listener; no fragment field points at it.
     */
    private View addTableView;
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;
    private View messageView;

    public TableFragmentUnbinder(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "4c3762517a2b7c7f73e0507d9add1dd7", new Class[]{TableFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "4c3762517a2b7c7f73e0507d9add1dd7", new Class[]{TableFragment.class, Finder.class, Object.class}, Void.TYPE);
            // A patched constructor returns before any view is bound, leaving target and both
            // stored views null.
            return;
        }
        this.target = target;
        target.mTableRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_table, "field 'mTableRecyclerView'", TableRecyclerView.class);
        target.mRlEmptyView = finder.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmptyView'", RelativeLayout.class);
        // The message view is both a field and a click target, so it is found once as a plain
        // View, cast for the field, and kept for the listener.
        View view = finder.findRequiredView(source, R.id.message_view, "field 'mMessageView' and method 'onClick'");
        target.mMessageView = finder.castView(view, R.id.message_view, "field 'mMessageView'", MessageView.class);
        this.messageView = view;
        // DebouncingOnClickListener collapses rapid repeated taps before forwarding to the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9e47703f9800d169d8534d6cb769936d", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9e47703f9800d169d8534d6cb769936d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
        // The add-table view has only a click binding, so no fragment field is set for it.
        view = finder.findRequiredView(source, R.id.rl_add_table_view, "method 'onClick'");
        this.addTableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "714f0dacf04d5f79b48c8e3fbe8957ab", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "714f0dacf04d5f79b48c8e3fbe8957ab", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ab66fe723c297d5fcd166652209a3bc", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ab66fe723c297d5fcd166652209a3bc", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // target is nulled at the end, so a second unbind throws here instead of touching the
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTableRecyclerView = null;
        target.mRlEmptyView = null;
        target.mMessageView = null;
        // Listeners are detached before the references are dropped, so the views stop calling into
        // the fragment.
        this.messageView.setOnClickListener(null);
        this.messageView = null;
        this.addTableView.setOnClickListener(null);
        this.addTableView = null;
        this.target = null;
    }
}
