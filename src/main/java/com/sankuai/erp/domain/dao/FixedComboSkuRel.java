package com.sankuai.erp.domain.dao;

/**
 * One FIXED_COMBO_SKU_REL row, with the columns FixedComboSkuRelDao reads and writes.
 */
public class FixedComboSkuRel {
    private Long id;
    private Integer menuId;
    private Integer spuId;
    private Integer skuId;
    private Integer comboPrice;
    private Integer amount;
    private Integer status;
    private Long createTime;
    private Long modifyTime;
    private Integer tenantId;
    private Integer poiId;

    public FixedComboSkuRel() {
    }

    public FixedComboSkuRel(Long id, Integer menuId, Integer spuId, Integer skuId, Integer comboPrice, Integer amount, Integer status, Long createTime, Long modifyTime, Integer tenantId, Integer poiId) {
        this.id = id;
        this.menuId = menuId;
        this.spuId = spuId;
        this.skuId = skuId;
        this.comboPrice = comboPrice;
        this.amount = amount;
        this.status = status;
        this.createTime = createTime;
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

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public Integer getSpuId() {
        return spuId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public Integer getComboPrice() {
        return comboPrice;
    }

    public void setComboPrice(Integer comboPrice) {
        this.comboPrice = comboPrice;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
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
