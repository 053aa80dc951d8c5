/*
 * Butter Knife binder for CancelDishPopupWindowFragment. It passes the target, finder and source
 * to a new CancelDishPopupWindowFragmentUnbinder and returns it for later unbinding.
 */
package com.sankuai.erp.waiter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CancelDishPopupWindowFragment_ViewBinder implements ViewBinder<CancelDishPopupWindowFragment> {
    @Override
    public Unbinder bind(Finder finder, final CancelDishPopupWindowFragment target, Object source) {
        return new CancelDishPopupWindowFragmentUnbinder<>(target, finder, source);
    }
}
