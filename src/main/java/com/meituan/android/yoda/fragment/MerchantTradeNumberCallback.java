/*
 * Adapts ActionCallback to MerchantTradeNumber: each onAction call, which carries no argument,
 * hides the keyboard through the captured instance.
 */
package com.meituan.android.yoda.fragment;

import com.meituan.android.yoda.interfaces.ActionCallback;

/**
 * Only create builds instances, and it returns the ActionCallback interface.
 */
public final class MerchantTradeNumberCallback implements ActionCallback {
    private final MerchantTradeNumber tradeNumber;

    private MerchantTradeNumberCallback(final MerchantTradeNumber tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public static ActionCallback create(final MerchantTradeNumber tradeNumber) {
        return new MerchantTradeNumberCallback(tradeNumber);
    }

    @Override
    public void onAction() {
        this.tradeNumber.hideKeyboard();
    }
}
