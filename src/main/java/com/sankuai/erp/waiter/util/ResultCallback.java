package com.sankuai.erp.waiter.util;

/**
 * 结果回调
 */

public interface ResultCallback<T> {
    /**
     * 返回结果
     *
     * @param result
     */
    void onResult(T result);
}
