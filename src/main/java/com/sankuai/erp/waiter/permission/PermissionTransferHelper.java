/*
 * Converts the server's permission transfer objects into the auth library's domain objects.
 * toPosAllPermissionBO walks two maps, account id to roles and role id to permissions, and
 * rebuilds each list through toRole and toPermission. toPermission copies the operation code and
 * at most one decorate, whose numeric type is mapped to a DecorateType by toDecorateType. A null
 * top-level input gives null, and null list entries become null elements.
 */
package com.sankuai.erp.waiter.permission;

import com.sankuai.erp.business.envdata.setting.PermissionDecorateTO;
import com.sankuai.erp.business.envdata.setting.PermissionTO;
import com.sankuai.erp.business.envdata.setting.PosAllPermissionTO;
import com.sankuai.erp.business.envdata.setting.RoleTO;
import com.sankuai.sjst.ceppm.auth.domain.Permission;
import com.sankuai.sjst.ceppm.auth.domain.PosAllPermissionBO;
import com.sankuai.sjst.ceppm.auth.domain.Role;
import com.sankuai.sjst.ceppm.auth.enums.DecorateType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限转化工具
 */

public class PermissionTransferHelper {
    private static final String TAG = "PermissionTransferHelper";

    /**
     * 转化为权限对象
     *
     * @param posAllPermissionTO PosAllPermissionTO
     * @return PosAllPermissionBO
     */
    public static PosAllPermissionBO toPosAllPermissionBO(PosAllPermissionTO posAllPermissionTO) {
        if (posAllPermissionTO == null) {
            return null;
        }
        Map<Integer, List<RoleTO>> accountRoles = posAllPermissionTO.getAccountRoles();
        Map<Integer, List<PermissionTO>> rolePermissions = posAllPermissionTO.getRolePermissions();
        Map<Integer, List<Role>> accountRoleMap = new HashMap<>();
        Map<Integer, List<Permission>> rolePermissionMap = new HashMap<>();
        // Every key of the source map is kept, so an account with a null role list still appears,
        // mapped to an empty list.
        for (Map.Entry<Integer, List<RoleTO>> entry : accountRoles.entrySet()) {
            Integer key = entry.getKey();
            List<RoleTO> roleTOList = entry.getValue();
            List<Role> roleList = new ArrayList<>();
            if (roleTOList != null) {
                for (int i = 0; i < roleTOList.size(); i++) {
                    // A null RoleTO in the list is added as a null element, not skipped, so list
                    // sizes match the source.
                    roleList.add(toRole(roleTOList.get(i)));
                }
            }
            accountRoleMap.put(key, roleList);
        }
        for (Map.Entry<Integer, List<PermissionTO>> entry :
                rolePermissions.entrySet()) {
            Integer key = entry.getKey();
            List<PermissionTO> permissionTOS = entry.getValue();
            List<Permission> permissionList = new ArrayList<>();
            // A null permission list gives an empty list under the same role key, the same as for
            // accounts above.
            if (permissionTOS != null) {
                for (int i = 0; i < permissionTOS.size(); i++) {
                    permissionList.add(toPermission(permissionTOS.get(i)));
                }
            }
            rolePermissionMap.put(key, permissionList);
        }
        // Both maps are freshly built here, so later changes to the transfer object's maps are not
        // reflected in the result.
        return new PosAllPermissionBO(accountRoleMap, rolePermissionMap);
    }

    private static Role toRole(RoleTO roleTO) {
        if (roleTO == null) {
            return null;
        }
        // Only id and type are carried over into the domain Role.
        return new Role(roleTO.getId(), roleTO.getType());
    }

    public static Permission toPermission(PermissionTO permissionTO) {
        if (permissionTO == null) {
            return null;
        }
        Permission permission = null;
        String permissionCode = permissionTO.getOperation();
        // The operation string becomes the permission code; a permission with no decorates keeps
        // whatever default decorate the Permission constructor sets.
        permission = new Permission(permissionCode);
        // 目前只有一个数值需要赋值
        List<PermissionDecorateTO> decorates = permissionTO.getDecorates();
        // Only the first decorate is read; any later entries in the list are ignored.
        if (decorates != null && decorates.size() > 0) {
            String decorateValue = decorates.get(0).getDecorate();
            // An unrecognised type code makes toDecorateType return null, so the decorate type is
            // set to null while the value is still set.
            permission.setDecorateType(toDecorateType(decorates.get(0).getType()));
            permission.setDecorateValue(decorateValue);
        }
        return permission;
    }

    private static DecorateType toDecorateType(int type) {
        // Each enum's getCode() is compared in turn and the first match wins; for example, if type
        // equals MORE_THAN_EQUAL.getCode(), that constant is returned, and a code matching none of
        // the seven gives null.
        return type == DecorateType.NO_TYPE.getCode() ? DecorateType.NO_TYPE :
                type == DecorateType.MORE_THAN_EQUAL.getCode() ? DecorateType.MORE_THAN_EQUAL :
                        type == DecorateType.LESS_THAN_EQUAL.getCode() ? DecorateType.LESS_THAN_EQUAL :
                                type == DecorateType.EQUAL.getCode() ? DecorateType.EQUAL :
                                        type == DecorateType.LESS_THAN.getCode() ? DecorateType.LESS_THAN :
                                                type == DecorateType.MORE_THAN.getCode() ? DecorateType.MORE_THAN :
                                                        type == DecorateType.NOT_EQUAL.getCode() ? DecorateType.NOT_EQUAL :
                                                                null;
    }
}
