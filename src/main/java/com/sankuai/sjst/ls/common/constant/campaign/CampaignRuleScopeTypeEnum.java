package com.sankuai.sjst.ls.common.constant.campaign;

/**
 * 优惠范围: 1 全部菜品, 2 指定菜品.
 */
public enum CampaignRuleScopeTypeEnum {
    ALL(1),
    CUSTOM(2),
    ;

    private int code;

    CampaignRuleScopeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
