/*
 * Implements ButterKnife's ViewBinder for GroupComboPopupWindow; bind returns a new
 * GroupComboPopupWindowUnbinder built from the popup, finder and source.
 */
package com.sankuai.erp.waiter.menus.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 分组套餐-ButterKnife生成类
 *
 */
public final class GroupComboPopupWindow_ViewBinder implements ViewBinder<GroupComboPopupWindow> {
  @Override
  public Unbinder bind(Finder finder, GroupComboPopupWindow target, Object source) {
    return new GroupComboPopupWindowUnbinder<>(target, finder, source);
  }
}
