package com.sankuai.erp.xpush.device;

/**
 * Desc: 设备事件通知
 */
public interface DeviceEventListener {
    /**
     * 设备绑定成功
     *
     * @param serverId 服务端deviceId
     * @param localId  绑定接口的返回值
     */
    void onBound(String serverId, String localId);

    /**
     * 设备绑定错误
     *
     * @param e      错误异常对象
     * @param status 错误码
     * @param error  错误消息
     */
    void onBindError(Throwable e, int status, String error);

    /**
     * Fired after the stored server device id has been cleared.
     */
    void onUnbound();

    /**
     * Fired on unbind failure, also after the server id is cleared.
     */
    void onUnbindError(Throwable e, int status, String error);
}
