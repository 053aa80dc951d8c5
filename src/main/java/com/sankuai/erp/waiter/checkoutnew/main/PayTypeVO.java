/*
 * Holds one payment method with UI fields such as amount paid, trade number, alias and icon. Lists
 * of these sort in descending sortIndex order.
 */
package com.sankuai.erp.waiter.checkoutnew.main;

import com.sankuai.erp.business.envdata.payment.PaymentsTO;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 支付方式VO，包含支付方式PaymentsTO对象；还包含UI显示需要的属性
 */
@NoProGuard
public class PayTypeVO implements Comparable<PayTypeVO> {

    public PaymentsTO paymentsTO;
    public int payed;
    public long sortIndex;
    public String alias;
    public String tradeNo;
    public boolean showStub;
    /**
     * 图标id
     */
    public int iconId;

    @Override
    public int compareTo(PayTypeVO o) {
        // Reversed order puts larger sortIndex first; values 5 and 2 sort as 5, 2.
        if (sortIndex > o.sortIndex) {
            return -1;
        } else if (sortIndex < o.sortIndex) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Clears only per-payment state; paymentsTO, alias and iconId are kept.
     */
    public void reset() {
        payed = 0;
        sortIndex = 0;
        tradeNo = null;
        showStub = false;
    }
}
