/*
 * Lists the payment methods, each with an integer type id and a display name, and resolves stored
 * ids through fromTypeId. Two static predicates group related ids: isGroupPayType covers the
 * group-voucher verification and charge types, and isPigeonPayType covers MT_MAIDAN and its charge
 * type. The ids run from 1 to 25, plus 99 for OTHER. Both fields have setters, so they are not
 * fixed after construction.
 */
package com.sankuai.erp.domain.pay;

/**
 * @Description 支付方式枚举
 *
 */
public enum  PayTypeEnum {
    /**
     * 现金支付
     */
    CASHIER(1, "现金支付"),
    /**
     * 银行卡支付
     */
    DEBIT_CARD(2, "银行卡支付"),
    /**
     * 美团团购验券
     */
    MT_GROUP(3, "美团团购验券"),
    /**
     * 大众点评验券
     */
    DP_GROUP(4, "大众点评验券"),
    /**
     * 优惠买单验券
     */
    MT_MAIDAN(5, "优惠买单验券"),
    /**
     * 糯米团购券
     */
    NM_GROUP(6, "糯米团购券"),
    /**
     * 微信支付
     */
    WEIXIN(7, "微信扫码"),
    /**
     * 支付宝支付
     */
    ALIPAY(8, "支付宝扫码"),
    /**
     * 美团外卖
     */
    MT_WAIMAI(9, "美团外卖"),
    /**
     * 饿了么外卖
     */
    ELEME_WAIMAI(10, "饿了么外卖"),
    /**
     * 百度外卖
     */
    BD_WAIMAI(11, "百度外卖"),
    /**
     * 会员卡
     */
    CLUB_CARD(12, "会员卡"),
    /**
     * 一卡通
     **/
    ONE_CARD(13, "一卡通"),
    /**
     * 免单
     */
    FREE(14, "免单"),
    /** 美团团购挂账 */
    MT_GROUP_CHARGE(15, "美团团购记账"),
    /**
     * 大众点评挂账
     */
    DP_GROUP_CHARGE(16, "大众点评记账"),
    /**
     * 优惠买单挂账
     */
    MT_MAIDAN_CHARGE(17, "优惠买单记账"),
    /**
     * 微信支付挂账
     */
    WEIXIN_CHARGE(18, "微信记账"),
    /**
     * 支付宝支付挂账
     */
    ALIPAY_CHARGE(19, "支付宝记账"),
    /**
     * crm储值卡支付
     */
    CRM_STORE_PAY(20, "会员储值卡"),
    /** 挂账支付 */
    DEBTOR_PAY(21, "挂账支付"),
    /** 银行卡刷卡 */
    BANK_CARD_SWIPE(22,"银行卡刷卡"),
    /** Apple PAY **/
    APPLE_PAY(23, "Apple PAY"),
    /** 微信自助扫码 **/
    WEIXIN_SELF(24, "顾客微信自助扫码"),
    /** 支付宝自助扫码 **/
    ALIPAY_SELF(25, "顾客支付宝自助扫码"),
    /**
    * 其它
    */
    OTHER(99, "其它");

    /**
     * Enum constants are single shared instances. A change made through setTypeId is therefore
     * seen by every caller and by every lookup that compares against getTypeId.
     */
    private int typeId;

    private String payName;

 /** * 是否为团购相关支付方式类型
 */
public static boolean isGroupPayType(int typeId) {
    // Returns true only for ids 3, 15, 4, 16 and 6, compared against each constant's current
    // typeId. Any other value, for example 5 or 99, returns false.
    return (MT_GROUP.getTypeId() == typeId || MT_GROUP_CHARGE.getTypeId() == typeId
            || DP_GROUP.getTypeId() == typeId || DP_GROUP_CHARGE.getTypeId() == typeId
            || NM_GROUP.getTypeId() == typeId);
}

    /**
     * Returns true only for ids 5 and 17, so an ordinary voucher such as 3 yields false.
     */
    public static boolean isPigeonPayType(int typeId) {
        return (MT_MAIDAN.getTypeId() == typeId || MT_MAIDAN_CHARGE.getTypeId() == typeId);
    }

    PayTypeEnum(int typeId, String payName) {
        this.typeId = typeId;
        this.payName = payName;
    }

    /**
     * A linear scan returns the first constant whose id matches. An unmatched id, for example 30,
     * returns OTHER. A caller cannot tell an unknown id from a real 99.
     */
    public static PayTypeEnum fromTypeId(int typeId) {
        for (PayTypeEnum pte: values()) {
            if (typeId == pte.getTypeId()) {
                return pte;
            }
        }
        return OTHER;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
