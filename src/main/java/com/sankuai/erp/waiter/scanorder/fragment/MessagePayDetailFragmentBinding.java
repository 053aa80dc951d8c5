/*
 * Connects the views of a MessagePayDetailFragment to its fields and connects its processed-marker
 * text view to the fragment's onClick, following ButterKnife's Unbinder pattern. The constructor
 * finds each view by id in source through the Finder and stores it on target. unbind later clears
 * the same fields and removes the click listener. The constructor must run before unbind, and
 * unbind may run only once: a second call finds target null and throws.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.widget.CircleImageView;

public class MessagePayDetailFragmentBinding<T extends MessagePayDetailFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Kept only so that unbind can remove the click listener from the processed-marker view.
     */
    private View view;
    public MessagePayDetailFragmentBinding(final T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, patchRedirect, false, "6da35091785f8df01b45147a55544f0a", new Class[]{MessagePayDetailFragment.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, patchRedirect, false, "6da35091785f8df01b45147a55544f0a", new Class[]{MessagePayDetailFragment.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // The quoted text is the description ButterKnife puts in its error when the id is missing
        // from source. A missing view therefore fails here, at bind time.
        target.mTvMessageStatus = finder.findRequiredViewAsType(source, R.id.tv_message_status,
                "field 'mTvMessageStatus'", TextView.class);
        target.mVStatusDivider = finder.findRequiredView(source, R.id.v_status_divider,
                "field 'mVStatusDivider'");
        target.mIvHead = finder.findRequiredViewAsType(source, R.id.iv_head,
                "field 'mIvHead'", CircleImageView.class);
        target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name,
                "field 'mTvName'", TextView.class);
        target.mTvUserType = finder.findRequiredViewAsType(source, R.id.tv_user_type,
                "field 'mTvUserType'", TextView.class);
        target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time,
                "field 'mTvTime'", TextView.class);
        target.mTvTableNo = finder.findRequiredViewAsType(source, R.id.tv_table_no,
                "field 'mTvTableNo'", TextView.class);
        target.mTvDetailDes = finder.findRequiredViewAsType(source, R.id.tv_detail_des,
                "field 'mTvDetailDes'", TextView.class);
        // The processed marker is looked up once as a plain View and then cast. The same object
        // fills the field and receives the listener.
        view = finder.findRequiredView(source,
                R.id.tv_marker_processed,
                "field 'mTvMarkerProcessed' and method 'onClick'");
        target.mTvMarkerProcessed = finder.castView(view,
                R.id.tv_marker_processed,
                "field 'mTvMarkerProcessed'",
                TextView.class);
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous click
        // has been handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "5a7f3651e0bc83bd67739bab172d50e5", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "5a7f3651e0bc83bd67739bab172d50e5", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // This uses the final target captured by the constructor, not this.target. That is
                // why unbind must also clear the listener to stop clicks reaching the fragment.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2ba520becf4d46ad18eeb0b37905f5c1", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2ba520becf4d46ad18eeb0b37905f5c1", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Thrown on a second unbind, and also when the constructor was dispatched and target was
        // never set.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvMessageStatus = null;
        target.mVStatusDivider = null;
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvUserType = null;
        target.mTvTime = null;
        target.mTvTableNo = null;
        target.mTvDetailDes = null;
        target.mTvMarkerProcessed = null;
        // Removing the listener drops the listener's hold on the fragment, and clearing view lets
        // the view itself be released.
        view.setOnClickListener(null);
        view = null;
        this.target = null;
    }
}
