package com.sankuai.sjst.ceppm.auth.domain;

/**
 * 角色: an account's role, whose type is a RoleType code.
 */
public class Role {
    /**
     * 角色ID, the key of the role's permissions
     */
    private Integer roleId;

    /**
     * 角色类型 RoleType
     */
    private int type;

    public Role(Integer roleId, int type) {
        this.roleId = roleId;
        this.type = type;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Role{roleId=" + roleId + ", type=" + type + '}';
    }
}
