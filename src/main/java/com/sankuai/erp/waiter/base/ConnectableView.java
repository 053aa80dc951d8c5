/*
 * Combines the platform base view with the network-status dialogs and adds no members.
 */
package com.sankuai.erp.waiter.base;

import com.sankuai.erp.platform.BaseView;
import com.sankuai.erp.platform.Presenter;

public interface ConnectableView<T extends Presenter> extends BaseView, NetStatusView<T> {

}
