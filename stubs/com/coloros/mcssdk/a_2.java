package com.coloros.mcssdk;

import android.content.Context;

import com.coloros.mcssdk.callback.PushCallback;

/**
 * Stand-in for the OPPO push manager (vendor push SDK, not public; obfuscated name as called).
 * c() is the instance, a(...) registers. No OPPO push service runs on this device, so the
 * callback gets a failure code and no register id.
 */
public class a_2 {
    public static final int CODE_SERVICE_MISSING = -2;
    private static final a_2 INSTANCE = new a_2();

    public static a_2 c() {
        return INSTANCE;
    }

    public void a(Context context, String appKey, String appSecret, PushCallback callback) {
        callback.onRegister(CODE_SERVICE_MISSING, null);
    }
}
