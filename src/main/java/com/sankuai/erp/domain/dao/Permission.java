package com.sankuai.erp.domain.dao;

/**
 * One PERMISSION row, with the columns PermissionDao reads and writes.
 */
public class Permission {
    private Long id;
    private int permissionId;
    private String operation;
    private Integer hasData;
    private Integer hasDecorate;
    private Integer poiId;
    private Integer tenantId;

    public Permission() {
    }

    public Permission(Long id, int permissionId, String operation, Integer hasData, Integer hasDecorate, Integer poiId, Integer tenantId) {
        this.id = id;
        this.permissionId = permissionId;
        this.operation = operation;
        this.hasData = hasData;
        this.hasDecorate = hasDecorate;
        this.poiId = poiId;
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public Integer getHasData() {
        return hasData;
    }

    public void setHasData(Integer hasData) {
        this.hasData = hasData;
    }

    public Integer getHasDecorate() {
        return hasDecorate;
    }

    public void setHasDecorate(Integer hasDecorate) {
        this.hasDecorate = hasDecorate;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }
}
