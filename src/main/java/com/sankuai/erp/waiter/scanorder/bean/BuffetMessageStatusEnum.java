package com.sankuai.erp.waiter.scanorder.bean;

/**
 * 扫码点餐消息的处理状态
 */
public enum BuffetMessageStatusEnum {
    NEW_MESSAGE(1, "未处理"),
    OPERATED(2, "已处理"),
    TIME_OUT(3, "已超时"),
    DENIED(4, "已拒单"),
    AUTO_OPERATION(5, "自动接单");

    private final int status;
    private final String showName;

    BuffetMessageStatusEnum(int status, String showName) {
        this.status = status;
        this.showName = showName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 未知状态显示为空
     */
    public static String getShowName(int status) {
        for (BuffetMessageStatusEnum value : values()) {
            if (value.status == status) {
                return value.showName;
            }
        }
        return "";
    }
}
