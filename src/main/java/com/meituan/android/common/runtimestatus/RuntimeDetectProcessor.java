/*
 * Follows the same pattern for a single status flag: an int isSafe that starts at 0, detection
 * through RuntimeDetectJni started at class load if MTGuard is initialized, and a public getter
 * plus a private setter for the value.
 */
package com.meituan.android.common.runtimestatus;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

public class RuntimeDetectProcessor {
    private static int isSafe = 0;

    static {
        // When MTGuard is not initialized at class load, nothing runs until startDetection is
        // called explicitly.
        if (MTGuard.isInitialized()) {
            startDetection();
        }
    }

    public static int getIsUnsafe() {
        return isSafe;
    }

    private static void setisSafe(int isSafe) {
        RuntimeDetectProcessor.isSafe = isSafe;
    }

    public static void startDetection() {
        try {
            // Any Throwable is logged instead of thrown, so a failed start leaves isSafe at its
            // current value.
            RuntimeDetectJni.startRuntimeDetection();
        } catch (Throwable e) {
            MTGLogger.logThrowable(e);
        }
    }
}
