/*
 * Answers permission questions for POS accounts from two in-memory maps: account id to roles, and
 * role id to permissions, both supplied by load(). checkPermission walks an account's roles in
 * list order. A role whose type equals RoleType.ADMIN's code grants everything; otherwise the
 * first permission whose operation name matches decides the outcome through compareValues, which
 * tests the caller's value against the permission's numeric restriction. hasPermission is
 * checkPermission without a value, and findPermission returns the matching Permission instead of a
 * verdict. Before load() runs, both maps are empty and every check is denied.
 */
package com.sankuai.sjst.ceppm.auth.service;

import com.sankuai.sjst.ceppm.auth.domain.Permission;
import com.sankuai.sjst.ceppm.auth.domain.PosAllPermissionBO;
import com.sankuai.sjst.ceppm.auth.domain.Role;
import com.sankuai.sjst.ceppm.auth.enums.DecorateType;
import com.sankuai.sjst.ceppm.auth.enums.RoleType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * POS端"身份-角色-权限"服务
 */
public final class PosPermissionService {
    /**
     * key=账号id value=角色
     */
    private Map<Integer, List<Role>> accountRoles = new HashMap<Integer, List<Role>>();

    /**
     * key=角色id value=权限
     */
    private Map<Integer, List<Permission>> rolePermissions = new HashMap<Integer, List<Permission>>();

    /**
     * 把角色权限信息加载进内存
     */
    public void load(PosAllPermissionBO posAllPermissionBO) {
        // A null BO or null map leaves the service with empty maps, which deny everything. Fresh
        // maps are used, so maps adopted from a previous BO are left untouched.
        accountRoles = new HashMap<Integer, List<Role>>();
        rolePermissions = new HashMap<Integer, List<Permission>>();
        if (posAllPermissionBO != null && posAllPermissionBO.getAccountRoles() != null) {
            // The BO's maps are adopted by reference, not copied, so later edits to them change
            // this service's answers.
            accountRoles = posAllPermissionBO.getAccountRoles();
        }
        if (posAllPermissionBO != null && posAllPermissionBO.getRolePermissions() != null) {
            rolePermissions = posAllPermissionBO.getRolePermissions();
        }
    }

    /**
     * 根据操作，判断用户是否拥有当前操作的权限
     */
    public boolean hasPermission(Integer accountId, String currentOperation) {
        // With a null value, a permission that has a real relation and a non-blank restriction is
        // denied, because parsing null throws inside compareValues; unrestricted permissions are
        // still granted.
        return this.checkPermission(accountId, currentOperation, null);
    }

    /**
     * 根据操作及操作值，判断用户是否拥有当前操作的权限
     */
    public boolean checkPermission(Integer accountId, String currentOperation, String currentOperationValue) {
        // A null account id or operation throws rather than denying.
        if (accountId == null || currentOperation == null) {
            throw new IllegalArgumentException("参数非法");
        }

        List<Role> roles = accountRoles.get(accountId);
        if (!isNullOrEmpty(roles)) {
            for (Role role : roles) {
                // The admin check runs per role in order, so an admin role listed after a role
                // that already matches the operation is never reached.
                if (RoleType.ADMIN.getCode() == role.getType()) {
                    return true;
                }
                List<Permission> permissions = rolePermissions.get(role.getRoleId());
                if (!isNullOrEmpty(permissions)) {
                    for (Permission permission : permissions) {
                        if (currentOperation.equals(permission.getOperation())) {
                            // The first matching permission ends the search even when its
                            // comparison fails. Example: role 1 allows operation "discount" with
                            // LESS_THAN_EQUAL "50". Checking the value "80" gives 80 <= 50, which
                            // is false, and later roles are not consulted.
                            return compareValues(currentOperationValue, permission.getDecorateValue(),
                                    permission.getDecorateType());
                        }
                    }
                }
            }
        }
        // An account with no roles, roles without permissions, or no matching operation is denied.
        return false;
    }

    /**
     * 根据操作，查找权限
     */
    public Permission findPermission(Integer accountId, String currentOperation) {
        if (accountId == null || currentOperation == null) {
            throw new IllegalArgumentException("参数非法");
        }
        // Unlike checkPermission, admin roles get no special treatment here: an admin without an
        // explicit entry for the operation yields null.
        List<Role> roles = accountRoles.get(accountId);
        if (!isNullOrEmpty(roles)) {
            for (Role role : roles) {
                List<Permission> permissions = rolePermissions.get(role.getRoleId());
                if (!isNullOrEmpty(permissions)) {
                    for (Permission permission : permissions) {
                        if (currentOperation.equals(permission.getOperation())) {
                            return permission;
                        }
                    }
                }
            }
        }
        return null;
    }

    private boolean compareValues(String values, String restrictValues, DecorateType valueRelation) {
        // The three early returns grant without parsing anything: no relation, NO_TYPE, or a null
        // or blank restriction value.
        if (valueRelation == null) {
            return true;
        }
        if (valueRelation.getCode() == DecorateType.NO_TYPE.getCode()) {
            return true;
        }
        if (restrictValues == null || "".equals(restrictValues.trim())) {
            return true;
        }
        boolean result = false;
        try {
            // The restriction is parsed first, then the caller's value, and a failure in either
            // leaves result false. Example: restriction "100" with MORE_THAN_EQUAL and value
            // "120.5" gives 120.5 >= 100, which is true.
            double value = Double.valueOf(restrictValues);
            double inputValue = Double.valueOf(values);
            if (valueRelation.getCode() == DecorateType.MORE_THAN_EQUAL.getCode()) {
                result = inputValue >= value;
            } else if (valueRelation.getCode() == DecorateType.LESS_THAN_EQUAL.getCode()) {
                result = inputValue <= value;
            } else if (valueRelation.getCode() == DecorateType.EQUAL.getCode()) {
                // This is exact double equality, so "5" and "5.0" count as equal.
                result = inputValue == value;
            } else if (valueRelation.getCode() == DecorateType.MORE_THAN.getCode()) {
                result = inputValue > value;
            } else if (valueRelation.getCode() == DecorateType.LESS_THAN.getCode()) {
                result = inputValue < value;
            } else if (valueRelation.getCode() == DecorateType.NOT_EQUAL.getCode()) {
                result = inputValue != value;
            }
        } catch (Exception e) {
            // unparsable values deny the permission
        }
        return result;
    }

    private boolean isNullOrEmpty(List list) {
        return list == null || list.size() == 0;
    }

}
