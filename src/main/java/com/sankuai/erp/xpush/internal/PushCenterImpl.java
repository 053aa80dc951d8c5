/*
 * Holds the push runtime's shared registries: the tunnel list, message converters, soft-referenced
 * token and device listeners, plus the global config, token binder, device-bind action and the
 * instruction polling thread. Lifecycle calls (setGlobalConfig, start, pause, stop) fan out to
 * every registered tunnel in insertion order, and each throws if no tunnel is registered, so
 * tunnels must be added before any of them is called. shutdown stops the tunnels, empties the list
 * and stops polling. Handler registration is forwarded to the HandlerDispatcher singleton rather
 * than stored here. Most methods first ask PatchProxy whether a replacement is installed and, if
 * so, dispatch to it and skip the local body.
 */
package com.sankuai.erp.xpush.internal;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.XPushProvider;
import com.sankuai.erp.xpush.convert.MessageConverter;
import com.sankuai.erp.xpush.device.DeviceBindAction;
import com.sankuai.erp.xpush.device.DeviceBindActionImpl;
import com.sankuai.erp.xpush.device.DeviceEventListener;
import com.sankuai.erp.xpush.handler.ActionHandler;
import com.sankuai.erp.xpush.handler.HandlerDispatcher;
import com.sankuai.erp.xpush.handler.MessageHandler;
import com.sankuai.erp.xpush.handler.MsgHandlerRegistry;
import com.sankuai.erp.xpush.pull.InstructionsPollingThread;
import com.sankuai.erp.xpush.token.DefaultTokenBinder;
import com.sankuai.erp.xpush.token.TokenBinder;
import com.sankuai.erp.xpush.token.TokenListener;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 推送中心实现类
 * 代理推送，负责管理推送隧道的开始、关闭、清空
 */

public final class PushCenterImpl implements MsgHandlerRegistry, PushCenter {
    // 支持Robust热更新
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Push Tunnel List
     */
    private List<IPushTunnel> tunnels;

    /**
     * Message Convert List
     */
    private List<MessageConverter> dataConverts;

    /**
     * Token bind listener
     */
    private List<SoftReference<TokenListener>> tokens;

    /**
     * Device Listener
     */
    private List<SoftReference<DeviceEventListener>> deviceListeners;

    /**
     * Push Config
     */
    private XPushProvider globalConfig;

    /**
     * Token Binder
     */
    private TokenBinder tokenManager;

    /**
     * Device bind action
     */
    private DeviceBindAction device;

    /**
     * Message pull thread
     */
    private InstructionsPollingThread pullThread;

    /**
     * A default token binder and device-bind action are installed here, so getTokenManager and
     * getDevice return non-null objects even if the setters are never called; all four lists start
     * empty.
     */
    public PushCenterImpl() {
        // When PatchProxy takes the constructor call, the else branch is skipped and none of the
        // fields are set; findTunnel and ensureTunnelsNotEmpty both check the tunnel list for
        // null.
        if (PatchProxy.isSupportConstructor(new Object[]{}, this, changeQuickRedirect, false, "5ecbe99396c7116e84e2ce0f0c0f6067", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "5ecbe99396c7116e84e2ce0f0c0f6067", new Class[]{}, Void.TYPE);
        } else {
            this.tokenManager = new DefaultTokenBinder();
            this.device = new DeviceBindActionImpl();
            tunnels = new ArrayList<>();
            dataConverts = new ArrayList<>();
            tokens = new ArrayList<>();
            deviceListeners = new ArrayList<>();
        }
    }

