/*
 * Binds a KeyValueLayout by creating a KeyValueLayout_Unbinder, whose constructor does the view
 * lookups, and returns it so the binding can later be released.
 */
package com.sankuai.erp.waiter.ordernew.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KeyValueLayout_ViewBinder implements ViewBinder<KeyValueLayout> {
    @Override
    public Unbinder bind(Finder finder, KeyValueLayout target, Object source) {
        return new KeyValueLayout_Unbinder<>(target, finder, source);
    }
}
