/*
 * Carries a dish's inherited data plus the campaign that makes it free. Each constructor first
 * copies the given dish through copyFrom, then sets the reason and, in one overload, the campaign
 * ID.
 */
package com.sankuai.erp.campaign.bean.param;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class FreeDishParam extends BaseDishParam {
    /**
     * 优惠ID
     */
    private long campaignId;
    /**
     * 优惠券 UUID
     */
    private String campaignUUID;
    /**
     * 折扣原因
     */
    private String campaignReason;

    /**
     * campaignId stays 0 here, and campaignUUID is set only through its Lombok setter.
     */
    public FreeDishParam(BaseDishParam dishParam, String campaignReason) {
        copyFrom(dishParam);
        this.campaignReason = campaignReason;
    }

    public FreeDishParam(BaseDishParam dishParam, long campaignId, String campaignReason) {
        copyFrom(dishParam);
        this.campaignId = campaignId;
        this.campaignReason = campaignReason;
    }
}
