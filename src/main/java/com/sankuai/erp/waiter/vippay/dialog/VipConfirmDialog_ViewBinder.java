/*
 * Supplies view binding for VipConfirmDialog by creating a VipConfirmDialogBinding from the given
 * target, finder and source.
 */
package com.sankuai.erp.waiter.vippay.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unused")
public final class VipConfirmDialog_ViewBinder implements ViewBinder<VipConfirmDialog> {
  @Override public Unbinder bind(Finder finder, VipConfirmDialog target, Object source) {
    return new VipConfirmDialogBinding<>(target, finder, source);
  }
}
