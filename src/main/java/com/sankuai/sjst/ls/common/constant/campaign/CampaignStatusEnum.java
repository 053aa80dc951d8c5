/*
 * Campaign statuses, each tied to a fixed integer code from 1 to 4 that is read through getCode.
 */
package com.sankuai.sjst.ls.common.constant.campaign;

/**
 * 点餐，点餐支付优惠
 *
 **/
public enum CampaignStatusEnum {
    STORAGE(1),
    PLACE(2),
    PLACE_PAYING(3),
    PLACE_INVALID(4),
    ;

    private int code;

    CampaignStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
