/*
 * Holds the result of choosing a payment method at checkout: the amount due, the chosen
 * PayInfoItem, the amount actually paid, whether payment is online, whether it was scanned, and
 * the order id and trade number from the payment. Only the pay type's payId drives logic: the
 * group-buy and pay-bill checks compare it with PayTypeEnum ids, so both require a non-null pay
 * type.
 */
package com.sankuai.erp.domain.bean.vo;

import android.support.annotation.NonNull;

import com.sankuai.erp.domain.pay.PayTypeEnum;

public class PayTypeResultVO {
    private int mNeedPay;
    private PayInfoItem mPayType;
    private int mActualPay;
    private boolean mIsOnline;
    private String mOrderId;//支付生成的订单id
    private String mTradeNo;

    /**
     * 是否是扫码
     */
    private boolean isScan;

    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    public int getActualPay() {
        return mActualPay;
    }

    public void setActualPay(int actualPay) {
        mActualPay = actualPay;
    }

    public int getNeedPay() {
        return mNeedPay;
    }

    public void setNeedPay(int needPay) {
        mNeedPay = needPay;
    }

    public PayInfoItem getPayType() {
        return mPayType;
    }

    public void setPayType(PayInfoItem payType) {
        mPayType = payType;
    }

    public boolean isOnline() {
        return mIsOnline;
    }

    public void setOnline(boolean online) {
        mIsOnline = online;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getTradeNo() {
        return mTradeNo;
    }

    public void setTradeNo(String tradeNo) {
        mTradeNo = tradeNo;
    }

    /**
     * Sets only the amount due and pay type; actualPay stays 0, online and scan stay false, and
     * orderId and tradeNo stay null until their setters are called.
     */
    public PayTypeResultVO(int needPay, @NonNull PayInfoItem payType) {
        mNeedPay = needPay;
        mPayType = payType;
    }

    public PayTypeResultVO(int needPay, PayInfoItem payType, int actualPay, boolean isOnline, String orderId, String tradeNo) {
        mNeedPay = needPay;
        mPayType = payType;
        mActualPay = actualPay;
        mIsOnline = isOnline;
        mOrderId = orderId;
        mTradeNo = tradeNo;
    }

    /**
     * @return 是否是团购支付方式
     */
    public boolean isGroupPayType() {
        // True for either of the two group-buy ids, for example a payId equal to DP_GROUP's type
        // id; the six-argument constructor accepts a null pay type, which would throw
        // NullPointerException here.
        if (PayTypeEnum.MT_GROUP.getTypeId() == getPayType().getPayId() ||
                PayTypeEnum.DP_GROUP.getTypeId() == getPayType().getPayId()) {
            return true;
        }
        return false;
    }

    /**
     * @return 是否是买单支付方式
     */
    public boolean isPigeonPayType() {
        if (PayTypeEnum.MT_MAIDAN.getTypeId() == getPayType().getPayId()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        // Leaves out tradeNo and the scan flag, so they never appear in logged output.
        return "PayTypeResultVO{" +
                "mOrderId='" + mOrderId + '\'' +
                ", mNeedPay=" + mNeedPay +
                ", mPayType=" + mPayType +
                ", mActualPay=" + mActualPay +
                ", mIsOnline=" + mIsOnline +
                '}';
    }
}
