package com.meituan.android.common.rootdetection;

/**
 * Java side of the root check in the native guard library. The native code reports back through
 * RootDetectionProcessor's setters.
 */
public class RootDetectionJni {
    public static native void startRootDetection();
}
