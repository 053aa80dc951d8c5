/*
 * Creates the ButterKnife view binding for AddTempDishFragment, delegating the work to
 * AddTempDishFragmentBinding.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddTempDishFragment_ViewBinder implements ViewBinder<AddTempDishFragment> {
    public AddTempDishFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, AddTempDishFragment target, Object source) {
        return new AddTempDishFragmentBinding<>(target, finder, source);
    }
}
