/*
 * Click listener that calls submitTradeNumber on the captured MerchantTradeNumber.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class MerchantTradeNumberSubmitClickListener implements View.OnClickListener {
    private final MerchantTradeNumber tradeNumber;

    private MerchantTradeNumberSubmitClickListener(final MerchantTradeNumber tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public static View.OnClickListener create(final MerchantTradeNumber tradeNumber) {
        return new MerchantTradeNumberSubmitClickListener(tradeNumber);
    }

    @Override
    public void onClick(final View view) {
        // The clicked view is ignored, so any view wired to this listener submits in the same way.
        this.tradeNumber.submitTradeNumber();
    }
}
