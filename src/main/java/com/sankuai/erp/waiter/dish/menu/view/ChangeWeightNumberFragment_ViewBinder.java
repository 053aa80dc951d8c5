/*
 * ButterKnife binder for ChangeWeightNumberFragment: bind passes the target, finder and source to
 * a new ChangeWeightNumberFragmentBinder and returns it as the Unbinder.
 */
package com.sankuai.erp.waiter.dish.menu.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeWeightNumberFragment_ViewBinder implements ViewBinder<ChangeWeightNumberFragment> {
    public ChangeWeightNumberFragment_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, ChangeWeightNumberFragment target, Object source) {
        return new ChangeWeightNumberFragmentBinder<>(target, finder, source);
    }
}
