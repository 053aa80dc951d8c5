/*
 * Gives the performance serialiser its device id, channel, token, app key and extra info, and
 * picks the debug or release key and token from the flag passed in. The device id is read straight
 * from the DeviceInfo2.uuid field, not through getDeviceUuid().
 */
package com.sankuai.erp.waiter.sdk;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;

public class PerfSerializeConfig extends com.meituan.android.common.performance.serialize.DefaultEnvironment {
    public static ChangeQuickRedirect patchRedirect;
    private boolean debugMode;

    public PerfSerializeConfig(Context context, boolean isDebug) {
        // Java requires super(context) first, so the patch check and the debugMode assignment run
        // only after the base constructor returns; until then debugMode is false.
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context, new Byte(isDebug ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "17a02e2dc56d414f47f9fb355a84143f", new Class[]{Context.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isDebug ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "17a02e2dc56d414f47f9fb355a84143f", new Class[]{Context.class, boolean.class}, void.class);
        } else {
            debugMode = isDebug;
        }
    }

    @Override
    public String getDeviceId() {
        // Returns whatever DeviceInfo2.uuid holds at the moment of the call.
        return DeviceInfo2.uuid;
    }

    @Override
    public String getChannel() {
        return DeviceInfo2.channel;
    }

    @Override
    public String getToken() {
        // The same debug and release pair as MetricsConfig, chosen by debugMode.
        return this.debugMode ? "YOUR_DEBUG_APP_TOKEN" : "YOUR_RELEASE_APP_TOKEN";
    }

    @Override
    public String getAppKey() {
        return this.debugMode ? "erp-waiter-android-debug" : "epos_waiter_android";
    }

    @Override
    public String getExtraInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c23e4055473c483afdbd44f157a37b82", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c23e4055473c483afdbd44f157a37b82", new Class[0], String.class);
        } else {
            // Rebuilt on every call, the same as MetricsConfig.getExtraInfo().
            return ExtraInfoHelper.buildExtraInfo().toString();
        }
    }
}
