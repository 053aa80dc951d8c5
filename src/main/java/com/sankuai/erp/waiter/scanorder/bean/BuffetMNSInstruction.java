/*
 * Holds a message id, an integer type and a table id as public fields with matching setters and
 * getters. toString prints all three on one line.
 */
package com.sankuai.erp.waiter.scanorder.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * 消息系统投递的消息
 */
@NoProGuard
public class BuffetMNSInstruction {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 消息ID
     */
    public String messageId;

    /**
     * 类型
     */
    public int type;

    /**
     * 桌号tableid
     */
    public int tableId;


    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds the text from the getters. For example, messageId "m1", type 2 and tableId 15
        // give BuffetMNSInstruction(messageId=m1, type=2, tableId=15), and a null id prints as
        // null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], String.class);

        } else {
            return "BuffetMNSInstruction(messageId=" + getMessageId() + ", type=" + getType() + ", tableId=" + getTableId() + ")";
        }

    }

    /**
     * Outside a redirect the body does nothing, so messageId stays null and type and tableId stay
     * 0 until the setters run.
     */
    public BuffetMNSInstruction() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }

    }

    public String getMessageId() {
        return messageId;
    }

    public int getType() {
        return type;
    }

    public int getTableId() {
        return tableId;
    }
}
