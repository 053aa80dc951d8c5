package com.sankuai.erp.waiter.menus.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Butter Knife binder for DishSpecLayout; it returns the unbinder created for the target.
 */
public final class DishSpecLayout_ViewBinder implements butterknife.internal.ViewBinder<DishSpecLayout> {
    @Override
    public Unbinder bind(final Finder finder, final DishSpecLayout target, Object source) {
        return new DishSpecLayoutUnbinder<>(target, finder, source);
    }
}
