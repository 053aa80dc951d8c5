/*
 * Adapts Callback2 to MerchantTradeNumber: each value passed to onCallback is cast to String and
 * passed to fillInput.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.Callback2;

public final class MerchantTradeNumberTextCallback implements Callback2 {
    private final MerchantTradeNumber tradeNumber;

    private MerchantTradeNumberTextCallback(final MerchantTradeNumber tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public static Callback2 create(final MerchantTradeNumber tradeNumber) {
        return new MerchantTradeNumberTextCallback(tradeNumber);
    }

    @Override
    public void onCallback(final Object value) {
        // A null value passes the cast unchanged; a value that is not a String throws
        // ClassCastException here.
        this.tradeNumber.fillInput((String) value);
    }
}
