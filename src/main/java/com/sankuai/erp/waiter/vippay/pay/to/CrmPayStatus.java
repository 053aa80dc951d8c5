/*
 * Result object of a CRM pay call, filled through its setters after the no-arg constructor and
 * read back through its getters. It holds the bill id, the pay error code and message, and the
 * bill status, all as given with no validation, and toString serializes the whole object as JSON.
 */
package com.sankuai.erp.waiter.vippay.pay.to;

import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.util.JsonUtils;

/**
 * CRM支付接口返回结果
 */
@NoProGuard
public class CrmPayStatus {
    private long billId;
    /**
     * pay错误码
     */
    private int errorCode;
    /**
     * pay错误原因
     */
    private String errorMsg;
    /**
     * 结账单状态
     */
    private int status;

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CrmPayStatus() {
    }

    public int getStatus() {
        return status;
    }

    public long getBillId() {
        return billId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
