package com.sankuai.erp.domain.dao;

/**
 * One COMBO_GROUP_SKU_REL row, with the columns ComboGroupSkuRelDao reads and writes.
 */
public class ComboGroupSkuRel {
    private Long id;
    private Integer menuId;
    private Integer spuId;
    private Integer groupId;
    private Integer skuId;
    private Integer comboPrice;
    private Integer limit;
    private Integer status;
    private Long createTime;
    private Long modifyTime;
    private Integer tenantId;
    private Integer poiId;

    public ComboGroupSkuRel() {
    }

    public ComboGroupSkuRel(Long id, Integer menuId, Integer spuId, Integer groupId, Integer skuId, Integer comboPrice, Integer limit, Integer status, Long createTime, Long modifyTime, Integer tenantId, Integer poiId) {
        this.id = id;
        this.menuId = menuId;
        this.spuId = spuId;
        this.groupId = groupId;
        this.skuId = skuId;
        this.comboPrice = comboPrice;
        this.limit = limit;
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

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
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

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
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
