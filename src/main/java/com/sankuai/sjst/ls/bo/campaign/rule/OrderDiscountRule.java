/*
 * Defines a whole-order fixed-discount rule with a dish scope. parseRules reads the first
 * configured CampaignRule: it collects the dish ids into preferenceSkuIdRange, then stores the
 * scope code and the discount value, which is 100 when absent. match wraps the order and that
 * value in an OrderDiscountItem. isPreferenceDish tells callers whether a given dish falls inside
 * the scope. parseRules must run first, because until then the scope is null and isPreferenceDish
 * rejects every dish.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.OrderDiscountItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignRuleScopeTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderBaseTO;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单固定折扣规则
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class OrderDiscountRule extends AbstractOrderMatcherRule {
    /**
     * 适应订单
     */
    private static final int TARGET_TYPE = CampaignTargetTypeEnum.ORDER.getCode();
    /**
     * 整单折扣
     */
    private static final int PREFERENCE_TYPE = CampaignPreferenceTypeEnum.DISCOUNT.getCode();
    /**
     * 商品sku ID 范围
     */
    List<Integer> preferenceSkuIdRange = new ArrayList<>();
    /**
     * 偏好类型适应范围，全商品，自定义（某个标识）
     */
    Integer preferenceScope;
    /**
     * 优惠值
     */
    private int preferenceValue;


    /**
     * Public, unlike the package-private constructors of the other rules; it fixes the order and
     * discount type pair.
     */
    public OrderDiscountRule(){
        super(TARGET_TYPE, PREFERENCE_TYPE);
    }

    public static boolean typeof(Integer targetType, Integer preferenceType){
        return targetType != null && preferenceType != null
                && TARGET_TYPE == targetType && PREFERENCE_TYPE == preferenceType;
    }

    @Override
    public OrderDiscountItem match(OrderBaseTO orderBase) {
        if(orderBase == null || orderBase.getLocalId() == null){
            CampaignMatcher.logger.log("@match - OrderDiscountRule 订单折扣 订单信息缺失 orderBase:{}", orderBase);
            return null;
        }

        return new OrderDiscountItem(orderBase.getLocalId(), getTitle(), getCampaignId(),
                this, preferenceValue);
    }

    /**
     * 解析规则
     */
    @Override
    public void parseRules() {
        List<CampaignRule> campaignRules = getCampaignRules();
        if (campaignRules == null || campaignRules.size() == 0){
            return;
        }
        // Only the first configured rule is used.
        CampaignRule campaignRule = campaignRules.get(0);
        List<CampaignRuleDish> preferenceDishRules = campaignRule.getPreferenceDishRules();
        if (preferenceDishRules != null && preferenceDishRules.size() > 0) {
           for (CampaignRuleDish dish : preferenceDishRules) {
                this.preferenceSkuIdRange.add(dish.getDishId());
            }
           // After this copy the list is fixed-size, so a later add throws
           // UnsupportedOperationException. When there are no dish rules, the list stays as the
           // growable initial ArrayList.
           this.preferenceSkuIdRange = Arrays.asList(this.preferenceSkuIdRange.toArray(new Integer[]{}));
        }

        this.preferenceScope = campaignRule.getPreferenceScope();

        // A missing rate is logged and replaced with 100 so that match always has a value.
        if (campaignRule.getPreferenceValue() == null){
            preferenceValue = 100;
            CampaignMatcher.logger.log("@parseRules - OrderDiscountRule 订单固定折扣 折扣率为空 AbstractCampaignRule:{}",this);
        }else{
            preferenceValue = campaignRule.getPreferenceValue();
        }
    }

    /**
     * 菜品是否在优惠范围内
     */
    public boolean isPreferenceDish(OrderDishTO dish) {
        boolean flag = true;
        // A null scope, meaning it was never parsed or never configured, makes every dish
        // ineligible.
        if(preferenceScope == null ){
            return false;
        }
        // Under the ALL scope, every dish qualifies regardless of the id list.
        if(CampaignRuleScopeTypeEnum.ALL.getCode() == preferenceScope.intValue()){
            return flag;
        }
        if(CampaignRuleScopeTypeEnum.CUSTOM.getCode() == preferenceScope.intValue()){
            if(getPreferenceSkuIdRange()==null){
                return false;
            }
            // 判断菜品是否存在于优惠菜品id里，搭配菜看其父商品，临时菜视为满足
            if(!getPreferenceSkuIdRange().contains(dish.getSkuId())) {
                // Example: with range [11, 12], a side dish with sku 20 and parent 11 qualifies, a
                // temporary dish with sku 30 qualifies, and an ordinary dish with sku 30 does not.
                if (dish.isSideDish() && dish.getParentSkuId() != null && getPreferenceSkuIdRange().contains(dish.getParentSkuId())) {
                    return flag;
                }
                if (dish.getTemporary() != null && dish.getTemporary()){
                    return flag;
                }
                flag = false;
            }
            return flag;
        }
        // Any scope code other than ALL or CUSTOM returns false.
        return false;
    }

    @Override
    public OrderCampaignTO toOrderCampaign() {
        OrderCampaignTO orderCampaignTO = super.toOrderCampaign();

        orderCampaignTO.setTargetType(TARGET_TYPE);
        orderCampaignTO.setPreferenceType(PREFERENCE_TYPE);

        return orderCampaignTO;
    }
}
