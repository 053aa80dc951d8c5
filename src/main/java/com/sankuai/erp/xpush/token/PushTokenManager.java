/*
 * Binds and unbinds a device's push token for one tunnel against the logged-in account on the
 * server, and tells registered listeners about each step. A bind or unbind first reads the token
 * for the tunnel type, from the Xmd push controller or from the global config's device id. When
 * the token is empty it only logs an error. Otherwise it fires a listener callback before the
 * request, sends the request through TokenApi and reports the outcome on the Android main thread.
 * All state is read from the XPushManager singleton, and the class keeps nothing of its own except
 * the log tag.
 */
package com.sankuai.erp.xpush.token;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.XPushProvider;
import com.sankuai.erp.xpush.login.PassportActions;
import com.sankuai.erp.xpush.net.ApiSubscriber;
import com.sankuai.erp.xpush.net.SessionManager;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.util.AppUtils;
import com.sankuai.erp.xpush.util.Logger;
import com.sankuai.erp.xpush.util.XPushSettingsHelper;

import java.lang.ref.SoftReference;

/**
 * 收信设备token的绑定与解绑管理类.
 */
public final class PushTokenManager {
    /**
     * Log tag used by every message here and returned by getTag.
     */
    private static final String TAG = PushTokenManager.class.getSimpleName();

    /**
     * Public constructor, although every other member is static.
     */
    public PushTokenManager() {
    }

    /**
     * 根据收信设备type进行绑定.
     *
     * @param type 收信设备
     */
    public static void bindTunnel(IPushTunnel.TunnelType type) {
        // Only XmdTunnel and SharkTunnel are handled; any other type, or null, makes no call and
        // logs nothing.
        if (type == IPushTunnel.TunnelType.XmdTunnel) {
            bindXmdToken();
        } else if (type == IPushTunnel.TunnelType.SharkTunnel) {
            bindSharkToken();
        }
    }

    /**
     * 根据收信设备type进行解绑定.
     *
     * @param type 收信设备
     */
    public static void unbindTunnel(IPushTunnel.TunnelType type) {
        // Mirrors bindTunnel: types other than these two are ignored without a log.
        if (type == IPushTunnel.TunnelType.XmdTunnel) {
            unbindXmdToken();
        } else if (type == IPushTunnel.TunnelType.SharkTunnel) {
            unbindSharkToken();
        }
    }

    /**
     * 将xmd的token与主账号进行绑定
     */
    public static void bindXmdToken() {
        // The Xmd token comes from the push controller for the application context, while the
        // Shark path uses the global config's device id instead.
        String xmdToken = com.dianping.base.push.pushservice.PushController.getPushToken(AppUtils.getApplication());
        // Emptiness is checked before login, so when the token is empty and the user is also
        // logged out, only the empty-token error is logged.
        if (TextUtils.isEmpty(xmdToken)) {
            Logger.e(TAG, "xmd token is empty");
        } else if (!XPushSettingsHelper.isLoggedIn()) {
            Logger.e(TAG, "passport not login or not bind poi");
        } else {
            // Listeners get onBindSuccess before the request is sent, so that callback only means
            // the token is present and the user is logged in, not that the server accepted the
            // bind.
            notifyBindSuccess(xmdToken, IPushTunnel.TunnelType.XmdTunnel);
            bindToken2(xmdToken, IPushTunnel.TunnelType.XmdTunnel);
        }
    }

    /**
     * 将shark的token与主账号进行绑定.
     */
    public static void bindSharkToken() {
        // The Shark token is the same getDeviceId value that bindToken2 later sends as deviceUuid.
        String sharkToken = XPushManager.getInstance().getGlobalConfig().getDeviceId();
        if (TextUtils.isEmpty(sharkToken)) {
            Logger.e(TAG, "shark token is empty");
        } else if (!XPushSettingsHelper.isLoggedIn()) {
            Logger.e(TAG, "passport not login or not bind poi");
        } else {
            // Same order as the Xmd path: listener callback first, then the network request.
            notifyBindSuccess(sharkToken, IPushTunnel.TunnelType.SharkTunnel);
            bindToken2(sharkToken, IPushTunnel.TunnelType.SharkTunnel);
        }
    }

    /**
     * 将xmd的token与主账号进行解绑.
     */
    public static void unbindXmdToken() {
        // Unlike binding, unbinding does not check login, so the delete request goes out whenever
        // a token exists.
        String xmdToken = com.dianping.base.push.pushservice.PushController.getPushToken(AppUtils.getApplication());
        if (TextUtils.isEmpty(xmdToken)) {
            Logger.e(TAG, "xmd token is empty");
        } else {
            // onTokenEmpty fires before the request and carries the token that is about to be
            // unbound.
            notifyTokenEmpty(xmdToken, IPushTunnel.TunnelType.XmdTunnel);
            unbindToken2(xmdToken, IPushTunnel.TunnelType.XmdTunnel);
        }
    }

