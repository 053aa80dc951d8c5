package com.sankuai.erp.domain.dao;

/**
 * One COMBO_GROUP row, with the columns ComboGroupDao reads and writes.
 */
public class ComboGroup {
    private Long id;
    private Integer groupId;
    private Integer menuId;
    private Integer spuId;
    private String name;
    private Integer amount;
    private Integer status;
    private Integer seqId;
    private Long createdTime;
    private Long modifyTime;
    private Integer tenantId;
    private Integer poiId;
    private Integer type;

    public ComboGroup() {
    }

    public ComboGroup(Long id, Integer groupId, Integer menuId, Integer spuId, String name, Integer amount, Integer status, Integer seqId, Long createdTime, Long modifyTime, Integer tenantId, Integer poiId, Integer type) {
        this.id = id;
        this.groupId = groupId;
        this.menuId = menuId;
        this.spuId = spuId;
        this.name = name;
        this.amount = amount;
        this.status = status;
        this.seqId = seqId;
        this.createdTime = createdTime;
        this.modifyTime = modifyTime;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Integer getSeqId() {
        return seqId;
    }

    public void setSeqId(Integer seqId) {
        this.seqId = seqId;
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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
