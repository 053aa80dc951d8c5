/*
 * Gson-mapped record of one CRM bill: who paid, at which store, how the total split across stored
 * value, coupons, discounts and points, the payment state, and the member's balances afterwards.
 * Each annotated field takes its JSON key from SerializedName, and several Java names differ from
 * their keys.
 */
package com.sankuai.erp.waiter.vippay.model;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

/**
 * CRM 账单信息
 */
@NoProGuard
public class BillInfo {

    //crmId
    @SerializedName("id")
    public String mId;

    //客户名称
    @SerializedName("customerName")
    public String mCustomerName;

    //客户会员号
    @SerializedName("memberNo")
    public String mMemberNo;

    //操作来源
    @Deprecated
    @SerializedName("operator")
    public int mOperator;

    //操作来源名称
    @SerializedName("operatorName")
    public String mOperatorName;

    //发生门店id
    @SerializedName("poiId")
    public int mPoiId;

    //发生门店名称
    @SerializedName("poiName")
    public String mPoiName;

    //账务类型
    @SerializedName("type")
    public int mType;

    //账务子类型
    @SerializedName("subType")
    public int mSubType;

    //消费金额
    @SerializedName("amount")
    public long mTotalAmount;

    /**
     * Filled from dishCouponAmt, and its label arrives separately in mDishCouponName.
     */
    @SerializedName("dishCouponAmt")
    public long mDishCouponAmt;

    /**
     * Filled from depositAssetAmt rather than a key named payAmount, so a change on the JSON side
     * means editing this annotation.
     */
    @SerializedName("depositAssetAmt")
    public long mPayAmount;

    //充值金额
    @SerializedName("assetAmt")
    public long mAssetAmt;

    //   充值赠送的金额
    @SerializedName("grantAssetAmt")
    public long mGiveAmount;

    //折扣金额
    @SerializedName("discountAmt")
    public long mDiscountAmt;

    /**
     * Read from depositAmt, which is a different key from the depositAssetAmt that feeds
     * mPayAmount.
     */
    @SerializedName("depositAmt")
    public long mDepositAmt;

    // crm 赠送金额
    @SerializedName("grantCouponAmt")
    public long mGiveCouponAmount;
    // cash coupon
    @SerializedName("cashCouponAmt")
    public long mCashCouponAmt;

    /**
     * Free text from remark, left null when the key is absent.
     */
    @SerializedName("remark")
    public String mRemarks;

    /**
     * Still read from excludeAmt despite the deprecation, so incoming values keep landing here.
     */
    @Deprecated
    @SerializedName("excludeAmt")
    public long mExcludeAmt;

    //支付状态
    @SerializedName("payStatus")
    public int mPayStatus;

    //支付方式名称
    @SerializedName("payTypeName")
    public String mPayTypeName;

    //赠送积分
    @SerializedName("granPoint")
    public int mGiveScore;

    // 积分额度
    @SerializedName("pointAmt")
    public long mPointAmt;

    // 类别集合
    @SerializedName("coupons")
    public List<String> mCoupons;

    //支付完成时间
    @SerializedName("payTime")
    public long mPayTime;
    /**
     * Kept as text like mId, so no numeric parsing is applied to it.
     */
    @SerializedName("originBillId")
    public String mOriginBillId;
    //是否可以退款
    @SerializedName("canRefund")
    public int mCanRefund;

    //菜品券 | 代金券类型名称
    @SerializedName("dishCouponName")
    public String mDishCouponName;

    /**
     * Label that goes with the cash coupon amount in mCashCouponAmt.
     */
    @SerializedName("cashCouponName")
    public String mCashCouponName;

    //储值账户余额
    @SerializedName("asset")
    public int mBalance;

    //剩余积分
    @SerializedName("point")
    public int mScoreBalance;
    //手机号
    @SerializedName("mobile")
    public String mPhoneNumber;
    //是否会员
    @SerializedName("isMember")
    public boolean mIsMember;
    /**
     * Has no SerializedName, so Gson would fill it only from a key spelled mIsEmpty, and otherwise
     * it stays false.
     */
    public boolean mIsEmpty;
}
