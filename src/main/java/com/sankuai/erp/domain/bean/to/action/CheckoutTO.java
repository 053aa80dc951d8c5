/*
 * Carries the data for checking out one order: the order id and version, who did it and when, a
 * set of integer money figures, and the payments and campaigns applied. The payment and campaign
 * entries reuse the types nested in OrderBaseSyncTO. It is a plain holder with getters and setters
 * and no logic or validation, so any consistency between the totals and the lists is up to whoever
 * fills it.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.sankuai.erp.domain.bean.to.sync.OrderBaseSyncTO;

import java.util.List;

public class CheckoutTO {
    private String orderId;
    private int orderVersion;
    /**
     * Boxed, so it stays null when never set, unlike the primitive fields below, which read as 0,
     * making an unset figure indistinguishable from a real zero.
     */
    private Integer creator;
    private long payTime;
    /**
     * The money fields are plain int with no unit or range checks, so any value, including a
     * negative one, is stored as given.
     */
    private int amount;
    private int payed;
    private int receivable;
    private int autoOddment;
    private int campaignReduce;
    private int dishReduce;
    private int changeOddment;
    private List<OrderBaseSyncTO.OrderPayTO> payList;
    private List<OrderBaseSyncTO.OrderCampaignTO> campaignList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public int getReceivable() {
        return receivable;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public int getAutoOddment() {
        return autoOddment;
    }

    public void setAutoOddment(int autoOddment) {
        this.autoOddment = autoOddment;
    }

    public int getCampaignReduce() {
        return campaignReduce;
    }

    public void setCampaignReduce(int campaignReduce) {
        this.campaignReduce = campaignReduce;
    }

    public int getDishReduce() {
        return dishReduce;
    }

    public void setDishReduce(int dishReduce) {
        this.dishReduce = dishReduce;
    }

    public int getChangeOddment() {
        return changeOddment;
    }

    public void setChangeOddment(int changeOddment) {
        this.changeOddment = changeOddment;
    }

    public List<OrderBaseSyncTO.OrderPayTO> getPayList() {
        return payList;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here, and a null argument stays null.
     */
    public void setPayList(List<OrderBaseSyncTO.OrderPayTO> payList) {
        this.payList = payList;
    }

    public List<OrderBaseSyncTO.OrderCampaignTO> getCampaignList() {
        return campaignList;
    }

    public void setCampaignList(List<OrderBaseSyncTO.OrderCampaignTO> campaignList) {
        this.campaignList = campaignList;
    }
}
