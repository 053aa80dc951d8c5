/*
 * Lists self-checkout outcomes, each with an Integer code and a Chinese description: -1 for an
 * unknown error, 0 to 4 in order, and the member CRM failure set apart at 100.
 */
package com.sankuai.sjst.ls.common.constant.order;

/**
 * 结账状态
 */
public enum SelfCheckoutStatusEnum {
    ERROR(-1, "未知异常"),
    DONE(0, "结账成功"),
    REPEAT(1, "重复支付"),
    OVERPAY(2, "多付款"),
    LESSPAY(3, "少付款"),
    VIPPAY(4, "会员支付"),
    VIP_CRM_CONFIRM_FAIL(100, "会员生成流水失败");

    private final Integer code;
    private final String description;

    SelfCheckoutStatusEnum(Integer code, String description) {
        this.code = code;
        this.description = description;
    }

    public Integer getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
