/*
 * Adapts Callback2 to MerchantTradeNumber: each value passed to onCallback is cast to Boolean and
 * passed to scheduleFocus.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.Callback2;

public final class MerchantTradeNumberToggleCallback implements Callback2 {
    private final MerchantTradeNumber tradeNumber;

    private MerchantTradeNumberToggleCallback(final MerchantTradeNumber tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public static Callback2 create(final MerchantTradeNumber tradeNumber) {
        return new MerchantTradeNumberToggleCallback(tradeNumber);
    }

    @Override
    public void onCallback(final Object value) {
        // A value that is not a Boolean throws ClassCastException at this cast, before
        // scheduleFocus runs.
        this.tradeNumber.scheduleFocus((Boolean) value);
    }
}
