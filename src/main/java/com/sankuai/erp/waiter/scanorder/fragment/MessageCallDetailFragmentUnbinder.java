/*
 * Binds a MessageCallDetailFragment's views by resource id into its fields and sends clicks on the
 * processed marker to the fragment's onClick; unbind undoes this. The constructor must run while
 * the source hierarchy holds every id, because each lookup is required and fails when a view is
 * absent or has the wrong type. unbind may run only once: it clears the fields, detaches the click
 * listener and drops the target, so a second call throws.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.widget.CircleImageView;
import com.sankuai.erp.waiter.scanorder.widget.CountDownTextView;

public class MessageCallDetailFragmentUnbinder<T extends MessageCallDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener attached in the constructor.
   */
  private View sourceView;

  public MessageCallDetailFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvMessageStatus = finder.findRequiredViewAsType(source, R.id.tv_message_status, "field 'mTvMessageStatus'", TextView.class);
    target.mVStatusDivider = finder.findRequiredView(source, R.id.v_status_divider, "field 'mVStatusDivider'");
    target.mIvHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvUserType = finder.findRequiredViewAsType(source, R.id.tv_user_type, "field 'mTvUserType'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTableNo = finder.findRequiredViewAsType(source, R.id.tv_table_no, "field 'mTvTableNo'", TextView.class);
    target.mTvMessageDes = finder.findRequiredViewAsType(source, R.id.tv_message_des, "field 'mTvMessageDes'", TextView.class);
    target.mLinearTime = finder.findRequiredViewAsType(source, R.id.ll_time, "field 'mLinearTime'", LinearLayout.class);
    target.mTvTimeDes = finder.findRequiredViewAsType(source, R.id.tv_time_des, "field 'mTvTimeDes'", CountDownTextView.class);
    // Fetched as a plain view first so the same reference serves both the typed field and the
    // listener.
    sourceView = finder.findRequiredView(source, R.id.tv_marker_processed, "field 'mTvMarkerProcessed' and method 'onClick'");
    target.mTvMarkerProcessed = finder.castView(sourceView, R.id.tv_marker_processed, "field 'mTvMarkerProcessed'", TextView.class);
    // The debouncing listener drops rapid repeat clicks, so one tap does not reach onClick twice.
    sourceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMessageStatus = null;
    target.mVStatusDivider = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvUserType = null;
    target.mTvTime = null;
    target.mTvTableNo = null;
    target.mTvMessageDes = null;
    target.mLinearTime = null;
    target.mTvTimeDes = null;
    target.mTvMarkerProcessed = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    sourceView.setOnClickListener(null);
    sourceView = null;

    this.target = null;
  }
}
