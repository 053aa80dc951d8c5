package com.meituan.android.common.babel.config;

/**
 * The config server's answer to a perf-config request; Gson fills status from the JSON, -1 when absent.
 */
class LoadConfigResponse {
    int status = -1;
}
