/*
 * Carries the full account-role and role-permission tables that PosPermissionService.load
 * installs. It holds the two maps exactly as given, with no validation or copying, and either map
 * may be null.
 */
package com.sankuai.sjst.ceppm.auth.domain;

import java.util.List;
import java.util.Map;

/**
 * POS所有权限
 */
public class PosAllPermissionBO {

    /**
     * key=账号id value=角色
     */
    private Map<Integer, List<Role>> accountRoles;

    /**
     * key=角色id value=权限
     */
    private Map<Integer, List<Permission>> rolePermissions;

    public PosAllPermissionBO() {
    }

    /**
     * The maps are stored by reference, and PosPermissionService.load adopts them the same way, so
     * mutating them after loading changes permission results.
     */
    public PosAllPermissionBO(Map<Integer, List<Role>> accountRoles, Map<Integer, List<Permission>> rolePermissions) {
        this.accountRoles = accountRoles;
        this.rolePermissions = rolePermissions;
    }

    public Map<Integer, List<Role>> getAccountRoles() {
        return accountRoles;
    }

    public void setAccountRoles(Map<Integer, List<Role>> accountRoles) {
        this.accountRoles = accountRoles;
    }

    public Map<Integer, List<Permission>> getRolePermissions() {
        return rolePermissions;
    }

    public void setRolePermissions(Map<Integer, List<Permission>> rolePermissions) {
        this.rolePermissions = rolePermissions;
    }

    @Override
    public String toString() {
        return "PosAllPermissionBO{" +
                "accountRoles=" + accountRoles +
                ", rolePermissions=" + rolePermissions +
                '}';
    }
}
