/*
 * Implements ButterKnife's ViewBinder for GroupComboPopupWindow.ViewHolder; bind returns a new
 * GroupComboViewHolderUnbinder built from the holder, finder and source.
 */
package com.sankuai.erp.waiter.menus.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 分组套餐-ButterKnife生成类
 *
 */
public final class GroupComboPopupWindow$ViewHolder_ViewBinder implements ViewBinder<GroupComboPopupWindow.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, GroupComboPopupWindow.ViewHolder target, Object source) {
    return new GroupComboViewHolderUnbinder<>(target, finder, source);
  }
}
