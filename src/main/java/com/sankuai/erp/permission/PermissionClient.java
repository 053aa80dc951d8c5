/*
 * Wraps one PosPermissionService that it creates itself. loadPermissions hands a
 * PosAllPermissionBO to the service's load, and hasPermission and findPermission forward the
 * request code, permission type and device id to that same service object. It adds no caching,
 * checks or error handling, so any exception from the service reaches the caller;
 * PermissionJudgment catches IllegalArgumentException from both queries.
 */
package com.sankuai.erp.permission;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.ceppm.auth.domain.PosAllPermissionBO;
import com.sankuai.sjst.ceppm.auth.service.PosPermissionService;

public class PermissionClient {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only on the constructor's non-redirected path; each PermissionClient owns a
     * separate service object.
     */
    private PosPermissionService permissionService;

    public PermissionClient() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e4c4a9b9d04762b75a5b4db63571a731", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4c4a9b9d04762b75a5b4db63571a731", new Class[0], Void.TYPE);
            } else {
                this.permissionService = new PosPermissionService();
            }
    }

    public void loadPermissions(PosAllPermissionBO posAllPermissionBO) {
            if (PatchProxy.isSupport(new Object[]{posAllPermissionBO}, this, changeQuickRedirect, false, "8959221a4c8adc29fa0f54ca37319181", new Class[]{PosAllPermissionBO.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{posAllPermissionBO}, this, changeQuickRedirect, false, "8959221a4c8adc29fa0f54ca37319181", new Class[]{PosAllPermissionBO.class}, Void.TYPE);
            } else {
                this.permissionService.load(posAllPermissionBO);
            }
    }

    public boolean hasPermission(Integer requestCode, String permissionType, String deviceId) {
            if (PatchProxy.isSupport(new Object[]{requestCode, permissionType, deviceId}, this, changeQuickRedirect, false, "c9c31c8871c36b014a26d6b6d67938d3", new Class[]{Integer.class, String.class, String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{requestCode, permissionType, deviceId}, this, changeQuickRedirect, false, "c9c31c8871c36b014a26d6b6d67938d3", new Class[]{Integer.class, String.class, String.class}, Boolean.TYPE)).booleanValue();
            }
            // Returns the service's answer unchanged. PermissionJudgment calls this from an
            // io-scheduler thread in its asynchronous path and from the caller's thread in its
            // synchronous one.
            return this.permissionService.checkPermission(requestCode, permissionType, deviceId);
    }

    public com.sankuai.sjst.ceppm.auth.domain.Permission findPermission(Integer requestCode, String permissionType) throws IllegalArgumentException {
            if (PatchProxy.isSupport(new Object[]{requestCode, permissionType}, this, changeQuickRedirect, false, "be88855578835aa8b138ad472b9ad832", new Class[]{Integer.class, String.class}, com.sankuai.sjst.ceppm.auth.domain.Permission.class)) {
                return (com.sankuai.sjst.ceppm.auth.domain.Permission) PatchProxy.accessDispatch(new Object[]{requestCode, permissionType}, this, changeQuickRedirect, false, "be88855578835aa8b138ad472b9ad832", new Class[]{Integer.class, String.class}, com.sankuai.sjst.ceppm.auth.domain.Permission.class);
            }
            // The declared IllegalArgumentException comes from the service call; it is not caught
            // here.
            return this.permissionService.findPermission(requestCode, permissionType);
    }
}
