package com.sankuai.sjst.ls.to.crm;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * crm返回的confirm接口参数
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class CrmConfirmResponseTO {
    /**
     * 单号,CRM后台
     */
    private String id;

    /**
     * 门店id,CRM后台
     */
    private Integer poiId;

    /**
     * 门店名,CRM后台
     */
    private String poiName;

    /**
     * 类型
     */
    private Integer type;

    /**
     * 子类型
     */
    private Integer subType;

    /**
     * 原单号
     */
    private String originBillId;

    /**
     * 付款时间
     */
    private long payTime;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 会员号
     */
    private String memberNo;

    /**
     * 是否会员
     */
    private boolean isMember;

    /**
     * 操作人id
     * @deprecated 已废弃
     */
    @Deprecated
    private Integer operator;

    /**
     * 操作人名称
     */
    private String operatorName;

    /**
     * 实收
     */
    private long amount;

    /**
     * 实收排除金额
     * @deprecated 已废弃
     */
    @Deprecated
    private long excludeAmt;

    /**
     * 使用会员折扣
     */
    private long discountAmt;

    /**
     * 使用代金券抵扣
     */
    private long dishCouponAmt;

    /**
     * 使用返利抵扣
     */
    private long cashCouponAmt;

    /**
     * 使用账户余额抵扣
     */
    private long assetAmt;

    /**
     * 使用积分抵扣
     */
    private long pointAmt;

    /**
     * 使用会员充值抵扣
     */
    private long depositAmt;

    /**
     * 付款方式名称
     */
    private String payTypeName;

    /**
     * 使用赠送余额抵扣
     */
    private long depositAssetAmt;

    /**
     * 赠送账户余额抵扣
     */
    private long grantAssetAmt;

    /**
     * 代金券名称
     */
    private String dishCouponName;

    /**
     * 返利券名称
     */
    private String cashCouponName;

    /**
     * 支付状态
     */
    private Integer payStatus;

    /**
     * 是否可退款
     */
    private Integer canRefund;

    /**
     * 备注
     */
    private String remark;

    /**
     * 发券券额
     */
    private long grantCouponAmt;

    /**
     * 赠送积分
     */
    private Integer granPoint;

    /**
     * 发充值券额
     */
    private Integer asset;

    /**
     * 使用积分
     */
    private Integer point;

    /**
     * 使用券列表
     */
    private List<String> coupons;

    /**
     * 客户名
     */
    private String customerName;
}
