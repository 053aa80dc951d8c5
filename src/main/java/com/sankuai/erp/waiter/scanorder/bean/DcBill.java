/*
 * Holds one bill of an order: the amount due, the amount paid, payment time and payer, a
 * confirmation flag and the list of payment records. It is a mutable Serializable holder with no
 * logic beyond accessors. Callers fill it through the setters and read it back through the
 * getters, and toString delegates to JsonUtils.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

@NoProGuard
public class DcBill implements Serializable {

    private long id;

    private long orderId;//订单号

    private int status;//订单状态

    /**
     * receivable and payed are independent ints. The class never compares them or derives one from
     * the other, so any outstanding balance is left for callers to compute.
     */
    private int receivable;//订单总金额

    private int payed;//已支付总金额

    /**
     * Stored apart from payments. Nothing here keeps it equal to payments.size(), so code that
     * changes one must update the other itself.
     */
    private int paymentsSize;//已支付记录条数

    private boolean posConfirmed;//是否收账

    private long payTime;//支付时间

    private String userId;//支付人id

    private int userType;//支付人类型

    private long createdTime;//创建时间

    /**
     * Standard Java serialization of a DcBill also writes this list, so it works only when the
     * list and each DcPayment in it are serializable. The reference is stored and returned as
     * given, not copied.
     */
    private List<DcPayment> payments;//支付记录

    private String tips;

    public DcBill() {
    }

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getReceivable() {
        return receivable;
    }

    public int getPayed() {
        return payed;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getPaymentsSize() {
        return paymentsSize;
    }

    public boolean isPosConfirmed() {
        return posConfirmed;
    }

    public String getTips() {
        return tips;
    }

    public List<DcPayment> getPayments() {
        return payments;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public void setPaymentsSize(int paymentsSize) {
        this.paymentsSize = paymentsSize;
    }

    public void setPosConfirmed(boolean posConfirmed) {
        this.posConfirmed = posConfirmed;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setPayments(List<DcPayment> payments) {
        this.payments = payments;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }

}
