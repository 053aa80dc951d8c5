/*
 * Holds the result of a CRM campaign query: a flag for whether the stored card can be used, and a
 * list of campaigns.
 */
package com.sankuai.erp.checkout.bean;

import com.sankuai.erp.domain.dao.CrmCampaigns;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * 描述：CRM营销活动返回结果
 */
@NoProGuard
public class CrmCampaignResponse {
    /**
     * 储蓄卡是否可用
     */
    private boolean canUseAsset;
    private List<CrmCampaigns> reduce;

    /**
     * Reads false when the response did not set it.
     */
    public boolean isCanUseAsset() {
        return canUseAsset;
    }

    public void setCanUseAsset(boolean canUseAsset) {
        this.canUseAsset = canUseAsset;
    }

    public List<CrmCampaigns> getReduce() {
        return reduce;
    }

    public void setReduce(List<CrmCampaigns> reduce) {
        this.reduce = reduce;
    }

}
