package com.sankuai.erp.domain.dao;

/**
 * One ACCOUNT_ROLE_REL row, with the columns AccountRoleRelDao reads and writes.
 */
public class AccountRoleRel {
    private Long id;
    private Integer accountId;
    private Integer roleId;
    private Integer poiId;
    private Integer tenantId;

    public AccountRoleRel() {
    }

    public AccountRoleRel(Long id, Integer accountId, Integer roleId, Integer poiId, Integer tenantId) {
        this.id = id;
        this.accountId = accountId;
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

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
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
