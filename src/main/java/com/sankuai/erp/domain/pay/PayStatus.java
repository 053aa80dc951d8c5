/*
 * Holds the outcome of one payment attempt: bill, trade numbers, pay type, deposit code, a status
 * code and explanatory text. Static factories create it with the code taken from PayStatusEnum and
 * fill message and failReason to suit that case. When written or read as JSON with Gson, tradeNo
 * uses the key "tradeno" and the two transient text fields are skipped. The constructor, each
 * factory and setBillId first pass the call to PatchProxy with the static changeQuickRedirect
 * hook.
 */
package com.sankuai.erp.domain.pay;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付状态
 */
public class PayStatus {

    /**
     * Shared by every guarded method in this class; each passes it to PatchProxy, which decides
     * whether a replacement runs instead of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long billId;

    /**
     * Gson reads and writes this field under the JSON key "tradeno" rather than the field name.
     */
    @SerializedName("tradeno")
    private String tradeNo;
    /**
     * 支付方式
     */
    private int payType;
    /**
     * 支付状态
     *
     * @see PayStatusEnum
     */
    private int payStatus;

    private int depositCode;

    private String pTradeno;
    /**
     * 支付失败的原因
     */
    private transient String failReason;

    /**
     * Transient like failReason, so Gson neither writes nor fills it; it holds a value only on
     * objects built in memory, such as by the factories below.
     */
    private transient String message;

    public PayStatus() {
        // A constructor cannot return early, so even when the hook handles this call the instance
        // is still created, with billId and payStatus 0 and the strings null.
        if (PatchProxy.isSupportConstructor(new Object[]{}, this, changeQuickRedirect, false, "8b35c2fd428073dfd05bfc0e222209e0", new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8b35c2fd428073dfd05bfc0e222209e0", new Class[]{}, void.class);
        }
    }

    public static PayStatus newPayingStatus() {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // body below is skipped; the other guarded methods follow the same pattern.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "ec347ee4e02fabbc39822c27f6818e91", new Class[]{}, PayStatus.class)) {
            return (PayStatus) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "ec347ee4e02fabbc39822c27f6818e91", new Class[]{}, PayStatus.class);
        }
        PayStatus ts = new PayStatus();
        ts.setPayStatus(PayStatusEnum.PAYING.getPayStatus());
        return ts;
    }

    public static PayStatus newPayingStatus(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, null, changeQuickRedirect, true, "fe085828e4450bd3355e461c2485ecff", new Class[]{String.class}, PayStatus.class)) {
            return (PayStatus) PatchProxy.accessDispatch(new Object[]{msg}, null, changeQuickRedirect, true, "fe085828e4450bd3355e461c2485ecff", new Class[]{String.class}, PayStatus.class);
        }
        PayStatus ts = new PayStatus();
        ts.setPayStatus(PayStatusEnum.PAYING.getPayStatus());
        // Only message is set; failReason stays null, unlike in the failure factories.
        ts.setMessage(msg);
        return ts;
    }

    public static PayStatus newFailStatus(String failReason) {
        if (PatchProxy.isSupport(new Object[]{failReason}, null, changeQuickRedirect, true, "b8089aa033abea0e19c29baa7baaaddf", new Class[]{String.class}, PayStatus.class)) {
            return (PayStatus) PatchProxy.accessDispatch(new Object[]{failReason}, null, changeQuickRedirect, true, "b8089aa033abea0e19c29baa7baaaddf", new Class[]{String.class}, PayStatus.class);
        }
        PayStatus ts = new PayStatus();
        // failReason and message get the same string, so a caller reading either one sees the
        // cause.
        ts.setFailReason(failReason);
        ts.setMessage(failReason);
        ts.setPayStatus(PayStatusEnum.FAILED.getPayStatus());
        return ts;
    }

    public static PayStatus newCancelStatus() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "9331c79b7fa08127ed9aa89998bb56cd", new Class[]{}, PayStatus.class)) {
            return (PayStatus) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "9331c79b7fa08127ed9aa89998bb56cd", new Class[]{}, PayStatus.class);
        }
        PayStatus ts = new PayStatus();
        // No text is attached, so message and failReason both stay null.
        ts.setPayStatus(PayStatusEnum.CANCELED.getPayStatus());
        return ts;
    }

    public static PayStatus newNetErrorStatus(String errMsg) {
        if (PatchProxy.isSupport(new Object[]{errMsg}, null, changeQuickRedirect, true, "a8fbe84664fa6a666122467e32470c23", new Class[]{String.class}, PayStatus.class)) {
            return (PayStatus) PatchProxy.accessDispatch(new Object[]{errMsg}, null, changeQuickRedirect, true, "a8fbe84664fa6a666122467e32470c23", new Class[]{String.class}, PayStatus.class);
        }
        PayStatus ts = new PayStatus();
        // Sets the same text in message and failReason as newFailStatus does, but uses the
        // NET_ERROR code, which lets callers tell this case from FAILED.
        ts.setPayStatus(PayStatusEnum.NET_ERROR.getPayStatus());
        ts.setMessage(errMsg);
        ts.setFailReason(errMsg);
        return ts;
    }

    public static PayStatus newPayStatus(PayStatusEnum payStatusEnum, String msg) {
        if (PatchProxy.isSupport(new Object[]{payStatusEnum, msg}, null, changeQuickRedirect, true, "1c460dcf4f246ecd0de651df6d5757d2", new Class[]{PayStatusEnum.class, String.class}, PayStatus.class)) {
            return (PayStatus) PatchProxy.accessDispatch(new Object[]{payStatusEnum, msg}, null, changeQuickRedirect, true, "1c460dcf4f246ecd0de651df6d5757d2", new Class[]{PayStatusEnum.class, String.class}, PayStatus.class);
        }
        PayStatus ts = new PayStatus();
        // A null payStatusEnum makes this call throw NullPointerException. failReason is left null
        // even when a failure code is passed.
        ts.setPayStatus(payStatusEnum.getPayStatus());
        ts.setMessage(msg);
        return ts;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public void setTradeNo(String value) {
        this.tradeNo = value;
    }

    public int getPayType() {
        return this.payType;
    }

    public void setPayType(int value) {
        this.payType = value;
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    public int getDepositCode() {
        return depositCode;
    }

    public void setDepositCode(int depositCode) {
        this.depositCode = depositCode;
    }

    public void setPayStatus(int value) {
        this.payStatus = value;
    }

    public String getFailReason() {
        return this.failReason;
    }

    public void setFailReason(String value) {
        this.failReason = value;
    }

    public String getpTradeno() {
        return pTradeno;
    }

    public void setpTradeno(String pTradeno) {
        this.pTradeno = pTradeno;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        // Unlike the other accessors, this setter is guarded. When a patch handles the call, it
        // replaces the assignment, so billId is stored only when no patch takes over.
        if (PatchProxy.isSupport(new Object[]{billId}, this, changeQuickRedirect, false, "4ceb765bda1918eecdaf3568663a5aa1", new Class[]{long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{billId}, this, changeQuickRedirect, false, "4ceb765bda1918eecdaf3568663a5aa1", new Class[]{long.class}, Void.TYPE);
        } else {
            this.billId = billId;
        }
    }
}
