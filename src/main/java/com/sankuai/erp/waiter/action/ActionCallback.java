/*
 * Defines what a caller supplies to ActionManager: the request observable, data, action type,
 * path, table and view. It also receives the result, shown messages and server-down notices.
 */
package com.sankuai.erp.waiter.action;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;

import rx.Observable;

public interface ActionCallback<R, T> {
    int getActionType();

    Observable<ApiResponse<T>> getObservable();

    String getPath();

    ConnectableView getPosView();

    R getRequestData();

    TableInfo getTableInfo();

    void onLocalServerDown();

    void onResult(T result);

    void showMessage(String message);
}
