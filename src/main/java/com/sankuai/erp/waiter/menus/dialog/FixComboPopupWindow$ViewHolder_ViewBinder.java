/*
 * ButterKnife binder for FixComboPopupWindow.ViewHolder: bind() returns a new
 * FixComboPopupWindow$ViewHolder_ViewBinding built from target, finder and source as its Unbinder.
 */
package com.sankuai.erp.waiter.menus.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixComboPopupWindow$ViewHolder_ViewBinder implements ViewBinder<FixComboPopupWindow.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, FixComboPopupWindow.ViewHolder target, Object source) {
        return new FixComboPopupWindow$ViewHolder_ViewBinding(target, finder, source);
    }

}
