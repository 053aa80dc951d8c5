package com.sankuai.erp.domain.dao;

/**
 * One DISH_SKU row, with the columns DishSkuDao reads and writes.
 */
public class DishSku {
    private Long id;
    private Integer skuId;
    private Integer spuId;
    private Integer menuId;
    private String no;
    private String specs;
    private Integer price;
    private Integer memberPrice;
    private Integer packingBoxNum;
    private Integer packingBoxPrice;
    private String desc;
    private Integer stock;
    private Integer status;
    private Long createdTime;
    private Long modifyTime;
    private Integer tenantId;
    private Integer poiId;

    public DishSku() {
    }

    public DishSku(Long id, Integer skuId, Integer spuId, Integer menuId, String no, String specs, Integer price, Integer memberPrice, Integer packingBoxNum, Integer packingBoxPrice, String desc, Integer stock, Integer status, Long createdTime, Long modifyTime, Integer tenantId, Integer poiId) {
        this.id = id;
        this.skuId = skuId;
        this.spuId = spuId;
        this.menuId = menuId;
        this.no = no;
        this.specs = specs;
        this.price = price;
        this.memberPrice = memberPrice;
        this.packingBoxNum = packingBoxNum;
        this.packingBoxPrice = packingBoxPrice;
        this.desc = desc;
        this.stock = stock;
        this.status = status;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.tenantId = tenantId;
        this.poiId = poiId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Integer memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Integer getPackingBoxNum() {
        return packingBoxNum;
    }

    public void setPackingBoxNum(Integer packingBoxNum) {
        this.packingBoxNum = packingBoxNum;
    }

    public Integer getPackingBoxPrice() {
        return packingBoxPrice;
    }

    public void setPackingBoxPrice(Integer packingBoxPrice) {
        this.packingBoxPrice = packingBoxPrice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
