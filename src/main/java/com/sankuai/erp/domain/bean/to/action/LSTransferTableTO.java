package com.sankuai.erp.domain.bean.to.action;

/**
 * Body of the POS's transfer-table request: the order (at the version the waiter saw) and the
 * table it moves to.
 */
public class LSTransferTableTO {
    private String orderId;
    private int orderVersion;
    private int targetTableId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public int getTargetTableId() {
        return targetTableId;
    }

    public void setTargetTableId(int targetTableId) {
        this.targetTableId = targetTableId;
    }
}
