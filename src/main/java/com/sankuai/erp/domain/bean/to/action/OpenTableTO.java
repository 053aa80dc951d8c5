/*
 * Holds the parameters for opening a table: the table id and virtual number, a desk number as
 * text, the customer count and the creator. All fields are boxed numbers or strings, so any value
 * left unset stays null, and toString prints it as null. Only the constructor and toString pass
 * through PatchProxy with the shared static changeQuickRedirect; the accessors read and write the
 * fields directly.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 开台参数
 */
public class OpenTableTO {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Integer tableId;
    /**
     * A boxed Integer, unlike LessTableTO's int virtualNum, so an absent value can be told apart
     * from 0.
     */
    private Integer virtualNum;

    /**
     * Kept as text alongside the numeric virtualNum; nothing in this class ties the two together.
     */
    private String deskNumber;//虚拟台号
    private Integer customerNumber;
    private Integer creator;

    public OpenTableTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "21632b045c49463a666d4013777275c2", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "21632b045c49463a666d4013777275c2", new Class[0], void.class);
        }
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public Integer getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(Integer customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setDeskNumber(String deskNumber) {
        this.deskNumber = deskNumber;
    }

    public String getDeskNumber() {
        return deskNumber;
    }

    public Integer getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(Integer virtualNum) {
        this.virtualNum = virtualNum;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "7f26b51601510f5e43c2fad8bec33f74", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "7f26b51601510f5e43c2fad8bec33f74", new Class[0], String.class);
        }
        // Only deskNumber is quoted, since it is the one string field.
        return "OpenTableTO{" +
                "tableId=" + tableId +
                ", virtualNum=" + virtualNum +
                ", deskNumber='" + deskNumber + '\'' +
                ", customerNumber=" + customerNumber +
                ", creator=" + creator +
                '}';
    }
}
