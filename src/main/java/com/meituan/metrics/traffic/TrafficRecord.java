package com.meituan.metrics.traffic;

import com.meituan.metrics.util.TimeUtil;

import java.util.List;
import java.util.Map;

/**
 * The bytes one request sent and received (headers and bodies), its status and its kind
 * (-1 not yet known, 0 inner, 1 web, 2 outer, 3 other).
 */
public class TrafficRecord {
    public final String url;
    public final long startTime;
    public int type = -1;
    public long duration;
    private int statusCode;
    private long upBytes;
    private long downBytes;
    private Map<String, List<String>> responseHeaders;

    TrafficRecord(String url) {
        this.url = url;
        this.startTime = TimeUtil.currentTimeMillis();
    }

    void onRequest(String headers, Map<String, List<String>> reqHeaders) {
        if (headers != null) {
            upBytes += headers.length();
        }
    }

    void onBytesSent(long bytes) {
        upBytes += bytes;
    }

    void onResponse(String headers, Map<String, List<String>> headerMap) {
        if (headers != null) {
            downBytes += headers.length();
        }
        responseHeaders = headerMap;
    }

    void onBytesReceived(long bytes) {
        downBytes += bytes;
    }

    void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getUpBytes() {
        return upBytes;
    }

    public long getDownBytes() {
        return downBytes;
    }

    /**
     * The first Content-Type of the response, or null.
     */
    public String getContentType() {
        if (responseHeaders == null) {
            return null;
        }
        List<String> values = responseHeaders.get("Content-Type");
        return values == null || values.isEmpty() ? null : values.get(0);
    }
}
