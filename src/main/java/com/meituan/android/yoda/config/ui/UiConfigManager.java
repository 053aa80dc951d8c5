/*
 * Keeps the active theme configuration: install wraps a UiConfig in a new StyledThemeConfig, and
 * getConfig returns that instance or, when none is installed, a shared DefaultThemeConfig.
 */
package com.meituan.android.yoda.config.ui;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 管理ThemeConfig的加载，缓存等
 */
public final class UiConfigManager {
    private static ThemeConfig defaultConfig;
    private static StyledThemeConfig currentConfig = null;

    static {
        defaultConfig = new ThemeConfig.DefaultThemeConfig();
    }

    private UiConfigManager() {
    }

    public static ThemeConfig getConfig() {
        return currentConfig != null ? currentConfig : defaultConfig;
    }

    /**
     * A null uiConfig still installs a StyledThemeConfig, which then answers everything from the
     * defaults.
     */
    public static void install(@NonNull Context context, UiConfig uiConfig) {
        // 先释放已有的配置
        reset();
        currentConfig = new StyledThemeConfig(context, uiConfig);
    }

    public static void reset() {
        if (currentConfig != null) {
            // Clears the old instance's specs, caches and UiConfig before dropping it, so any
            // holder of that instance gets default drawables from then on.
            currentConfig.reset();
            currentConfig = null;
        }
    }
}
