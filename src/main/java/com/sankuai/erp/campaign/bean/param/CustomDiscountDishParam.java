package com.sankuai.erp.campaign.bean.param;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 菜品自定义折扣参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public class CustomDiscountDishParam extends BaseDishParam {
    /**
     * 折扣率 (百分比)
     */
    private int discountRate;
    /**
     * 折扣原因
     */
    private String campaignReason;

    public CustomDiscountDishParam(BaseDishParam dishParam, int discountRate, String campaignReason) {
        copyFrom(dishParam);
        this.discountRate = discountRate;
        this.campaignReason = campaignReason;
    }
}
