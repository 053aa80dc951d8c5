/*
 * CRM deduction kinds, each with its own type code, a target type and a preference type. Two
 * lookups find a constant either by type code or by the pair of target type and preference type.
 * Both fall back to DISHES_REDUCE instead of returning null.
 */
package com.sankuai.sjst.ls.common.constant.crm;

/**
 * Crm抵扣定义
 *
 **/
public enum CrmTypeEnum {

    MEMBER_DISCOUNT(301, 1, 3, "会员折扣"),
    CASH_COUPONS(401, 1, 4, "代金券"),
    GIFT_COUPONS(402, 2, 4, "菜品券"),
    POINT(600, 1, 10, "会员积分"),
    DISHES_REDUCE(701, 2, 5, "会员价")
    ;

    CrmTypeEnum(int type, int targetType, int preferenceType, String name) {
        this.type = type;
        this.targetType = targetType;
        this.preferenceType = preferenceType;
        this.name = name;
    }

    /**
     * Both fields must match. Example: (2, 4) gives GIFT_COUPONS and (1, 4) gives CASH_COUPONS. An
     * unmatched pair such as (3, 3) returns DISHES_REDUCE, not null.
     */
    public static CrmTypeEnum getCrmType(int targetType, int preferenceType) {
        for (CrmTypeEnum type : CrmTypeEnum.values()) {
            if (type.getTargetType() == targetType && type.getPreferenceType() == preferenceType) {
                return type;
            }
        }
        return DISHES_REDUCE;
    }

    /**
     * Example: 600 returns POINT. Any unknown code also returns DISHES_REDUCE, so a miss looks the
     * same as a real 701.
     */
    public static CrmTypeEnum getCrmType(int type) {
        for (CrmTypeEnum crmTypeEnum : CrmTypeEnum.values()) {
            if (crmTypeEnum.getType() == type) {
                return crmTypeEnum;
            }
        }
        return DISHES_REDUCE;
    }

    private int type;
    private int targetType;
    private int preferenceType;
    private String name;

    public int getType() {
        return type;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getPreferenceType() {
        return preferenceType;
    }

    public String getName() {
        return name;
    }
}
