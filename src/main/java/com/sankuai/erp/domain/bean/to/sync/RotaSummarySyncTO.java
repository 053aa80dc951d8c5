/*
 * Carries six summaries of local checkout data (orders, payments, refunded dishes, discounts,
 * dishes and dish subcategories), each held as a String with no parsing or validation. Every
 * getter returns exactly what the matching setter stored, and each field is null until set.
 */
package com.sankuai.erp.domain.bean.to.sync;

/**
 * 本地收银数据明细集合
 */
public class RotaSummarySyncTO {

    /** 订单数据汇总 */
    private String orderSummary;
    /** 支付数据汇总 */
    private String paySummary;
    /** 退菜数据汇总 */
    private String refundSummary;
    /** 优惠数据汇总 */
    private String reduceSummary;
    /** 菜品汇总 */
    private String dishSummary;
    /** 菜品小类汇总 */
    private String dishCateSummary;

    /**
     * Nothing here ties one summary to another, so a caller may fill any subset and leave the rest
     * null; readers must handle each field being null on its own.
     */
    public String getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(String orderSummary) {
        this.orderSummary = orderSummary;
    }

    public String getPaySummary() {
        return paySummary;
    }

    public void setPaySummary(String paySummary) {
        this.paySummary = paySummary;
    }

    public String getRefundSummary() {
        return refundSummary;
    }

    public void setRefundSummary(String refundSummary) {
        this.refundSummary = refundSummary;
    }

    public String getReduceSummary() {
        return reduceSummary;
    }

    public void setReduceSummary(String reduceSummary) {
        this.reduceSummary = reduceSummary;
    }

    public String getDishSummary() {
        return dishSummary;
    }

    public void setDishSummary(String dishSummary) {
        this.dishSummary = dishSummary;
    }

    public String getDishCateSummary() {
        return dishCateSummary;
    }

    public void setDishCateSummary(String dishCateSummary) {
        this.dishCateSummary = dishCateSummary;
    }
}
