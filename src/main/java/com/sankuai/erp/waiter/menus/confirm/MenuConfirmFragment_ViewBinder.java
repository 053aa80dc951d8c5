/*
 * Supplies the view binder that builds a MenuConfirmFragment_ViewBinding from the fragment, its
 * finder and its source.
 */
package com.sankuai.erp.waiter.menus.confirm;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuConfirmFragment_ViewBinder implements ViewBinder<MenuConfirmFragment> {
    @Override
    public Unbinder bind(Finder finder, MenuConfirmFragment target, Object source) {
        return new MenuConfirmFragment_ViewBinding<>(target, finder, source);
    }
}
