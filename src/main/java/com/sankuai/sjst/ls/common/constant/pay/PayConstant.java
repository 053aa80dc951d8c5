/*
 * Holds payment lookup tables as nested enums. TypeEnum maps a numeric payment type code to a
 * description and a flag saying whether the payment can be refunded online. StatusEnum maps
 * payment status codes, and ManualEnum is a plain yes/no pair. Every static lookup scans values()
 * in declaration order and compares codes. TypeEnum setters change the single shared constant, so
 * a change is seen by every caller.
 */
package com.sankuai.sjst.ls.common.constant.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付常量
 * 
 */
public class PayConstant {

    /**
     * 支付类型
     */
    public static enum TypeEnum {
        /**
         * ALL (-1) and OTHER (99) count as ordinary codes in every lookup below, so
         * getTypeEnum(-1) returns ALL.
         */
        ALL(-1, "全部", false),
        CASHIER(1, "现金支付", false),
        DEBIT_CARD(2, "银行卡支付", false),
        MT_GROUP(3, "美团团购验券", true),
        DP_GROUP(4, "大众点评验券", true),
        MT_MAIDAN(5, "优惠买单验券", true),
        NM_GROUP(6, "糯米团购券", false),
        WEIXIN(7, "微信扫码", true),
        ALIPAY(8, "支付宝扫码", true),
        MT_WAIMAI(9, "美团外卖", false),
        ELEME_WAIMAI(10, "饿了么外卖", false),
        BD_WAIMAI(11, "百度外卖", false),
        CLUB_CARD(12, "会员卡", false),
        ONE_CARD(13, "一卡通", false),
        FREE(14, "免单", false),
        MT_GROUP_CHARGE(15, "美团团购记账", false),
        DP_GROUP_CHARGE(16, "大众点评记账", false),
        MT_MAIDAN_CHARGE(17, "优惠买单记账", false),
        WEIXIN_CHARGE(18, "微信记账", false),
        ALIPAY_CHARGE(19, "支付宝记账", false),
        CRM_STORE_PAY(20, "会员储值卡", false),
        DEBTOR_PAY(21, "挂账支付", false),
        BANK_CARD_SWIPE(22, "银行卡刷卡", false),
        APPLE_PAY(23, "Apple PAY", false),
        WEIXIN_SELF(24, "顾客微信自助扫码", true),
        ALIPAY_SELF(25, "顾客支付宝自助扫码", true),
        TABLE_CARD(26, "台卡支付", false),
        OTHER(99, "其它", false);

        private int code;
        private String description;
        /**
         * 支持退线上支付
         */
        private boolean refundOnline;

        TypeEnum(int code, String description, boolean refundOnline) {
            this.code = code;
            this.description = description;
            this.refundOnline = refundOnline;
        }

        /**
         * True only for codes 3, 15, 4, 16 and 6, which covers both the verification and the
         * bookkeeping variants of group-buy payments.
         */
        public static boolean isGroupPayType(int typeId) {
            return MT_GROUP.getCode() == typeId || MT_GROUP_CHARGE.getCode() == typeId || DP_GROUP.getCode() == typeId ||
                    DP_GROUP_CHARGE.getCode() == typeId || NM_GROUP.getCode() == typeId;
        }

        /**
         * True only for codes 5 and 17, the verification and bookkeeping forms of the same
         * payment.
         */
        public static boolean isPigeonPayType(int typeId) {
            return MT_MAIDAN.getCode() == typeId || MT_MAIDAN_CHARGE.getCode() == typeId;
        }

        /**
         * An unknown code falls back to OTHER instead of null, so 42 and 99 both yield OTHER and
         * callers cannot tell them apart.
         */
        public static TypeEnum getTypeEnum(int typeId) {
            for (TypeEnum typeEnum : TypeEnum.values()) {
                if (typeId == typeEnum.getCode()) {
                    return typeEnum;
                }
            }
            return TypeEnum.OTHER;
        }

        /**
         * Unknown codes give false. For example, 7 finds WEIXIN and returns true, while 42 matches
         * nothing and leaves result false.
         */
        public static boolean isRefundOnline(int typeId) {
            boolean result = false;
            for (TypeEnum typeEnum : TypeEnum.values()) {
                if (typeId == typeEnum.getCode()) {
                    result = typeEnum.isRefundOnline();
                    break;
                }
            }
            return result;
        }

        /**
         * Builds a new list on each call, in declaration order. With the flags as declared it is
         * [3, 4, 5, 7, 8, 24, 25].
         */
        public static List<Integer> listCanRefundTypeId() {
            List<Integer> list = new ArrayList<>();
            for (TypeEnum typeEnum : TypeEnum.values()) {
                if (typeEnum.isRefundOnline()) {
                    list.add(typeEnum.getCode());
                }
            }
            return list;
        }

        public int getCode() {
            return code;
        }

        /**
         * The new code is also what getTypeEnum, isRefundOnline and the group checks compare
         * against from then on.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isRefundOnline() {
            return refundOnline;
        }
    }

    /**
     * 支付状态
     */
    public static enum StatusEnum {
        ALL(-2, "全部"),
        STATUS_NOT_PAY(-1, "未支付"),
        STATUS_PAYED(1, "已支付"),
        STATUS_PAYED_CANCEL(2, "已撤消/退款成功"),   // 已经退款
        STATUS_PAYING(3, "支付中"),
        STATUS_PAYED_REFUNDING(4, "退款中"),
        STATUS_PAYED_FAILED(5, "支付失败");

        private final int code;
        private final String description;

        StatusEnum(int code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * Comparing with == unboxes status, so a null argument throws NullPointerException. An
         * unmatched code returns null, unlike TypeEnum, which falls back to OTHER.
         */
        public static StatusEnum getStatusEnum(Integer status) {
            for (StatusEnum statusEnum : StatusEnum.values()) {
                if (statusEnum.getCode() == status) {
                    return statusEnum;
                }
            }
            return null;
        }

        public int getCode() {
            return this.code;
        }

        public String getDescription() {
            return this.description;
        }
    }
    
    /**
     * Codes 1 and 2 stand for yes and no; there is no lookup by code.
     */
    public static enum ManualEnum {
    	YES(1, "是"),
        NO(2, "否");

        private final int code;
        private final String description;

        ManualEnum(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

    }
}
