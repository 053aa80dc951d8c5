package com.meituan.android.common.horn;

/**
 * Horn's environment switch: isTestEnv marks requests as coming from a test build (system property
 * "horn.test" at start, or set by the app).
 */
public final class DesCipher {
    public static volatile boolean isTestEnv = Boolean.getBoolean("horn.test");

    private DesCipher() {
    }
}
