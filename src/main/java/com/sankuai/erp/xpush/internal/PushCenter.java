package com.sankuai.erp.xpush.internal;

import com.sankuai.erp.xpush.XPushProvider;
import com.sankuai.erp.xpush.convert.MessageConverter;
import com.sankuai.erp.xpush.device.DeviceBindAction;
import com.sankuai.erp.xpush.device.DeviceEventListener;
import com.sankuai.erp.xpush.token.TokenBinder;
import com.sankuai.erp.xpush.token.TokenListener;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.tunnel.TunnelLifecycle;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Central registry for push tunnels, message converters, token and device listeners. Tunnels must
 * be registered before setGlobalConfig, because that call starts every tunnel it knows about.
 */
public interface PushCenter extends TunnelLifecycle {
    /**
     * Registers a single converter. Converters are appended in call order and duplicates are not
     * rejected.
     */
    void addDataResponseConvert(MessageConverter dataConvert);

    /**
     * 注册多个消息转换器
     *
     * @param dataConverts 消息转换器集合
     */
    void addDataResponseConverts(List<MessageConverter> dataConverts);

    /**
     * Get DataConverts
     *
     * @return Unmodifiable List
     */
    List<MessageConverter> getDataResponseConverts();

    /**
     * 添加推送隧道到列表
     *
     * @param tunnel 推送隧道
     * @return true/false 添加成功/失败
     */
    boolean addTunnel(IPushTunnel tunnel);

    /**
     * 根据隧道类型查找隧道
     *
     * @param tunnelType {@link IPushTunnel.TunnelType}隧道类型枚举
     * @return {@link IPushTunnel} 隧道, 若不存在则为null
     */
    IPushTunnel findTunnel(IPushTunnel.TunnelType tunnelType);

    /**
     * Get Tunnels
     *
     * @return Unmodifiable List
     */
    List<IPushTunnel> getTunnels();

    /**
     * 移除推送隧道
     *
     * @param tunnel 推送隧道
     * @return true/false 移除成功/失败
     */
    boolean removeTunnel(IPushTunnel tunnel);

    /**
     * Clear all tunnels
     */
    void clearTunnels();

    /**
     * 关闭隧道
     */
    void shutdown();

    /**
     * 添加Token绑定监听器
     */
    void addToken(final TokenListener tokenListener);

    /**
     * 移除Token绑定监听器
     */
    void removeToken(final TokenListener tokenListener);

    /**
     * Get Token bind listener
     */
    List<SoftReference<TokenListener>> getTokens();

    /**
     * Clear tokens
     */
    void clearTokens();

    /**
     * 添加设备监听器
     */
    void addDeviceListener(final DeviceEventListener deviceListener);

    /**
     * 移除设备监听器
     */
    void removeDeviceListener(final DeviceEventListener deviceListener);

    /**
     * Get Device listeners
     */
    List<SoftReference<DeviceEventListener>> getDeviceListeners();

    /**
     * Clear Device Listeners
     */
    void clearDeviceListeners();

    /**
     * 设置全局配置并启动所有隧道
     */
    void setGlobalConfig(XPushProvider globalConfig);

    /**
     * Returns the config last passed to setGlobalConfig, or null if that has not been called yet.
     */
    XPushProvider getGlobalConfig();

    /**
     * 设置Token与设备绑定类
     */
    void setTokenBinder(TokenBinder tokenBinder);

    /**
     * Returns the binder passed to setTokenBinder. The getter and setter use different names for
     * the same value.
     */
    TokenBinder getTokenManager();

    /**
     * 设置设备绑定操作类
     */
    void setDeviceBindAction(DeviceBindAction deviceBindAction);

    /**
     * Returns the action passed to setDeviceBindAction.
     */
    DeviceBindAction getDevice();

    /**
     * 开启拉起指令服务
     */
    void startPull();

    /**
     * 关闭拉起指令服务
     */
    void stopPull();
}
