package com.sankuai.erp.waiter.scanorder.constant;

/**
 * 扫码顾客的身份
 */
public enum UserTypeEnum {
    CUSTOMER(1, "顾客"),
    MEMBER(2, "会员");

    private final int type;
    private final String showName;

    UserTypeEnum(int type, String showName) {
        this.type = type;
        this.showName = showName;
    }

    /**
     * 未知身份按普通顾客显示
     */
    public static String getShowName(int type) {
        for (UserTypeEnum value : values()) {
            if (value.type == type) {
                return value.showName;
            }
        }
        return CUSTOMER.showName;
    }
}
