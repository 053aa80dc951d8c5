package com.sankuai.erp.domain.dao;

/**
 * One ORDER_RECEIVING row: an order received from outside the POS (dcorder, its JSON) with its state, the columns of ORDER_RECEIVING_CACHE with a key.
 */
public class OrderReceiving {
    private Long id;
    private String orderId;
    private String dcorder;
    private Integer status;
    private Integer orderType;
    private Integer tenantId;
    private Integer poiId;

    public OrderReceiving() {
    }

    public OrderReceiving(Long id, String orderId, String dcorder, Integer status, Integer orderType, Integer tenantId, Integer poiId) {
        this.id = id;
        this.orderId = orderId;
        this.dcorder = dcorder;
        this.status = status;
        this.orderType = orderType;
        this.tenantId = tenantId;
        this.poiId = poiId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDcorder() {
        return dcorder;
    }

    public void setDcorder(String dcorder) {
        this.dcorder = dcorder;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }
}
