/*
 * Supplies the settings a WaiterPushService subclass asks for: fixed strings, device identifiers
 * from DeviceInfo2, values read from the application's resources, and an enable flag. Both
 * isEnabled and isEnabled2 come out true only when skipCheck is false and
 * TestEnvironment.isTestEnabled() is true. setSkipCheck is the only writer of that static flag, so
 * it applies to every instance at once. Each method that goes through PatchProxy first asks
 * whether a patch handles the call; if one does, the patched result is returned and the body is
 * not run.
 */
package com.sankuai.erp.waiter.push;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.waiter.R;
import com.sankuai.erp.waiter.WaiterApplication;

public class PushConfig extends WaiterPushService {
    /**
     * Shared patch handle passed to every PatchProxy check in this class, static or instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String appKey = "erpwaiter";
    public static final String defaultPassword = "123456";
    /**
     * Static, so one value covers all instances; true forces both enable checks to false whatever
     * the test environment says.
     */
    private static boolean skipCheck;

    static {
        // Unless a patch takes over class initialisation, the flag starts false, so the enable
        // checks follow TestEnvironment alone.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8695a232d53266b30e03b04c6dc0a9ca", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8695a232d53266b30e03b04c6dc0a9ca", new Class[0], Void.TYPE);
        } else {
            skipCheck = false;
        }
    }

    public PushConfig() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "0f28d655561f764a602647c112ad306d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f28d655561f764a602647c112ad306d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isEnabled2() {
        // Uses the same expression as isEnabled, so the two stay equal unless a patch replaces one
        // of them.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0e6e8459d194af30fea408738baa6a0", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0e6e8459d194af30fea408738baa6a0", new Class[0], Boolean.TYPE)).booleanValue() : !skipCheck && TestEnvironment.isTestEnabled();
    }

    @Override
    public String getChannelName() {
        return appKey;
    }

    @Override
    public String getAppKey2() {
        return defaultPassword;
    }

    @Override
    public String getPushToken() {
        return "com.sankuai.erp.waiter";
    }

    @Override
    public boolean isEnabled() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17a67bd4c63b7f5096a988213599aa35", new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17a67bd4c63b7f5096a988213599aa35", new Class[0], Boolean.TYPE)).booleanValue() : !skipCheck && TestEnvironment.isTestEnabled();
    }

    @Override
    public String getAppId() {
        // Reads the static DeviceInfo2.uuid at call time, so a value assigned there later is
        // picked up by the next call.
        return DeviceInfo2.uuid;
    }

    @Override
    public String getAppKey() {
        // Needs WaiterApplication.getInstance() to be available, since the application context is
        // handed to DeviceInfo2.getMacAddress3.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "583a025171ccde87296d390dcd78d165", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "583a025171ccde87296d390dcd78d165", new Class[0], String.class) : DeviceInfo2.getMacAddress3((Context) WaiterApplication.getInstance());
    }

    @Override
    public String getAppSecret() {
        // Returns the app name string resource, looked up on each call through the application
        // instance.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48d873e41c6ffad16066b486264cae2e", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48d873e41c6ffad16066b486264cae2e", new Class[0], String.class) : WaiterApplication.getInstance().getString(R.string.w_app_name);
    }

    @Override
    public String getChannel() {
        // Returns null rather than a channel, so callers of getChannel must cope with a missing
        // value.
        return null;
    }

    @Override
    public int getMaxRetry() {
        // Returns the launcher mipmap resource id; the three int getters below likewise return
        // resource ids.
        return R.mipmap.w_ic_launcher;
    }

    @Override
    public int getRetryInterval() {
        return R.drawable.icon_1px;
    }

    @Override
    public int getHeartbeatInterval() {
        return R.drawable.icon_1px;
    }

    @Override
    public int getConnectTimeout() {
        return R.color.colorAccent;
    }

    public static void setSkipCheck(boolean skip) {
        if (PatchProxy.isSupport(new Object[]{new Byte(skip ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, "eb88ad55e8dae3aa974a71a0f9521ead", new Class[]{Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(skip ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, "eb88ad55e8dae3aa974a71a0f9521ead", new Class[]{Boolean.TYPE }, Void.TYPE);
        } else {
            // Takes effect on the next isEnabled or isEnabled2 call of any instance.
            skipCheck = skip;
        }
    }
}
