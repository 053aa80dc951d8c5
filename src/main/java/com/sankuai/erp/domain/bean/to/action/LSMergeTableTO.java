package com.sankuai.erp.domain.bean.to.action;

/**
 * Body of the POS's merge-table (share a table) request: the occupied table and the guest count
 * of the new party seated at it.
 */
public class LSMergeTableTO {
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
