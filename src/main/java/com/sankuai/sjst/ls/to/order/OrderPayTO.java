/*
 * Carries one payment record of an order (identifiers, pay type, amount, status, operator, debt,
 * refund and coupon data) as nullable boxed fields. Lombok's @Data generates getters, setters and
 * toString, and @EqualsAndHashCode compares every field, so two records differing only in
 * modifyTime are unequal. The copy constructor and reset() both handle all 26 fields by hand, so a
 * new field must be added to both, or copies will drop it and reset will leave it set. The nested
 * Coupon type holds a coupon's face value and code.
 */
package com.sankuai.sjst.ls.to.order;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 订单支付信息
 */
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@Data
@ApiModel
public class OrderPayTO {


    /**
     * The record's own key is a Long, while orderId below is a String; both take part in equals
     * and hashCode like every other field.
     */
    private Long id;

    @ApiModelProperty(value = "订单id")
    private String orderId;

    /**
     * 租户Id
     */
    private Integer tenantId;
    /**
     * poi id
     */
    private Integer poiId;
    /**
     * 支付方式,   ALL(-1, "全部", false),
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
    FREE(14, "免单", false),//已废弃，变成一种优惠方式存在
    MT_GROUP_CHARGE(15, "美团团购记账", false),
    DP_GROUP_CHARGE(16, "大众点评记账", false),
    MT_MAIDAN_CHARGE(17, "优惠买单记账", false),
    WEIXIN_CHARGE(18, "微信记账", false),
    ALIPAY_CHARGE(19, "支付宝记账", false),
    CRM_STORE_PAY(20, "会员储值卡", false),
    DEBTOR_PAY(21, "挂账支付", false),
    BANK_CARD_SWIPE(22,"银行卡刷卡", false),
    APPLE_PAY(23,"Apple PAY", false),
    WEIXIN_SELF(24,"顾客微信自助扫码", true),
    ALIPAY_SELF(25,"顾客支付宝自助扫码", true),
    TABLE_CARD(26, "台卡支付", false),
    OTHER(99, "其它", false);
     */
    @ApiModelProperty(value = "支付方式 ,   ALL(-1, \"全部\", false),\n" +
            "        CASHIER(1, \"现金支付\", false),\n" +
            "        DEBIT_CARD(2, \"银行卡支付\", false),\n" +
            "        MT_GROUP(3, \"美团团购验券\", true),\n" +
            "        DP_GROUP(4, \"大众点评验券\", true),\n" +
            "        MT_MAIDAN(5, \"优惠买单验券\", true),\n" +
            "        NM_GROUP(6, \"糯米团购券\", false),\n" +
            "        WEIXIN(7, \"微信扫码\", true),\n" +
            "        ALIPAY(8, \"支付宝扫码\", true),\n" +
            "        MT_WAIMAI(9, \"美团外卖\", false),\n" +
            "        ELEME_WAIMAI(10, \"饿了么外卖\", false),\n" +
            "        BD_WAIMAI(11, \"百度外卖\", false),\n" +
            "        CLUB_CARD(12, \"会员卡\", false),\n" +
            "        ONE_CARD(13, \"一卡通\", false),\n" +
            "        FREE(14, \"免单\", false),//已废弃，变成一种优惠方式存在\n" +
            "        MT_GROUP_CHARGE(15, \"美团团购记账\", false),\n" +
            "        DP_GROUP_CHARGE(16, \"大众点评记账\", false),\n" +
            "        MT_MAIDAN_CHARGE(17, \"优惠买单记账\", false),\n" +
            "        WEIXIN_CHARGE(18, \"微信记账\", false),\n" +
            "        ALIPAY_CHARGE(19, \"支付宝记账\", false),\n" +
            "        CRM_STORE_PAY(20, \"会员储值卡\", false),\n" +
            "        DEBTOR_PAY(21, \"挂账支付\", false),\n" +
            "        BANK_CARD_SWIPE(22,\"银行卡刷卡\", false),\n" +
            "        APPLE_PAY(23,\"Apple PAY\", false),\n" +
            "        WEIXIN_SELF(24,\"顾客微信自助扫码\", true),\n" +
            "        ALIPAY_SELF(25,\"顾客支付宝自助扫码\", true),\n" +
            "        TABLE_CARD(26, \"台卡支付\", false),\n" +
            "        OTHER(99, \"其它\", false);\n", example = "24")
    private Integer payTypeId;
    /**
     * 支付方式
     */
    @ApiModelProperty(value = "支付方式名称", example = "顾客微信自助扫码")
    private String payTypeName;
    /**
     * 支付金额
     */
    @ApiModelProperty(value = "支付金额")
    private Integer payed;
    /**
     * 支付状态，1、已支付；2、已撤消；-1、未支付
     */
    @ApiModelProperty(value = "支付状态, 1.已支付, 2.已撤消, -1.未支付", allowableValues = "1.已支付, 2.已撤消, -1.未支付")
    private Integer status;
    /**
     * 是否在线支付
     */
    @ApiModelProperty(value = "是否在线支付")
    private Boolean online;
    /**
     * 流水号
     */
    @ApiModelProperty(value = "流水号")
    private String tradeNo;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Long createdTime;
    /**
     * 最后修改时间
     */
    @ApiModelProperty(value = "最后修改时间")
    private Long modifyTime;
    /**
     * 支付买单的设备id
     */
    @ApiModelProperty(value = "支付操作设备")
    private String deviceId;

