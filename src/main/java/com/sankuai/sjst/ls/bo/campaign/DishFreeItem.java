/*
 * Handles buy-and-get-free campaigns. Matched condition dishes set how many free dishes are
 * allowed. doCampaign checks the chosen free dishes against that limit, lists one id per free
 * portion, and keeps only as many condition dishes as the free groups need. merge combines items
 * of the same campaign and recomputes the limit.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.DishFreeRule;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.ArrayList;
import java.util.List;

public class DishFreeItem extends AbstractDishCampaignItem {

    /**
     * Keeps every matched condition id apart from conditionDishIds. doCampaign clears
     * conditionDishIds and refills it from this copy.
     */
    private final List<String> matchedSerialNo = new ArrayList<>();

    private final DishFreeRule dishFreeRule;
    /**
     * 赠送商品skuId
     */
    private final List<Integer> preferenceSkuIdRange;
    /**
     * 最大赠送数量
     */
    private int preferenceCountLimit;

    public DishFreeItem(String localId, String campaignName, final Long campaignId, List<String> conditionDishIds, DishFreeRule dishFreeRule, List<Integer> preferenceSkuIdRange, int preferenceCountLimit) {
        super(localId, campaignName, campaignId, conditionDishIds, new ArrayList<>());

        // A copy is needed because conditionDishIds is the caller's own list, and doCampaign
        // clears it.
        this.matchedSerialNo.addAll(conditionDishIds);
        this.dishFreeRule = dishFreeRule;
        this.preferenceSkuIdRange = preferenceSkuIdRange;
        this.preferenceCountLimit = preferenceCountLimit;
    }

    public OrderCampaignTO doCampaign(List<OrderDishTO> preferenceDishes) {
        // The list is reset first so that repeated calls do not pile up free dish ids.
        this.preferenceDishIds.clear();
        if (preferenceDishes == null || preferenceDishes.size() == 0) {
            CampaignMatcher.logger.warn("@doCampaign - DishFreeItem 买赠优惠 赠菜菜信息缺失 preferenceDishes:{}", preferenceDishes);
            return null;
        }
        int count = 0;
        for (OrderDishTO preferenceDish : preferenceDishes) {
            // Any incomplete entry aborts the whole call with null. Ids added from earlier entries
            // remain in preferenceDishIds.
            if (preferenceDish == null || preferenceDish.getCount() == null || preferenceDish.getDishNo() == null) {
                CampaignMatcher.logger.warn("@doCampaign - DishFreeItem 买赠优惠 赠菜菜信息缺失 preferenceDish:{}", preferenceDish);
                return null;
            }
            count += preferenceDish.getCount();
            //有几份赠菜就写了几个
            for (int k = 0; k < preferenceDish.getCount(); k++) {
                this.preferenceDishIds.add(preferenceDish.getDishNo());
            }
        }
        // 校验赠送数量 超过限制数量, 不予执行优惠
        if (count > preferenceCountLimit) {
            CampaignMatcher.logger.warn("@doCampaign - DishFreeItem 买赠 要求赠{}份菜品, 实际赠{}份菜品", preferenceCountLimit, count);
            return null;
        }
        DishFreeRule dishFreeRule = getDishFreeRule();
        int conditionCount = dishFreeRule.getConditionCount();
        int preferenceCount = dishFreeRule.getPreferenceCount();
        // 赠菜组数 向上取整
        int groupCount = (count + preferenceCount - 1) / preferenceCount;
        // 应参与优惠的条件菜品数量
        groupCount = groupCount * conditionCount;
        this.conditionDishIds.clear();
        // With 3 groups and conditionCount 1, the first 3 matched ids are used. If fewer are
        // matched, all of them are used.
        if (groupCount < this.matchedSerialNo.size()) {
            this.conditionDishIds.addAll(this.matchedSerialNo.subList(0, groupCount));
        } else {
            this.conditionDishIds.addAll(this.matchedSerialNo);
        }
        return toOrderCampaign(this.dishFreeRule.toOrderCampaign());
    }

    @Deprecated
    public OrderCampaignTO doCampaign(String conditionDish, List<OrderDishTO> preferenceDishes) {
        if (doCampaign(preferenceDishes) == null) {
            return null;
        }
        // Removing a list's own elements from it empties the list.
        this.conditionDishIds.removeAll(this.conditionDishIds);
        this.conditionDishIds.add(conditionDish);
        return toOrderCampaign(this.dishFreeRule.toOrderCampaign());
    }

    public int getPreferenceCountLimit() {
        return preferenceCountLimit;
    }

    public List<Integer> getPreferenceSkuIdRange() {
        return preferenceSkuIdRange;
    }

    public DishFreeRule getDishFreeRule() {
        return dishFreeRule;
    }

    @Override
    public Long getCampaignId() {
        return this.campaignId;
    }

    /**
     * A null argument is ignored. The limit is rounded down: 5 matched ids with conditionCount 2
     * and preferenceCount 1 give 5 / 2 = 2 groups, so the limit is 2. conditionDishIds is left
     * unchanged here.
     */
    public void merge(DishFreeItem from) {
        if (from != null) {
            this.matchedSerialNo.addAll(from.matchedSerialNo);
            int conditionCount = this.dishFreeRule.getConditionCount();
            int preferenceCount = this.dishFreeRule.getPreferenceCount();
            int groupCount = this.matchedSerialNo.size() / conditionCount;
            int limit = groupCount * preferenceCount;
            this.preferenceCountLimit = limit;
        }
    }
}
