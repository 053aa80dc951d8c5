/*
 * Turns a numeric payment type into its display name by passing it to PayTypeEnum, with the same
 * PatchProxy guard the other classes here use.
 */
package com.sankuai.erp.waiter.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.bean.PayTypeEnum;

/**
 * 支付类型帮助类
 */
public class PayTypeHelper {
    /**
     * Static hook: for the static method, PatchProxy gets a null receiver and the static flag set
     * to true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PayTypeHelper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "978191d73cf9b6fac776b335631a134e", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "978191d73cf9b6fac776b335631a134e", new Class[]{}, Void.TYPE);
        }
    }

    /**
     * 获得支付类型名称。
     *
     * @param id 支付类型
     */
    public static String getPayTypeName(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "699c6344ae4b57234d63bccf1e639410", new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "699c6344ae4b57234d63bccf1e639410", new Class[]{Integer.TYPE}, String.class);
        } else {
            // The name comes entirely from PayTypeEnum.getName, and how unknown ids are handled is
            // decided there.
            return PayTypeEnum.getName(id);
        }
    }
}
