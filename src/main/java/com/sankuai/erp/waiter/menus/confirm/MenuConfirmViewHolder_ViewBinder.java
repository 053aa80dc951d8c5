/*
 * ButterKnife binder for MenuConfirmViewHolder: bind() wraps target, finder and source in a new
 * MenuConfirmViewHolder_ViewBinding and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.confirm;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuConfirmViewHolder_ViewBinder implements ViewBinder<MenuConfirmViewHolder> {
    @Override
    public Unbinder bind(Finder finder, MenuConfirmViewHolder target, Object source) {
        return new MenuConfirmViewHolder_ViewBinding(target, finder, source);
    }

}
