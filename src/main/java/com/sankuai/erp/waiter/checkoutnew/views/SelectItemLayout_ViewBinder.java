/*
 * Binds a SelectItemLayout by handing the target, the finder and the source to a new
 * SelectItemLayoutBinder.
 */
package com.sankuai.erp.waiter.checkoutnew.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectItemLayout_ViewBinder implements ViewBinder<SelectItemLayout> {
    @Override public Unbinder bind(Finder finder, SelectItemLayout target, Object source) {
        return new SelectItemLayoutBinder<>(target, finder, source);
    }
}
