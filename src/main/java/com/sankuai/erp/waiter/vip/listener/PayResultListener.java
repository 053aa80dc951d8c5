/*
 * Callback contract that delivers a member payment result detail together with a success flag.
 */
package com.sankuai.erp.waiter.vip.listener;

import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;

public interface PayResultListener {
    /**
     * 支付结果
     */
    void onResult(ResultVipPayDetail result, Boolean isSuccess);
}
