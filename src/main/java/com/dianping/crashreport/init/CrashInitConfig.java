package com.dianping.crashreport.init;

import org.json.JSONObject;

/**
 * The app's settings for crash reports: its id, whether it is a debug build, the custom fields
 * every report starts from (null for none) and the recent URL schemes (null for none).
 */
public interface CrashInitConfig {
    String getAppId();

    boolean isDebug();

    JSONObject getCustomInfo();

    String getUrlSchemaHistory();
}
