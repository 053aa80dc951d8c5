/*
 * Binds a WeightLayout by building a WeightLayoutUnbinder from the target, finder and source, and
 * returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class WeightLayout_ViewBinder implements butterknife.internal.ViewBinder<WeightLayout> {
    @Override
    public Unbinder bind(final Finder finder, final WeightLayout target, Object source) {
        return new WeightLayoutUnbinder<>(target, finder, source);
    }
}
