/*
 * Pairs a permission description text with a type code.
 */
package com.sankuai.erp.business.envdata.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 权限描述
 *
 */
public class PermissionDecorateTO {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields are declared below this constructor, but Java sets decorate to null and type to 0
     * before the body runs, so nothing here depends on their order.
     */
    public PermissionDecorateTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "2049d2489f7c146859de9343caf96327", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2049d2489f7c146859de9343caf96327", new Class[0], void.class);
        }
    }

    /**
     * 权限描述
     */
    public String decorate;
    /**
     * 权限类型
     * 描述：不同权限分类
     */
    public int type;

    /**
     * The fields are public, so direct writes bypass these accessors; both reach the same storage.
     */
    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
