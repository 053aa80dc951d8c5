/*
 * Creates the ViewHolderUnbinder that looks up a VipPhonePickerAdapter.ViewHolder's views; the
 * returned unbinder is what later clears those fields again.
 */
package com.sankuai.erp.waiter.vip.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipPhonePickerAdapter$ViewHolder_ViewBinder implements ViewBinder<VipPhonePickerAdapter.ViewHolder> {
    @Override
    public Unbinder bind(Finder finder, VipPhonePickerAdapter.ViewHolder target, Object source) {
        return new ViewHolderUnbinder<>(target, finder, source);
    }
}
