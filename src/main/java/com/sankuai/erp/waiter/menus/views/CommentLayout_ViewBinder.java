/*
 * Binds a CommentLayout by building a CommentLayoutUnbinder from the target, finder and source,
 * and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.menus.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public final class CommentLayout_ViewBinder implements butterknife.internal.ViewBinder<CommentLayout> {
    @Override
    public Unbinder bind(final Finder finder, final CommentLayout target, Object source) {
        return new CommentLayoutUnbinder<>(target, finder, source);
    }
}
