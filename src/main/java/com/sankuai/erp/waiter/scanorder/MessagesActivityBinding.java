/*
 * Binds MessagesActivity's views in ButterKnife style: the constructor looks up each required view
 * in source through the Finder and writes it into the activity's fields, and it wires the notice
 * layout's clicks to the activity's onClick through a debouncing listener. unbind undoes this by
 * nulling the same fields, removing the click listener and dropping the target, so a second unbind
 * throws IllegalStateException.
 */
package com.sankuai.erp.waiter.scanorder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.tablayout.SlidingTabLayout;

/**
 * MessagesActivity 的视图绑定
 */
public class MessagesActivityBinding<T extends MessagesActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind sets it to null and uses that as its already-unbound marker.
     */
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from the same view.
     */
    private View noticeLayout;

    public MessagesActivityBinding(final T target, Finder finder, Object source) {
        if (PatchProxy.isSupportConstructor(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "639dd93ab7f6d22c8676f82ba46859f2", new Class[]{MessagesActivity.class, Finder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, finder, source}, this, changeQuickRedirect, false, "639dd93ab7f6d22c8676f82ba46859f2", new Class[]{MessagesActivity.class, Finder.class, Object.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredView fails when the id is missing from source; the quoted text names the
        // field in that error.
        target.mNoticeDot = finder.findRequiredView(source, R.id.v_notice_dot, "field 'mNoticeDot'");
        target.mTvNoticeTime = finder.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'mTvNoticeTime'", TextView.class);
        target.mTvNoticeContent = finder.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mTvNoticeContent'", TextView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = finder.findRequiredView(source, R.id.rl_notice_layout, "field 'mRelativeNoticeLayout' and method 'onClick'");
        // castView checks that the found view really is a RelativeLayout before assigning it.
        target.mRelativeNoticeLayout = finder.castView(view, R.id.rl_notice_layout, "field 'mRelativeNoticeLayout'", RelativeLayout.class);
        noticeLayout = view;
        // The debouncing listener lets only one click through when several arrive in quick
        // succession, and calls doClick for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "216c27dd239ec4827cac8817777ae89c", new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "216c27dd239ec4827cac8817777ae89c", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Runs only when no PatchProxy replacement exists; unlike the other checks,
                    // this branch uses else instead of an early return.
                    target.onClick(v);
                }
            }
        });
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.vp_fragments, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1346dbf77c867de471e7096c2e0d0f52", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1346dbf77c867de471e7096c2e0d0f52", new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // Guards against a repeated unbind: target is nulled at the end, so a second call lands
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mNoticeDot = null;
        target.mTvNoticeTime = null;
        target.mTvNoticeContent = null;
        target.mRelativeNoticeLayout = null;
        target.mViewPager = null;
        target.tabLayout = null;

        // Removing the listener stops it from calling back into an activity whose fields have just
        // been cleared.
        noticeLayout.setOnClickListener(null);
        noticeLayout = null;

        this.target = null;
    }
}
