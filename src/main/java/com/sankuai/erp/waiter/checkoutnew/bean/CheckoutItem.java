/*
 * Abstract row model for the checkout list. Subclasses supply the title, subtitle, checked and
 * checkable state, and the remark. The constructor only checks for a Robust patch redirect.
 */
package com.sankuai.erp.waiter.checkoutnew.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CheckoutItem {
    /**
     * Null by default; PatchProxy consults it before running each guarded body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract boolean isChecked();

    public abstract boolean isCheckable();

    public abstract String getRemark();


    public CheckoutItem() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "fc4ddbcbfe753f72e00b012af11bedc3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc4ddbcbfe753f72e00b012af11bedc3", new Class[0], Void.TYPE);
        }
    }
}
