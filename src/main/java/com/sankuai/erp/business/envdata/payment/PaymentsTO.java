/*
 * Describes one payment method offered at the POS: its type id and name, an online-pay value, a
 * rank, an enabled status and a quick-pay marker, each a plain field behind a getter and setter.
 * Flags are ints rather than booleans, so their meaning comes from the numbers supplied by whoever
 * fills the bean.
 */
package com.sankuai.erp.business.envdata.payment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支付方式
 */
public class PaymentsTO {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int payTypeId;

    /**
     * Held as an int; this class puts no range on it.
     */
    private int onlinePay;

    private int rank;           //序号

    private String payTypeName;

    /**
     * An int rather than a boolean; the class does not check which numbers count as enabled.
     */
    private int status;         //是否启用

    /**
     * Also an int flag, stored as given, with no check on its value.
     */
    private int quickPay; // 是否是快捷支付方式

    /**
     * Starts every int at 0 and payTypeName at null; the body only runs the patch check.
     */
    public PaymentsTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "5bc0a57c1c73d387ab2725b1fefa169c", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5bc0a57c1c73d387ab2725b1fefa169c", new Class[0], void.class);
        }
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public int getOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(int onlinePay) {
        this.onlinePay = onlinePay;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQuickPay() {
        return quickPay;
    }

    public void setQuickPay(int quickPay) {
        this.quickPay = quickPay;
    }
}
