/*
 * Lists every failure that self-service order validation can report. Each constant carries three
 * values: the name of its DcOrderValidationGroupCodeEnum group (base, table, dish, payment, VIP or
 * campaign), a message code and a Chinese message template. The group is stored as the group
 * constant's name() string rather than the constant itself, so callers compare it as text.
 * Templates with indexed placeholders such as {0} follow the java.text.MessageFormat pattern and
 * need arguments before display.
 */
package com.sankuai.sjst.ls.common.constant.order;

import static com.sankuai.sjst.ls.common.constant.order.DcOrderValidationGroupCodeEnum.BASE;
import static com.sankuai.sjst.ls.common.constant.order.DcOrderValidationGroupCodeEnum.DISH;
import static com.sankuai.sjst.ls.common.constant.order.DcOrderValidationGroupCodeEnum.PAYMENT;
import static com.sankuai.sjst.ls.common.constant.order.DcOrderValidationGroupCodeEnum.TABLE;
import static com.sankuai.sjst.ls.common.constant.order.DcOrderValidationGroupCodeEnum.VIP;

public enum DcOrderValidationMsgCodeEnum {
    /**
     * 确认异常
     */
    CONFIRM_FAIL(BASE.name(), "CONFIRM_FAIL", "自助点餐消息确认异常"),
    /**
     * The message code repeats CONFIRM_FAIL, so anything that looks up by msgCode cannot tell this
     * constant apart from CONFIRM_FAIL.
     */
    INVALID_DEVICE_ID(BASE.name(), "CONFIRM_FAIL", "未能找到收银台接单,检查收银机是否可以访问互联网"),
    EMPTY_ORDER(BASE.name(), "EMPTY_ORDER", "订单信息为空"),
    INVALID_TENANT_POI(BASE.name(), "INVALID_TENANT_POI", "自助点餐订单门店信息异常"),
    INVALID_MODE(BASE.name(), "INVALID_MODE", "点餐模式异常，检查扫码点餐的点餐方式设置是否正确"),
    INVALID_BILL(BASE.name(), "INVALID_BILL", "自助点餐账单异常"),
    /**
     * The template holds only the placeholder, so {0} supplies all of the status text after the
     * order label.
     */
    INVALID_STATUS(BASE.name(), "INVALID_STATUS", "自助点餐订单[{0}]"),
    TARGET_LOCAL_ORDER_NOT_EXIST(BASE.name(), "TARGET_LOCAL_ORDER_NOT_EXIST", "所选目标订单[{0}]不存在"),
    CHECKED_ORDER(BASE.name(), "CHECKED_ORDER", "自助点餐订单[{0}]已结账, 不能在此订单上继续操作"),
    REFUNDED_ORDER(BASE.name(), "REFUNDED_ORDER", "自助点餐订单[{0}]已退单, 不能在此订单上继续操作"),
    CANCELED_ORDER(BASE.name(), "CANCELED_ORDER", "自助点餐订单[{0}]已撤单, 不能在此订单上继续操作"),
    DUPLICATED_ORDER(BASE.name(), "DUPLICATED_ORDER", "自助点餐订单已创建, 不能继续操作. [{0}]"),

    /**
     * 桌台
     */
    EMPTY_TABLE(TABLE.name(), "EMPTY_TABLE", "桌台不存在，请检查"),
    INVALID_TABLE(TABLE.name(), "INVALID_TABLE", "自助点餐， 桌台不存在"),
    MISMATCH_TABLE_OF_ORDER(TABLE.name(), "MISMATCH_TABLE_OF_ORDER", "当前桌台未清台，对桌台清台后可接受新的点餐"),

