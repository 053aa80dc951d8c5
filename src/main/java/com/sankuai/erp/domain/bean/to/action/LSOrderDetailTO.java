/*
 * Groups one order into a single object: the order header (LSOrderTO), member, invoice and table
 * parts, dishes grouped under Long keys, payments and campaigns, plus an order id, a reason text
 * and a trade number. It only stores references. Setters keep the collections they are given and
 * getters return those same objects, so a change made on either side shows up on the other.
 */
package com.sankuai.erp.domain.bean.to.action;

import com.sankuai.erp.domain.bean.checkout.LSCampaignTO;

import java.util.List;
import java.util.Map;

public class LSOrderDetailTO {
    private String orderId;
    private String reason;
    private LSOrderTO orderInfo;
    private LSVipTO vip;
    private LSInvoiceTO invoice;
    private LSOrderTableTO table;
    /**
     * Dishes are held in lists under a Long key; the map starts null, and nothing here merges the
     * lists, orders them or rejects empty ones.
     */
    private Map<Long, List<LSOrderDishTO>> dishListMap;
    private List<LSPayTO> payList;
    private List<LSCampaignTO> campaignList;
    /**
     * Primitive long, so an unset value reads 0 rather than null, unlike the object fields around
     * it.
     */
    private long tradeNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public LSOrderTO getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(LSOrderTO orderInfo) {
        this.orderInfo = orderInfo;
    }

    public LSVipTO getVip() {
        return vip;
    }

    public void setVip(LSVipTO vip) {
        this.vip = vip;
    }

    public LSOrderTableTO getTable() {
        return table;
    }

    public void setTable(LSOrderTableTO table) {
        this.table = table;
    }

    public LSInvoiceTO getInvoice() {
        return invoice;
    }

    public void setInvoice(LSInvoiceTO invoice) {
        this.invoice = invoice;
    }

    public Map<Long, List<LSOrderDishTO>> getDishListMap() {
        return dishListMap;
    }

    public void setDishListMap(Map<Long, List<LSOrderDishTO>> dishListMap) {
        this.dishListMap = dishListMap;
    }

    public List<LSPayTO> getPayList() {
        return payList;
    }

    public void setPayList(List<LSPayTO> payList) {
        this.payList = payList;
    }

    public List<LSCampaignTO> getCampaignList() {
        return campaignList;
    }

    public void setCampaignList(List<LSCampaignTO> campaignList) {
        this.campaignList = campaignList;
    }

    public long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(long tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public String toString() {
        // Nested parts are printed through their own toString; every field is printed except
        // tradeNo.
        return "LSOrderDetailTO{" +
                "orderId='" + orderId + '\'' +
                ", reason='" + reason + '\'' +
                ", orderInfo=" + orderInfo +
                ", vip=" + vip +
                ", invoice=" + invoice +
                ", table=" + table +
                ", dishListMap=" + dishListMap +
                ", payList=" + payList +
                ", campaignList=" + campaignList +
                '}';
    }
}
