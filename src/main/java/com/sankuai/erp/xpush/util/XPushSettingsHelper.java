/*
 * Builds the configuration object handed to the push service and keeps two pieces of SDK state in
 * a private preferences file. createPushConfig returns an anonymous PushConfig whose getters read
 * the provider and the init params on every call, so later changes to those objects show through
 * without building a new config. toTunnelTypes maps tunnels to their types, and the token and
 * device id accessors share one preferences file obtained through getSettings. isLoggedIn asks the
 * login provider held in the XPushManager global config. Every method first offers the call to the
 * patch redirect and runs its own body only when no patch takes it.
 */
package com.sankuai.erp.xpush.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dianping.base.push.pushservice.PushConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.XPushProvider;
import com.sankuai.erp.xpush.login.PassportActions;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.tunnel.xmd.XmdPushInitParams;

import java.util.ArrayList;
import java.util.List;

public final class XPushSettingsHelper {
    // Robust hot-patch redirect; when a patch is installed each method dispatches to it.
    public static ChangeQuickRedirect patchRedirect;
    public static final int INVALID_VALUE = -1;
    /**
     * Name of the preferences file shared by all accessors below; renaming it means values already
     * stored under the old name are no longer read.
     */
    private static final String SETTINGS_NAME = "xpush_sdk_setting";
    private static final String KEY_TIME_TOKEN = "key_time_token";
    private static final String KEY_SERVER_DEVICE_ID = "key_server_device_id";

