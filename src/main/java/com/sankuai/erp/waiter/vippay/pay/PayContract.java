/*
 * Defines the member-pay contract: two pay-mode constants, a PayFlag marker and the callbacks a
 * pay flow reports through. submitPay reports through PayCallback, which adds onPayStart to the
 * three outcomes it shares with PayListener, the listener taken by payByTradeNo.
 */
package com.sankuai.erp.waiter.vippay.pay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PayContract {
    public static final int PAY_MODE_CARD = 11;
    public static final int PAY_MODE_DEPOSIT = 12;
    /**
     * SOURCE retention means the compiler discards this annotation, so it cannot be read at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayFlag {
    }

    public interface PayCallback {
        void onPayStart(VipPayParam vipPayParam);

        void onResult(PayResult payResult);

        void onError(String message, PayResult payResult);

        void onPartial(PayResult payResult);
    }

    public interface PayListener {
        void onResult(PayResult payResult);

        void onError(String message, PayResult payResult);

        void onPartial(PayResult payResult);
    }

    void close();

    void retry();

    void submitPay(VipPayParam vipPayParam, PayCallback payCallback);

    void payByTradeNo(long tradeNo, int operator, PayListener payListener);

    void cancelPay();
}
