/*
 * ButterKnife binder for FixComboPopupWindow: bind() returns a new FixComboPopupWindow_ViewBinding
 * built from target, finder and source as its Unbinder.
 */
package com.sankuai.erp.waiter.menus.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FixComboPopupWindow_ViewBinder implements ViewBinder<FixComboPopupWindow> {
    @Override
    public Unbinder bind(Finder finder, FixComboPopupWindow target, Object source) {
        return new FixComboPopupWindow_ViewBinding(target, finder, source);
    }

}
