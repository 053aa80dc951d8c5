package com.meituan.metrics.config;

import com.meituan.snare.DefaultStrategy;
import com.meituan.snare.SnareInterceptor;

/**
 * What the app tells the metrics SDK about itself: key (the name its reports are filed under),
 * channel and device id (required), and the
 * local limits and URL patterns, each with a default an app may override.
 */
public abstract class ConfigProvider {

    public abstract String getAppKey();

    public abstract String getChannel();

    public abstract String getDeviceId();

    /**
     * The app's upload token.
     */
    public String getToken() {
        return "";
    }

    public String getUserId() {
        return "";
    }

    /**
     * Extra tags as a JSON object string, added to every crash's option.
     */
    public String getExtraInfo() {
        return "";
    }

    /**
     * Decides which caught crashes are reported (default: at most 5 a day for each kind).
     */
    public SnareInterceptor getStrategy() {
        return new DefaultStrategy();
    }

    /**
     * How many stored crashes one upload run reads, newest first.
     */
    public int getRecentCrashLimit() {
        return 10;
    }

    /**
     * How many crashes the cache keeps; the oldest go first.
     */
    public int getMaxCrashRecords() {
        return 100;
    }

    /**
     * The lag report budget used in debug mode instead of the remote one.
     */
    public int getLagReportLimit() {
        return 10;
    }

    public boolean isTrafficDisabled() {
        return false;
    }

    /**
     * Requests whose URL matches this and whose content type is css, html or script count as web traffic.
     */
    public String getWebUrlPattern() {
        return ".*";
    }

    /**
     * The app's own hosts; none by default.
     */
    public String getInnerUrlPattern() {
        return "";
    }

    public String getOuterUrlPattern() {
        return "^https?://.*";
    }
}
