/*
 * ViewBinder entry point for OrderMenusActivity: bind creates an OrderMenusActivityUnbinder, whose
 * constructor performs the view lookups, and returns it so the caller can release the views later.
 * When PatchProxy reports a replacement, that replacement supplies the Unbinder instead.
 */
package com.sankuai.erp.waiter.dish.menu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @description 点菜界面viewBinder
 */
public final class OrderMenusActivity_ViewBinder implements ViewBinder<OrderMenusActivity> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderMenusActivity_ViewBinder() {
        // The constructor holds no state, so nothing needs to follow the PatchProxy dispatch.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "010de04ed3da52f505e30c03067b66a9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "010de04ed3da52f505e30c03067b66a9", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Unbinder bind(Finder finder, OrderMenusActivity orderMenusActivity, Object source) {
        // The finder and source are passed through unchanged, so the caller decides which view
        // tree is searched.
        return PatchProxy.isSupport(new Object[]{finder, orderMenusActivity, source}, this, changeQuickRedirect, false, "131654f25adafdbc3cabe4c0eb793aee", new Class[]{Finder.class, OrderMenusActivity.class, Object.class}, Unbinder.class) ? (Unbinder) PatchProxy.accessDispatch(new Object[]{finder, orderMenusActivity, source}, this, changeQuickRedirect, false, "131654f25adafdbc3cabe4c0eb793aee", new Class[]{Finder.class, OrderMenusActivity.class, Object.class}, Unbinder.class) : new OrderMenusActivityUnbinder<>(orderMenusActivity, finder, source);
    }
}
