/*
 * Base popup for entering one payment amount. onCreateView inflates and binds the views, then
 * onWindowViewCreated fills the title, price and oddment row and builds the keypad popup from the
 * subclass strategy. Tapping the input row opens that keypad seeded with pendingAmount. Its
 * onPaySubmit either pays at once in direct mode or, in split mode, stores the entry as
 * pendingAmount and shows it, leaving payment to the confirm button and the subclass
 * submitPayment. checkoutMode, totalAmount, pendingAmount and paymentInfo are shared state read by
 * both the base and subclasses.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.MoneyUtils;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.checkoutnew.CheckoutPayListener;
import com.sankuai.erp.waiter.dish.menu.view.BaseMenuPopupWindowFragment;
import com.sankuai.erp.waiter.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.widget.ToastUtils;

import core.utils.NumberUtils;

import sankuai.erp.actions.pay.PayNumberInputLayout;
import sankuai.erp.actions.pay.PayNumberInputPopupWindowFragment;

/**
 * Popup for entering the amount of one payment. Callers set the mode, total, payment info, order,
 * callback and oddment before onWindowViewCreated runs. Subclasses supply the confirm label, the input
 * strategy and the submit action.
 */
public abstract class BaseInputPopupWindowFragment extends BaseMenuPopupWindowFragment implements View.OnClickListener, PayNumberInputPopupWindowFragment.PayListener {
    /**
     * Passed to every PatchProxy check in this class; when isSupport returns true, the dispatched
     * replacement runs instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "BaseInputPopupWindowFragment";

    /**
     * checkoutMode starts at 0, which matches neither constant, so an unset mode makes
     * isDirectMode false and behaves as split.
     */
    public static final int MODE_DIRECT = 0x01;
    public static final int MODE_SPLIT = 0x02;
    protected PayNumberInputPopupWindowFragment payNumberInputFragment;
    protected int checkoutMode;
    /**
     * totalAmount keeps the full amount; pendingAmount starts equal to it and is replaced by
     * keypad entries in split mode.
     */
    protected int totalAmount;
    protected int pendingAmount;
    // 正数为自动抹零,负数为自动进位
    protected int oddmentAmount;
    protected PaymentsTO paymentInfo;
    protected OrderTO checkoutOrder;
    protected CheckoutPayListener checkoutCallback;

    @BindView(R.id.title_layout)
    public DishTitleLayout mTitleLayout;
    @BindView(R.id.tv_price)
    public TextView mTvPrice;
    @BindView(R.id.tv_pay_type_title)
    public TextView mTvPayTypeTitle;

    @BindView(R.id.auto_oddment)
    public LinearLayout mAutoOddmentLayout;
    @BindView(R.id.auto_oddment_title)
    public TextView mTvAutoOddmentTitle;
    @BindView(R.id.auto_oddment_price)
    public TextView mTvAutoOddmentPrice;

    @BindView(R.id.tv_confirm)
    public TextView mTvConfirm;

