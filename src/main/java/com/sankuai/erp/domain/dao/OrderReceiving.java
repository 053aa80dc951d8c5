package com.sankuai.erp.domain.dao;

/**
 * One ORDER_RECEIVING row: an order received from outside the POS, kept as its JSON content with its state.
 */
public class OrderReceiving {
    private Long id;
    private String orderId;
    private Integer tenantId;
    private Integer poiId;
    private Integer type;
    private Integer status;
    private String content;
    private Long createdTime;
    private Long modifyTime;

    public OrderReceiving() {
    }

    public OrderReceiving(Long id, String orderId, Integer tenantId, Integer poiId, Integer type, Integer status, String content, Long createdTime, Long modifyTime) {
        this.id = id;
        this.orderId = orderId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.type = type;
        this.status = status;
        this.content = content;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
