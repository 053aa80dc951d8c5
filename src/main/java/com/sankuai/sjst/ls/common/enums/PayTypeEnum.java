/*
 * Lists payment methods by numeric type id. Each entry carries a full payment name, a short
 * display name and a label for change given back. The ids match PayConstant.TypeEnum's codes 1–26
 * and 99, but this enum has no ALL entry and no refund flag. getName resolves an id to its payment
 * name and falls back to cash when the id is unknown. The setters change the single shared
 * constant, so the id and group checks always read current values.
 */
package com.sankuai.sjst.ls.common.enums;

/**
 * 支付方式
 */
public enum PayTypeEnum {

    CASHIER(1, "现金支付", "现金", "现金找零"),
    DEBIT_CARD(2, "银行卡支付", "银行卡", "银行卡找零"),
    /**
     * Display names repeat: codes 3, 4 and 5 all show "验券", so showName cannot identify a method.
     */
    MT_GROUP(3, "美团团购验券", "验券", "团购验券找零"),
    DP_GROUP(4, "大众点评验券", "验券", "点评验券找零"),
    MT_MAIDAN(5, "优惠买单验券", "验券", "优惠买单找零"),
    NM_GROUP(6, "糯米团购券", "糯米", "糯米券找零"),
    WEIXIN(7, "微信扫码", "扫码枪", "扫码枪找零"),
    ALIPAY(8, "支付宝扫码", "扫码枪", "支付宝找零"),
    MT_WAIMAI(9, "美团外卖", "美团外卖", "美团外卖找零"),
    ELEME_WAIMAI(10, "饿了么外卖", "饿了么", "饿了么找零"),
    BD_WAIMAI(11, "百度外卖", "百度外卖", "百度外卖找零"),
    CLUB_CARD(12, "会员卡", "会员卡", "会员卡找零"),
    ONE_CARD(13, "一卡通", "一卡通", "一卡通找零"),
    FREE(14, "免单", "免单", "免单"),
    MT_GROUP_CHARGE(15, "美团团购记账", "美团团购", "团购找零"),
    DP_GROUP_CHARGE(16, "大众点评记账", "点评团购", "点评找零"),
    MT_MAIDAN_CHARGE(17, "优惠买单记账", "买单", "买单找零"),
    WEIXIN_CHARGE(18, "微信记账", "微信", "微信找零"),
    ALIPAY_CHARGE(19, "支付宝记账", "支付宝", "支付宝找零"),
    CRM_STORE_PAY(20, "会员储值卡", "会员储值", "会员储值找零"),
    DEBTOR_PAY(21,"挂账支付","挂账支付", "挂账找零"),
    BANK_CRAD(22, "银行卡刷卡","银行卡刷卡", "银行卡找零"),
    APPLE_PAY(23, "Apple Pay", "Apple Pay", "Apple Pay 找零"),
    WEIXIN_SELF(24, "微信自助扫码", "自助扫码", "自助扫码找零"),
    ALIPAY_SELF(25, "支付宝自助扫码", "自助扫码", "自助扫码找零"),
    TABLE_CARD(26, "台卡支付", "台卡支付", "台卡支付"),
    OTHER(99, "其它", "其它", "其他找零");

    private int typeId;
    private String payName;
    private String showName;
    private String chargeName;

    private PayTypeEnum(int typeId, String payName, String showName, String chargeName) {
        this.typeId = typeId;
        this.payName = payName;
        this.showName = showName;
        this.chargeName = chargeName;
    }

    /**
     * True only for ids 3, 15, 4, 16 and 6, the same set as PayConstant.TypeEnum.isGroupPayType.
     */
    public static boolean isGroupPayType(int typeId) {
        return MT_GROUP.getTypeId() == typeId || MT_GROUP_CHARGE.getTypeId() == typeId || DP_GROUP.getTypeId() == typeId ||
                DP_GROUP_CHARGE.getTypeId() == typeId || NM_GROUP.getTypeId() == typeId;
    }

    public static boolean isPigeonPayType(int typeId) {
        return MT_MAIDAN.getTypeId() == typeId || MT_MAIDAN_CHARGE.getTypeId() == typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * getName, isGroupPayType and isPigeonPayType all read this field, so a changed id moves the
     * constant in those checks.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    /**
     * The field is compared directly. An unknown id such as 42 returns CASHIER's name "现金支付", not
     * "其它"; only 99 gives "其它".
     */
    public static String getName(int typeId) {
        for (PayTypeEnum payTypeEnum : PayTypeEnum.values()) {
            if (payTypeEnum.typeId == typeId) {
                return payTypeEnum.payName;
            }
        }
        return CASHIER.payName;
    }

}
