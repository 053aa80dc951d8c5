package com.sankuai.erp.waiter.dao;

/**
 * One ORDER_DISH row: a dish of an order kept on the device.
 */
public class OrderDish {
    private Long id;
    private String orderId;
    private String orderTempId;
    private Integer tenantId;
    private Integer serialNo;
    private Integer skuId;
    private String skuNo;
    private String specs;
    private String name;
    private Integer spuId;
    private String spuName;
    private Integer isCombo;
    private Integer type;
    private Integer serving;
    private Integer count;
    private Integer price;
    private Integer reviseType;
    private Integer revisePrice;
    private Integer actualPrice;
    private Integer totalPrice;
    private String comment;
    private Long createdTime;
    private Long modifyTime;
    private Integer groupId;
    private Integer status;

    public OrderDish() {
    }

    public OrderDish(Long id, String orderId, String orderTempId, Integer tenantId, Integer serialNo, Integer skuId, String skuNo, String specs, String name, Integer spuId, String spuName, Integer isCombo, Integer type, Integer serving, Integer count, Integer price, Integer reviseType, Integer revisePrice, Integer actualPrice, Integer totalPrice, String comment, Long createdTime, Long modifyTime, Integer groupId, Integer status) {
        this.id = id;
        this.orderId = orderId;
        this.orderTempId = orderTempId;
        this.tenantId = tenantId;
        this.serialNo = serialNo;
        this.skuId = skuId;
        this.skuNo = skuNo;
        this.specs = specs;
        this.name = name;
        this.spuId = spuId;
        this.spuName = spuName;
        this.isCombo = isCombo;
        this.type = type;
        this.serving = serving;
        this.count = count;
        this.price = price;
        this.reviseType = reviseType;
        this.revisePrice = revisePrice;
        this.actualPrice = actualPrice;
        this.totalPrice = totalPrice;
        this.comment = comment;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.groupId = groupId;
        this.status = status;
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

    public String getOrderTempId() {
        return orderTempId;
    }

    public void setOrderTempId(String orderTempId) {
        this.orderTempId = orderTempId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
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

    public Integer getSpuId() {
        return spuId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public Integer getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(Integer isCombo) {
        this.isCombo = isCombo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getServing() {
        return serving;
    }

    public void setServing(Integer serving) {
        this.serving = serving;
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

    public Integer getRevisePrice() {
        return revisePrice;
    }

    public void setRevisePrice(Integer revisePrice) {
        this.revisePrice = revisePrice;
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

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