    /**
     *  支付操作人id
     */
    @ApiModelProperty(value = "支付操作员")
    private String authorId;
    /**
     *  支付操作人名称
     */
    @ApiModelProperty(value = "支付操作员名称")
    private String authorName;
    /**
     *  挂账使用标识
     */
    private Integer debtIndividual;

    /**
     *  类型，1 进账，2 出账
     */
    @ApiModelProperty(value = "类型, 1 进账, 2 出账", allowableValues = "1 进账, 2 出账")
    private Integer type;

    /**
     * 扩展信息
     */
    @ApiModelProperty(value = "扩展信息")
    private String extra;

    /**
     *  挂账的附加信息
     */
    @ApiModelProperty(value = "挂账附加信息")
    private DebtorTO debtor;

    /**
     * 会员储值使用的渠道信息，
     *  CHANNEL_POS(1, "POS"),
    CHANNEL_C(2, "C端");
     */
    @ApiModelProperty(value = "会员储值使用的渠道信息，  CHANNEL_POS(1, \"POS\"),\n" +
            "        CHANNEL_C(2, \"C端\");\n")
    private Integer channel;

    /**
     * 退款理由
     */
    @ApiModelProperty(value = "退款原因")
    private String refundReason;

    /**
     * 退款方式
     */
    @ApiModelProperty(value = "退款方式")
    private Integer refundWay;

    /**
     * 退款操作人id
     */
    @ApiModelProperty(value = "退款操作人")
    private Integer refundOperator;

    /**
     * 退款时间
     */
    @ApiModelProperty(value = "退款时间")
    private Long refundTime;

    /**
     * Compared through Coupon's own generated equals, so two payments holding distinct Coupon
     * objects with the same dealValue and code still match on this field.
     */
    @ApiModelProperty(value = "券信息")
    private Coupon coupon;

    /**
     * 在线支付是否人工确认
     */
    @ApiModelProperty(value = "在线支付是否人工确认")
    private Integer manual;


    /**
     * 拷贝构造
     */
    public OrderPayTO(OrderPayTO to) {
        // Reads each value through the Lombok getters, so a null argument throws
        // NullPointerException before any field is set. Values are copied as references: the
        // Integer, Long, String and Boolean fields are immutable, but debtor and coupon end up as
        // the same objects in both instances.
        this.id = to.getId();
        this.orderId = to.getOrderId();
        this.tenantId = to.getTenantId();
        this.poiId = to.getPoiId();
        this.payTypeId = to.getPayTypeId();
        this.payTypeName = to.getPayTypeName();
        this.payed = to.getPayed();
        this.status = to.getStatus();
        this.online = to.getOnline();
        this.tradeNo = to.getTradeNo();
        this.createdTime = to.getCreatedTime();
        this.modifyTime = to.getModifyTime();
        this.deviceId = to.getDeviceId();
        this.authorId = to.getAuthorId();
        this.authorName = to.getAuthorName();
        this.debtIndividual = to.getDebtIndividual();
        this.type = to.getType();
        this.extra = to.getExtra();
        // The same DebtorTO instance is shared with the source rather than duplicated.
        this.debtor = to.getDebtor();
        this.channel = to.getChannel();
        this.refundReason = to.getRefundReason();
        this.refundWay = to.getRefundWay();
        this.refundOperator = to.getRefundOperator();
        this.refundTime = to.getRefundTime();
        // Shared with the source; Coupon has setters, so calling setCode on one record's coupon
        // changes the other record's coupon too.
        this.coupon = to.getCoupon();
        this.manual = to.getManual();
    }


    /**
     * Nulls all 26 fields, leaving the same state as the no-arg constructor, so one instance can
     * be reused for another payment. The debtor and coupon objects are only unlinked, not cleared,
     * so any copy still holding them keeps their values.
     */
    public void reset() {
        this.id  = null;
        this.orderId  = null;
        this.tenantId  = null;
        this.poiId  = null;
        this.payTypeId  = null;
        this.payTypeName  = null;
        this.payed  = null;
        this.status  = null;
        this.online  = null;
        this.tradeNo  = null;
        this.createdTime  = null;
        this.modifyTime  = null;
        this.deviceId  = null;
        this.authorId  = null;
        this.authorName  = null;
        this.debtIndividual  = null;
        this.type  = null;
        this.extra  = null;
        this.debtor  = null;
        this.channel  = null;
        this.refundReason  = null;
        this.refundWay  = null;
        this.refundOperator  = null;
        this.refundTime  = null;
        this.coupon  = null;
        this.manual  = null;
    }

    /**
     * Lombok builds a no-arg constructor and an all-args constructor whose parameters follow
     * declaration order, dealValue then code; reordering the fields changes the order callers must
     * pass. Equality covers both fields.
     */
    @NoArgsConstructor
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    @Data
    public static class Coupon {
        /**
         * Boxed, so null means no value was recorded, which equals treats as different from zero.
         */
        @ApiModelProperty(value = "团购券面值")
        private Integer dealValue;
        /**
         * A String, so leading zeros or letters in a coupon code are kept as given.
         */
        @ApiModelProperty(value = "团购券码")
        private String code;
    }

}
