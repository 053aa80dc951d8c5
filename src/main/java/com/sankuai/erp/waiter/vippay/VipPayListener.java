/*
 * Receives a loaded card detail, or an error code with a message.
 */
package com.sankuai.erp.waiter.vippay;

public interface VipPayListener {

    /**
     * 回调接口
     */
    void onSuccess(ResultVipPayDetail pResultVipPayDetail);

    void onError(int errorCode, String errorMassage);
}
