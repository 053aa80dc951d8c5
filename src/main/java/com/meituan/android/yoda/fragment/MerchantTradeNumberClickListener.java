/*
 * Click listener whose every click calls openWechatHelp on the captured MerchantTradeNumber,
 * passing along the clicked view.
 */
package com.meituan.android.yoda.fragment;

import android.view.View;

public final class MerchantTradeNumberClickListener implements View.OnClickListener {
    private final MerchantTradeNumber tradeNumber;

    private MerchantTradeNumberClickListener(final MerchantTradeNumber tradeNumber) {
        this.tradeNumber = tradeNumber;
    }

    public static View.OnClickListener create(final MerchantTradeNumber tradeNumber) {
        return new MerchantTradeNumberClickListener(tradeNumber);
    }

    @Override
    public void onClick(final View view) {
        // The same listener instance can be attached to several views, because the view is passed
        // through on each click.
        this.tradeNumber.openWechatHelp(view);
    }
}