    public BaseInputPopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "014bb840b52f821278af1a26119c0116", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "014bb840b52f821278af1a26119c0116", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "718d4dd6378a6b84c31cc279cf7e6e19", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "718d4dd6378a6b84c31cc279cf7e6e19", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        // Inflated with no parent, so the root's XML layout parameters are not applied here.
        View view = inflater.inflate(R.layout.w_popup_window_accounting, null);
        // Views must be bound here, because onWindowViewCreated uses them without null checks.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onWindowViewCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "728d3767beac1f9238f96c92ce531577", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "728d3767beac1f9238f96c92ce531577", new Class[0], Void.TYPE);
            return;
        }
        // Close clicks on the title go to onClick, which only dismisses.
        mTitleLayout.setOnCloseClickListener(this);
        showTotalPrice(totalAmount);
        // With no paymentInfo, the pay-type title keeps its layout text.
        if (paymentInfo != null) {
            String payTypeName = paymentInfo.getPayTypeName();
            mTvPayTypeTitle.setText(payTypeName);
        }
        // Must run before any tap on the input row, because onClick2 uses payNumberInputFragment
        // without a check; it also calls createPayInputConfig, so subclass inputs must already be
        // set.
        onStart2();
        mTvConfirm.setText(getConfirmTextRes());
        // Example: 50 shows the erase title and "-" before the MoneyUtils text of 50; -30 shows
        // the round title and "+" before the text of abs(-30) = 30, so the sign lives only in the
        // prefix; 0 hides the row.
        mAutoOddmentLayout.setVisibility(oddmentAmount == 0 ? View.GONE : View.VISIBLE);
        if (oddmentAmount != 0) {
            if (oddmentAmount > 0) {
                mTvAutoOddmentTitle.setText(R.string.auto_erase);
            } else {
                mTvAutoOddmentTitle.setText(R.string.auto_round);
            }
            mTvAutoOddmentPrice.setText(
                    String.format(oddmentAmount > 0 ? "-%s" : "+%s", MoneyUtils.integerCentsToYuanString(Math.abs(oddmentAmount))));
        }
    }

    public void showTotalPrice(int totalPrice) {
        if (PatchProxy.isSupport(new Object[]{new Integer(totalPrice)}, this, changeQuickRedirect, false, "80d9c725cccdcc05cd99ce7e794ff578", new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(totalPrice)}, this, changeQuickRedirect, false, "80d9c725cccdcc05cd99ce7e794ff578", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Called with totalAmount when the window opens and with pendingAmount after a split
            // entry, so the label shows the latest amount.
            mTvPrice.setText(NumberUtils.formatMoney(totalPrice));
        }
    }

    public void setCheckoutMode(int mode) {
        this.checkoutMode = mode;
    }

    public void setTotalAmount(int total) {
        // Setting pendingAmount here too discards any earlier keypad entry.
        totalAmount = total;
        pendingAmount = total;
    }

    public void setPaymentInfo(PaymentsTO payment) {
        paymentInfo = payment;
    }

    public void setCheckoutOrder(OrderTO checkoutOrder) {
        this.checkoutOrder = checkoutOrder;
    }

    public void setCheckoutCallback(CheckoutPayListener callback) {
        checkoutCallback = callback;
    }

    public void setOddmentAmount(int oddmentAmount) {
        this.oddmentAmount = oddmentAmount;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b5a3956a8275dc9f5eb822c5adf6f180", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b5a3956a8275dc9f5eb822c5adf6f180", new Class[]{View.class}, Void.TYPE);
        } else {
            // Any view using this listener dismisses the popup; the title close button is the one
            // wired in onWindowViewCreated.
            dismiss();
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "9a9e5e48c8e3e89c12dfc9bb3bc3bba7", new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "9a9e5e48c8e3e89c12dfc9bb3bc3bba7", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @OnClick({R.id.tv_confirm, R.id.rl_input_layout})
    public void onClick2(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "65c77feb1c6f970156c9cec3f9be5861", new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "65c77feb1c6f970156c9cec3f9be5861", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // ButterKnife routes clicks on the confirm button and the input row here after bind in
        // onCreateView.
        switch (v.getId()) {
            case R.id.tv_confirm:
                submitPayment();
                break;
            case R.id.rl_input_layout:
                // Seeding with pendingAmount makes a reopened keypad start from the last split
                // entry instead of the total; the listener is set on each open so results come
                // back to onPaySubmit.
                payNumberInputFragment.setInitPrice(pendingAmount);
                payNumberInputFragment.setListener(this);
                payNumberInputFragment.show(getChildFragmentManager());
                break;
        }
    }

    private void onStart2() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64f8acccfab6b399ff44eca7408b429c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64f8acccfab6b399ff44eca7408b429c", new Class[0], Void.TYPE);
        } else {
            // A new keypad fragment each time the window view is created, so its strategy uses the
            // current totalAmount and paymentInfo.
            payNumberInputFragment = new PayNumberInputPopupWindowFragment();
            payNumberInputFragment.setTheme(createPayInputConfig());
        }
    }

    public boolean isDirectMode() {
        return checkoutMode == MODE_DIRECT;
    }

    public boolean isNotGroupOrPigeonPay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e52e408d718d7b92f567007245a038e", new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e52e408d718d7b92f567007245a038e", new Class[0], Boolean.TYPE);
        }
        // True when paymentInfo is null or its pay type id is neither a group nor a pigeon type; a
        // group type id gives false.
        return paymentInfo == null || !(PayTypeEnum.isGroupPayType(paymentInfo.getPayTypeId()) || PayTypeEnum.isPigeonPayType(paymentInfo.getPayTypeId()));
    }

    @Override
    public void onPaySubmit(int price, String remark) {
        if (PatchProxy.isSupport(new Object[]{new Integer(price), remark}, this, changeQuickRedirect, false, "3e940d7daec9c88d09b367d0ff5e89dd", new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(price), remark}, this, changeQuickRedirect, false, "3e940d7daec9c88d09b367d0ff5e89dd", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // With no order, nothing is paid or stored; an error is logged and a failure toast shown,
        // and the keypad is still dismissed below.
        if (checkoutOrder == null) {
            ErpLog.error(TAG, "[onPaySubmit] mCheckoutDish = null");
            ToastUtils.showFailToast("操作异常");
        } else {
            // Split mode only records the entry and waits for confirm; direct mode pays the
            // entered price at once with no trade number and closes this window.
            if (!isDirectMode()) {
                pendingAmount = price;
                showTotalPrice(pendingAmount);
            } else {
                if (checkoutCallback != null) {
                    checkoutCallback.handlePayWithTradeNo(paymentInfo, price, null, isDirectMode());
                }
                dismiss();
            }
        }
        // Reached on every path, so the keypad closes after each submit.
        payNumberInputFragment.dismiss();
    }

    /**
     * Called from the confirm button; each subclass chooses which amount to report.
     */
    public abstract void submitPayment();

    /**
     * String resource for the confirm button. It is read in onWindowViewCreated after checkoutMode is set.
     */
    public abstract int getConfirmTextRes();

    /**
     * Input strategy for the amount popup, requested once per onWindowViewCreated.
     */
    public abstract PayNumberInputLayout.InputListener createPayInputConfig();

    /**
     * Live keypad changes are ignored; only onPaySubmit updates state.
     */
    @Override
    public void onPayPriceChange(int price, String remark) {
    }
}
