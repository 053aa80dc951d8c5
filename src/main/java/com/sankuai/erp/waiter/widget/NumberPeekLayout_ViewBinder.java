/*
 * Binds a NumberPeekLayout's annotated views by returning a NumberPeekLayoutBinding built from the
 * target, finder and source.
 */
package com.sankuai.erp.waiter.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NumberPeekLayout_ViewBinder implements ViewBinder<NumberPeekLayout> {
    @Override
    public Unbinder bind(Finder finder, NumberPeekLayout target, Object source) {
        return new NumberPeekLayoutBinding<>(target, finder, source);
    }
}
