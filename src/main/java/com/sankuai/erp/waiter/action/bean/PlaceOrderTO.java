package com.sankuai.erp.waiter.action.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;

import java.util.List;

/**
 * 点菜接口入参
 */
@NoProGuard
public class PlaceOrderTO {
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 当前订单版本号
     */
    public int orderVersion;
    /**
     * 订单接口菜品数据
     */
    public List<DishTO> orderDishes;
    /**
     * 活动
     */
    public List<CampaignTO> orderCampaigns;
    /**
     * 备注
     */
    public String comment;

}
