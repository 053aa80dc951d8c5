/*
 * Payment request body serialized with Gson, carrying the order and trade numbers, the amount, the
 * pay type, the auth code and the source. Two more fields, for cancel state and start time, are
 * kept on the object only.
 */
package com.sankuai.erp.waiter.bean;

import com.google.gson.annotations.SerializedName;

public class PayBody {
    private String localId;
    private String authCode;
    private int totalFee;
    private int payType;
    /**
     * The JSON keys are orderno and tradeno; every other serialized field uses its own field name.
     */
    @SerializedName("orderno")
    private String orderNo;
    @SerializedName("tradeno")
    private String tradeNo;
    /**
     * transient keeps isCancel and startTime out of Gson output and input, so they exist only on
     * this object and are never sent.
     */
    private transient boolean isCancel;
    private transient long startTime;
    private int source;

    public void setSource(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }


    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
