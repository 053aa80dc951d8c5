/*
 * Defines the order-level custom-discount rule. typeof recognizes its target and preference code
 * pair. match turns an order that has a local id into an OrderCustomDiscountItem that holds this
 * rule itself, since the class parses no discount value of its own. toOrderCampaign tags the
 * parent's transfer object with the same two codes.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.OrderCustomDiscountItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderBaseTO;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

/**
 * 订单自定义折扣规则
 */
public class OrderCustomDiscountRule extends AbstractOrderCustomRule {

    private static final int TARGET_TYPE = CampaignTargetTypeEnum.ORDER.getCode();
    private static final int PREFERENCE_TYPE = CampaignPreferenceTypeEnum.CUSTOM_DISCOUNT.getCode();

    OrderCustomDiscountRule(){
        super(TARGET_TYPE, PREFERENCE_TYPE);
    }

    /**
     * Both arguments must be non-null before comparison, because unboxing a null would throw; any
     * null returns false.
     */
    public static boolean typeof(Integer targetType, Integer preferenceType){
        return targetType != null && preferenceType != null
                && TARGET_TYPE == targetType && PREFERENCE_TYPE == preferenceType;
    }

    @Override
    public OrderCustomDiscountItem match(OrderBaseTO orderBase) {
        // A missing order or local id is logged and yields null, so callers must handle a null
        // item.
        if(orderBase == null || orderBase.getLocalId() == null){
            CampaignMatcher.logger.log("@match - OrderCustomDiscountRule 订单自定义折扣 订单信息缺失 orderBase:{}", orderBase);
            return null;
        }
        return new OrderCustomDiscountItem(orderBase.getLocalId(), getTitle(), getCampaignId(), this);
    }

    @Override
    public OrderCampaignTO toOrderCampaign() {
        OrderCampaignTO orderCampaignTO = super.toOrderCampaign();

        orderCampaignTO.setTargetType(TARGET_TYPE);
        orderCampaignTO.setPreferenceType(PREFERENCE_TYPE);

        return orderCampaignTO;
    }
}
