package com.sankuai.sjst.ls;

import com.sankuai.sjst.ls.bo.campaign.config.CampaignBaseBO;

/**
 * Looks up campaign configuration by id for callers that need a campaign.
 */
public interface CampaignFinder {

    /**
     * 获取活动
     *
     * @param campaignId 活动id
     * @return 返回查询的活动配置信息
     */
    CampaignBaseBO findCampaign(Long campaignId);

}
