/*
 * Read-only view of one marketing campaign: its id, name, target and preference types, dish
 * campaign type, target-exclusion flag and whether it is active.
 */
package com.sankuai.erp.waiter.campaign;

import com.sankuai.erp.campaign.enums.CampaignPreferenceTypeEnum;
import com.sankuai.erp.campaign.enums.CampaignTargetTypeEnum;
import com.sankuai.erp.waiter.campaign.enums.DishCampaignTypeEnum;

public interface Campaign {

    long getId();
    String getName();
    CampaignTargetTypeEnum getTargetType();
    CampaignPreferenceTypeEnum getPreferenceType();
    DishCampaignTypeEnum getDishCampaignType();
    boolean isTargetExclusion();
    boolean isActive();

}
