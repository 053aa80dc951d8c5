/*
 * Mutable checkout row identified by a title and an integer type, with the checked, enabled and
 * remark values set directly through public fields. isCheckable reports enabled, so a new item is
 * unchecked and not checkable, and has a null remark until callers set these.
 */
package com.sankuai.erp.waiter.checkoutnew.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TypedCheckoutItem extends CheckoutItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intended values for type; the constructor does not check that a given type is one of them.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public String title;
    public int type;
    public boolean checked;
    public boolean enabled;
    public String remark;

    @Override
    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean isCheckable() {
        return enabled;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    public TypedCheckoutItem(String title, int type) {
        // Under a Robust redirect the patch runs instead, so title and type keep their defaults,
        // null and 0.
        if (PatchProxy.isSupportConstructor(new Object[]{title, new Integer(type)}, this, changeQuickRedirect, false, "436887852abe0b7e3efdb4cae7658735", new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, new Integer(type)}, this, changeQuickRedirect, false, "436887852abe0b7e3efdb4cae7658735", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.title = title;
            this.type = type;
        }
    }
}
