/*
 * Looks up the message-detail views through a ButterKnife Finder, stores them in the target
 * fragment's fields, and sends taps on the reject-order and accept-order views to the fragment's
 * onClick. The constructor does all of the binding in one pass. unbind reverses it by nulling each
 * field and detaching both click listeners. unbind may run only once, because it clears target and
 * throws if it finds target already null.
 */
package com.sankuai.erp.waiter.scanorder.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.scanorder.widget.CircleImageView;

/**
 * 消息详情 Fragment 的视图绑定
 */

public class MessageDetailFragmentBinding<T extends MessageDishDetailFragment> implements Unbinder{

    /**
     * The fragment whose fields are filled in; set to null by unbind, which is how a second unbind
     * call is detected.
     */
    protected T target;

    /**
     * Kept here so unbind can still reach the clicked view and remove its listener after the
     * fragment's own field has been nulled.
     */
    private View viewRejectOrder;

    private View viewAcceptOrder;

    public MessageDetailFragmentBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type; the
        // quoted text names the field in that failure.
        target.mTvMessageStatus = finder.findRequiredViewAsType(source, R.id.tv_message_status, "field 'mTvMessageStatus'", TextView.class);
        target.mVStatusDivider = finder.findRequiredView(source, R.id.v_status_divider, "field 'mVStatusDivider'");
        target.mIvHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
        target.mTvUserType = finder.findRequiredViewAsType(source, R.id.tv_user_type, "field 'mTvUserType'", TextView.class);
        target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mLinearBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLinearBottom'", LinearLayout.class);
        // Fetched as a plain View first because the same view feeds both the field and the click
        // listener, which is why the description names both.
        View view = finder.findRequiredView(source, R.id.tv_reject_order, "field 'mTvRejectOrder' and method 'onClick'");
        target.mTvRejectOrder = finder.castView(view, R.id.tv_reject_order, "field 'mTvRejectOrder'", TextView.class);
        viewRejectOrder = view;
        // DebouncingOnClickListener ignores taps that come too close after the previous one, so a
        // quick double tap does not call onClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both listeners call the same onClick with the tapped view, so that method has to
                // tell reject from accept.
                target.onClick(view);
            }
        });
        // The local variable is reused for the accept view, which is bound the same way as the
        // reject view.
        view = finder.findRequiredView(source, R.id.tv_accept_order, "field 'mTvAcceptOrder' and method 'onClick'");
        target.mTvAcceptOrder = finder.castView(view, R.id.tv_accept_order, "field 'mTvAcceptOrder'", TextView.class);
        viewAcceptOrder = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRcDishList = finder.findRequiredViewAsType(source, R.id.rv_dish_list, "field 'mRcDishList'", RecyclerView.class);

        target.mTvOrderNo = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        target.mTvOrderOpenTime = finder.findRequiredViewAsType(source, R.id.tv_order_open_time, "field 'mTvOrderOpenTime'", TextView.class);

    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMessageStatus = null;
        target.mVStatusDivider = null;
        target.mIvHead = null;
        target.mTvUserType = null;
        target.mTvName = null;
        target.mTvTime = null;
        target.mLinearBottom = null;
        target.mTvRejectOrder = null;
        target.mTvAcceptOrder = null;
        target.mRcDishList = null;
        target.mTvOrderNo = null;
        target.mTvOrderOpenTime = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back to the fragment.
        viewRejectOrder.setOnClickListener(null);
        viewRejectOrder = null;
        viewAcceptOrder.setOnClickListener(null);
        viewAcceptOrder = null;
        this.target = null;
    }
}
