package com.meituan.android.yoda;

import com.meituan.android.yoda.retrofit.Error;

/**
 * <b>此接口供 UI 层使用</b>
 * <p>
 * 用户必须实现此接口，用于回调结果.
 */
public interface YodaListener {

    /**
     * 交互结果处理完成，后台正常返回
     */
    void onYodaResponse(String requestCode, String data);

    /**
     * 用户取消了一次风险验证流程.
     *
     * @param requestCode code
     */
    void onCancel(String requestCode);

    /**
     * 一次风险验证流程中发生了错误.
     *
     * @param requestCode code
     * @param error       error
     */
    void onError(String requestCode, Error error);
}