    /**
     * 使用全局配置启动服务
     */
    @Override
    public void setGlobalConfig(XPushProvider config) {
        // If a patch is installed for this method, the call goes to it and the body below does not
        // run.
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "1500b337cd54432768b97f95fc3b9be4", new Class[]{XPushProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "1500b337cd54432768b97f95fc3b9be4", new Class[]{XPushProvider.class}, Void.TYPE);
        } else {
            // The tunnel check runs before the config check, so with no tunnels and a null config
            // the tunnel error is the one reported; globalConfig is only assigned after both
            // checks pass, so a failed call leaves the previous config in place.
            ensureTunnelsNotEmpty();
            ensureConfigNotNull(config);
            globalConfig = config;
            // Tunnels start in the order they were added; if one throws, the later ones are not
            // started, although globalConfig has already been stored.
            for (IPushTunnel tunnel : tunnels) {
                tunnel.start();
            }
        }
    }

    /**
     * 启动所有推送隧道
     */
    @Override
    public void start() {
        // Same fan-out as setGlobalConfig but leaves globalConfig untouched; throws before
        // starting anything when the list is empty.
        ensureTunnelsNotEmpty();
        for (IPushTunnel tunnel : tunnels) {
            tunnel.start();
        }
    }

    /**
     * 暂停推送
     */
    @Override
    public void pause() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ca768368d2e3a15b10841507152eeb99", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ca768368d2e3a15b10841507152eeb99", new Class[]{}, Void.TYPE);
        } else {
            // Throws before any tunnel is touched when none are registered; otherwise each tunnel
            // is paused in insertion order.
            ensureTunnelsNotEmpty();
            for (IPushTunnel tunnel : tunnels) {
                tunnel.pause();
            }
        }
    }

    /**
     * 停止当前隧道推送
     */
    @Override
    public void stop() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "37a9c79a4fa94f7fdec243572c0707b4", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "37a9c79a4fa94f7fdec243572c0707b4", new Class[]{}, Void.TYPE);
        } else {
            // As in pause, an empty list throws; otherwise each tunnel is stopped in insertion
            // order.
            ensureTunnelsNotEmpty();
            for (IPushTunnel tunnel : tunnels) {
                tunnel.stop();
            }
        }
    }

    /**
     * 添加推送隧道到列表
     *
     * @param tunnel 推送隧道
     * @return true/false 添加成功/失败
     */
    @Override
    public synchronized boolean addTunnel(@NonNull final IPushTunnel tunnel) {
        // Locks on this instance, as removeTunnel does, so the contains check and the add happen
        // as one step relative to those two methods.
        if (PatchProxy.isSupport(new Object[]{tunnel}, this, changeQuickRedirect, false, "d8f5c4aaa76223c615d92aa3c9f436e3", new Class[]{IPushTunnel.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tunnel}, this, changeQuickRedirect, false, "d8f5c4aaa76223c615d92aa3c9f436e3", new Class[]{IPushTunnel.class}, Boolean.TYPE);
        } else {
            // contains uses equals, so a duplicate is rejected: adding the same tunnel twice
            // returns true then false and leaves one entry.
            return !tunnels.contains(tunnel) && tunnels.add(tunnel);
        }
    }

    /**
     * 移除推送隧道
     *
     * @param tunnel 推送隧道
     * @return true/false 移除成功/失败
     */
    @Override
    public synchronized boolean removeTunnel(@NonNull IPushTunnel tunnel) {
        if (PatchProxy.isSupport(new Object[]{tunnel}, this, changeQuickRedirect, false, "b34eac4e699ee08dc3a69b797ac93ba3", new Class[]{IPushTunnel.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{tunnel}, this, changeQuickRedirect, false, "b34eac4e699ee08dc3a69b797ac93ba3", new Class[]{IPushTunnel.class}, Boolean.TYPE);
        } else {
            // An empty list returns false at once; otherwise List.remove drops the first equal
            // entry and reports whether one was found.
            return !tunnels.isEmpty() && tunnels.remove(tunnel);
        }
    }

    /**
     * 获取当前隧道列表
     *
     * @return Unmodifiable List
     */
    @Override
    public List<IPushTunnel> getTunnels() {
        // The view reads through to the live list, so later adds and removes are visible to
        // holders of it, while any write through it throws UnsupportedOperationException.
        return PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "e2e6998089e0f00a95c832d37898ff2b", new Class[]{}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "e2e6998089e0f00a95c832d37898ff2b", new Class[]{}, List.class) : Collections.unmodifiableList(tunnels);
    }

    /**
     * 根据隧道类型查找隧道
     *
     * @param tunnelType {@link IPushTunnel.TunnelType}隧道类型枚举
     * @return {@link IPushTunnel} 隧道, 若不存在则为null
     */
    @Override
    public IPushTunnel findTunnel(@NonNull IPushTunnel.TunnelType tunnelType) {
        // Returns the first tunnel in insertion order whose type matches by identity; if two
        // tunnels share a type, the later one is never returned.
        if (PatchProxy.isSupport(new Object[]{tunnelType}, this, changeQuickRedirect, false, "0e5975c2e42f8ddcc5103f026e1f8bae", new Class[]{IPushTunnel.TunnelType.class}, IPushTunnel.class)) {
            return (IPushTunnel) PatchProxy.accessDispatch(new Object[]{tunnelType}, this, changeQuickRedirect, false, "0e5975c2e42f8ddcc5103f026e1f8bae", new Class[]{IPushTunnel.TunnelType.class}, IPushTunnel.class);
        } else if (tunnels == null || tunnels.isEmpty()) {
            return null;
        } else {
            for (IPushTunnel tunnel : tunnels) {
                if (tunnel.getTunnelType() == tunnelType) {
                    return tunnel;
                }
            }
            return null;
        }
    }

    /**
     * 关闭隧道
     */
    @Override
    public void shutdown() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "df730362d24fc67d00b163bbf3558834", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "df730362d24fc67d00b163bbf3558834", new Class[]{}, Void.TYPE);
        } else {
            // stop runs while tunnels are still listed so each one is stopped before the list is
            // emptied; stop throws on an empty list, so on a center with no tunnels neither
            // clearTunnels nor stopPull is reached.
            stop();
            clearTunnels();
            stopPull();
        }
    }

    /**
     * 清空隧道列表
     */
    @Override
    public void clearTunnels() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ffb8610bd2a1336fe7a0427537b9ed83", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ffb8610bd2a1336fe7a0427537b9ed83", new Class[]{}, Void.TYPE);
        } else {
            // Only empties the list; tunnels are not stopped here, which is why shutdown calls
            // stop first.
            tunnels.clear();
        }
    }

    /**
     * 注册多个消息转换器
     *
     * @param dataConverts 消息转换器集合
     */
    @Override
    public void addDataResponseConverts(@NonNull List<MessageConverter> dataConverts) {
        if (PatchProxy.isSupport(new Object[]{dataConverts}, this, changeQuickRedirect, false, "81d2419869410590683b60582ef8a2b8", new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataConverts}, this, changeQuickRedirect, false, "81d2419869410590683b60582ef8a2b8", new Class[]{List.class}, Void.TYPE);
        } else {
            // The parameter shadows the field, so this check is on the argument and the add below
            // needs this.; an empty list throws just as null does.
            if (dataConverts == null || dataConverts.isEmpty()) {
                throw new RuntimeException("DataResponseConvert is null or empty");
            }
            // Converters are appended in the given order after any already registered; duplicates
            // are not filtered.
            this.dataConverts.addAll(dataConverts);
        }
    }

    /**
     * 注册消息转换器
     *
     * @param dataConvert 消息转换器
     */
    @Override
    public void addDataResponseConvert(@NonNull MessageConverter dataConvert) {
        if (PatchProxy.isSupport(new Object[]{dataConvert}, this, changeQuickRedirect, false, "67b0a4ad7e73634f5a8aafe16fc00211", new Class[]{MessageConverter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataConvert}, this, changeQuickRedirect, false, "67b0a4ad7e73634f5a8aafe16fc00211", new Class[]{MessageConverter.class}, Void.TYPE);
        } else {
            // @NonNull is only an annotation, so null is rejected explicitly here.
            if (dataConvert == null) {
                throw new RuntimeException("DataResponseConvert is null");
            }
            this.dataConverts.add(dataConvert);
        }
    }

    /**
     * Get DataConverts
     *
     * @return Unmodifiable List
     */
    @Override
    public List<MessageConverter> getDataResponseConverts() {
        // A read-only view of the live converter list, as with getTunnels.
        return PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6d8dd4cc7424d7f8176ef4a1ebdc5ee1", new Class[]{}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "6d8dd4cc7424d7f8176ef4a1ebdc5ee1", new Class[]{}, List.class) : Collections.unmodifiableList(dataConverts);
    }

    /**
     * 添加Token绑定监听器
     */
    @Override
    public void addToken(TokenListener tokenListener) {
        if (PatchProxy.isSupport(new Object[]{tokenListener}, this, changeQuickRedirect, false, "eab851e30481c72d177e866217b236f2", new Class[]{TokenListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tokenListener}, this, changeQuickRedirect, false, "eab851e30481c72d177e866217b236f2", new Class[]{TokenListener.class}, Void.TYPE);
        } else {
            // The SoftReference lets the listener be collected under memory pressure even while
            // registered; after that its entry stays in the list but get() returns null. A null
            // listener is accepted and stored as an empty reference.
            tokens.add(new SoftReference<>(tokenListener));
        }
    }

    /**
     * 移除Token绑定监听器
     */
    @Override
    public void removeToken(TokenListener tokenListener) {
        if (PatchProxy.isSupport(new Object[]{tokenListener}, this, changeQuickRedirect, false, "837c0f26de727f6494f9a24a5850b1cb", new Class[]{TokenListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tokenListener}, this, changeQuickRedirect, false, "837c0f26de727f6494f9a24a5850b1cb", new Class[]{TokenListener.class}, Void.TYPE);
        } else {
            // Every entry whose referent is the same object is removed, so a listener added twice
            // disappears entirely; passing null removes all entries whose referents were already
            // collected.
            Iterator<SoftReference<TokenListener>> iterator = tokens.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().get() == tokenListener) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Get Token bind listener
     */
    @Override
    public List<SoftReference<TokenListener>> getTokens() {
        // Returns the live mutable list rather than a copy, so changes made by callers alter this
        // center's registrations.
        return tokens;
    }

    /**
     * Clear tokens
     */
    @Override
    public void clearTokens() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d22de5d19ff2cd0648a3676f0c09f851", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "d22de5d19ff2cd0648a3676f0c09f851", new Class[]{}, Void.TYPE);
        } else {
            // Drops all token listener entries, including ones already collected.
            tokens.clear();
        }
    }

    /**
     * 添加设备监听器
     */
    @Override
    public void addDeviceListener(DeviceEventListener deviceListener) {
        if (PatchProxy.isSupport(new Object[]{deviceListener}, this, changeQuickRedirect, false, "1ddda82b3f08df1c67144878e8c13f81", new Class[]{DeviceEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceListener}, this, changeQuickRedirect, false, "1ddda82b3f08df1c67144878e8c13f81", new Class[]{DeviceEventListener.class}, Void.TYPE);
        } else {
            // Same soft wrapping as addToken; collected listeners leave empty entries behind.
            deviceListeners.add(new SoftReference<>(deviceListener));
        }
    }

    /**
     * 移除设备监听器
     */
    @Override
    public void removeDeviceListener(DeviceEventListener deviceListener) {
        if (PatchProxy.isSupport(new Object[]{deviceListener}, this, changeQuickRedirect, false, "301273261d8e426face6de96ac2f30ef", new Class[]{DeviceEventListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deviceListener}, this, changeQuickRedirect, false, "301273261d8e426face6de96ac2f30ef", new Class[]{DeviceEventListener.class}, Void.TYPE);
        } else {
            // Removes every entry whose referent is identical to the argument; null matches
            // entries already collected.
            Iterator<SoftReference<DeviceEventListener>> iterator = deviceListeners.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().get() == deviceListener) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Get Device listeners
     */
    @Override
    public List<SoftReference<DeviceEventListener>> getDeviceListeners() {
        // Returns the live mutable list, not a view or copy.
        return deviceListeners;
    }

    /**
     * Clear Device Listeners
     */
    @Override
    public void clearDeviceListeners() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "f3271e73420a8b724655ab9331fd1efe", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "f3271e73420a8b724655ab9331fd1efe", new Class[]{}, Void.TYPE);
        } else {
            // Drops all device listener entries, including ones already collected.
            deviceListeners.clear();
        }
    }

    /**
     * Shared precondition for setGlobalConfig, start, pause and stop: at least one tunnel must be
     * registered before any lifecycle call.
     */
    private void ensureTunnelsNotEmpty() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8893caf7fa7c972d36af7244c51ea1af", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "8893caf7fa7c972d36af7244c51ea1af", new Class[]{}, Void.TYPE);
        } else {
            if (tunnels == null || tunnels.isEmpty()) {
                throw new RuntimeException("Push Tunnels can't be empty, should at least add one tunnel");
            }
        }
    }

    /**
     * Precondition for setGlobalConfig only; the other lifecycle calls do not read the config.
     */
    private void ensureConfigNotNull(XPushProvider config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "c49452a373ced03be3a5f9932877ae35", new Class[]{XPushProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "c49452a373ced03be3a5f9932877ae35", new Class[]{XPushProvider.class}, Void.TYPE);
        } else {
            if (config == null) {
                throw new RuntimeException("GlobalPushConfig can't be null");
            }
        }
    }

    /**
     * Registration is stored in the HandlerDispatcher singleton, not in this object, so it is
     * shared by every PushCenterImpl and survives shutdown.
     */
    @Override
    public void registerHandler(@NonNull String handlerName, @NonNull Class<? extends MessageHandler> messageHandler) {
        if (PatchProxy.isSupport(new Object[]{handlerName, messageHandler}, this, changeQuickRedirect, false, "57350e0dcda325ab9218a2961f18f676", new Class[]{String.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handlerName, messageHandler}, this, changeQuickRedirect, false, "57350e0dcda325ab9218a2961f18f676", new Class[]{String.class, Class.class}, Void.TYPE);
        } else {
            HandlerDispatcher.getInstance().registerHandler(handlerName, messageHandler);
        }
    }

    /**
     * Forwards to the same dispatcher singleton, so it can undo registrations made through any
     * instance.
     */
    @Override
    public void unregisterHandler(@NonNull String handlerName, @NonNull Class<? extends MessageHandler> messageHandler) {
        if (PatchProxy.isSupport(new Object[]{handlerName, messageHandler}, this, changeQuickRedirect, false, "96c834c5b61daa7cb8e6ce9d761ce469", new Class[]{String.class, Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handlerName, messageHandler}, this, changeQuickRedirect, false, "96c834c5b61daa7cb8e6ce9d761ce469", new Class[]{String.class, Class.class}, Void.TYPE);
        } else {
            HandlerDispatcher.getInstance().unregisterHandler(handlerName, messageHandler);
        }
    }

    /**
     * The error handler is set on the dispatcher singleton and replaces whatever was set before,
     * from any instance.
     */
    @Override
    public void setErrorHandler(@NonNull Class<? extends ActionHandler> handler) {
        if (PatchProxy.isSupport(new Object[]{handler}, this, changeQuickRedirect, false, "31eb54db317f22a19a3ed542d62f6300", new Class[]{Class.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{handler}, this, changeQuickRedirect, false, "31eb54db317f22a19a3ed542d62f6300", new Class[]{Class.class}, Void.TYPE);
        } else {
            HandlerDispatcher.getInstance().setErrorHandler(handler);
        }
    }

    /**
     * The lookup goes to the dispatcher singleton, so the result reflects registrations made
     * through any instance.
     */
    @Override
    public Class<? extends MessageHandler> getHandler(@NonNull String handlerName) {
        return PatchProxy.isSupport(new Object[]{handlerName}, this, changeQuickRedirect, false, "eaf7a4b42624fdc1368803916ec39545", new Class[]{String.class}, Class.class) ? (Class) PatchProxy.accessDispatch(new Object[]{handlerName}, this, changeQuickRedirect, false, "eaf7a4b42624fdc1368803916ec39545", new Class[]{String.class}, Class.class) : HandlerDispatcher.getInstance().getHandler(handlerName);
    }

    @Override
    public XPushProvider getGlobalConfig() {
        // Null until setGlobalConfig has completed both of its checks.
        return globalConfig;
    }

    @Override
    public void setTokenBinder(TokenBinder tokenBinder) {
        // No null check; passing null replaces the default binder installed by the constructor.
        this.tokenManager = tokenBinder;
    }

    @Override
    public TokenBinder getTokenManager() {
        // Returns the default binder from the constructor unless setTokenBinder replaced it.
        return tokenManager;
    }

    @Override
    public void setDeviceBindAction(DeviceBindAction deviceBindAction) {
        // No null check; passing null replaces the default action installed by the constructor.
        this.device = deviceBindAction;
    }

    @Override
    public DeviceBindAction getDevice() {
        // Returns the default action from the constructor unless setDeviceBindAction replaced it.
        return device;
    }

    /**
     * The token switch is read from the XPushManager singleton's config, not from this instance's
     * globalConfig field; when it is off, nothing happens and any existing polling thread is left
     * running.
     */
    @Override
    public void startPull() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "124234d9ac3a88b1e38a4da79134b139", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "124234d9ac3a88b1e38a4da79134b139", new Class[]{}, Void.TYPE);
        } else if (XPushManager.getInstance().getGlobalConfig().isTokenEnabled()) {
            // The previous thread is told to stop before its reference is overwritten, since
            // afterwards stopPull could no longer reach it.
            if (pullThread != null) {
                pullThread.stopPolling();
            }
            // A fresh thread object is created on every call, so calling startPull twice stops the
            // first poller and starts a second.
            pullThread = new InstructionsPollingThread();
            pullThread.start();
        }
    }

    @Override
    public void stopPull() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "3f4e99f8cc783c48dc201c206441a9e1", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "3f4e99f8cc783c48dc201c206441a9e1", new Class[]{}, Void.TYPE);
        } else {
            // The reference is not cleared, so calling stopPull again calls stopPolling again on
            // the same object; before any startPull this does nothing.
            if (pullThread != null) {
                pullThread.stopPolling();
            }
        }
    }
}
