/*
 * Bundles what one checkout carries in a single object: the order header, member data, dish lines,
 * payment lines, one order campaign and a list of CRM campaigns. It holds no logic, and each field
 * starts null until its setter is called.
 */
package com.sankuai.erp.business.order;

import java.util.List;

public class CheckoutDishTO {
    private OrderBaseTO orderBase;
    private OrderVipTO orderVip;
    private List<OrderDishTO> orderDishes;
    private List<OrderPayTO> orderPays;
    private OrderCampaignTO orderCampaign;

    /**
     * This CRM campaign list sits beside the single orderCampaign, and nothing in this class keeps
     * the two in step.
     */
    private List<CrmCampaignsTO> crmCampaignsList;

    public OrderBaseTO getOrderBase() {
        return orderBase;
    }

    public void setOrderBase(OrderBaseTO orderBase) {
        this.orderBase = orderBase;
    }

    public OrderVipTO getOrderVip() {
        return orderVip;
    }

    public void setOrderVip(OrderVipTO orderVip) {
        this.orderVip = orderVip;
    }

    public List<OrderDishTO> getOrderDishes() {
        return orderDishes;
    }

    public void setOrderDishes(List<OrderDishTO> orderDishes) {
        this.orderDishes = orderDishes;
    }

    public List<OrderPayTO> getOrderPays() {
        return orderPays;
    }

    public void setOrderPays(List<OrderPayTO> orderPays) {
        this.orderPays = orderPays;
    }

    public OrderCampaignTO getOrderCampaign() {
        return orderCampaign;
    }

    public void setOrderCampaign(OrderCampaignTO orderCampaign) {
        this.orderCampaign = orderCampaign;
    }

    public List<CrmCampaignsTO> getCrmCampaignsList() {
        return crmCampaignsList;
    }

    public void setCrmCampaignsList(List<CrmCampaignsTO> crmCampaignsList) {
        this.crmCampaignsList = crmCampaignsList;
    }
}
