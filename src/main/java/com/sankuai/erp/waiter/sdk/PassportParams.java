/*
 * Answers EPassportSDK's required questions about this app: key, secret, version, source and role
 * numbers, device UUID and fingerprint. Almost every value is a constant; only getUUID asks
 * DeviceInfo2 at call time. The sub-brand key, the sub-brand secret and the service phone are left
 * null.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.epassport.EPassportSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;

import java.io.IOException;

public class PassportParams implements EPassportSDK.IRequiredParams {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds no state; each getter returns its value directly.
     */
    public PassportParams() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "4d9afe20566eb6b41a49665f337940a2", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4d9afe20566eb6b41a49665f337940a2", new Class[0], void.class);
        }
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public String getAppSecret() {
        return "YOUR_APP_SECRET";
    }

    @Override
    public String getAppVersion() {
        return "3.21.100";
    }

    @Override
    public String getSubBrandWaimaiAppKey() {
        return null;
    }

    @Override
    public String getSubBrandWaimaiAppSecret() {
        return null;
    }

    @Override
    public int getBgSource() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e49a79db6167225d015fa9f4877fb102", new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e49a79db6167225d015fa9f4877fb102", new Class[0], int.class);
        } else {
            // Parses "7" into 7 on each call, so the string must stay a valid integer or this
            // throws NumberFormatException.
            return Integer.valueOf("7");
        }
    }

    /**
     * The throws clause matches the interface method, and the body only forwards
     * DeviceInfo2.getDeviceUuid().
     */
    @Override
    public String getUUID() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "814f78b4202aa77178c9a3c796b0d219", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "814f78b4202aa77178c9a3c796b0d219", new Class[0], String.class);
        } else {
            return DeviceInfo2.getDeviceUuid();
        }
    }

    @Override
    public String getFingerPrint() throws IOException {
        // A fixed string, the same on every device.
        return "FingerPrint";
    }

    /**
     * 角色标识, 固定值1
     */
    @Override
    public int getPartType() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fdc92abd706bf311240768a34dc51f42", new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fdc92abd706bf311240768a34dc51f42", new Class[0], int.class);
        } else {
            // Same pattern as getBgSource: "1" is parsed to 1 and unboxed.
            return Integer.valueOf("1");
        }
    }

    @Override
    public boolean getLogDebug() {
        // SDK debug logging stays off whatever the build type.
        return false;
    }

    @Override
    public String getBizServicePhone() {
        return null;
    }
}
