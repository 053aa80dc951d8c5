/*
 * Represents a dish-targeted campaign rule whose preference type is custom free, fixed by a pair
 * of codes. match() adds up an amount over the given order dishes and wraps it in a
 * DishCustomFreeItem. toOrderCampaign() stamps the same two codes onto the order campaign built by
 * the parent.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.DishCustomFreeItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.common.util.NumberUtils2;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.math.BigDecimal;

/**
 * @Description 菜品自定义赠送活动配置
 */
public class DishCustomFreeRule extends AbstractDishCustomRule {

    /**
     * 优惠对象类型
     */
    private static final int TARGET_TYPE = CampaignTargetTypeEnum.DISH.getCode();
    /**
     * 优惠方式
     */
    private static final int PREFERENCE_TYPE = CampaignPreferenceTypeEnum.CUSTOM_FREE.getCode();

    /**
     * 不对外暴露
     */
    DishCustomFreeRule() {
        // The fixed codes are handed to the parent, so every instance carries the same target and
        // preference type.
        super(TARGET_TYPE, PREFERENCE_TYPE);
    }

    /**
     * 判定是不是当前类的规则
     *
     * @param targetType 优惠对象类型
     * @param preferenceType 优惠方式
     */
    public static boolean typeof(Integer targetType, Integer preferenceType) {
        // Null arguments give false before unboxing. The == comparisons then unbox the Integers
        // and compare their values.
        return targetType != null && preferenceType != null && (TARGET_TYPE == targetType) && (PREFERENCE_TYPE == preferenceType);
    }

    /**
     * Returns null when no dishes are given or when any dish lacks a price, which drops amounts
     * already summed for earlier dishes.
     */
    @Override
    public DishCustomFreeItem match(OrderDishTO ...orderDishes) {
        // 点单的菜品 > 0 道
        if (orderDishes == null || orderDishes.length == 0) {
            CampaignMatcher.LOGGER.warn("@match - DishDiscountRule 菜品固定折扣 未选择要匹配的菜品 orderDishes: {}", orderDishes);
            return null;
        }
        // 累计赠送金额
        Integer discountAmount = 0;
        for (OrderDishTO orderDish : orderDishes) {
            // 菜品没有对应的规格信息
            if (orderDish.getPrice() == null) {
                CampaignMatcher.LOGGER.warn("@match - DishCustomFreeRule 赠菜优惠 选择赠送的菜品信息缺失 orderDish: {}", orderDish);
                return null;
            }
            // 算上菜品数量
            double weightCount = orderDish.getWeightCount() == null ? 1D : orderDish.getWeightCount().doubleValue();
            int count = orderDish.getCount() == null ? 1 : orderDish.getCount().intValue();
            discountAmount += orderDish.getPrice() == null ? 0 : NumberUtils2.multiplyToInt(NumberUtils2.multiply2(new BigDecimal(weightCount), orderDish.getPrice()), count);
        }
        // The order id is taken from the first dish only.
        return new DishCustomFreeItem(orderDishes[0].getOrderId(), getTitle(), getCampaignId(), this, discountAmount);
    }

    @Override
    public OrderCampaignTO toOrderCampaign() {
        // The parent fills the common fields first, and then the type codes are set to this rule's
        // pair.
        OrderCampaignTO orderCampaignTO = super.toOrderCampaign();
        orderCampaignTO.setTargetType(TARGET_TYPE);
        orderCampaignTO.setPreferenceType(PREFERENCE_TYPE);
        return orderCampaignTO;
    }
}
