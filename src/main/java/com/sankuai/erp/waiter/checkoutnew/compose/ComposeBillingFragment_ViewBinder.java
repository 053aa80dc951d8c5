/*
 * Binds ComposeBillingFragment's views by creating a ComposeBillingFragmentUnbinder for the
 * target, finder and source, and returns it as the Unbinder that later releases them.
 */
package com.sankuai.erp.waiter.checkoutnew.compose;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComposeBillingFragment_ViewBinder implements ViewBinder<ComposeBillingFragment> {
    @Override
    public Unbinder bind(Finder finder, ComposeBillingFragment target, Object source) {
        return new ComposeBillingFragmentUnbinder<>(target, finder, source);
    }
}
