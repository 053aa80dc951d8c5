/*
 * Marker view type that adds nothing beyond the inherited network-status dialogs.
 */
package com.sankuai.erp.waiter.base;

import com.sankuai.erp.platform.Presenter;

public interface BaseView2<T extends Presenter> extends NetStatusView<T> {
}
