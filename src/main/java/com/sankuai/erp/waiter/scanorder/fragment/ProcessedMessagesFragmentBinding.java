/*
 * Binds a ProcessedMessagesFragment's list and empty-message layout to its fields, and clears them
 * in unbind. Unlike the notices binding, it attaches no click listener, so it keeps no source
 * view. unbind can run only once: it nulls target, and a second call throws.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.widget.LoadMoreRecyclerView;

public class ProcessedMessagesFragmentBinding<T extends ProcessedMessagesFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public ProcessedMessagesFragmentBinding(T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, patchRedirect, false, "b9e1103f4fb46512decc03fe54b1ec57", new Class[]{ProcessedMessagesFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, patchRedirect, false, "b9e1103f4fb46512decc03fe54b1ec57", new Class[]{ProcessedMessagesFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        // Both lookups fail if the id is missing from source or the view has the wrong type, so
        // construction never returns a partly bound fragment.
        target.mLoadMoreRecyclerView = finder.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mLoadMoreRecyclerView'", LoadMoreRecyclerView.class);
        target.mLinearEmptyMessageLayout = finder.findRequiredViewAsType(source, R.id.ll_empty_message_layout, "field 'mLinearEmptyMessageLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ff1b251b0c90dc9d8f2541d2afdeacd9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ff1b251b0c90dc9d8f2541d2afdeacd9", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLoadMoreRecyclerView = null;
        target.mLinearEmptyMessageLayout = null;

        // Cleared last, so that the null check at the start of unbind rejects any repeated call.
        this.target = null;
    }
}
