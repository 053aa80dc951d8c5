/*
 * Mutable request carrier for splitting dishes off an order. splitType chooses between the two
 * constants, one list holds dish rows to update on the current order, and the other holds rows for
 * the new order. Order ids, version, log type, reason and table id travel alongside, and the class
 * checks none of them.
 */
package com.sankuai.erp.domain.bean.to.dish;

import com.sankuai.erp.domain.dao.OrderDish;

import java.util.List;

public class SplitDishTO {

    /**
     * 转菜
     */
    public static final int PICK_DISH = 1;

    /**
     * 退菜
     */
    public static final int RETREAT_DISH = 2;

    /**
     * Expected to hold PICK_DISH (1) or RETREAT_DISH (2), though nothing here rejects other
     * values. An unset field reads 0, which matches neither constant.
     */
    private int splitType;

    // 更新当前订单的 orderDish
    private List<OrderDish> updateOrderDishList;

    // 新订单的 orderDish
    private List<OrderDish> newOrderDishList;

    private String currentOrderId;

    /**
     * Kept apart from currentOrderId, and either one may be null until set.
     */
    private String targetOrderId;

    /**
     * Reads 0 until the setter is called, since the class sets no defaults.
     */
    private int orderVersion;

    private int dishLogType;

    private String reason;

    private int tableId;

    public SplitDishTO() {
    }

    public int getSplitType() {
        return splitType;
    }

    public void setSplitType(int splitType) {
        this.splitType = splitType;
    }

    public List<OrderDish> getUpdateOrderDishList() {
        return updateOrderDishList;
    }

    public void setUpdateOrderDishList(List<OrderDish> updateOrderDishList) {
        this.updateOrderDishList = updateOrderDishList;
    }

    /**
     * Returns the list reference itself, so changes the caller makes to it are seen through this
     * object. It is null until set.
     */
    public List<OrderDish> getNewOrderDishList() {
        return newOrderDishList;
    }

    public void setNewOrderDishList(List<OrderDish> newOrderDishList) {
        this.newOrderDishList = newOrderDishList;
    }

    public String getCurrentOrderId() {
        return currentOrderId;
    }

    public void setCurrentOrderId(String currentOrderId) {
        this.currentOrderId = currentOrderId;
    }

    public String getTargetOrderId() {
        return targetOrderId;
    }

    public void setTargetOrderId(String targetOrderId) {
        this.targetOrderId = targetOrderId;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public int getDishLogType() {
        return dishLogType;
    }

    public void setDishLogType(int dishLogType) {
        this.dishLogType = dishLogType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }
}
