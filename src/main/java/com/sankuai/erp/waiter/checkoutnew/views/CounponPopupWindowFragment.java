/*
 * Lets the user enter a coupon amount in an input popup, records the payment through the checkout
 * callback, then starts a verification through PayManager and reports the verified amount back.
 * setTotalAmount seeds couponAmount, and onPaySubmit replaces it with the entered amount.
 * submitPayment calls handlePay, and once that reports done, startPayment opens the verification
 * and closes the popup. PayManager answers through the PayCallback methods: onResult caps the
 * amount at couponAmount and passes any codes on as JSON.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import com.sankuai.erp.business.envdata.setting.OnlineBusiness;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StringUtil;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.PayTypeEnum;
import com.sankuai.erp.waiter.checkoutnew.CheckoutPayListener;
import com.sankuai.erp.waiter.widget.ToastUtils;

import sankuai.erp.actions.pay.PayManager;
import sankuai.erp.actions.pay.PayNumberInputLayout;
import sankuai.erp.actions.pay.PayInputStrategies;

public class CounponPopupWindowFragment extends BaseInputPopupWindowFragment implements PayManager.PayCallback {

    /**
     * Amount to verify: set from the total in setTotalAmount, replaced by the entered amount in
     * onPaySubmit, and used in onResult as the ceiling for the reported amount.
     */
    private int couponAmount;

    public static void startPaymentOf(final CounponPopupWindowFragment instance) {
        instance.startPayment();
    }

    @Override
    public PayNumberInputLayout.InputListener createPayInputConfig() {
        String payTypeName = paymentInfo.getPayTypeName();
        // A non-empty name is wrapped in parentheses, so "Coupon" becomes "(Coupon)"; an empty
        // name is passed on unchanged.
        if (!StringUtil.isEmpty(payTypeName)) {
            payTypeName = "(" + payTypeName + ")";
        }
        return new PayInputStrategies.CouponStrategy(totalAmount, payTypeName);
    }

    @Override
    public void submitPayment() {
        // Verification starts only from onDone, so handlePay has finished with the payment before
        // PayManager is called.
        checkoutCallback.handlePay(paymentInfo, couponAmount, new CheckoutPayListener.Callback2() {
            @Override
            public void onDone() {
                startPaymentOf(CounponPopupWindowFragment.this);
            }
        });
    }

    private void startPayment() {
        String orderId = checkoutOrder.orderBase.orderId;
        // The MT_MAIDAN pay type goes through payWithPigeon and every other type through
        // payWithCoupon; this fragment receives the callbacks either way.
        if (paymentInfo.getPayTypeId() == PayTypeEnum.MT_MAIDAN.getTypeId()) {
            PayManager.getInstance().payWithPigeon(getActivity(), orderId, this);
        } else {
            PayManager.getInstance().payWithCoupon(getActivity(), orderId, this);
        }

        // The popup closes as soon as verification is launched, without waiting for its result.
        dismissPopup();
    }

    @Override
    public int getConfirmTextRes() {
        return R.string.goto_coupon;
    }

    @Override
    public void setTotalAmount(int totalAmount) {
        super.setTotalAmount(totalAmount);
        // Keeping couponAmount equal to the total means the full total is verified when no amount
        // is entered.
        couponAmount = totalAmount;
    }

    //--------------------------- Pay callback ---------------------------//
    @Override
    public void onPaySubmit(int amount, String authCode) {
        couponAmount = amount;
        showTotalPrice(couponAmount);
        payNumberInputFragment.dismissPopup();
    }

    @Override
    public void onStart2() {
        ErpLog.trace(TAG, "onPayStart");
    }

    @Override
    public void onResult(int amount, Object attachInfo) {
        ErpLog.trace(TAG, "onPaySuccess " + amount + "->attachInfo = " + attachInfo);

        // 直接隐藏POP
        dismissPopup();

        // 有code才回调
        if (amount == 0 && attachInfo == null) {
            return;
        }

        if (checkoutCallback == null) {
            return;
        }

        String codeStr = null;
        // Codes are taken only from an OnlineBusinessResult and serialized with the shared Gson;
        // any other attachment leaves codeStr null.
        if (attachInfo != null && attachInfo instanceof OnlineBusiness.OnlineBusinessResult) {
            OnlineBusiness.OnlineBusinessResult result = (OnlineBusiness.OnlineBusinessResult) attachInfo;
            codeStr = ComponentHolder.getComponent().gson().toJson(result.getCodes());
        }
        // Caps the report at the requested amount: with couponAmount 5000 and a verified 6000,
        // 5000 is reported.
        if (amount > couponAmount) {
            amount = couponAmount;
        }
        checkoutCallback.handlePayWithTradeNo(paymentInfo, amount, codeStr, isDirectMode());
    }

    @Override
    public void onError() {
        ErpLog.error(TAG, "onPayFail");
        ToastUtils.showFailToast(R.string.counpon_fail);
    }
    //--------------------------- Pay callback ---------------------------//

}
