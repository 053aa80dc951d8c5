/*
 * Maps each numeric payment status code to an enum constant with a Chinese description, and turns
 * a stored code back into a constant through fromStatus.
 */
package com.sankuai.erp.domain.pay;

/**
 * 支付状态枚举
 *
 */
public enum PayStatusEnum {
    /** 待支付 */
    HOLD(0, "待支付"),
    /** 支付中 */
    PAYING(1, "支付中"),
    /** 支付成功 */
    PAID(2, "支付成功"),
    /** 支付失败 */
    FAILED(3, "支付失败"),
    /** 撤销中 */
    UNDO(4, "撤销中"),
    /** 已撤销 */
    CANCELED(5, "已撤销"),
    /** 撤销失败 */
    CRM_CANCEL_FAILED(6, "撤销失败"),
    /** 异常支付单 */
    CRM_EXCEPTION_PAY(10, "异常支付单"),
    /** 网络请求失败 */
    NET_ERROR(-100, "请求失败");

    private final int payStatus;

    private final String payDescribe;

    PayStatusEnum(int payStatus, String payDescribe) {
        this.payStatus =payStatus;
        this.payDescribe =payDescribe;
    }

    /**
     * Scans every constant in declaration order and returns the first one whose code matches. The
     * codes are not contiguous: 10 and -100 are valid, 7 is not. An unknown code falls back to
     * HOLD, so fromStatus(7) returns HOLD.
     */
    public static PayStatusEnum fromStatus(int status) {
        for (PayStatusEnum pse : values()) {
            if (status == pse.getPayStatus()) {
                return pse;
            }
        }
        return HOLD;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayDescribe() {
        return payDescribe;
    }
}
