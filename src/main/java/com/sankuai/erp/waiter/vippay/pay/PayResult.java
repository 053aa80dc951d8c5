/*
 * Mutable holder for the outcome of one member payment, filled through setters and read through
 * getters with no checks between them. customerId and smsRequired are boxed, so they stay null
 * until set, while the primitive fields start at zero.
 */
package com.sankuai.erp.waiter.vippay.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.vippay.model.BillInfo;

/**
 * Description: 支付结果
 */
public class PayResult {
    /**
     * Only setTradeNo and the constructor consult this redirect; every other accessor always runs
     * its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private int payType;         // 支付类型
    private Long customerId; // 会员ID
    private Boolean smsRequired; // 是否需要短信
    private String localId;           // 本地ID
    private long tradeNo;        // 交易单号
    private int status;           // 支付状态
    private String message;           // 支付信息
    private BillInfo billInfo;       // 账单信息
    /**
     * Set separately from billInfo, so this id and the BillInfo object can each be present without
     * the other.
     */
    private long billId;             // 支付成功的账单ID

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setTradeNo(long tradeNo) {
        if (PatchProxy.isSupport(new Object[]{new Long(tradeNo)}, this, patchRedirect, false, "4e712ad82b619e5b8610dec7b658ead2", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(tradeNo)}, this, patchRedirect, false, "4e712ad82b619e5b8610dec7b658ead2", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.tradeNo = tradeNo;
        }
    }

    public void setBillInfo(BillInfo billInfo) {
        this.billInfo = billInfo;
    }

    public void setSmsRequired(Boolean smsRequired) {
        this.smsRequired = smsRequired;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Apart from the guard the constructor does nothing, so a new result has payType, tradeNo,
     * status and billId at 0 and every reference field null.
     */
    public PayResult() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "3b0a89f607ce3ddf997a628734299fff", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3b0a89f607ce3ddf997a628734299fff", new Class[0], Void.TYPE);
        }
    }

    public int getPayType() {
        return this.payType;
    }

    /**
     * Returns the boxed value; unboxing it into a long throws NullPointerException when
     * setCustomerId was never called or was passed null.
     */
    public Long getCustomerId() {
        return this.customerId;
    }

    /**
     * Unboxing this into a boolean throws NullPointerException when setSmsRequired was never
     * called or was passed null.
     */
    public Boolean getSmsRequired() {
        return this.smsRequired;
    }

    public String getLocalId() {
        return this.localId;
    }

    public long getTradeNo() {
        return this.tradeNo;
    }

    public int getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public BillInfo getBillInfo() {
        return this.billInfo;
    }

    public long getBillId() {
        return this.billId;
    }
}
