/*
 * Contract for carrying out a payment with a chosen payment config and amount: one call reports
 * completion through Callback2, the other takes a trade number and a full-pay flag.
 */
package com.sankuai.erp.waiter.checkoutnew;

import com.sankuai.erp.business.envdata.payment.PaymentsTO;

public interface CheckoutPayListener {

    void handlePay(PaymentsTO paymentsTO, int paid, Callback2 callback);

    void handlePayWithTradeNo(PaymentsTO paymentsTO,int paid, String tradeNo,boolean isFullPay);

    interface Callback2 {
        void onDone();
    }

}
