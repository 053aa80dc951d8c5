/*
 * Reacts to broadcast actions from the push channel and the login flow by binding, unbinding and
 * pulling push tunnels. onReceive resolves a token binder and, when device binding is enabled, a
 * device binder from XPushManager, falling back to default implementations, then switches on the
 * action. Token arrival rebinds only the XmdTunnel tunnel and starts pulling. Login or account
 * binding rebinds every configured tunnel and the device, and pre-logout unbinds them and stops
 * pulling. Login-flow actions pass through shouldProcess, whose two static fields drop repeats
 * within one second.
 */
package com.sankuai.erp.xpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.PushController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.device.DeviceBindAction;
import com.sankuai.erp.xpush.device.DeviceBindActionImpl;
import com.sankuai.erp.xpush.token.DefaultTokenBinder;
import com.sankuai.erp.xpush.token.PushTokenManager;
import com.sankuai.erp.xpush.token.TokenBinder;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.util.AppUtils;
import com.sankuai.erp.xpush.util.Logger;
import com.sankuai.erp.xpush.util.XPushSettingsHelper;

import java.util.Collections;

/**
 * 接收推送通道发出的信号:
 * 0: 获取最新的token，然后重新绑定平台
 */
public class XPushEventReceiver extends BroadcastReceiver {
    /**
     * Hook checked at the top of each method; when the patch proxy supports a call, it is
     * dispatched there and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = XPushEventReceiver.class.getSimpleName();
    // Use a simple time throttle
    private static final long DEBOUNCE_INTERVAL_MS = 1000L;

    /**
     * Last accepted action and its timestamp; static, so the throttle holds across separate
     * receiver instances.
     */
    private static volatile String lastAction;
    private static volatile long lastActionTimeMillis;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "340f861527b26301e85dfe0726e74309", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "340f861527b26301e85dfe0726e74309", new Class[0], Void.TYPE);
        } else {
            // Zero means no action has been accepted yet, and shouldProcess accepts the first
            // action it sees in that state.
            lastActionTimeMillis = 0L;
        }
    }

    public XPushEventReceiver() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9886ec1258d7645820dfe7bcac2516b8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9886ec1258d7645820dfe7bcac2516b8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "af5938f169f6f60e028d1b1101258f0a", new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "af5938f169f6f60e028d1b1101258f0a", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // Broadcasts without an action are ignored before any manager lookup.
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        TokenBinder binder = XPushManager.getInstance().getTokenManager();
        // Falls back to a default binder when the manager has no token manager configured.
        binder = binder != null ? binder : new DefaultTokenBinder();
        final boolean deviceEnabled = XPushManager.getInstance().getGlobalConfig().isDeviceEnabled();
        // deviceBindAction stays null whenever device binding is disabled; each later use is
        // guarded by deviceEnabled.
        DeviceBindAction deviceBindAction = deviceEnabled ? XPushManager.getInstance().getDevice() : null;
        if (deviceEnabled && deviceBindAction == null) {
            deviceBindAction = new DeviceBindActionImpl();
        }
        switch (action) {
            case "com.dianping.dpmtpush.RECEIVE_TOKEN":
                Logger.d(TAG, "ACTION_RECEIVE_TOKEN");
                // The token is read from the push controller, not from the intent, and announced
                // before any tunnel is bound.
                final String dppushToken = PushController.getPushToken(AppUtils.getApplication());
                PushTokenManager.notifyTokenReady(dppushToken, IPushTunnel.TunnelType.XmdTunnel);
                final IPushTunnel tunnel = XPushManager.getInstance().findTunnel(IPushTunnel.TunnelType.XmdTunnel);
                // Binding and pulling happen only when an XmdTunnel tunnel is registered with the
                // manager; the token is announced either way.
                if (tunnel != null) {
                    binder.bindTunnels(Collections.singletonList(IPushTunnel.TunnelType.XmdTunnel));
                    XPushManager.getInstance().startPull();
                }
                break;
            case "passport.action.login.success":
            case "passport.action.account.bound":
                Logger.d(TAG, action);
                // Login success and account bound are throttled as a pair, so whichever arrives
                // second within a second of the other is dropped.
                if (shouldProcess(action, System.currentTimeMillis())) {
                    binder.bindTunnels(XPushSettingsHelper.toTunnelTypes(XPushManager.getInstance().getTunnels()));
                    if (deviceEnabled) {
                        deviceBindAction.bindDevice();
                    }
                }
                break;
            case "passport.action.prelogout":
                Logger.d(TAG, action);
                // Pre-logout shares the throttle, but it is not paired with the login actions, so
                // a logout shortly after a login is still processed.
                if (shouldProcess(action, System.currentTimeMillis())) {
                    binder.unbindTunnels(XPushSettingsHelper.toTunnelTypes(XPushManager.getInstance().getTunnels()));
                    if (deviceEnabled) {
                        deviceBindAction.unbindDevice();
                    }
                    XPushManager.getInstance().stopPull();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Decides whether an action runs and records it when it does. Example: login.success at t=5000
     * is accepted; account.bound at t=5400 is dropped as paired; prelogout at t=5600 is accepted
     * and becomes the new reference.
     */
    private static boolean shouldProcess(String action, long nowMillis) {
        if (PatchProxy.isSupport(new Object[]{action, new Long(nowMillis)}, null, changeQuickRedirect, true, "8d88ea6e81e62d8f74864a424d92f5ee", new Class[]{String.class, Long.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{action, new Long(nowMillis)}, null, changeQuickRedirect, true, "8d88ea6e81e62d8f74864a424d92f5ee", new Class[]{String.class, Long.TYPE}, Boolean.TYPE);
        }
        if (0 == lastActionTimeMillis) {
            lastAction = action;
            lastActionTimeMillis = nowMillis;
            return true;
        } else if (nowMillis - lastActionTimeMillis >= DEBOUNCE_INTERVAL_MS) {
            lastAction = action;
            lastActionTimeMillis = nowMillis;
            return true;
        } else if (nowMillis - lastActionTimeMillis < DEBOUNCE_INTERVAL_MS && nowMillis - lastActionTimeMillis >= 0) {
            // drop a repeated or paired action within the interval
            if (isSameOrPairedAction(action, lastAction)) {
                return false;
            }
            lastAction = action;
            lastActionTimeMillis = nowMillis;
            return true;
        } else if (nowMillis - lastActionTimeMillis < 0) {
            lastAction = action;
            lastActionTimeMillis = nowMillis;
            return true;
        } else {
            return true;
        }
    }

    /**
     * True for equal actions ignoring case, or for login success and account bound in either
     * order. action1 is dereferenced, so it must be non-null; a null action2 simply compares
     * unequal.
     */
    private static boolean isSameOrPairedAction(String action1, String action2) {
        if (PatchProxy.isSupport(new Object[]{action1, action2}, null, changeQuickRedirect, true, "927b3d9754f1330988adaf7b9230a84e", new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{action1, action2}, null, changeQuickRedirect, true, "927b3d9754f1330988adaf7b9230a84e", new Class[]{String.class, String.class}, Boolean.TYPE);
        }
        return action1.equalsIgnoreCase(action2) ||
                (action1.equalsIgnoreCase("passport.action.login.success") &&
                        action2.equalsIgnoreCase("passport.action.account.bound")) ||
                (action1.equalsIgnoreCase("passport.action.account.bound") &&
                        action2.equalsIgnoreCase("passport.action.login.success"));
    }
}
