package com.sankuai.erp.domain.bean.to.action;

/**
 * Body of the POS's open-table request: the table to open and its guest count.
 */
public class LSOpenTableTO {
    private int tableId;
    private int customer;

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getCustomer() {
        return customer;
    }

    public void setCustomer(int customer) {
        this.customer = customer;
    }
}
