package com.sankuai.erp.waiter.pay;

/**
 * 结果页回调, 通知上层: 重试、返回
 */
public interface PayResultCallback {
    /**
     * 重试请求结果
     */
    void onRetryGetResult();

    /**
     * 结果页返回按钮点击
     */
    void onBack();
}
