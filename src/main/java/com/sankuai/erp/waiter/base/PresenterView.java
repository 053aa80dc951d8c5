/*
 * Connectable view that adds an isReady query for callers to check.
 */
package com.sankuai.erp.waiter.base;

import com.sankuai.erp.platform.Presenter;

public interface PresenterView<T extends Presenter> extends ConnectableView<T> {

    boolean isReady();
}
