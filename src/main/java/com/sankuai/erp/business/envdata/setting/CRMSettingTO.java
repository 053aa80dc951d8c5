/*
 * Wraps a CRM version code and answers two equality checks against it.
 */
package com.sankuai.erp.business.envdata.setting;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * crm响应结果实体类
 */
public class CRMSettingTO {
    private static final int VIP1 = 2;
    private static final int VIP2 = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int crmVersion;

    public CRMSettingTO() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "d66da2d15ec41de3ede65f4583a7c60e", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d66da2d15ec41de3ede65f4583a7c60e", new Class[0], void.class);
        }
    }

    /**
     * Compares against VIP2, which holds 1: a crmVersion of 1 gives true, while 2 or the default 0
     * gives false.
     */
    public boolean isVip2() {
        return crmVersion == VIP2;
    }

    /**
     * Compares against VIP1, which holds 2, so the two checks are never both true; a version of 0
     * makes both false.
     */
    public boolean isVip1() {
        return crmVersion == VIP1;
    }
}
