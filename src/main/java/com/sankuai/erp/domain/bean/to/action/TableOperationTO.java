/*
 * Carries one table operation as a source and target pair. orderId, tableId, creator and
 * virtualNum describe the source side, and the fields prefixed target describe the destination.
 * All fields are boxed numbers or strings, so unset values stay null. Only the constructor
 * consults PatchProxy. With no equals, hashCode or toString of its own, instances compare by
 * identity and print in Object's default format.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TableOperationTO {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String orderId;

    private Integer tableId;

    private Integer creator;

    /**
     * The source-side counterpart of targetVirtualNum.
     */
    private Integer virtualNum;

    //target 开头的表示目标属性
    private Integer targetVirtualNum;

    /**
     * Carried alongside targetTableName; nothing in this class checks that the id and name match.
     */
    private Integer targetTableId;

    private String targetTableName;

    public TableOperationTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "8dead3130e66987d1e6cf244e507c005", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8dead3130e66987d1e6cf244e507c005", new Class[0], void.class);
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Integer getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(Integer virtualNum) {
        this.virtualNum = virtualNum;
    }

    public Integer getTargetVirtualNum() {
        return targetVirtualNum;
    }

    public void setTargetVirtualNum(Integer targetVirtualNum) {
        this.targetVirtualNum = targetVirtualNum;
    }

    public Integer getTargetTableId() {
        return targetTableId;
    }

    public void setTargetTableId(Integer targetTableId) {
        this.targetTableId = targetTableId;
    }

    public String getTargetTableName() {
        return targetTableName;
    }

    public void setTargetTableName(String targetTableName) {
        this.targetTableName = targetTableName;
    }
}
