/*
 * Carries an order's id, dinner flag, order amount and change amount, all set through the single
 * constructor.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * description: 更新订单金额和找零金额To
 */
@NoProGuard
public class OrderAmountTO extends BaseOrderTO {
    public int amount; // 订单金额
    public int changeOddment; // 找零金额

    /**
     * Values are stored as given with no range checks, so a zero or negative amount passes through
     * unchanged.
     */
    public OrderAmountTO(String orderId, boolean isDinner, int amount, int changeOddment) {
        this.orderId = orderId;
        this.isDinner = isDinner;
        this.amount = amount;
        this.changeOddment = changeOddment;
    }
}
