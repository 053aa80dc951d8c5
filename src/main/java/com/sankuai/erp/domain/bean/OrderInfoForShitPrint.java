/*
 * Mutable bean carrying a store name and boxed counts and money totals, read and written only
 * through plain getters and setters. Every field starts null and nothing validates or derives
 * them, so each value is exactly what a caller last set.
 */
package com.sankuai.erp.domain.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderInfoForShitPrint {
    /**
     * Hot-fix dispatch hook that the constructor consults before running its own empty body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 门店名称
     */
    private String poiName;

    /**
     * 折扣金额
     */
    private Long discountAmount;

    /**
     * 抹零金额
     */
    private Long reduceAmount;

    /**
     * 笔数
     */
    private Integer billCount;

    /**
     * 人数
     */
    private Integer guestNum;

    /**
     * 打折笔数
     */
    private Integer discountNum;

    /**
     * 抹零笔数
     */
    private Integer reduceNum;

    /**
     * 退单笔数
     */
    private Integer chargeBackNum;

    /**
     * 自动抹零金额
     */
    private Long autoOddment;

    /**
     * 营业额
     */
    private Integer amount;

    /**
     * When a patch supports this constructor its dispatch runs; construction then carries on as
     * usual, since the body has nothing else to do.
     */
    public OrderInfoForShitPrint() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "8b32c1369b9be56b893f025691998225", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b32c1369b9be56b893f025691998225", new Class[0], Void.TYPE);
        }
    }
    /**
     * Each getter returns null for a total that was never set, and unboxing that result into a
     * primitive long or int throws NullPointerException.
     */
    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Long getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(Long reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public Integer getBillCount() {
        return billCount;
    }

    public void setBillCount(Integer billCount) {
        this.billCount = billCount;
    }

    public Integer getGuestNum() {
        return guestNum;
    }

    public void setGuestNum(Integer guestNum) {
        this.guestNum = guestNum;
    }

    public Integer getDiscountNum() {
        return discountNum;
    }

    public void setDiscountNum(Integer discountNum) {
        this.discountNum = discountNum;
    }

    public Integer getReduceNum() {
        return reduceNum;
    }

    public void setReduceNum(Integer reduceNum) {
        this.reduceNum = reduceNum;
    }

    public Integer getChargeBackNum() {
        return chargeBackNum;
    }

    public void setChargeBackNum(Integer chargeBackNum) {
        this.chargeBackNum = chargeBackNum;
    }

    public Long getAutoOddment() {
        return autoOddment;
    }

    public void setAutoOddment(Long autoOddment) {
        this.autoOddment = autoOddment;
    }

    /**
     * Turnover is an Integer while the other money totals are Long, so it cannot hold values
     * beyond the int range.
     */
    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
