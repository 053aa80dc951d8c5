/*
 * Implements ButterKnife's ViewBinder for MenuConfirmViewHolder; bind passes the target, finder
 * and source to a new MenuConfirmViewHolderBinder and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.dish.confirm;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 已点菜列表{@link MenuConfirmViewHolder} ViewBinder.
 */
public final class MenuConfirmViewHolder_ViewBinder implements ViewBinder<MenuConfirmViewHolder> {
    public MenuConfirmViewHolder_ViewBinder() {}

    @Override
    public Unbinder bind(Finder finder, MenuConfirmViewHolder target, Object source) {
        return new MenuConfirmViewHolderBinder<>(target, finder, source);
    }
}
