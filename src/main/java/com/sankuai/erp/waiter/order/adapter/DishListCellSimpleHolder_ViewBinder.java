/*
 * Butter Knife binder for DishListCellSimpleHolder. It reads Resources and Theme from the source's
 * Context and passes them with the target, finder and source to a new
 * DishListCellSimpleHolderUnbinder that it returns.
 */
package com.sankuai.erp.waiter.order.adapter;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DishListCellSimpleHolder_ViewBinder implements ViewBinder<DishListCellSimpleHolder> {
    @Override
    public Unbinder bind(Finder finder, final DishListCellSimpleHolder target, Object source) {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        return new DishListCellSimpleHolderUnbinder<>(target, finder, source, res, theme);
    }
}
