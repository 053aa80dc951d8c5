package com.sankuai.erp.waiter.checkoutnew.main;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.sankuai.erp.waiter.R;

/**
 * Binds the views of the checkout screen (w_fragment_checkout) to CheckoutFragment, and the
 * checkout button to onCheckoutClick.
 */
public class CheckoutFragmentUnbinder<T extends CheckoutFragment> implements Unbinder {
    protected T target;

    private android.view.View checkoutButton;

    public CheckoutFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.mTvTableName = finder.findRequiredViewAsType(source, R.id.tv_checkout_table, "field 'mTvTableName'", TextView.class);
        target.mTvAmount = finder.findRequiredViewAsType(source, R.id.tv_checkout_amount, "field 'mTvAmount'", TextView.class);
        target.mTvDiscount = finder.findRequiredViewAsType(source, R.id.tv_checkout_discount, "field 'mTvDiscount'", TextView.class);
        target.mTvReceivable = finder.findRequiredViewAsType(source, R.id.tv_checkout_receivable, "field 'mTvReceivable'", TextView.class);
        target.mTvPayed = finder.findRequiredViewAsType(source, R.id.tv_checkout_payed, "field 'mTvPayed'", TextView.class);
        target.mTvLeft = finder.findRequiredViewAsType(source, R.id.tv_checkout_left, "field 'mTvLeft'", TextView.class);
        target.mRvPayTypes = finder.findRequiredViewAsType(source, R.id.rv_checkout_pay_types, "field 'mRvPayTypes'", RecyclerView.class);
        android.view.View view = finder.findRequiredView(source, R.id.btn_checkout, "field 'mBtnCheckout' and method 'onCheckoutClick'");
        target.mBtnCheckout = finder.castView(view, R.id.btn_checkout, "field 'mBtnCheckout'", TextView.class);
        checkoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onCheckoutClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvTableName = null;
        target.mTvAmount = null;
        target.mTvDiscount = null;
        target.mTvReceivable = null;
        target.mTvPayed = null;
        target.mTvLeft = null;
        target.mRvPayTypes = null;
        target.mBtnCheckout = null;
        checkoutButton.setOnClickListener(null);
        checkoutButton = null;
        this.target = null;
    }
}
