/*
 * Attaches a NoticesFragment's three layout views to its fields, sends clicks on the load-failure
 * layout to the fragment's onClick, and undoes all of it in unbind. The constructor and unbind
 * form a pair. unbind may run only once, because it clears target and a second call finds null and
 * throws. sourceView keeps the clickable view so that unbind can remove its listener.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.widget.LoadMoreRecyclerView;

public class NoticesFragmentBinding<T extends NoticesFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    private View sourceView;

    /**
     * Each findRequired call fails if its id is absent from source, so the layout must contain all
     * three ids for binding to succeed.
     */
    public NoticesFragmentBinding(final T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, patchRedirect, false, "5313bbe423cd1f1be5c4b4e5a2b778b6", new Class[]{NoticesFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, patchRedirect, false, "5313bbe423cd1f1be5c4b4e5a2b778b6", new Class[]{NoticesFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;

        target.mLoadMoreRecyclerView = finder.findRequiredViewAsType(source, R.id.loadMoreRecyclerView, "field 'mLoadMoreRecyclerView'", LoadMoreRecyclerView.class);
        target.mLinearEmptyNoticeLayout = finder.findRequiredViewAsType(source, R.id.ll_empty_notice_layout, "field 'mLinearEmptyNoticeLayout'", LinearLayout.class);
        // The load-fail view is first looked up without a type because it is both a field and the
        // click source; castView then checks that it is a LinearLayout.
        View view = finder.findRequiredView(source, R.id.ll_load_fail_layout, "field 'mLinearLoadFailLayout' and method 'onClick'");
        target.mLinearLoadFailLayout = finder.castView(view, R.id.ll_load_fail_layout, "field 'mLinearLoadFailLayout'", LinearLayout.class);
        sourceView = view;
        // DebouncingOnClickListener suppresses a second click posted before the first one has been
        // handled, so a quick double tap on the failure layout reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, patchRedirect, false, "e6bad88fa966b46ac101d215a31daef7", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, patchRedirect, false, "e6bad88fa966b46ac101d215a31daef7", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(clickedView);

                }
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "92b33335c1108fc4259390f73b4d3d20", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "92b33335c1108fc4259390f73b4d3d20", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLoadMoreRecyclerView = null;
        target.mLinearEmptyNoticeLayout = null;
        target.mLinearLoadFailLayout = null;

        // Removing the listener drops the anonymous listener's reference to the fragment, which it
        // holds through the captured target.
        sourceView.setOnClickListener(null);
        sourceView = null;

        this.target = null;
    }
}
