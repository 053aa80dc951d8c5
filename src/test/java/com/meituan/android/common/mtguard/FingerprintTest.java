package com.meituan.android.common.mtguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.meituan.android.common.dfingerprint.AppFingerprintProvider;
import com.meituan.android.common.utils.mtguard.SignConfig;
import com.meituan.android.common.utils.mtguard.ZlibUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device fingerprint FingerPrintReportManager reports once the guard is up (its native library
 * loaded): "dfp_1.1_" + Base64 of the encrypted, deflated collected values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FingerprintTest {

    private static AppFingerprintProvider provider() {
        return new AppFingerprintProvider() {
            public String appId() { return "APPID"; }
            public String deviceToken() { return "push-token"; }
            public String channel() { return "store"; }
            public String uuid() { return "uuid-1"; }
            public String business() { return "DP"; }
            public String source() { return "DP"; }
            public String appName() { return "DP"; }
            public String userId() { return null; }
        };
    }

    @Test
    public void fingerprintPacksTheCollectedValues() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        MTGuard.init(ctx);
        // The fingerprint is collected once per process and kept (an earlier test's app may have
        // made it), so only the values that come from the device itself are checked here.
        String dfp = MTGuard.getDfp(provider());
        assertTrue(dfp, dfp.startsWith("dfp_1.1_"));

        byte[] packed = MTGuard.decrypt(Base64.decode(dfp.substring("dfp_1.1_".length()), 0), "aesKey".getBytes(), "AES");
        JSONObject info = new JSONObject(new String(ZlibUtils.inflate(packed)));
        assertEquals(SignConfig.getSdkVersion(), info.getString("sdkVersion"));
        assertEquals(Build.MODEL, info.getString("model"));
        assertTrue(info.has("uuid"));
    }
}
