/*
 * Flat record of one table operation for sync, holding tenant and poi ids, table id and virtual
 * number, operation, creator, create time, local id and a successed value. All are ints except the
 * long createTime.
 */
package com.sankuai.erp.domain.bean.to.sync;

public class TableLogSyncTO {
    /**
     * Fields are public and also wrapped by getters and setters, so code may reach them either way
     * and both paths see the same value.
     */
    public long createTime;
    public int creator;
    /**
     * Every field is a primitive and defaults to 0 until set, so a zero read back can't be told
     * apart from a field nobody filled.
     */
    public int localId;
    public int operation;
    public int poiId;
    /**
     * Held as an int rather than a boolean, so any integer passes through unchanged; this class
     * gives no meaning to particular values.
     */
    public int successed;
    public int tableId;
    public int tenantId;
    public int virtualNum;

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreator() {
        return this.creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getLocalId() {
        return this.localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public int getOperation() {
        return this.operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getSuccessed() {
        return this.successed;
    }

    public void setSuccessed(int successed) {
        this.successed = successed;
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
