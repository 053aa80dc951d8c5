/*
 * Models an order-level campaign whose discount can vary by dish category. parseRules reads the
 * first configured CampaignRule into a default value and a map from category id to value. match
 * wraps a valid order and the default into an OrderDiscountItem, and pricing code can then call
 * getPreferenceValue to get a dish's own value. parseRules must run before getPreferenceValue,
 * because the map is only created there. toOrderCampaign stamps the order target type and the
 * multi-discount preference type onto the parent's transfer object.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.OrderDiscountItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderBaseTO;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规则 - 品类设置 支持多品类设置
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class MultiDiscountRule extends AbstractOrderMatcherRule {

    /**
     * 全部
     */
    public static final int ALL = 1;

    /**
     * 自定义
     */
    public static final int CUSTOM = 2;
    /**
     * 适应订单
     */
    private static final int TARGET_TYPE = CampaignTargetTypeEnum.ORDER.getCode();
    /**
     * 多品类折扣
     */
    private static final int PREFERENCE_TYPE = CampaignPreferenceTypeEnum.MULTI_DISCOUNT.getCode();

    /**
     * key catedishid , value discount
     */
    private Map<Integer, Integer> dishCateAndDiscountMap;

    /**
     * 优惠值 默认折扣
     */
    private int preferenceValue;

    /**
     * Package-private, so instances are made from within this package; it fixes the type pair
     * handed to the parent.
     */
    MultiDiscountRule(){
        super(TARGET_TYPE, PREFERENCE_TYPE);
    }

    /**
     * Returns true only for the order target and multi-discount codes; the null checks come first
     * so unboxing a null Integer cannot throw.
     */
    public static boolean typeof(Integer targetType, Integer preferenceType){
        return targetType != null && preferenceType != null
                && TARGET_TYPE == targetType && PREFERENCE_TYPE == preferenceType;
    }

    @Override
    public void parseRules() {
        // The map is created before either early return, so a later lookup finds an empty map
        // rather than null. With no rules, preferenceValue keeps its previous value, which is 0 on
        // a new instance.
        dishCateAndDiscountMap = new HashMap<>();
        List<CampaignRule> campaignRules = getCampaignRules();
        if (campaignRules == null || campaignRules.size() == 0){
            return;
        }
        // Only the first rule is read, and any later rules are ignored.
        CampaignRule campaignRule = campaignRules.get(0);
        preferenceValue = campaignRule.getPreferenceValue() == null ? 100 : campaignRule.getPreferenceValue();
        List<CampaignRuleDish> preferenceDishRules = campaignRule.getPreferenceDishRules();
        if (preferenceDishRules == null) {
            return;
        }
        for (CampaignRuleDish dish : preferenceDishRules) {
            // A null per-entry value falls back to 100, not to the rule-level default. If an id
            // appears twice, the later entry wins.
            Integer value = dish.getPreferenceValue() == null ? 100 : dish.getPreferenceValue();
            dishCateAndDiscountMap.put(dish.getDishId(), value);
        }
    }

    @Override
    public OrderDiscountItem match(OrderBaseTO orderBase) {
        if (orderBase == null || orderBase.getLocalId() == null){
            CampaignMatcher.logger.log("@match - MultiDiscountRule 订单折扣 订单信息缺失 orderBase:{}", orderBase);
            return null;
        }

        // Only the default value goes into the item; per-category values are resolved dish by dish
        // through getPreferenceValue.
        return new OrderDiscountItem(orderBase.getLocalId(), getTitle(), getCampaignId(),
                this, preferenceValue);
    }

    /**
     * 获取菜品所属品类的优惠值，未配置时取默认折扣
     */
    public Integer getPreferenceValue(OrderDishTO dish) {
        // For example, with map {5→80} and default 90, a dish in category 5 gets 80 and a dish in
        // category 7 gets 90.
        Integer value = dishCateAndDiscountMap.get(dish.getCateId());
        return value == null ? preferenceValue : value;
    }

    @Override
    public OrderCampaignTO toOrderCampaign() {
        OrderCampaignTO orderCampaignTO = super.toOrderCampaign();

        orderCampaignTO.setTargetType(TARGET_TYPE);
        orderCampaignTO.setPreferenceType(PREFERENCE_TYPE);

        return orderCampaignTO;
    }
}
