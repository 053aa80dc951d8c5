package com.sankuai.erp.domain.dao;

/**
 * One ROLE row, with the columns RoleDao reads and writes.
 */
public class Role {
    private Long id;
    private Integer roleId;
    private Integer code;
    private String name;
    private Integer type;
    private Integer tenantId;

    public Role() {
    }

    public Role(Long id, Integer roleId, Integer code, String name, Integer type, Integer tenantId) {
        this.id = id;
        this.roleId = roleId;
        this.code = code;
        this.name = name;
        this.type = type;
        this.tenantId = tenantId;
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

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
