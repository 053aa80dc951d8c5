package com.meituan.android.common.runtimestatus;

/**
 * Java side of the runtime (debugger, hook) check in the native guard library. The native code reports back
 * through RuntimeDetectProcessor.
 */
public class RuntimeDetectJni {
    public static native void startRuntimeDetection();
}
