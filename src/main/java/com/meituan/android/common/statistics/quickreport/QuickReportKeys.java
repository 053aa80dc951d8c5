/*
 * Constants for the quick-report config: VERSION is the local format version that fetchConfig
 * stamps into saved JSON under localVer, and the others name JSON keys.
 */
package com.meituan.android.common.statistics.quickreport;

public class QuickReportKeys {
    public static final int VERSION = 1;
    public static final String KEY_CONFIG_VERSION = "cnfver";
    public static final String KEY_FILE_NAME = "fileName";
    public static final String KEY_QUICK_REPORT = "quickReport";
    public static final String KEY_HAS_AS = "hasAS";
    public static final String KEY_HAS_AQ = "hasAQ";
    public static final String KEY_PV = "PV";
    public static final String KEY_ME = "ME";
    public static final String KEY_MC = "MC";
    public static final String KEY_BO = "BO";
    public static final String KEY_BP = "BP";
    public static final String KEY_ENV_INFO = "envInfo";
    public static final String KEY_EVS_INFO = "evsInfo";
    public static final String KEY_LOCAL_VER = "localVer";
}
