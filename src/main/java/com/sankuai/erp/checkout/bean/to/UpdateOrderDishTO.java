/*
 * Carries an order id with its dish list, optionally tagged with a campaign id.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.domain.dao.OrderDish;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * description: 更新订单菜品和营销活动To
 */
@NoProGuard
public class UpdateOrderDishTO extends BaseOrderTO {
    public long campaignId; // 营销活动Id
    public List<OrderDish> orderDishList; // 订单菜品

    public UpdateOrderDishTO(String orderId, long campaignId, List<OrderDish> orderDishList) {
        this.orderId = orderId;
        this.campaignId = campaignId;
        this.orderDishList = orderDishList;
    }

    /**
     * With this constructor campaignId keeps Java's default of 0, so a reader cannot tell an
     * omitted campaign from an explicit campaign id of 0.
     */
    public UpdateOrderDishTO(String orderId, List<OrderDish> orderDishList) {
        this.orderId = orderId;
        this.orderDishList = orderDishList;
    }
}
