package com.dianping.logreportswitcher;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Says which kinds of log ("crash", "jni", "anr", ...) may be reported. Each switch is kept in
 * the "log_report_switcher" preferences; a kind with no switch stored there is on.
 */
public class ReportSwitcher {
    private static final String PREFS_NAME = "log_report_switcher";
    private static final ReportSwitcher INSTANCE = new ReportSwitcher();

    private volatile SharedPreferences prefs;
    private volatile ReportSwitcherConfig config;

    public static ReportSwitcher getInstance() {
        return INSTANCE;
    }

    public void init(Application application, ReportSwitcherConfig switcherConfig) {
        config = switcherConfig;
        prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isEnabled(String type) {
        SharedPreferences p = prefs;
        return p == null || p.getBoolean(type, true);
    }
}
