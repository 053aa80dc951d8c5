/*
 * Popup that records a payment without a trade number. It labels the confirm button by mode and
 * gives the amount keypad a cash-style input strategy. On confirm it closes and passes paymentInfo
 * and an amount to the checkout callback: the full total in direct mode, otherwise the last keypad
 * entry.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.R;

import sankuai.erp.actions.pay.PayNumberInputLayout;
import sankuai.erp.actions.pay.PayInputStrategies;

/**
 * 记账支付界面
 */
public class AccountingPopupWindowFragment extends BaseInputPopupWindowFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AccountingPopupWindowFragment() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "d8e3f51538793c75edc138e9eeea6e39", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8e3f51538793c75edc138e9eeea6e39", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getConfirmTextRes() {
        // Only MODE_DIRECT gets the checkout label; split mode and the unset default of 0 get the
        // generic confirm label.
        return checkoutMode == MODE_DIRECT ? R.string.confirm_checkout : R.string.w_common_confirm;
    }

    @Override
    public PayNumberInputLayout.InputListener createPayInputConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b75fd9168267f1b3fec68127ebcdeab3", new Class[0], PayNumberInputLayout.InputListener.class)) {
            return (PayNumberInputLayout.InputListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b75fd9168267f1b3fec68127ebcdeab3", new Class[0], PayNumberInputLayout.InputListener.class);
        }
        // paymentInfo is used here without a null check, so setPaymentInfo must run before
        // onWindowViewCreated, which reaches this method through onStart2; totalAmount fills both
        // leading arguments.
        return new PayInputStrategies.CashAmountStrategy(totalAmount, totalAmount,
                paymentInfo.getPayTypeName(), isNotGroupOrPigeonPay());
    }

    @Override
    public void submitPayment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "739ccd40dad98830337cffb2cd920f84", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "739ccd40dad98830337cffb2cd920f84", new Class[0], Void.TYPE);
            return;
        }
        dismiss();
        if (checkoutCallback != null) {
            // Example: total 10000 with 3000 typed in split mode reports 3000; direct mode reports
            // 10000.
            int amount = isDirectMode() ? totalAmount : pendingAmount;
            checkoutCallback.handlePayWithTradeNo(paymentInfo, amount, null, isDirectMode());
        }
    }
}
