/*
 * Holds whether reporting is enabled and its last update time.
 */
package com.meituan.android.common.kitefly;

public class ReportConfig {
    boolean enabled;
    long lastUpdate;

    ReportConfig() {
        super();
    }
}
