package com.meituan.android.common.performance.common;

import com.google.gson.annotations.SerializedName;

/**
 * The SDK's settings for this process: the token, the start time the samplers count from and the
 * remote configuration (all switches on until a fetched one says otherwise).
 */
public class CommonConfig {
    private static volatile CommonConfig instance;
    private volatile String token;
    private volatile long startTime = System.currentTimeMillis();
    private volatile boolean initialized;
    private volatile ConfigResponse config = new ConfigResponse();

    public static CommonConfig getInstance() {
        if (instance == null) {
            synchronized (CommonConfig.class) {
                if (instance == null) {
                    instance = new CommonConfig();
                }
            }
        }
        return instance;
    }

    static void release() {
        instance = null;
    }

    void init(String token) {
        this.token = token;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * A null response (no answer, or one without a body) keeps the current switches.
     */
    void update(ConfigResponse response) {
        if (response != null) {
            config = response;
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isEnabled() {
        return config.enable;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getToken() {
        return token;
    }

    public ConfigResponse getMonitorConfig() {
        return config;
    }

    /**
     * The remote configuration; a field the answer leaves out keeps its default.
     */
    public static class ConfigResponse {
        @SerializedName("enable")
        boolean enable = true;
        @SerializedName("monitor")
        boolean monitor = true;
        @SerializedName("cpu")
        boolean cpu = true;
        @SerializedName("memory")
        boolean memory = true;
        @SerializedName("anr")
        boolean anr = true;
        @SerializedName("fpsInterval")
        long fpsInterval = 500;

        public boolean isEnabled() {
            return monitor;
        }

        public boolean isCpuEnabled() {
            return cpu;
        }

        public boolean isMemoryEnabled() {
            return memory;
        }

        public boolean isAnrEnabled() {
            return anr;
        }

        public long getFpsInterval() {
            return fpsInterval;
        }
    }
}
