/*
 * Binds a ChangeWeightNumberFragment by building a ChangeWeightNumberFragmentUnbinder from the
 * target, finder and source, and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class ChangeWeightNumberFragment_ViewBinder implements butterknife.internal.ViewBinder<ChangeWeightNumberFragment> {
    @Override
    public Unbinder bind(final Finder finder, final ChangeWeightNumberFragment target, Object source) {
        return new ChangeWeightNumberFragmentUnbinder<>(target, finder, source);
    }
}
