/*
 * Binds a DishTitleLayout by building a DishTitleLayoutUnbinder from the target, finder and
 * source, and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class DishTitleLayout_ViewBinder implements butterknife.internal.ViewBinder<DishTitleLayout> {
    @Override
    public Unbinder bind(final Finder finder, final DishTitleLayout target, Object source) {
        return new DishTitleLayoutUnbinder<>(target, finder, source);
    }
}
