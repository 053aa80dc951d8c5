/*
 * Holds one dish entry of a campaign rule: a dish id with an optional preference price and value,
 * all boxed and possibly null. AbstractDishMatcherRule reads only dishId, which it adds to its
 * condition or preference id range.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import lombok.ToString;

@ToString
public class CampaignRuleDish {
    private Integer dishId;

    private Integer preferencePrice;

    private Integer preferenceValue;

    public Integer getDishId() {
        return dishId;
    }

    public void setDishId(Integer dishId) {
        this.dishId = dishId;
    }

    public Integer getPreferencePrice() {
        return preferencePrice;
    }

    public void setPreferencePrice(Integer preferencePrice) {
        this.preferencePrice = preferencePrice;
    }

    public Integer getPreferenceValue() {
        return preferenceValue;
    }

    public void setPreferenceValue(Integer preferenceValue) {
        this.preferenceValue = preferenceValue;
    }
}
