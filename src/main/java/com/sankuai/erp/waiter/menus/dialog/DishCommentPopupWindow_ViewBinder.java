/*
 * ButterKnife binder for DishCommentPopupWindow: bind() returns a new
 * DishCommentPopupWindow_ViewBinding built from target, finder and source as its Unbinder.
 */
package com.sankuai.erp.waiter.menus.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DishCommentPopupWindow_ViewBinder implements ViewBinder<DishCommentPopupWindow> {
    @Override
    public Unbinder bind(Finder finder, DishCommentPopupWindow target, Object source) {
        return new DishCommentPopupWindow_ViewBinding(target, finder, source);
    }

}
