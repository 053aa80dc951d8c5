/*
 * Holds the outcome of a CRM payment call: a status, an error code with its message, and the id of
 * the bill created. No field carries SerializedName, so Gson, if used, would need JSON keys
 * spelled exactly like the fields. The setters let code build one by hand. Only the constructor
 * and setBillId route through PatchProxy.
 */
package com.sankuai.erp.waiter.vippay.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * CRM 支付结果响应。
 *
 */
@NoProGuard
public class CrmPayResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int status;

    private int errorCode;
    private String errorMsg;
    /**
     * A long here, whereas BillInfo keeps its bill ids as Strings.
     */
    private long billId;

    public CrmPayResponse() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "7d1229a40ae4861caba91ac48e4aa7a3", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d1229a40ae4861caba91ac48e4aa7a3", new Class[0], void.class);
        }
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public long getBillId() {
        return this.billId;
    }

    public void setBillId(long billId) {
        // This is the only setter with a patch check. The long argument is boxed so it fits the
        // Object array, and a dispatched replacement skips the assignment.
        if (PatchProxy.isSupport(new Object[]{new Long(billId)}, this, changeQuickRedirect, false, "294a52e7328181ae4b5f800d9085b726", new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(billId)}, this, changeQuickRedirect, false, "294a52e7328181ae4b5f800d9085b726", new Class[]{long.class}, void.class);
            return;
        }
        this.billId = billId;
    }
}
