/*
 * Holds the process-wide launch configuration: a default built once in the static initializer,
 * which a custom one shadows while it is non-null.
 */
package com.meituan.android.yoda.config.launch;

import android.support.annotation.Nullable;

import com.meituan.android.yoda.ViewVerifyConfig;

/**
 * LaunchConfig配置的holder保存类
 */
public class LaunchConfigHolder {
    private LaunchConfigHolder() {
    }

    private static LaunchConfig defaultConfig;
    private static LaunchConfig customConfig;

    static {
        defaultConfig = ViewVerifyConfig.create();
    }

    public static LaunchConfig getConfig() {
        return customConfig != null ? customConfig : defaultConfig;
    }

    /**
     * Passing null makes getConfig return the default again.
     */
    public static void setConfig(@Nullable LaunchConfig config) {
        reset();
        customConfig = config;
    }

    public static void reset() {
        customConfig = null;
    }
}
