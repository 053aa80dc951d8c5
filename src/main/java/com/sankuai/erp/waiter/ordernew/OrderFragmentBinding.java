/*
 * Binds an OrderFragment's views and click handling to a layout source and later releases them,
 * following the ButterKnife Unbinder pattern. The constructor looks up each required view through
 * the Finder and stores it in a field on the target. Three of these views (the select-all checkbox
 * and the two bottom action texts) also get a debouncing click listener that forwards to
 * target.onClick. Those three views are kept in fields here only so that unbind can detach their
 * listeners. Construct the binding once per view hierarchy and call unbind exactly once;
 * afterwards every bound field on the target is null.
 */
package com.sankuai.erp.waiter.ordernew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;

public class OrderFragmentBinding<T extends OrderFragment> implements Unbinder {
  /**
   * This field is null after unbind, and the check in unbind relies on that to reject a second
   * call.
   */
  protected T target;

  private View selectAllView;

  private View addOrCancelView;

  private View checkoutOrConfirmView;

  public OrderFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mMessageRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view_msg, "field 'mMessageRecyclerView'", RecyclerView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotalCount = finder.findRequiredViewAsType(source, R.id.tv_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mRlOrderTotalPrice = finder.findRequiredViewAsType(source, R.id.rl_order_total_price, "field 'mRlOrderTotalPrice'", RelativeLayout.class);
    // findRequiredView is used instead of findRequiredViewAsType because the untyped View is
    // needed both for the cast field and for attaching the listener.
    View view = finder.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll' and method 'onClick'");
    target.mCbSelectAll = finder.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    selectAllView = view;
    // All three listeners call the same target.onClick, so the fragment has to tell the sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDishServeLater = finder.findRequiredViewAsType(source, R.id.tv_dish_serve_later, "field 'mTvDishServeLater'", TextView.class);
    target.mRlOrderSelectAllArea = finder.findRequiredViewAsType(source, R.id.rl_order_select_all_area, "field 'mRlOrderSelectAllArea'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_order_add_dish_or_cancel, "field 'mTvOrderAddDishOrCancel' and method 'onClick'");
    target.mTvOrderAddDishOrCancel = finder.castView(view, R.id.tv_order_add_dish_or_cancel, "field 'mTvOrderAddDishOrCancel'", TextView.class);
    addOrCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_checkout_or_confirm, "field 'mTvOrderCheckoutOrConfirm' and method 'onClick'");
    target.mTvOrderCheckoutOrConfirm = finder.castView(view, R.id.tv_order_checkout_or_confirm, "field 'mTvOrderCheckoutOrConfirm'", TextView.class);
    checkoutOrConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws IllegalStateException, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageRecyclerView = null;
    target.mRecyclerView = null;
    target.mTvTotalCount = null;
    target.mTvTotalPrice = null;
    target.mRlOrderTotalPrice = null;
    target.mCbSelectAll = null;
    target.mTvDishServeLater = null;
    target.mRlOrderSelectAllArea = null;
    target.mTvOrderAddDishOrCancel = null;
    target.mTvOrderCheckoutOrConfirm = null;
    target.mLlBottom = null;

    // The listeners are removed because the anonymous classes capture the target, and removing
    // them stops the views from keeping a reference to the fragment.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    addOrCancelView.setOnClickListener(null);
    addOrCancelView = null;
    checkoutOrConfirmView.setOnClickListener(null);
    checkoutOrConfirmView = null;

    this.target = null;
  }
}
