/*
 * Pairs an order id and dinner flag with the order's list of payment records.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.domain.dao.OrderPay;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * description: 订单支付方式To
 */
@NoProGuard
public class OrderPayTO extends BaseOrderTO {
    public List<OrderPay> orderPayList; // 订单支付方式集合

    /**
     * The list reference is kept as passed, so later changes to that list show through this
     * object, and a null list stays null.
     */
    public OrderPayTO(String orderId, boolean isDinner, List<OrderPay> orderPayList) {
        this.orderId = orderId;
        this.isDinner = isDinner;
        this.orderPayList = orderPayList;
    }
}
