package com.sankuai.erp.xpush.token;

import com.sankuai.erp.xpush.tunnel.IPushTunnel;

/**
 * 绑定和解绑服务端设备监听器.
 */
public interface TokenListener {
    /**
     * token不为空且已登录, 在发出绑定请求前回调.
     *
     * @param token      token
     * @param tunnelType 收信通道
     */
    void onBindSuccess(String token, IPushTunnel.TunnelType tunnelType);

    /**
     * 主账号和token绑定成功.
     *
     * @param token      token
     * @param tunnelType 收信通道
     */
    void onUnbindSuccess(String token, IPushTunnel.TunnelType tunnelType);

    /**
     * 主账号和token绑定错误.
     *
     * @param token      token
     * @param tunnelType 收信通道
     * @param throwable  异常
     * @param errorCode  错误码
     * @param message    错误信息
     */
    void onBindError(String token, IPushTunnel.TunnelType tunnelType,
                     Throwable throwable, int errorCode, String message);

    /**
     * 主账号和token解绑错误.
     *
     * @param token      token
     * @param tunnelType 收信通道
     * @param throwable  异常
     * @param errorCode  错误码
     * @param message    错误信息
     */
    void onUnbindError(String token, IPushTunnel.TunnelType tunnelType,
                       Throwable throwable, int errorCode, String message);

    /**
     * token有效.
     *
     * @param token      token
     * @param tunnelType 收信通道
     */
    void onTokenReady(String token, IPushTunnel.TunnelType tunnelType);

    /**
     * token不为空, 在发出解绑请求前回调.
     *
     * @param token      token
     * @param tunnelType 收信通道
     */
    void onTokenEmpty(String token, IPushTunnel.TunnelType tunnelType);

    /**
     * 主账号和token解绑成功.
     *
     * @param token      token
     * @param tunnelType 收信通道
     */
    void onTokenInvalid(String token, IPushTunnel.TunnelType tunnelType);
}
