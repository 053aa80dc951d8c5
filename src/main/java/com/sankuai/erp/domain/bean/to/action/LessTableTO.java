/*
 * Pairs a table id with a virtual number as a request value. The only constructor takes both
 * values, and the setters let either change afterwards.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 减台包装reqTo
 */
public class LessTableTO {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Integer tableId;
    /**
     * A primitive, so it is never null, unlike tableId, which may be null.
     */
    private int virtualNum;

    public LessTableTO(Integer tableId, int virtualNum){
        if (PatchProxy.isSupportConstructor(new Object[]{tableId, new Integer(virtualNum)}, this, changeQuickRedirect,
                false, "4d81a0ffc44a66b9ca588cc1120678ac", new Class[]{Integer.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableId, new Integer(virtualNum)}, this, changeQuickRedirect, false,
                    "4d81a0ffc44a66b9ca588cc1120678ac", new Class[]{Integer.class, int.class}, void.class);
            // After a redirected construction, this return skips both assignments. tableId is then
            // left null and virtualNum 0 unless the dispatched code sets them.
            return;
        }
        this.tableId = tableId;
        this.virtualNum = virtualNum;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }
}
