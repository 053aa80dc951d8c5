/*
 * Query contract for campaign configuration, implemented by CampaignConfigManager: list all
 * campaigns, look one up by id, filter by target type and get a dish campaign type.
 */
package com.sankuai.erp.waiter.campaign;

import com.sankuai.erp.waiter.campaign.enums.DishCampaignTypeEnum;

import java.util.List;

public interface CampaignProvider {

    /**
     * 获取所有营销活动规则
     */
    List<Campaign> getAllCampaigns();

    /**
     * 查询营销规则
     */
    Campaign getCampaign(long campaignId);

    List<Campaign> getCampaignsByType(int targetTypeKey);

    DishCampaignTypeEnum getDishCampaignType(int targetTypeKey);

}
