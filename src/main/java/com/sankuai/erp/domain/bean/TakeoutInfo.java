/*
 * Holds two takeout figures, an order count and an amount paid, each kept alongside a separate
 * boolean flag. Flags and values are independent fields: setOrderCount and setSumPayed change only
 * the number, and the flags change only through setSetOrderCount and setSetSumPayed, so a caller
 * must update both.
 */
package com.sankuai.erp.domain.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 外卖订单状态信息
 */
public class TakeoutInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both flags default to false and both ints default to 0, so an unset figure reads as 0.
     */
    private boolean setSumPayed;

    private boolean setOrderCount;

    private int orderCount;

    private int sumPayed;


    public TakeoutInfo() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "b3b3b006a63d1a01408303b1fbd36e1f", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3b3b006a63d1a01408303b1fbd36e1f", new Class[0], Void.TYPE);
        }
    }

    public boolean isSetSumPayed() {
        return setSumPayed;
    }

    public void setSetSumPayed(boolean setSumPayed) {
        this.setSumPayed = setSumPayed;
    }

    public boolean isSetOrderCount() {
        return setOrderCount;
    }

    public void setSetOrderCount(boolean setOrderCount) {
        this.setOrderCount = setOrderCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getSumPayed() {
        return sumPayed;
    }

    public void setSumPayed(int sumPayed) {
        this.sumPayed = sumPayed;
    }
}
