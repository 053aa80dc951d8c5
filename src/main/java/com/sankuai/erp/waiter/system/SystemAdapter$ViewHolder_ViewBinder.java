/*
 * Butter Knife view binder for SystemAdapter.ViewHolder: bind passes the target, finder and source
 * to a new SystemViewHolderUnbinder and returns it.
 */
package com.sankuai.erp.waiter.system;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemAdapter$ViewHolder_ViewBinder implements ViewBinder<SystemAdapter.ViewHolder> {
    public SystemAdapter$ViewHolder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, SystemAdapter.ViewHolder target, Object source) {
        return new SystemViewHolderUnbinder<>(target, finder, source);
    }
}
