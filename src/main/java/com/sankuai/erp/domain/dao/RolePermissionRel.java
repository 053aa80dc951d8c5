package com.sankuai.erp.domain.dao;

/**
 * One ROLE_PERMISSION_REL row, with the columns RolePermissionRelDao reads and writes.
 */
public class RolePermissionRel {
    private Long id;
    private Integer roleId;
    private Integer permissionId;
    private Integer tenantId;
    private Integer poiId;

    public RolePermissionRel() {
    }

    public RolePermissionRel(Long id, Integer roleId, Integer permissionId, Integer tenantId, Integer poiId) {
        this.id = id;
        this.roleId = roleId;
        this.permissionId = permissionId;
        this.tenantId = tenantId;
        this.poiId = poiId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Integer getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(Integer permissionId) {
        this.permissionId = permissionId;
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
