/*
 * Base class for one config loader. fetch supplies the network request, setData keeps the response
 * payload, and apply then uses the stored data.
 */
package com.sankuai.erp.waiter.env.config;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

public abstract class ConfigTask<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 从网络获取数据
     *
     * @return 数据请求
     */
    public abstract rx.Observable<ApiResponse<T>> fetch();

    /**
     * 应用数据
     */
    public abstract void apply();

}
