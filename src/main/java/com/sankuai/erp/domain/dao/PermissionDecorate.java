package com.sankuai.erp.domain.dao;

/**
 * One PERMISSION_DECORATE row, with the columns PermissionDecorateDao reads and writes.
 */
public class PermissionDecorate {
    private Long id;
    private Integer decorateId;
    private Integer permissionId;
    private String decorate;
    private Integer type;
    private Integer tenantId;

    public PermissionDecorate() {
    }

    public PermissionDecorate(Long id, Integer decorateId, Integer permissionId, String decorate, Integer type, Integer tenantId) {
        this.id = id;
        this.decorateId = decorateId;
        this.permissionId = permissionId;
        this.decorate = decorate;
        this.type = type;
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDecorateId() {
        return decorateId;
    }

    public void setDecorateId(Integer decorateId) {
        this.decorateId = decorateId;
    }

    public Integer getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
    }

    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }
}
