/*
 * Holds one payment record as a mutable Serializable bean with no validation: each of the five
 * fields has a plain getter and setter. The public no-argument constructor leaves the numbers at
 * zero and tradeNo null until the setters run.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;

@NoProGuard
public class DcPayment implements Serializable {
    private int payType;
    private int payed;
    private int status;
    private String tradeNo;
    private long createTime;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public DcPayment() {
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public int getPayed() {
        return payed;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        // Delegates to JsonUtils.toJson, so the text form follows whatever that serializer emits
        // for these fields rather than a fixed format.
        return JsonUtils.toJson(this);
    }
}
