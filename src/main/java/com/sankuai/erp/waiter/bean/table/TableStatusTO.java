/*
 * Describes one table's current state together with the order on it, as plain fields with getters
 * and setters. Two groups of int codes are defined: table states 1 and 2, and order states 100,
 * 200, 250, 300, 400, 500 and 600. Each group is tied to a source-retained marker annotation
 * placed on the matching getter and setter. The markers are gone after compilation, so any int can
 * still be stored in either field.
 */
package com.sankuai.erp.waiter.bean.table;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：TableStatusTO
 */
@NoProGuard
public class TableStatusTO {

    /**
     * 桌台状态-空闲
     */
    public static final int TABLE_IDE = 1;

    /**
     * 桌台状态-使用中
     */
    public static final int TABLE_USE = 2;

    /**
     * Marks ints that should be TABLE_IDE or TABLE_USE; with SOURCE retention it exists only for
     * source tools and is absent from the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface status {}

    /**
     * 订单状态-创建
     */
    public static final int ORDER_STATUS_CREATE = 100;

    /**
     * 订单状态-设置
     */
    public static final int ORDER_STATUS_SET = 200;

    /**
     * 订单状态-待签单
     */
    public static final int ORDER_STATUS_CHECKING = 250;

    /**
     * 订单状态-支付
     */
    public static final int ORDER_STATUS_PAY = 300;

    /**
     * 订单状态-结单
     */
    public static final int ORDER_STATUS_STRIKE = 400;

    /**
     * 订单状态-退单
     */
    public static final int ORDER_STATUS_BACK = 500;

    /**
     * 订单状态-撤销
     */
    public static final int ORDER_STATUS_CANCEL = 600;

    /**
     * Marks ints expected to be one of the ORDER_STATUS_ codes; like status it is source-retained
     * and holds no value list of its own, so nothing checks the value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderStatus {}

    private int tenantId;

    private int poiId;

    private int tableId;

    private int virtualNum;

    /**
     * Table state, expected to be TABLE_IDE (1) or TABLE_USE (2); it stays 0, matching neither,
     * until set.
     */
    private int status;

    private String localOrderId;

    /**
     * Order state code; a fresh object holds 0, which is none of the ORDER_STATUS_ values.
     */
    private int orderStatus;

    private int customersCount;

    private long openTableTime;

    private int no;

    private String name;

    private int seats;

    private String orderNo;

    private int orderVersion;

    public TableStatusTO() {
    }

    /**
     * Static accessors that simply return the constants, so callers can read the codes through a
     * method as well as through the field.
     */
    public static int getTableIde() {
        return TABLE_IDE;
    }

    public static int getTableUse() {
        return TABLE_USE;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    @status
    public int getStatus() {
        return status;
    }

    public void setStatus(@status int status) {
        this.status = status;
    }

    public String getLocalOrderId() {
        return localOrderId;
    }

    public void setLocalOrderId(String localOrderId) {
        this.localOrderId = localOrderId;
    }

    @OrderStatus
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(@OrderStatus int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCustomersCount() {
        return customersCount;
    }

    public void setCustomersCount(int customersCount) {
        this.customersCount = customersCount;
    }

    public long getOpenTableTime() {
        return openTableTime;
    }

    public void setOpenTableTime(long openTableTime) {
        this.openTableTime = openTableTime;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }
}
