/*
 * Holds an ordering call's outcome: the dishes and campaigns that succeeded, the dishes refused as
 * sold out, and the overall isSuccess flag.
 */
package com.sankuai.erp.waiter.action.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.bean.ordernew.CampaignTO;

import java.util.List;

/**
 * 订单接口出参
 */
@NoProGuard
public class OrderingResult {

    /**
     * 成功的菜品
     */
    public List<DishTO> successDishes;
    /**
     * 成功的活动
     */
    public List<CampaignTO> successCampaigns;
    /**
     * 沽清菜品列表
     */
    public List<SellingOffDishTO> sellingOffDishes;
    /**
     * true代表点菜成功，false代表点菜失败
     */
    public boolean isSuccess;

    /**
     * Declared without static, so each instance is tied to an enclosing OrderingResult, and
     * creating one with new needs such an outer instance.
     */
    @NoProGuard
    public class SellingOffDishTO {
        /**
         * 点菜数量
         */
        public Integer num;
        /**
         * 沽清数量
         */
        public Double sellingOff;
        /**
         * 菜品类型
         */
        public Integer type;
        /**
         * 备注
         */
        public String comment;
        /**
         * 菜品名称
         */
        public String name;
    }
}
