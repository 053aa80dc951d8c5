/*
 * Message describing one business operation for a broadcast. type holds one of the constants
 * below, orderId names the order, and mergedOrderId and transferTableName carry extra values. The
 * codes are not contiguous: they run 0 through 13, plus -1, 40 and 50.
 */
package com.sankuai.erp.domain.bean.to.socket;

public class BroadcastBusinessOperationTO {

    public final static int INVOICE_ORDER = 0;

    public final static int ANTI_CHECKOUT = 1; //反结账

    public final static int CHARGE_BACK = 2; //退款

    public final static int PLACE_ORDER = 3; //下单

    public final static int CHECK_OUT = 4; //结账

    /**
     * CHECK_OUTED (40) is a separate code from CHECK_OUT (4), so a receiver comparing against one
     * will not match the other.
     */
    public final static int CHECK_OUTED = 40; //已结账

    public final static int TABLE = 5;

    public final static int CANCEL_DISH_STATUS = 6;// 退菜

    public final static int UNKNOWN = -1;

    public static final int MERGE_ORDER = 7; // 併桌

    public final static int CANCEL_ORDER = 8; //取消订单

    public final static int MODIFY_ORDER = 9; // 改单

    public final static int SPLIT_DISH = 10; // 拆单

    public final static int TRANSFER_DISH = 11; //转菜

    public final static int  SNACK_ORDER_MODIFIED = 12;

    public final static int BACK_DISH = 13; //反菜

    public final static int TRANSFER_TABLE = 50;//转台广播类型

    private String transferTableName;

    /**
     * An unset type reads 0, which equals INVOICE_ORDER rather than UNKNOWN (-1). An unknown
     * operation therefore needs type set to -1 explicitly.
     */
    private int type;

    private String orderId;

    private String mergedOrderId;

    public String getMergedOrderId() {
        return mergedOrderId;
    }

    public void setMergedOrderId(String mergedOrderId) {
        this.mergedOrderId = mergedOrderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTransferTableName() {
        return transferTableName;
    }

    public void setTransferTableName(String transferTableName) {
        this.transferTableName = transferTableName;
    }
}
