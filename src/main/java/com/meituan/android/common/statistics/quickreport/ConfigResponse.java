/*
 * Carries a config request's status code (initially -1), message, JSON content and cache flag.
 */
package com.meituan.android.common.statistics.quickreport;

import com.google.gson.JsonElement;

public class ConfigResponse {
    public int code = -1;
    public String message;
    public JsonElement content;
    public boolean fromCache;
}
