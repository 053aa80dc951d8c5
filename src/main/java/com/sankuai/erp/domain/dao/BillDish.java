package com.sankuai.erp.domain.dao;

/**
 * One BILL_DISH row, with the columns BillDishDao reads and writes.
 */
public class BillDish {
    private Long id;
    private String billId;
    private String orderId;
    private Integer tenantId;
    private Integer poiId;
    private Integer serialNo;
    private Integer skuId;
    private Integer spuId;
    private Integer isCombo;
    private Integer type;
    private Integer temp;
    private Integer count;
    private Double weightCount;
    private Integer price;
    private Integer actualPrice;
    private Integer totalPrice;
    private Integer groupId;
    private Integer status;
    private Integer spuCount;
    private Integer apportionPrice;
    private Long createdTime;
    private String dishNo;
    private String parentDishNo;
    private String parentType;

    public BillDish() {
    }

    public BillDish(Long id, String billId, String orderId, Integer tenantId, Integer poiId, Integer serialNo, Integer skuId, Integer spuId, Integer isCombo, Integer type, Integer temp, Integer count, Double weightCount, Integer price, Integer actualPrice, Integer totalPrice, Integer groupId, Integer status, Integer spuCount, Integer apportionPrice, Long createdTime, String dishNo, String parentDishNo, String parentType) {
        this.id = id;
        this.billId = billId;
        this.orderId = orderId;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.serialNo = serialNo;
        this.skuId = skuId;
        this.spuId = spuId;
        this.isCombo = isCombo;
        this.type = type;
        this.temp = temp;
        this.count = count;
        this.weightCount = weightCount;
        this.price = price;
        this.actualPrice = actualPrice;
        this.totalPrice = totalPrice;
        this.groupId = groupId;
        this.status = status;
        this.spuCount = spuCount;
        this.apportionPrice = apportionPrice;
        this.createdTime = createdTime;
        this.dishNo = dishNo;
        this.parentDishNo = parentDishNo;
        this.parentType = parentType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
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

    public Integer getSpuId() {
        return spuId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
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

    public Integer getTemp() {
        return temp;
    }

    public void setTemp(Integer temp) {
        this.temp = temp;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Double getWeightCount() {
        return weightCount;
    }

    public void setWeightCount(Double weightCount) {
        this.weightCount = weightCount;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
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

    public Integer getSpuCount() {
        return spuCount;
    }

    public void setSpuCount(Integer spuCount) {
        this.spuCount = spuCount;
    }

    public Integer getApportionPrice() {
        return apportionPrice;
    }

    public void setApportionPrice(Integer apportionPrice) {
        this.apportionPrice = apportionPrice;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public String getDishNo() {
        return dishNo;
    }

    public void setDishNo(String dishNo) {
        this.dishNo = dishNo;
    }

    public String getParentDishNo() {
        return parentDishNo;
    }

    public void setParentDishNo(String parentDishNo) {
        this.parentDishNo = parentDishNo;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }
}
