/*
 * Plain holder that links an order, by numeric orderId and string localId, to a rota id and a
 * creation time; each field is only stored and returned by its own setter and getter, with no
 * checks or derived values.
 */
package com.sankuai.erp.domain.bean.to.sync;

/**
 * 轮岗变更对象
 */
public class OrderRotaSyncTO {

    private long orderId;

    private String localId;

    /**
     * 轮岗本地id
     */
    private String rotaId;

    /**
     * Stays 0 until setCreatedTime is called, so a zero here can't be told apart from an unset
     * time.
     */
    private long createdTime;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getRotaId() {
        return rotaId;
    }

    public void setRotaId(String rotaId) {
        this.rotaId = rotaId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
