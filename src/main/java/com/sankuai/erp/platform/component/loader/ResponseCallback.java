package com.sankuai.erp.platform.component.loader;

import android.support.annotation.UiThread;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

/**
 * {@link ApiResponse}调用回调
 */
@Deprecated
@UiThread
public interface ResponseCallback<T> {

    /**
     * 开始执行
     */
    void onBegin();

    /**
     * 执行结果
     *
     * @param result ApiResponse.
     */
    void onResult(ApiResponse<T> result);
}
