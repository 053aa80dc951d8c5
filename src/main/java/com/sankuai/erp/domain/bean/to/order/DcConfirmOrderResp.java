/*
 * Pairs an order id with a confirmation status made of a nullable Integer code and a message, both
 * public fields, and defines int constants 0 and 1 named for success and failure.
 */
package com.sankuai.erp.domain.bean.to.order;

public class DcConfirmOrderResp {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 1;

    private String orderId;
    private ConfirmStatus status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ConfirmStatus getStatus() {
        return status;
    }

    public void setStatus(ConfirmStatus status) {
        this.status = status;
    }

    public static class ConfirmStatus {
        public Integer code;
        public String msg;
    }
}
