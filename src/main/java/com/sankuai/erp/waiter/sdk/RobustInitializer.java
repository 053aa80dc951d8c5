/*
 * Starts the Robust patch reporting component for the application and gives it the app's identity
 * through an anonymous RobustParamsProvider. The provider returns the version name and channel
 * from DeviceInfo2, the device UUID, and the saved user's account id. Each value is read when
 * Robust calls the provider method, not copied at init time. init is static and synchronized, so
 * concurrent callers run it one at a time.
 */
package com.sankuai.erp.waiter.sdk;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.assistant.report.Robust;
import com.meituan.robust.assistant.report.RobustParamsProvider;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;

public class RobustInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static synchronized void init(Application application) {
        // A loaded patch replaces the whole init, including the Robust.init call.
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, true, "e7f77f89d8c9e3702a07f01ca46e2740", new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, true, "e7f77f89d8c9e3702a07f01ca46e2740", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        Robust.init(application, new RobustParamsProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Unlike getUUID and getUserID, this method and getChannel return DeviceInfo2 fields
            // directly, with no PatchProxy check.
            @Override
            public String getVersionName(Context context) {
                return DeviceInfo2.versionName;
            }
            @Override
            public String getChannel(Context context) {
                return DeviceInfo2.channel;
            }
            @Override
            public String getUUID(Context context) {
                if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f16ccaa6eb7777750f0a8c6b596a0406", new Class[]{Context.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f16ccaa6eb7777750f0a8c6b596a0406", new Class[]{Context.class}, String.class);
                }
                // Reads through getDeviceUuid(), not the DeviceInfo2.uuid field that
                // StatisticsInitializer fills from the union-id callback.
                return DeviceInfo2.getDeviceUuid();
            }
            @Override
            public long getUserID(Context context) {
                if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9a1fbc1177ac364535a2d58a8c070a9f", new Class[]{Context.class}, Long.TYPE)) {
                    // The patch returns a boxed Long, which is unboxed to match the long return
                    // type.
                    return ((Long) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9a1fbc1177ac364535a2d58a8c070a9f", new Class[]{Context.class}, Long.TYPE)).longValue();
                }
                // This is the same bizAcctId that ExtraInfoHelper reports as accountId, so both
                // identify the user the same way.
                return WaiterBindManager.getInstance().getSavedUser().getBizAcctId();
            }
        });
    }

    /**
     * Only the static init is used; the constructor does nothing beyond the patch check.
     */
    public RobustInitializer() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "3ad3a77acd4ed295347c64168d9bd128", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ad3a77acd4ed295347c64168d9bd128", new Class[0], Void.TYPE);
        }
    }
}
