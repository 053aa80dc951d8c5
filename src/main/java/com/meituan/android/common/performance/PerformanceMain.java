/*
 * Lazily created singleton that hands out one shared CustomManager and one shared ApiErrorManager,
 * creating each on first request; initialize and release only switch PerformanceManager's debug
 * mode on and off.
 */
package com.meituan.android.common.performance;

@Deprecated
public class PerformanceMain {
    private static PerformanceMain instance = null;
    private CustomManager customManager;
    private ApiErrorManager apiErrorManager;
    private final String tag;

    private PerformanceMain() {
        tag = "MTPerformance.Main";
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized PerformanceMain getInstance() {
        if (instance == null) {
            instance = new PerformanceMain();
        }
        return instance;
    }

    /**
     * Synchronized on the instance; after the first call, every call returns the same object.
     */
    public synchronized CustomManager getCustomManager() {
        if (customManager == null) {
            customManager = new CustomManager();
            return customManager;
        } else {
            return customManager;
        }
    }

    public synchronized ApiErrorManager getApiErrorManager() {
        if (apiErrorManager == null) {
            apiErrorManager = new ApiErrorManager();
            return apiErrorManager;
        } else {
            return apiErrorManager;
        }
    }

    public void initialize() {
        PerformanceManager.enableDebug();

    }

    public void release() {
        PerformanceManager.disableDebug();
    }
}