    /**
     * 菜品
     */
    EMPTY_DISHES(DISH.name(), "EMPTY_DISHES", "自助点餐菜品信息异常"),
    /**
     * Shares the EMPTY_DISHES message code with EMPTY_DISHES, so the two differ only by constant
     * and text.
     */
    EMPTY_SKU_ID(DISH.name(), "EMPTY_DISHES", "SkuId 不能为空"),
    INVALID_DISH_SPU(DISH.name(), "INVALID_DISH_SPU", "[{0}]菜品信息异常"),
    INVALID_DISH_SKU(DISH.name(), "INVALID_DISH_SKU", "[{0}]菜品信息异常"),
    UNSALE_DISH(DISH.name(), "UNSALE_DISH", "[{0}({1})]菜品不可售卖"),
    INVALID_DISH_PRICE(DISH.name(), "INVALID_DISH_PRICE", "[{0}({1})]菜品价格已变更"),
    INVALID_DISH_SPEC(DISH.name(), "INVALID_DISH_SPEC", "[{0}({1})]菜品规格已变更"),
    INVALID_DISH_ATTR(DISH.name(), "INVALID_DISH_ATTR", "[{0}({1})]菜品[{2}]口味已变更"),
    /**
     * Uses the combo-item code UNSALE_DISH_COMBO_ITEM. Side-item and combo-item sell failures
     * therefore share a msgCode, and INVALID_DISH_SIDE_ITEM_PRICE below shares its code in the
     * same way.
     */
    UNSALE_DISH_SIDE_ITEM(DISH.name(), "UNSALE_DISH_COMBO_ITEM", "主菜[{0}]中加料菜[{1}]不可售卖"),
    EMPTY_MAIN_DISH(DISH.name(), "EMPTY_MAIN_DISH", "未找到主菜信息"),
    INVALID_DISH_SIDE_ITEM_PRICE(DISH.name(), "INVALID_DISH_COMBO_ITEM_PRICE", "主菜[{0}]中加料菜[{1}]菜品价格已变更"),
    INVALID_DISH_COMBO_PRICE(DISH.name(), "INVALID_DISH_COMBO_PRICE", "[{0}] 套餐价格变更"),
    UNSALE_DISH_COMBO_ITEM(DISH.name(), "UNSALE_DISH_COMBO_ITEM", "套餐[{0}]中[{1}({2})]菜品不可售卖"),
    INVALID_DISH_COMBO_ITEM_PRICE(DISH.name(), "INVALID_DISH_COMBO_ITEM_PRICE", "套餐[{0}]中[{1}({2})]菜品价格已变更"),
    INVALID_DISH_COMBO_ITEM_SPEC(DISH.name(), "INVALID_DISH_COMBO_ITEM_SPEC", "套餐[{0}]中[{1}({2})]菜品规格已变更"),
    /**
     * Needs four arguments in order, {0} to {3}. With MessageFormat, any argument not given leaves
     * its placeholder in the text as written.
     */
    INVALID_DISH_COMBO_ITEM_ATTR(DISH.name(), "INVALID_DISH_COMBO_ITEM_ATTR", "套餐[{0}]中[{1}({2})]菜品[{3}]口味已变更"),
    SELL_OFF_DISH(DISH.name(), "SELL_OFF_DISH", "菜品[{0}]已沽清"),
    SELL_OFF_DISH_COMBO(DISH.name(), "SELL_OFF_DISH_COMBO", "套餐[{0}]已沽清"),

    /**
     * 支付
     */
    MISMATCH_AMOUNT_OF_ORDER(PAYMENT.name(), "MISMATCH_AMOUNT_OF_ORDER", "订单价格与支付金额不一致"),

    /**
     * 会员
     */
    CONFLICT_VIP(VIP.name(), "CONFLICT_VIP", "当前桌台有未结账订单，对桌台结账后可接受新的点餐"),

    /**
     * 营销
     */
    MULTI_COUPONS_VIOLATED(DcOrderValidationGroupCodeEnum.CAMPAIGN.name(), "MULTI_COUPONS_VIOLATED", "请勿使用已核销的代金券");

    /**
     * These fields are public and final, so they can be read directly as well as through the
     * getters, and they never change after construction.
     */
    public final String groupCode;
    public final String msgCode;
    public final String errorMsg;

    DcOrderValidationMsgCodeEnum(String groupCode, String msgCode, String errorMsg) {
        this.groupCode = groupCode;
        this.msgCode = msgCode;
        this.errorMsg = errorMsg;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
