package com.meituan.android.common.statistics.session;

import java.util.UUID;

/**
 * The key of the running statistics session: made once per process, renewed by renew().
 */
public final class SessionUtil {
    private static volatile String sessionKey = UUID.randomUUID().toString();

    private SessionUtil() {
    }

    public static String getSessionKeyValue() {
        return sessionKey;
    }

    public static void renew() {
        sessionKey = UUID.randomUUID().toString();
    }
}
