/*
 * Flat record of one table's status for sync: tenant and poi ids, table id, virtual number,
 * status, a local id and the local order id. Fields are public and also have getters and setters,
 * so both paths share the same value.
 */
package com.sankuai.erp.domain.bean.to.sync;

public class TableStatusSyncTO {
    public int localId;
    /**
     * The only reference field, so it alone starts null while every int field starts at 0.
     */
    public String localOrderId;
    public int poiId;
    /**
     * Plain int with no range check; any value set is returned as is.
     */
    public int status;
    public int tableId;
    public int tenantId;
    public int virtualNum;

    public int getLocalId() {
        return this.localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getLocalOrderId() {
        return this.localOrderId;
    }

    public void setLocalOrderId(String localOrderId) {
        this.localOrderId = localOrderId;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTableId() {
        return this.tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getVirtualNum() {
        return this.virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }
}
