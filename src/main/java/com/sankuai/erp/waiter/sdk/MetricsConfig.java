/*
 * Supplies the metrics SDK with its app key, token, device id, channel and extra info, and picks
 * the debug or release key and token by the flag given at construction. The constructor also
 * pushes that flag straight into the MetricsManager singleton, so creating an instance changes
 * global metrics state.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;

public class MetricsConfig extends com.meituan.metrics.config.ConfigProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set once in the constructor; the key and token getters both branch on it.
     */
    private boolean debugMode;

    public MetricsConfig(boolean isDebug) {
        if (PatchProxy.isSupportConstructor(new Object[]{new Byte(isDebug ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d08af307cdfadff52e5bbe41057cfcd6", new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isDebug ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "d08af307cdfadff52e5bbe41057cfcd6", new Class[]{boolean.class}, void.class);
        } else {
            this.debugMode = isDebug;
            com.meituan.metrics.MetricsManager.getInstance().setDebug(this.debugMode);
        }
    }

    @Override
    public String getAppKey() {
        // Both this and getToken switch on debugMode, so a debug key never goes out with a release
        // token.
        return this.debugMode ? "erp-waiter-android-debug" : "epos_waiter_android";
    }

    @Override
    public String getToken() {
        return this.debugMode ? "YOUR_DEBUG_APP_TOKEN" : "YOUR_RELEASE_APP_TOKEN";
    }

    @Override
    public String getDeviceId() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1f6e84d61bffb07ceb54886db409c4ac", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1f6e84d61bffb07ceb54886db409c4ac", new Class[0], String.class);
        } else {
            return DeviceInfo2.getDeviceUuid();
        }
    }

    @Override
    public String getExtraInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c9b8cff66fb0194c782d6d9117da6b9", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c9b8cff66fb0194c782d6d9117da6b9", new Class[0], String.class);
        } else {
            // A new extra-info object is built and turned into a string each time the SDK asks.
            return ExtraInfoHelper.buildExtraInfo().toString();
        }
    }

    @Override
    public String getChannel() {
        // Read from the DeviceInfo2 static field at call time, not kept here.
        return DeviceInfo2.channel;
    }
}
