package com.sankuai.sjst.ls.common.constant.campaign;

/**
 * 活动规则菜品的角色: 1 满足条件的菜品, 2 被优惠的菜品.
 */
public enum CampaignRuleDishTypeEnum {
    CONDITION(1),
    PREFERENCE(2),
    ;

    private int code;

    CampaignRuleDishTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
