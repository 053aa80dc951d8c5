/*
 * Base for order actions: a subclass builds the request body in buildParam and turns it into an
 * API call in request, and getObservable joins the two through the cached body from
 * getRequestData. The table and view given at construction, the order API and the current user are
 * kept here for subclasses to share.
 */
package com.sankuai.erp.waiter.action.builder;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.ActionCallback;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.ConnectableView;
import com.sankuai.erp.waiter.bean.table.TableInfo;
import com.sankuai.erp.waiter.net.service.OrderApi;
import com.sankuai.erp.waiter.util.ResourceUtils;

public abstract class BaseOrderAction<R, T> implements ActionCallback<R, T> {
    //  基本类的很多属性和方法如果无特殊定制可在这里声明和实现，这样减少子类实现的复杂度
    private TableInfo tableInfo;

    private ConnectableView host;

    private R cachedResult;

    public BaseOrderAction(TableInfo tableInfo, ConnectableView host) {
        this.tableInfo = tableInfo;
        this.host = host;
    }

    public OrderApi getApiService() {
        return ComponentHolder.getComponent().getOrderApi();
    }

    public int getLoadingResId() {
        return 0;
    }

    @Override
    public String getPath() {
        // With the default id 0 the built-in loading text is returned; any other id is read as a
        // string resource.
        return getLoadingResId() == 0 ? "加载中..." : ResourceUtils.getText(getLoadingResId());
    }

    public abstract rx.Observable<ApiResponse<T>> request(R requestData);

    @Override
    public void onLocalServerDown() {

    }

    @Override
    public rx.Observable<ApiResponse<T>> getObservable() {
        return request(getRequestData());
    }

    @Override
    public TableInfo getTableInfo() {
        return tableInfo;
    }

    @Override
    public ConnectableView getPosView() {
        return host;
    }

    @Override
    public R getRequestData() {
        // The body is built once and then reused, so repeated getObservable calls send the same
        // order version that was read at the first build; if buildParam returns null, it is tried
        // again on the next call.
        if (null == cachedResult) {
            cachedResult = buildParam();
        }
        return cachedResult;
    }

    /**
     * 请求前获取请求数据
     *
     * @return 请求数据
     */
    public abstract R buildParam();

    /**
     * 操作人ID
     *
     * @return 操作人ID
     */
    public int getCurrentId() {
        return ComponentHolder.getComponent().getCurrentUser().getId();
    }
}