    /**
     * 将shark的token与主账号进行解绑.
     */
    public static void unbindSharkToken() {
        // Reads the device id from the same source as bindSharkToken.
        String sharkToken = XPushManager.getInstance().getGlobalConfig().getDeviceId();
        if (TextUtils.isEmpty(sharkToken)) {
            Logger.e(TAG, "shark token is empty");
        } else {
            notifyTokenEmpty(sharkToken, IPushTunnel.TunnelType.SharkTunnel);
            unbindToken2(sharkToken, IPushTunnel.TunnelType.SharkTunnel);
        }
    }

    /**
     * 绑定收信设备token和主账号.
     *
     * @param token      单个收信设备token
     * @param tunnelType 收信设备类型
     */
    private static void bindToken2(@NonNull final String token, @NonNull final IPushTunnel.TunnelType tunnelType) {
        // Every request field comes from XPushManager's global config and from the tunnel
        // registered for this type.
        final PassportActions passportActions = XPushManager.getInstance().getGlobalConfig().getLoginProvider();
        final TokenParams tokenParams = XPushManager.getInstance().getGlobalConfig().getTokenManager();
        final XPushProvider xpushProvider = XPushManager.getInstance().getGlobalConfig();
        // The registered tunnel's getName is sent as appId and its getType as applicationName.
        final String appId = XPushManager.getInstance().findTunnel(tunnelType).getName();
        final int applicationName = XPushManager.getInstance().findTunnel(tunnelType).getType();
        // pushPlatform comes from the enum constant itself, not from the registered tunnel.
        final int pushPlatform = tunnelType.getPushPlatform();
        // poiId is the login provider's user id and appVersion is the token manager's option v
        // converted to text. Results are observed on the Android main thread, so every listener
        // callback below runs there.
        SessionManager.getInstance().getTokenApi().bindToken(token, appId, applicationName, pushPlatform, passportActions.getUserId(), xpushProvider.getDeviceId(), String.valueOf(tokenParams.getOption("v")))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(final Boolean result) {
                        // The Boolean result is not read, so any emitted value leads to this
                        // branch.
                        Logger.i(TAG, "bind token successful");
                        // On success, listeners receive onUnbindSuccess with the token and tunnel
                        // that were bound.
                        notifyUnbindSuccess(token, tunnelType);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A null throwable is replaced by the text onHttpException; otherwise the
                        // throwable's own message is used, and the code passed on is fixed at -1.
                        String errorMessage = (throwable == null) ? "onHttpException" : throwable.getMessage();
                        Logger.e(TAG, "bind token error: " + errorMessage);
                        notifyBindError(token, tunnelType, throwable, -1, errorMessage);
                    }

                    // This overload carries a server error code and message, which reach listeners
                    // unchanged.
                    @Override
                    public void onFailure(Throwable throwable, int errorCode, String errorMessage) {
                        Logger.e(TAG, "bind token error: " + errorMessage);
                        notifyBindError(token, tunnelType, throwable, errorCode, errorMessage);
                    }
                });
    }

    /**
     * 解绑收信设备token和主账号.
     *
     * @param token      单个收信设备token
     * @param tunnelType 收信设备类型
     */
    private static void unbindToken2(@NonNull final String token, @NonNull final IPushTunnel.TunnelType tunnelType) {
        // Builds the same parameters as bindToken2 but sends them to TokenApi's DELETE endpoint.
        final PassportActions passportActions = XPushManager.getInstance().getGlobalConfig().getLoginProvider();
        final TokenParams tokenParams = XPushManager.getInstance().getGlobalConfig().getTokenManager();
        final XPushProvider xpushProvider = XPushManager.getInstance().getGlobalConfig();
        final String appId = XPushManager.getInstance().findTunnel(tunnelType).getName();
        final int applicationName = XPushManager.getInstance().findTunnel(tunnelType).getType();
        final int pushPlatform = tunnelType.getPushPlatform();
        SessionManager.getInstance().getTokenApi().unbindToken(token, appId, applicationName, pushPlatform, passportActions.getUserId(), xpushProvider.getDeviceId(), String.valueOf(tokenParams.getOption("v")))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // As with binding, the Boolean result is ignored and any emitted value
                        // counts as success.
                        Logger.i(TAG, "unbind token successful");
                        // Unbind success is reported to listeners as onTokenInvalid.
                        notifyTokenInvalid(token, tunnelType);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Same fallback as the bind path: onHttpException for a null throwable,
                        // with code -1.
                        String errorMessage = (throwable == null) ? "onHttpException" : throwable.getMessage();
                        Logger.e(TAG, "unbind token error: " + errorMessage);
                        notifyUnbindError(token, tunnelType, throwable, -1, errorMessage);
                    }

                    @Override
                    public void onFailure(Throwable throwable, int errorCode, String errorMessage) {
                        Logger.e(TAG, "unbind token error: " + errorMessage);
                        notifyUnbindError(token, tunnelType, throwable, errorCode, errorMessage);
                    }
                });
    }

    /**
     * token不为空且已登录, 在发出绑定请求前通知客户.
     *
     * @param token      设备token
     * @param tunnelType 收信设备
     */
    public static void notifyBindSuccess(String token, IPushTunnel.TunnelType tunnelType) {
        // Each listener is held behind a SoftReference; entries whose referent has been cleared
        // are skipped, and the list is not pruned here.
        for (SoftReference<TokenListener> listenersRef : XPushManager.getInstance().getTokens()) {
            if (listenersRef.get() != null) {
                listenersRef.get().onBindSuccess(token, tunnelType);
            }
        }
    }

    /**
     * 通知客户token绑定成功.
     *
     * @param token      设备token
     * @param tunnelType 收信设备
     */
    public static void notifyUnbindSuccess(String token, IPushTunnel.TunnelType tunnelType) {
        // Same loop as notifyBindSuccess, delivering onUnbindSuccess to each live listener.
        for (SoftReference<TokenListener> listenersRef : XPushManager.getInstance().getTokens()) {
            if (listenersRef.get() != null) {
                listenersRef.get().onUnbindSuccess(token, tunnelType);
            }
        }
    }

    /**
     * 通知客户token绑定失败.
     *
     * @param token      设备token
     * @param tunnelType 收信设备
     * @param throwable  异常
     * @param code       错误码
     * @param message    错误信息
     */
    public static void notifyBindError(String token, IPushTunnel.TunnelType tunnelType, Throwable throwable, int code, String message) {
        // Forwards the code and message exactly as the request callback produced them, including
        // -1 for failures without a server code.
        for (SoftReference<TokenListener> listenersRef : XPushManager.getInstance().getTokens()) {
            if (listenersRef.get() != null) {
                listenersRef.get().onBindError(token, tunnelType, throwable, code, message);
            }
        }
    }

    /**
     * 通知客户token有效.
     *
     * @param token      设备token
     * @param tunnelType 收信设备
     */
    public static void notifyTokenReady(String token, IPushTunnel.TunnelType tunnelType) {
        // Delivers onTokenReady, skipping cleared references in the same way.
        for (SoftReference<TokenListener> listenersRef : XPushManager.getInstance().getTokens()) {
            if (listenersRef.get() != null) {
                listenersRef.get().onTokenReady(token, tunnelType);
            }
        }
    }

    /**
     * token不为空, 在发出解绑请求前通知客户.
     *
     * @param token      设备token
     * @param tunnelType 收信设备
     */
    public static void notifyTokenEmpty(String token, IPushTunnel.TunnelType tunnelType) {
        // Delivers onTokenEmpty to each live listener in list order.
        for (SoftReference<TokenListener> listenersRef : XPushManager.getInstance().getTokens()) {
            if (listenersRef.get() != null) {
                listenersRef.get().onTokenEmpty(token, tunnelType);
            }
        }
    }

    /**
     * 通知客户token解绑成功.
     *
     * @param token      设备token
     * @param tunnelType 收信设备
     */
    public static void notifyTokenInvalid(String token, IPushTunnel.TunnelType tunnelType) {
        // Delivers onTokenInvalid, the callback used after a successful unbind.
        for (SoftReference<TokenListener> listenersRef : XPushManager.getInstance().getTokens()) {
            if (listenersRef.get() != null) {
                listenersRef.get().onTokenInvalid(token, tunnelType);
            }
        }
    }

    /**
     * 通知客户token解绑失败.
     *
     * @param token      设备token
     * @param tunnelType 收信设备
     * @param throwable  异常
     * @param code       错误码
     * @param message    错误信息
     */
    public static void notifyUnbindError(String token, IPushTunnel.TunnelType tunnelType, Throwable throwable, int code, String message) {
        // Mirrors notifyBindError for the unbind path, with the same -1 code for failures that
        // have no server code.
        for (SoftReference<TokenListener> listenersRef : XPushManager.getInstance().getTokens()) {
            if (listenersRef.get() != null) {
                listenersRef.get().onUnbindError(token, tunnelType, throwable, code, message);
            }
        }
    }

    /**
     * Lets callers log under the same tag as this class.
     */
    public static String getTag() {
        return TAG;
    }
}
