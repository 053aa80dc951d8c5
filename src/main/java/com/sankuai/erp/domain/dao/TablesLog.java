/*
 * Carries one row of the TABLES_LOG table as a plain mutable bean: the tenantId, poiId, tableId
 * and virtualNum it refers to, an operation code, a success code, the creator and creation time,
 * and a synchronized flag. Every field is a nullable boxed value, so a NULL column read by
 * TablesLogDao comes back as null rather than zero. An object is filled either through the
 * ten-argument constructor or through the setters after the no-argument constructor.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TablesLog {
    /**
     * The operation codes run from 1 to 7, but setOperation and the constructor store any Integer
     * without checking it against this range.
     */
    public static final int OPERATION_OPEN = 1;
    public static final int OPERATION_CLEAR = 2;
    public static final int OPERATION_TRANSFER = 3;
    public static final int OPERATION_SEPARATE = 4;
    public static final int OPERATION_MERGE = 5;
    public static final int OPERATION_CLOSE = 6;
    public static final int OPERATION_INIT = 7;
    /**
     * Static hook passed to both constructors' PatchProxy checks; what PatchProxy reports for it
     * decides whether a constructor's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Long id;
    private Integer tenantId;
    private Integer poiId;
    private Integer tableId;
    private Integer virtualNum;
    private Integer operation; // 1 开台, 2 清台, 3 转台, 4 拆台, 5 并台, 6 闭台, 7 初始化
    /**
     * Kept as an Integer code rather than a Boolean, so it is stored and read as a plain integer,
     * not through the 1/0 mapping that isSynchronized gets.
     */
    private Integer isSuccess;
    private Integer creator;
    private Long creatorTime;
    private Boolean isSynchronized;

    public Boolean getIsSynchronized() {
        return this.isSynchronized;
    }

    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public Long getCreatorTime() {
        return this.creatorTime;
    }

    public void setCreatorTime(Long creatorTime) {
        this.creatorTime = creatorTime;
    }

    public Integer getCreator() {
        return this.creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Integer getIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(Integer isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Integer getOperation() {
        return this.operation;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }

    public Integer getVirtualNum() {
        return this.virtualNum;
    }

    public void setVirtualNum(Integer virtualNum) {
        this.virtualNum = virtualNum;
    }

    public Integer getTableId() {
        return this.tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public Integer getPoiId() {
        return this.poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return this.tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Parameter order mirrors the column order TablesLogDao reads from a cursor, id at offset 0
     * through isSynchronized at offset 9, so adding or reordering a parameter means changing
     * readEntity in step.
     */
    public TablesLog(Long id, Integer tenantId, Integer poiId, Integer tableId,
                     Integer virtualNum, Integer operation, Integer isSuccess,
                     Integer creator, Long creatorTime, Boolean isSynchronized) {
        // If PatchProxy reports a redirect for this constructor, the arguments are handed to it
        // and the return skips every assignment below, leaving all fields null.
        if (PatchProxy.isSupportConstructor(new Object[]{id, tenantId, poiId, tableId, virtualNum, operation, isSuccess, creator, creatorTime, isSynchronized}, this, changeQuickRedirect, false, "434a345ad054105068d3dec99a67fd5f", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Long.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, tenantId, poiId, tableId, virtualNum, operation, isSuccess, creator, creatorTime, isSynchronized}, this, changeQuickRedirect, false, "434a345ad054105068d3dec99a67fd5f", new Class[]{Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, Long.class, Boolean.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.tableId = tableId;
        this.virtualNum = virtualNum;
        this.operation = operation;
        this.isSuccess = isSuccess;
        this.creator = creator;
        this.creatorTime = creatorTime;
        this.isSynchronized = isSynchronized;
    }

    /**
     * Leaves every field null; the readEntity overload that takes an existing entity can then
     * overwrite all ten fields at once.
     */
    public TablesLog() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "b1dc1f8137ca00d14e89aeeffdc97d5e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1dc1f8137ca00d14e89aeeffdc97d5e", new Class[0], Void.TYPE);
        }
    }
}
