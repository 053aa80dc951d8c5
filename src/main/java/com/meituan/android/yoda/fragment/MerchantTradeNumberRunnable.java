/*
 * Runnable that calls submitTradeNumber on the captured MerchantTradeNumber. This is the same call
 * the submit click listener makes, but in a form that can be scheduled.
 */
package com.meituan.android.yoda.fragment;

public final class MerchantTradeNumberRunnable implements Runnable {
    private final MerchantTradeNumber tradeNumber;

    private MerchantTradeNumberRunnable(final MerchantTradeNumber tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public static Runnable create(final MerchantTradeNumber tradeNumber) {
        return new MerchantTradeNumberRunnable(tradeNumber);
    }

    @Override
    public void run() {
        this.tradeNumber.submitTradeNumber();
    }
}
