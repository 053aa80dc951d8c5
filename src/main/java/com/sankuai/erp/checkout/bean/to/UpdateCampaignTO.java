/*
 * Carries a campaign change for an order: the campaign id, whether the paid amount changed, the
 * modifying operator, the campaign list and payment entries. The constructor is private, and the
 * static builder method returns a fresh builder on each call whose payChanged starts as true.
 */
package com.sankuai.erp.checkout.bean.to;

import com.sankuai.erp.domain.bean.to.BaseOrderTO;
import com.sankuai.erp.domain.dao.CrmCampaigns;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * description: 营销活动TO
 */
@NoProGuard
public class UpdateCampaignTO extends BaseOrderTO {
    public long campaignId; //营销活动Id
    public boolean payChanged; // 是否优惠改变了实收
    public int modifier; // 修改操作人
    public List<CrmCampaigns> crmCampaignsList; // 使用营销活动列表
    public List<Object> payInfoTOList;

    private UpdateCampaignTO() {
    }

    public static UpdateCampaignBuilder builder() {
        return new UpdateCampaignBuilder();
    }

    public static class UpdateCampaignBuilder {
        private boolean payChanged = true;
    }
}
