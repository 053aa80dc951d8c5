package com.sankuai.erp.domain.dao;

/**
 * One ORDER_DISH_LOG row, with the columns OrderDishLogDao reads and writes.
 */
public class OrderDishLog {
    private Long id;
    private String logId;
    private String localId;
    private Integer tenantId;
    private Integer poiId;
    private Integer type;
    private Integer serialNo;
    private Integer skuId;
    private String skuNo;
    private String specs;
    private String name;
    private Integer count;
    private Integer price;
    private Integer reviseType;
    private Integer revisedPrice;
    private Integer actualPrice;
    private Integer totalPrice;
    private String comment;
    private String reason;
    private Long createdTime;
    private Integer creator;
    private String dishNo;

    public OrderDishLog() {
    }

    public OrderDishLog(Long id, String logId, String localId, Integer tenantId, Integer poiId, Integer type, Integer serialNo, Integer skuId, String skuNo, String specs, String name, Integer count, Integer price, Integer reviseType, Integer revisedPrice, Integer actualPrice, Integer totalPrice, String comment, String reason, Long createdTime, Integer creator, String dishNo) {
        this.id = id;
        this.logId = logId;
        this.localId = localId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.type = type;
        this.serialNo = serialNo;
        this.skuId = skuId;
        this.skuNo = skuNo;
        this.specs = specs;
        this.name = name;
        this.count = count;
        this.price = price;
        this.reviseType = reviseType;
        this.revisedPrice = revisedPrice;
        this.actualPrice = actualPrice;
        this.totalPrice = totalPrice;
        this.comment = comment;
        this.reason = reason;
        this.createdTime = createdTime;
        this.creator = creator;
        this.dishNo = dishNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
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

    public Integer getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getReviseType() {
        return reviseType;
    }

    public void setReviseType(Integer reviseType) {
        this.reviseType = reviseType;
    }

    public Integer getRevisedPrice() {
        return revisedPrice;
    }

    public void setRevisedPrice(Integer revisedPrice) {
        this.revisedPrice = revisedPrice;
    }

    public Integer getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Integer actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public String getDishNo() {
        return dishNo;
    }

    public void setDishNo(String dishNo) {
        this.dishNo = dishNo;
    }
}
