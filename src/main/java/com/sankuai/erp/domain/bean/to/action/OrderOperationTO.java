package com.sankuai.erp.domain.bean.to.action;

/**
 * An operation on one order at the version the waiter saw, with an optional reason (cancelling an
 * order sends them as query parameters).
 */
public class OrderOperationTO {
    public String orderId;
    public int orderVersion;
    private String reason;

    public OrderOperationTO(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
