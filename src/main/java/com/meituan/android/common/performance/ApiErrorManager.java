/*
 * Error-reporting entry points keyed by type, code and message; reportError and
 * reportErrorWithDetail do nothing of their own and forward to the fuller overloads, passing null
 * for the request map or for the detail string.
 */
package com.meituan.android.common.performance;

import java.util.Map;

/**
 * UNAVAILABLE
 */
@Deprecated
public class ApiErrorManager {
    private final String tag;

    public ApiErrorManager(){
        tag = "MTPerformance.ApiErrorManager";
    }

    public void reportError(String type, int code, String msg) {
        reportErrorWithMap(type, code, msg, null);
    }

    public void reportErrorWithMap(String type, int code, String msg, Map<String, Object> requestMap) {

    }

    public void reportErrorWithDetail(String type, int code, String msg, String uri) {
        reportErrorWithDetails(type, code, msg, uri, null);
    }

    public void reportErrorWithDetails(String type, int code, String msg, String uri, String detail) {
    }
}
