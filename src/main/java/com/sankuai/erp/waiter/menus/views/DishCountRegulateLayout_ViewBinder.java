/*
 * Binds a DishCountRegulateLayout by building a DishCountRegulateLayoutUnbinder from the target,
 * finder and source, and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class DishCountRegulateLayout_ViewBinder implements butterknife.internal.ViewBinder<DishCountRegulateLayout> {
    @Override
    public Unbinder bind(final Finder finder, final DishCountRegulateLayout target, Object source) {
        return new DishCountRegulateLayoutUnbinder<>(target, finder, source);
    }
}
