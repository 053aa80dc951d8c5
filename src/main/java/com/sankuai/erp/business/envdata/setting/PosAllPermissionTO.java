/*
 * Holds two permission lookup maps: account id to its list of roles, and an Integer key to a list
 * of permissions.
 */
package com.sankuai.erp.business.envdata.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限model
 */
public class PosAllPermissionTO {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Patch hook; without a patch, both maps stay null until their setters run.
     */
    public PosAllPermissionTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "e84ad6ad8e9ff1d5fb0efc2aaf09918d", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e84ad6ad8e9ff1d5fb0efc2aaf09918d", new Class[0], void.class);
        }
    }

    /**
     * 账户id与角色，角色与权限的映射关系
     * k:帐号id  list:帐号的角色
     */
    private Map<Integer, List<RoleTO>> accountRoles;
    /**
     * Declared as HashMap rather than Map, so setRolePermissions accepts only a HashMap or a
     * subclass of it.
     */
    private HashMap<Integer, List<PermissionTO>> rolePermissions;

    public Map<Integer, List<RoleTO>> getAccountRoles() {
        return accountRoles;
    }

    public void setAccountRoles(Map<Integer, List<RoleTO>> accountRoles) {
        this.accountRoles = accountRoles;
    }

    /**
     * Nothing here links a RoleTO in accountRoles to a key in this map; callers must make that
     * link themselves.
     */
    public HashMap<Integer, List<PermissionTO>> getRolePermissions() {
        return rolePermissions;
    }

    public void setRolePermissions(HashMap<Integer, List<PermissionTO>> rolePermissions) {
        this.rolePermissions = rolePermissions;
    }
}
