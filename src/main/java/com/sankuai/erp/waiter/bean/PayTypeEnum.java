package com.sankuai.erp.waiter.bean;

import com.sankuai.erp.waiter.R;

/**
 * 支付方式: the pay types the waiter app knows, with the ids of the POS configuration
 * (PaymentsTO.payTypeId, the same ids as the order calculation's pay types), the name of a pay
 * record, the short name of the checkout screen and its icon. CASH_BACK .. CREDIT_BACK_SCANNER
 * are the debit and credit card payments by the customer's payment code.
 */
public enum PayTypeEnum {
    CASHIER(1, "现金支付", "现金", R.drawable.icon_pay_xianjin),
    DEBIT_CARD(2, "银行卡支付", "银行卡", R.drawable.icon_pay_shuaka),
    MT_GROUP(3, "美团团购验券", "美团验券", R.drawable.icon_pay_meituan),
    DP_GROUP(4, "大众点评验券", "点评验券", R.drawable.icon_pay_dazhongdianping),
    MT_MAIDAN(5, "优惠买单验券", "优惠买单", R.drawable.icon_pay_youhuimaidan),
    WEIXIN(7, "微信扫码", "微信", R.drawable.icon_pay_wechat),
    ALIPAY(8, "支付宝扫码", "支付宝", R.drawable.icon_pay_zhifubao),
    CLUB_CARD(12, "会员卡", "会员卡", R.drawable.icon_pay_vip),
    CRM_STORE_PAY(20, "会员储值卡", "会员储值", R.drawable.icon_pay_vip),
    BANK_CRAD(22, "银行卡刷卡", "银行卡刷卡", R.drawable.icon_pay_bank_card),
    APPLE_PAY(23, "Apple Pay", "Apple Pay", R.drawable.icon_pay_apple_pay),
    WEIXIN_SELF(24, "顾客微信自助扫码", "自助扫码", R.drawable.icon_pay_wechat),
    ALIPAY_SELF(25, "顾客支付宝自助扫码", "自助扫码", R.drawable.icon_pay_zhifubao),
    CASH_BACK(27, "储蓄卡反扫", "储蓄卡", R.drawable.icon_pay_shuaka),
    CREDIT_BACK(28, "信用卡反扫", "信用卡", R.drawable.icon_pay_shuaka),
    CASH_BACK_SCANNER(29, "储蓄卡扫码", "扫码", R.drawable.icon_pay_bank_card),
    CREDIT_BACK_SCANNER(30, "信用卡扫码", "扫码", R.drawable.icon_pay_bank_card),
    OTHER(99, "其它", "其它", R.drawable.icon_pay_more);

    private final int typeId;
    private final String payName;
    private final String showName;
    private final int icon;

    PayTypeEnum(int typeId, String payName, String showName, int icon) {
        this.typeId = typeId;
        this.payName = payName;
        this.showName = showName;
        this.icon = icon;
    }

    /**
     * The pay name of a type id; OTHER's for an unknown id.
     */
    public static String getName(int typeId) {
        for (PayTypeEnum value : values()) {
            if (value.typeId == typeId) {
                return value.payName;
            }
        }
        return OTHER.payName;
    }

    public static boolean isGroupPayType(int typeId) {
        return MT_GROUP.typeId == typeId || DP_GROUP.typeId == typeId;
    }

    public static boolean isPigeonPayType(int typeId) {
        return MT_MAIDAN.typeId == typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getPayName() {
        return payName;
    }

    public String getShowName() {
        return showName;
    }

    public int getIcon() {
        return icon;
    }
}
