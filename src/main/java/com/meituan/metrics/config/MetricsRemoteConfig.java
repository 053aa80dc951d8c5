package com.meituan.metrics.config;

/**
 * The switches and thresholds the config server hands out (read by Gson from its JSON).
 */
public class MetricsRemoteConfig {
    public boolean lag;
    public int lagThreshold;
    public int maxReportCallstackTimes;
    public boolean bigImage;
    public int bigImageThreshold;
    public boolean appStartup;
    public boolean anr;
    public boolean loadPage;
    public boolean loadCustom;
    public boolean cpu;
    public boolean memory;
    public boolean fpsPage;
    public boolean fpsCustom;
    public boolean fpsScroll;
    /**
     * Milliseconds between two CPU and memory samples.
     */
    public int sampleInterval;

    public boolean isLagEnable() {
        return lag;
    }

    public boolean isBigImageEnable() {
        return bigImage;
    }

    public boolean isAppStartupTimerEnabled() {
        return appStartup;
    }

    public boolean isAnrEnable() {
        return anr;
    }

    public boolean isLoadPageEnable() {
        return loadPage;
    }

    public boolean isLoadCustom() {
        return loadCustom;
    }

    public boolean isCpuEnable() {
        return cpu;
    }

    public boolean isMemoryEnable() {
        return memory;
    }

    public boolean isFpsEnable() {
        return fpsPage || fpsCustom || fpsScroll;
    }

    @Override
    public String toString() {
        return "MetricsRemoteConfig{lag=" + lag + ", lagThreshold=" + lagThreshold
                + ", maxReportCallstackTimes=" + maxReportCallstackTimes + ", bigImage=" + bigImage
                + ", bigImageThreshold=" + bigImageThreshold + ", appStartup=" + appStartup + ", anr=" + anr
                + ", loadPage=" + loadPage + ", loadCustom=" + loadCustom + ", cpu=" + cpu + ", memory=" + memory
                + ", fps=" + fpsPage + "/" + fpsCustom + "/" + fpsScroll + ", sampleInterval=" + sampleInterval + "}";
    }
}
