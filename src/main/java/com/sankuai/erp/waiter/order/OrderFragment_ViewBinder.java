/*
 * Butter Knife binder for OrderFragment. It passes the target, finder and source to a new
 * OrderFragmentUnbinder and returns it for later unbinding.
 */
package com.sankuai.erp.waiter.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
    @Override
    public Unbinder bind(Finder finder, final OrderFragment target, Object source) {
        return new OrderFragmentUnbinder<>(target, finder, source);
    }
}
