/*
 * Result codes for accepting an order on the POS side, each pairing an Integer code with a
 * message. 2000 means success; the rest are error or state codes.
 */
package com.sankuai.sjst.ls.common.constant.order;

/**
 * @desc pos端点餐接单错误状态枚举
 */
public enum DcOrderStatusEnum {

    OK(2000, "成功"),
    DISH_SELLING_OFF(1001, "菜品已经估清"),
    /**
     * This message contains a {0} placeholder that needs a value substituted before it reads as a
     * full sentence.
     */
    NO_DISH(1002, "没有{0}菜品"),
    NO_SAME_PRICE(1003, "价格不一致"),
    NO_SAME_ATTRIBUTE(1004, "属性不一致"),
    NO_SAME_STANDARD(1005, "规格不一致"),
    NO_TABLE(1006, "桌台不存在"),
    ORDER_TIMEOUT(1007, "接单超时"),
    ORDER_REPEAT(1008, "订单重复"),
    ORDER_PAY_AMOUNT_ERROR(1009, "支付金额与订单金额不一致"),
    ORDER_CHECK_FAILED_4CHECKOUT_ERROR(1010, "订单已结账"),
    ORDER_CHECK_FAILED_4REFUND_ERROR(1011, "订单已退单"),
    ORDER_CHECK_FAILED_4CANCLE_ERROR(1012, "订单已取消"),
    ORDER_STATUS_ERROR(1013, "POS订单状态有误"),
    DISH_INFO_ERROR(1014, "菜品信息异常"),
    TABLE_NOT_THE_SAME(1015, "当前桌台未清台，对桌台清台后可接受新的点餐"),
    TARGET_LOCAL_ORDER_NOT_EXIST(1016, "目标订单不存在"),
    DC_VIP_ERROR(1017, "会员信息有误，接单失败"),
    DC_CAMPAIGN_ERROR(1018, "自助点餐优惠信息冲突"),
    COMBO_OTHER_DISH_ERROR(1019, "套餐内其他菜品异常"),
    NEW_COMBO_PRICE_ERROR(1020, "新套餐价异常"),
    SIDE_DISH_NOT_MATCH(1021, "主配菜不匹配"),
    SIDE_DISH_OTHER_DISH_ERROR(1022, "主配菜其他菜品异常"),
    /**
     * The codes do not form one range: 510 and 511 sit beside values in the 1000s and 2000s, and
     * 9999 and -1 are also used, so a lookup cannot assume any range.
     */
    CONFIRM_EXCEPTION(510, "点餐confirm异常"),

    NEED_RETRY_EXCEPTION(511, "需要重试的其他异常"),
    CONFIRM_FAILED_ERROR(9999, "点餐消息confirm失败"),
    ORDER_RECEIVED(2001, "已经接过单"),

    OTHER_ERROR(-1, "其他异常");

    /**
     * The code is a boxed Integer, so compare it with equals or unbox it first. Using == on two
     * Integer objects above 127 compares references, and every code here except -1 is above 127.
     */
    private final Integer code;
    private final String message;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    DcOrderStatusEnum(Integer code, String message) {
        this.code = code;
        this.message = message;
    }
}
