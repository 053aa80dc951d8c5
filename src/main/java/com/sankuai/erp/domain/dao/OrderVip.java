package com.sankuai.erp.domain.dao;

/**
 * One ORDER_VIP row: the member bound to an order (the columns of the order TO of the same name).
 */
public class OrderVip {
    private Long id;
    private String orderId;
    private Integer tenantId;
    private Integer poiId;
    private Long vipId;
    private String vipNo;
    private String name;
    private String mobile;
    private Long createdTime;
    private Long modifyTime;
    private Long tradeNo;
    private Integer type;
    private Boolean isVip2;

    public OrderVip() {
    }

    public OrderVip(Long id, String orderId, Integer tenantId, Integer poiId, Long vipId, String vipNo, String name, String mobile, Long createdTime, Long modifyTime, Long tradeNo, Integer type, Boolean isVip2) {
        this.id = id;
        this.orderId = orderId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.vipId = vipId;
        this.vipNo = vipNo;
        this.name = name;
        this.mobile = mobile;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.tradeNo = tradeNo;
        this.type = type;
        this.isVip2 = isVip2;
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

    public Long getVipId() {
        return vipId;
    }

    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }

    public String getVipNo() {
        return vipNo;
    }

    public void setVipNo(String vipNo) {
        this.vipNo = vipNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public Long getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(Long tradeNo) {
        this.tradeNo = tradeNo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Boolean getIsVip2() {
        return isVip2;
    }

    public void setIsVip2(Boolean isVip2) {
        this.isVip2 = isVip2;
    }
}
