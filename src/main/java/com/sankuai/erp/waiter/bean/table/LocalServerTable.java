package com.sankuai.erp.waiter.bean.table;

import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * One table (or one party sharing it, by virtualNum) as the POS loads it by table id, with the
 * order seated there.
 */
@NoProGuard
public class LocalServerTable {
    private int tableId;
    private int virtualNum;
    private String name;
    private int areaId;
    private String areaName;
    private int seats;
    private int customerCount;
    private long currentOrderId;
    private int status;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    public long getCurrentOrderId() {
        return currentOrderId;
    }

    public void setCurrentOrderId(long currentOrderId) {
        this.currentOrderId = currentOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