    public XPushSettingsHelper() {
        // The object is created whether or not a patch takes this call; the dispatch only lets a
        // patch run extra code during construction.
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "f8bad8083490911a2fa85253bc17c8c3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f8bad8083490911a2fa85253bc17c8c3", new Class[0], Void.TYPE);
        }
    }

    public static PushConfig createPushConfig(XPushProvider xPushProvider, XmdPushInitParams xmdPushInitParams) {
        // Static methods pass null as the receiver and true as the static flag, while the instance
        // getters below pass this and false; each call site uses its own key string.
        if (PatchProxy.isSupport(new Object[]{xPushProvider, xmdPushInitParams}, null, patchRedirect, true, "a28bf90b85b36b746f69c648b6117785", new Class[]{XPushProvider.class, XmdPushInitParams.class}, PushConfig.class)) {
            return (PushConfig) PatchProxy.accessDispatch(new Object[]{xPushProvider, xmdPushInitParams}, null, patchRedirect, true, "a28bf90b85b36b746f69c648b6117785", new Class[]{XPushProvider.class, XmdPushInitParams.class}, PushConfig.class);
        }
        // The returned config keeps references to both arguments rather than copying their values,
        // so each getter reflects their state at the moment it is called.
        return new PushConfig() {
            // The anonymous class has its own redirect field, separate from the one on the outer
            // class, so its getters are patched independently.
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public boolean isEnabled() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "594afda40861468ae421caf77edaf7fe", new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "594afda40861468ae421caf77edaf7fe", new Class[0], Boolean.TYPE)).booleanValue();
                }
                // Push counts as enabled only while the provider reports a logged-in user, and
                // this is checked again on each call rather than once at creation.
                return xPushProvider.isLoggedIn();
            }

            @Override
            public String getAppId() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "77508d5fad1649acf34c15ce2acd79df", new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "77508d5fad1649acf34c15ce2acd79df", new Class[0], String.class);
                }
                // The client id of the init params is what the push service receives as its app
                // id.
                return xmdPushInitParams.getClientId();
            }

            @Override
            public String getAppKey() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "28f0b35ffd4ac37601350db823875593", new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "28f0b35ffd4ac37601350db823875593", new Class[0], String.class);
                }
                // The secret of the init params is what the push service receives as its app key.
                return xmdPushInitParams.getSecret();
            }

            @Override
            public String getAppSecret() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6df27e2315d1abe013307b1cca6722b6", new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6df27e2315d1abe013307b1cca6722b6", new Class[0], String.class);
                }
                // This and the remaining getters read the provider's notification config afresh on
                // each call instead of caching it.
                return xPushProvider.getNotificationConfig().getAppSecret();
            }

            @Override
            public String getChannel() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dd1c83abfda1924b66e1721d2cac1b6f", new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dd1c83abfda1924b66e1721d2cac1b6f", new Class[0], String.class);
                }
                return xPushProvider.getNotificationConfig().getChannel();
            }

            @Override
            public int getMaxRetry() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a72e128ec91da3795782883a7ef57e40", new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a72e128ec91da3795782883a7ef57e40", new Class[0], Integer.TYPE)).intValue();
                }
                return xPushProvider.getNotificationConfig().getMaxRetry();
            }

            @Override
            public int getRetryInterval() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3ab3fccf37beb76d405289d5f028f729", new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3ab3fccf37beb76d405289d5f028f729", new Class[0], Integer.TYPE)).intValue();
                }
                return xPushProvider.getNotificationConfig().getRetryInterval();
            }

            @Override
            public int getHeartbeatInterval() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "40053a7b9fca8cf2f9c306232325529a", new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "40053a7b9fca8cf2f9c306232325529a", new Class[0], Integer.TYPE)).intValue();
                }
                return xPushProvider.getNotificationConfig().getHeartbeatInterval();
            }

            @Override
            public int getConnectTimeout() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d66af3bf6f0f41908479aad294c1723c", new Class[0], Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d66af3bf6f0f41908479aad294c1723c", new Class[0], Integer.TYPE)).intValue();
                }
                return xPushProvider.getNotificationConfig().getConnectTimeout();
            }
        };
    }

    /**
     * Returns a list in the same order and of the same size as the input, with one type per
     * tunnel, so duplicate types are kept and an empty input gives an empty list.
     */
    public static List<IPushTunnel.TunnelType> toTunnelTypes(List<IPushTunnel> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "b77156ca8e299db955d44608c6319095", new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "b77156ca8e299db955d44608c6319095", new Class[]{List.class}, List.class);
        }
        ArrayList tunnelTypes = new ArrayList();
        // The for-each loop throws a NullPointerException if the list itself is null.
        for (IPushTunnel tunnel : list) {
            tunnelTypes.add(tunnel.getTunnelType());
        }
        return tunnelTypes;
    }

    private static SharedPreferences getSettings() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "3a609c89f0a55cd49c2a97bdabf8157a", new Class[0], SharedPreferences.class)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "3a609c89f0a55cd49c2a97bdabf8157a", new Class[0], SharedPreferences.class);
        }
        // Looked up again on every access; MODE_PRIVATE keeps the file readable only by this app.
        return AppUtils.getApplication().getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE);
    }

    public static String getTimeToken() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "87ae92f46990f5b49cebe83848476fdf", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "87ae92f46990f5b49cebe83848476fdf", new Class[0], String.class);
        }
        // When no token has been stored yet, this returns the string "0" instead of null.
        return getSettings().getString(KEY_TIME_TOKEN, "0");
    }

    public static void setTimeToken(String timeToken) {
        if (PatchProxy.isSupport(new Object[]{timeToken}, null, patchRedirect, true, "ef539e2b503bc514c4c65756e8032202", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{timeToken}, null, patchRedirect, true, "ef539e2b503bc514c4c65756e8032202", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // apply updates the in-memory copy right away and writes to disk in the background, so a
        // getTimeToken straight after this already sees the new value.
        getSettings().edit().putString(KEY_TIME_TOKEN, timeToken).apply();
    }

    public static String getServerDeviceId() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "16253ab2cb14a9deb8776f6823493bc9", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "16253ab2cb14a9deb8776f6823493bc9", new Class[0], String.class);
        }
        // Returns an empty string when no device id has been stored.
        return getSettings().getString(KEY_SERVER_DEVICE_ID, "");
    }

    public static void setServerDeviceId(String serverDeviceId) {
        if (PatchProxy.isSupport(new Object[]{serverDeviceId}, null, patchRedirect, true, "0c3f2919ec3f48c04d629a65cac62a71", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{serverDeviceId}, null, patchRedirect, true, "0c3f2919ec3f48c04d629a65cac62a71", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same asynchronous write as setTimeToken; the in-memory value changes before the disk
        // write finishes.
        getSettings().edit().putString(KEY_SERVER_DEVICE_ID, serverDeviceId).apply();
    }

    public static boolean isLoggedIn() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "f4faa9285d0f48600e2a25dc11b4791e", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "f4faa9285d0f48600e2a25dc11b4791e", new Class[0], Boolean.TYPE)).booleanValue();
        }
        PassportActions loginProvider = XPushManager.getInstance().getGlobalConfig().getLoginProvider();
        // With no login provider in the global config, the user is treated as logged out.
        if (loginProvider == null) {
            return false;
        }
        // Both checks must pass; because of short-circuit evaluation, isVerified is not called
        // when isLoggedIn returns false.
        return loginProvider.isLoggedIn() && loginProvider.isVerified();
    }
}
