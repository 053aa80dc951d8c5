/*
 * Holds root and malware flags as ints that start at 0, and exposes them through getters. At class
 * load it starts detection through RootDetectionJni, but only if MTGuard is already initialized.
 * The private setters are the only code here that changes the flags.
 */
package com.meituan.android.common.rootdetection;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

public class RootDetectionProcessor {
    private static int isRoot = 0;
    private static int hasMalWare = 0;

    static {
        // If MTGuard is not yet initialized when this class loads, detection is skipped, and
        // startDetection has to be called directly later.
        if (MTGuard.isInitialized()) {
            startDetection();
        }
    }

    public static int getHasMalWare() {
        return hasMalWare;
    }

    public static int getIsRoot() {
        return isRoot;
    }

    private static void setIsRoot(int isRoot) {
        RootDetectionProcessor.isRoot = isRoot;
    }

    private static void setHasMalWare(int hasMalWare) {
        RootDetectionProcessor.hasMalWare = hasMalWare;
    }

    public static void startDetection() {
        try {
            // Any Throwable from the call is logged, so a failed start leaves both flags at their
            // current values.
            RootDetectionJni.startRootDetection();
        } catch (Throwable e) {
            MTGLogger.logThrowable(e);
        }
    }
}
