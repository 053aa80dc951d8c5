package com.meituan.metrics.net.report;

/**
 * The collector's answer to an upload; status 200 means it was stored.
 */
public class CrashResponse {
    public int status;
    public String message;
}
