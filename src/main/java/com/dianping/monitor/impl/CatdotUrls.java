/*
 * Builds fixed broker-service endpoint URLs for both plain HTTP and HTTPS and hands each caller
 * one of the two, chosen by a single shared static flag. Each getter reads the flag at the moment
 * it is called, so a call to setUseHttps changes the result of every later getter call in the
 * process. The same flag is also passed on to UrlConfig, so both classes pick the scheme from one
 * switch.
 */
package com.dianping.monitor.impl;

import com.dianping.logreportswitcher.utils.UrlConfig;

public class CatdotUrls {

    // base url
    private static final String HTTP_BASE = "http://broker.example/broker-service";
    private static final String HTTPS_BASE = "https://broker-test.example/broker-service";

    // sub path
    private static final String CONFIG_PATH = "/api/config?";
    private static final String CRASHLOG_PATH = "/crashlog";
    private static final String COMMAND_BATCH_PATH = "/commandbatch?";
    private static final String SPEED_PATH = "/api/speed?";
    private static final String HIJACK_PATH = "/hijack?";
    private static final String METRIC_PATH = "/api/metric";

    // real url
    private static final String HTTP_CONFIG_URL = HTTP_BASE + CONFIG_PATH;
    private static final String HTTP_CRASHLOG_URL = HTTP_BASE + CRASHLOG_PATH;
    private static final String HTTP_COMMAND_BATCH_URL = HTTP_BASE + COMMAND_BATCH_PATH;
    private static final String HTTP_SPEED_URL = HTTP_BASE + SPEED_PATH;
    private static final String HTTP_HIJACK_URL = HTTP_BASE + HIJACK_PATH;
    private static final String HTTP_METRIC_URL = HTTP_BASE + METRIC_PATH;

    private static final String HTTPS_CONFIG_URL = HTTPS_BASE + CONFIG_PATH;
    private static final String HTTPS_CRASHLOG_URL = HTTPS_BASE + CRASHLOG_PATH;
    private static final String HTTPS_COMMAND_BATCH_URL = HTTPS_BASE + COMMAND_BATCH_PATH;
    private static final String HTTPS_SPEED_URL = HTTPS_BASE + SPEED_PATH;
    private static final String HTTPS_HIJACK_URL = HTTPS_BASE + HIJACK_PATH;
    private static final String HTTPS_METRIC_URL = HTTPS_BASE + METRIC_PATH;

    /**
     * All getters share this flag. It is false by default, so each getter returns the HTTP form
     * until setUseHttps(true) is called.
     */
    private static boolean useHttps = false;

    @Deprecated
    static String getConfigUrl() {
        return useHttps ? HTTPS_CONFIG_URL : HTTP_CONFIG_URL;
    }

    static String getCrashlogUrl() {
        return useHttps ? HTTPS_CRASHLOG_URL : HTTP_CRASHLOG_URL;
    }

    static String getCommandBatchUrl() {
        return useHttps ? HTTPS_COMMAND_BATCH_URL : HTTP_COMMAND_BATCH_URL;
    }

    static String getSpeedUrl() {
        return useHttps ? HTTPS_SPEED_URL : HTTP_SPEED_URL;
    }

    static String getHijackUrl() {
        return useHttps ? HTTPS_HIJACK_URL : HTTP_HIJACK_URL;
    }

    static String getMetricUrl() {
        return useHttps ? HTTPS_METRIC_URL : HTTP_METRIC_URL;
    }

    public static void setUseHttps(boolean flag) {
        useHttps = flag;

        // The flag is forwarded so that the scheme chosen by UrlConfig stays in step with the
        // getters here.
        UrlConfig.setUseHttps(flag);
    }
}
