/*
 * Extends the base campaign item with two lists of dish ids: the dishes that satisfied the
 * campaign condition and the dishes that received the preference. Subclasses fill these lists in
 * their own doCampaign methods before calling toOrderCampaign. That method lets the base class
 * write the price fields first and then attaches both lists.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDishCampaignItem extends CampaignItem{

    @Deprecated
    final List<Integer> conditionSerialNo = new ArrayList<>();
    @Deprecated
    final List<Integer> preferenceSerialNo = new ArrayList<>();

    final List<String> conditionDishIds;

    final List<String> preferenceDishIds;

    /**
     * The lists are kept as the very objects passed in. Subclasses that pass new ArrayLists can
     * therefore append to them later through these fields.
     */
    public AbstractDishCampaignItem(String localId, String campaignName, Long campaignId, List<String> conditionDishIds, List<String> preferenceDishIds) {
        super(localId, campaignName, campaignId);
        this.conditionDishIds = conditionDishIds;
        this.preferenceDishIds = preferenceDishIds;
    }

    @Override
    OrderCampaignTO toOrderCampaign(OrderCampaignTO orderCampaign) {
        // The base call must come first, since it fills order id, reduce amount and preference
        // value on the same object that gets the dish lists here.
        super.toOrderCampaign(orderCampaign);
        orderCampaign.setConditionDishIds(conditionDishIds);
        orderCampaign.setPreferenceDishIds(preferenceDishIds);
        return orderCampaign;
    }

    @Deprecated
    public List<Integer> getConditionSerialNo() {
        return conditionSerialNo;
    }

    @Deprecated
    public List<Integer> getPreferenceSerialNo() {
        return preferenceSerialNo;
    }

    public List<String> getConditionDishIds() {
        return conditionDishIds;
    }

    public List<String> getPreferenceDishIds() {
        return preferenceDishIds;
    }
}
