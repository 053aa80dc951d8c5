/*
 * Holds a key, an integer mode and a list of PermissionDecorate entries as plain mutable state
 * with getters and setters, and the only logic is the emptiness check on that list. The
 * constructor and hasPermissionDecorates first ask PatchProxy whether an installed Robust patch
 * covers them, and if so the patch runs instead of the body.
 */
package com.sankuai.erp.waiter.cache.permission;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.dao.PermissionDecorate;
import com.sankuai.erp.platform.util.CollectionUtils;

import java.util.List;

public class PermissionCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int mode;

    public PermissionCache() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f6952240f868dcf86966e07b32127553", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f6952240f868dcf86966e07b32127553", new Class[0], Void.TYPE);
        }
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    private String key;

    private List<PermissionDecorate> permissionDecorates;

    /**
     * Negates CollectionUtils.isEmpty on the stored list. The list is read as it was set, with no
     * copy, so later changes to the caller's list show up here.
     */
    public boolean hasPermissionDecorates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3630aeca952c3e348f016ed73aac7044", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3630aeca952c3e348f016ed73aac7044", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return !CollectionUtils.isEmpty(permissionDecorates);
    }


    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<PermissionDecorate> getPermissionDecorates() {
        return permissionDecorates;
    }

    /**
     * Stores the caller's list reference as is, and the getter hands back that same reference.
     */
    public void setPermissionDecorates(List<PermissionDecorate> permissionDecorates) {
        this.permissionDecorates = permissionDecorates;
    }
}
