/*
 * Click listener whose every click calls openAlipayHelp on the captured MerchantTradeNumber,
 * passing along the clicked view.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class MerchantTradeNumberRetryClickListener implements View.OnClickListener {
    private final MerchantTradeNumber tradeNumber;

    private MerchantTradeNumberRetryClickListener(final MerchantTradeNumber tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public static View.OnClickListener create(final MerchantTradeNumber tradeNumber) {
        return new MerchantTradeNumberRetryClickListener(tradeNumber);
    }

    @Override
    public void onClick(final View view) {
        // No state is kept between clicks, so every click reaches openAlipayHelp independently.
        this.tradeNumber.openAlipayHelp(view);
    }
}
