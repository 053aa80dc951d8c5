package com.sankuai.erp.domain.dao;

/**
 * One STAFF_ROLE_REL row, with the columns StaffRoleRelDao reads and writes.
 */
public class StaffRoleRel {
    private Long id;
    private int staffId;
    private int roleId;
    private int poiId;
    private int tenantId;

    public StaffRoleRel() {
    }

    public StaffRoleRel(Long id, int staffId, int roleId, int poiId, int tenantId) {
        this.id = id;
        this.staffId = staffId;
        this.roleId = roleId;
        this.poiId = poiId;
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }
}
