package com.sankuai.erp.waiter.vippay;

/**
 * 会员卡类型 (the codes of VipTO.VIP_TYPE_*): 0 实体卡, 1 虚拟卡.
 */
public enum VipTypeEnum {
    ENTITY_CARD(0, "实体卡"),
    VIRTUAL_CARD(1, "虚拟卡");

    private final int type;
    private final String name;

    VipTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * The card type's name; "" for an unknown type.
     */
    public static String getNameFromType(int type) {
        for (VipTypeEnum value : values()) {
            if (value.type == type) {
                return value.name;
            }
        }
        return "";
    }
}
