package com.sankuai.erp.waiter.env;

/**
 * onFailure receives a throwable's message, which may be null.
 */
public interface EnvCallback<T> {
    /**
     * 升级信息请求成功
     * @param result 结果
     */
    void onSuccess(T result);

    /**
     * 升级信息请求失败
     * @param errorMessage 错误消息
     */
    void onFailure(String errorMessage);
}
