/*
 * Butter Knife binder for DishListCellBaseHolder. It reads Resources and Theme from the source's
 * Context, which the bound drawables need, and passes them with the target, finder and source to a
 * new DishListCellBaseHolderUnbinder that it returns.
 */
package com.sankuai.erp.waiter.order.adapter;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DishListCellBaseHolder_ViewBinder implements ViewBinder<DishListCellBaseHolder> {
    @Override
    public Unbinder bind(Finder finder, final DishListCellBaseHolder target, Object source) {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        return new DishListCellBaseHolderUnbinder<>(target, finder, source, res, theme);
    }
}
