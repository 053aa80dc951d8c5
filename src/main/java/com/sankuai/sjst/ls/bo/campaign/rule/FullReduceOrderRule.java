/*
 * Implements an order-level spend-and-save campaign with several tiers, each pairing a threshold
 * (conditionCount) with a reduction (preferenceValue). parseRules sorts the tiers from highest to
 * lowest threshold. match and getReductionPrice both rely on that order and take the first tier
 * the price reaches. match also reports the reduction of the next tier up and how much more must
 * be spent to reach it. toString prints only each tier's threshold and reduction plus the type
 * codes.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.FullReduceItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class FullReduceOrderRule extends AbstractCampaignRule {
    private static final Integer TARGET_TYPE = CampaignTargetTypeEnum.ORDER.getCode();
    private static final Integer PREFERENCE_TYPE = CampaignPreferenceTypeEnum.FULL_REDUCE.getCode();
    /**
     * Tiers in descending threshold order once parseRules has sorted them; the sort happens in
     * place on the list getCampaignRules returned.
     */
    private List<CampaignRule> campaignRuleList;
    FullReduceOrderRule(){
        super(TARGET_TYPE,PREFERENCE_TYPE);
    }

    public static boolean typeof(Integer targetType, Integer preferenceType) {
        // The constants are Integer objects, so equals is used instead of ==, and only after the
        // null checks.
        return targetType != null && preferenceType != null && TARGET_TYPE.equals(targetType) && PREFERENCE_TYPE.equals(preferenceType);
    }

    @Override
    public void parseRules() {
        campaignRuleList = getCampaignRules();
        // 按门槛从高到低排序
        Collections.sort(campaignRuleList, new Comparator<CampaignRule>() {
            @Override
            public int compare(CampaignRule o1, CampaignRule o2) {
                // The reversed comparison gives descending order: thresholds 100, 300, 200 become
                // 300, 200, 100.
                return o2.getConditionCount().compareTo(o1.getConditionCount());
            }
        });
    }


    public FullReduceItem match(Integer price){
        // A non-positive price is only logged; matching still goes on.
        if (price <= 0){
            CampaignMatcher.logger.log("Price is not greater than 0");
        }
        // An expired campaign, judged at the current system time, produces no item.
        if (isExpire(System.currentTimeMillis())){
            return null;
        }
        return generateFullReduceItem(getTitle(), getCampaignId(),price);
    }

    private FullReduceItem generateFullReduceItem(String title, Long campaignId, Integer price) {
        FullReduceItem fullReduceItem;
        int i = 0;
        // Walks from the highest threshold down, so the first tier the price reaches gives the
        // largest reduction it qualifies for.
        for (;i < campaignRuleList.size();i++){
            CampaignRule campaignRule = campaignRuleList.get(i);
            if (campaignRule.getConditionCount() > price){
                continue;
            }
            //前一档为高于当前总价的最低门槛，计算距该档还差的金额
            if (i > 0){
                // With tiers 300/50, 200/30 and 100/10 and price 150, tier 100 applies with
                // reduction 10, and the previous tier makes the item show reduction 30 after
                // spending 50 more.
                CampaignRule lastCampaignRule = campaignRuleList.get(i - 1);
                Integer nextReduce = lastCampaignRule.getPreferenceValue();
                fullReduceItem = new FullReduceItem(title, campaignId, this,
                        campaignRule.getPreferenceValue(),nextReduce,
                        lastCampaignRule.getConditionCount() - price,
                        campaignRule.getConditionCount());
            }else {
                //已满足最高一档
                fullReduceItem = new FullReduceItem(title, campaignId, this,
                        campaignRule.getPreferenceValue(), 0,
                        0, campaignRule.getConditionCount());
            }
            return fullReduceItem;

        }
        // With no tiers at all there is nothing to show, so no item is returned.
        if (campaignRuleList.isEmpty()){
            return null;
        }
        //未满足任何一档，取最低一档
        CampaignRule lastRule = campaignRuleList.get(campaignRuleList.size() - 1);
        // Example with the tiers above and price 60: the current reduction is 0, and the item
        // shows reduction 10 once 40 more is spent.
        fullReduceItem = new FullReduceItem(title, campaignId, this,
                0, lastRule.getPreferenceValue(),
                lastRule.getConditionCount() - price,
                lastRule.getConditionCount());

        return fullReduceItem;
    }

    /**
     * Returns the reduction of the highest tier finalPrice reaches, or 0 if it reaches none. With
     * the tiers above, 250 gives 30 and 99 gives 0; parseRules must have sorted the list first.
     */
    public Integer getReductionPrice(Integer finalPrice) {


        Integer reductionPrice = 0;
        for (CampaignRule campaignRule : campaignRuleList){
            if (finalPrice >= campaignRule.getConditionCount()){
                reductionPrice = campaignRule.getPreferenceValue();
                break;
            }
        }
        return reductionPrice;
    }

    @Override
    public OrderCampaignTO toOrderCampaign() {
        OrderCampaignTO orderCampaignTO = super.toOrderCampaign();
        // Overwrites the type codes with this rule's order target and full-reduce codes.
        orderCampaignTO.setTargetType(TARGET_TYPE);
        orderCampaignTO.setPreferenceType(PREFERENCE_TYPE);
        return orderCampaignTO;
    }

    @Override
    public String toString() {
        return "FullReduceOrderRule{\n" +
                "campaignRuleList=" + buildNecessaryCampaignRule(campaignRuleList) +
                ", targetType=" + targetType +
                ", preferenceType=" + preferenceType +
                '}';
    }

    /**
     * Writes one {conditionCount,preferenceValue} entry per tier, each followed by a newline,
     * inside square brackets.
     */
    private String buildNecessaryCampaignRule(List<CampaignRule> campaignRuleList) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (CampaignRule rule : campaignRuleList) {
            sb.append("{");
            sb.append("conditionCount:").append(rule.getConditionCount()).append(",");
            sb.append("preferenceValue:").append(rule.getPreferenceValue());
            sb.append("}");
            sb.append("\n");
        }
        sb.append("]");
        return sb.toString();
    }
}
