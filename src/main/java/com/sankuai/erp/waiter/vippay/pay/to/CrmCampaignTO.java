/*
 * Transfer object describing a member campaign, built through setters, through the full
 * constructor, or converted from a Campaign bean. The list converter runs each campaign through
 * the single converter and drops any that come back null, so its output never holds null entries.
 * Instances render themselves as JSON through JsonUtils for logging.
 */
package com.sankuai.erp.waiter.vippay.pay.to;

import com.sankuai.erp.campaign.bean.Campaign;
import com.sankuai.erp.campaign.util.CollectionUtils;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;
import com.sankuai.sjst.ls.common.constant.crm.CrmTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 会员活动信息
 */
@NoProGuard
public class CrmCampaignTO {
    private String name;
    private int type;
    private String desc;
    private String detail;
    private String value;
    /**
     * Taken unchanged from the campaign's reduce amount; no unit conversion is applied here.
     */
    private int reduce;

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReduce(int reduce) {
        this.reduce = reduce;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail() {
        return detail;
    }

    public String getValue() {
        return value;
    }

    public int getReduce() {
        return reduce;
    }

    public CrmCampaignTO() {
    }

    public CrmCampaignTO(String name, int type, String desc, String detail, String value, int reduce) {
        this.name = name;
        this.type = type;
        this.desc = desc;
        this.detail = detail;
        this.value = value;
        this.reduce = reduce;
    }

    /**
     * Returns null for a null campaign. Otherwise it returns a new object whose type is looked up
     * from the campaign's target type and preference type pair through CrmTypeEnum, and whose
     * value carries the campaign's reduce rule as given.
     */
    public static CrmCampaignTO convert2CrmCampaignTO(Campaign campaign) {
        if (campaign == null) {
            return null;
        }
        CrmCampaignTO crmCampaignTO = new CrmCampaignTO();
        crmCampaignTO.setReduce(campaign.getReduceAmount());
        crmCampaignTO.setType(CrmTypeEnum.getCrmType(campaign.getTargetType(), campaign.getPreferenceType()).getType());
        crmCampaignTO.setValue(campaign.getReduceRule());
        // 名称、详情和描述均使用活动名称
        crmCampaignTO.setName(campaign.getCampaignName());
        crmCampaignTO.setDetail(campaign.getCampaignName());
        crmCampaignTO.setDesc(campaign.getCampaignName());
        return crmCampaignTO;
    }

    /**
     * An input judged empty by isAnyEmpty yields the shared immutable Collections.emptyList(),
     * while a non-empty input yields a new mutable ArrayList, so callers that add to the result
     * must not rely on it being writable.
     */
    public static List<CrmCampaignTO> convert2CrmCampaignTOList(List<Campaign> campaignList) {
        List<CrmCampaignTO> crmCampaignTOList;
        if (CollectionUtils.isAnyEmpty(campaignList)) {
            crmCampaignTOList = Collections.emptyList();
        } else {
            crmCampaignTOList = new ArrayList<>();
            for (Campaign campaign : campaignList) {
                CrmCampaignTO crmCampaignTO = convert2CrmCampaignTO(campaign);
                // Null list entries convert to null and are skipped, so the result can be shorter
                // than the input.
                if (crmCampaignTO != null) {
                    crmCampaignTOList.add(crmCampaignTO);
                }
            }
        }
        return crmCampaignTOList;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
