/*
 * Binds an AttrFlowAdapter.Holder for ButterKnife by passing the holder, finder and source to an
 * AttrFlowHolderUnbinder, which is returned as the Unbinder.
 */
package com.sankuai.erp.waiter.dish.menu.view.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AttrFlowAdapter$Holder_ViewBinder implements ViewBinder<AttrFlowAdapter.Holder> {

    public AttrFlowAdapter$Holder_ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, AttrFlowAdapter.Holder holder, Object source) {
        return new AttrFlowHolderUnbinder<>(holder, finder, source);
    }
}
