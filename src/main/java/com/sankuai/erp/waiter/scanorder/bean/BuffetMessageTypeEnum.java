package com.sankuai.erp.waiter.scanorder.bean;

/**
 * 扫码点餐消息的类型：呼叫服务员、先付下单、后付下单、结账
 */
public enum BuffetMessageTypeEnum {
    PAY_FIRST(1, "先付下单"),
    SERVICE_CALL(2, "呼叫服务员"),
    PAY_LAST(3, "后付下单"),
    CHECKOUT(4, "结账");

    private final int status;
    private final String showName;

    BuffetMessageTypeEnum(int status, String showName) {
        this.status = status;
        this.showName = showName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 未知类型显示为空
     */
    public static String getShowName(int type) {
        for (BuffetMessageTypeEnum value : values()) {
            if (value.status == type) {
                return value.showName;
            }
        }
        return "";
    }
}
