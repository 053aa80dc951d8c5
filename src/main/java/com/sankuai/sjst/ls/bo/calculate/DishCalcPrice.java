/*
 * Holds one dish's price-calculation result: the campaign type and campaign that applied, the
 * discounted unit price, and totals before and after discount, as int amounts.
 */
package com.sankuai.sjst.ls.bo.calculate;

import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import lombok.Builder;
import lombok.Data;

/**
 * 菜品价格辅助计算bo
 */
@Data
@Builder
public class DishCalcPrice {

    /**
     * 参与过活动的种类
     */
    CampaignTargetTypeEnum campaignTargetType;
    /**
     * 绑定了那个活动
     */
    OrderCampaignTO workedCampaign;
    /**
     * 总共优惠金额
     */
    int totalDiscountPrice = 0;
    /**
     * 折扣价(实际每份售价)
     * 单个或单类菜品经过价格类优惠参与计算后生成计算后明细
     */
    int actualPrice = 0;

    /**
     * 总共值了多少钱
     */
    int totalPrice = 0;

    /**
     * 总共花了多少钱
     */
    int totalActualPrice = 0;

    /**
     * Stores the given campaign and returns this same instance, allowing chained calls.
     */
    public DishCalcPrice bindCampaign(OrderCampaignTO toIndex) {
        this.workedCampaign = toIndex;
        return this;
    }
}
