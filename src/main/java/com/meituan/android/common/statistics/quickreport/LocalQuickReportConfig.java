package com.meituan.android.common.statistics.quickreport;

import org.json.JSONObject;

/**
 * A quick report config as downloaded: the file it came from and its version.
 */
public class LocalQuickReportConfig {
    private String fileName;
    private int configVersion;

    public static LocalQuickReportConfig parse(JSONObject json) {
        LocalQuickReportConfig config = new LocalQuickReportConfig();
        config.fileName = json.optString(QuickReportKeys.KEY_FILE_NAME, "");
        config.configVersion = json.optInt(QuickReportKeys.KEY_CONFIG_VERSION, 0);
        return config;
    }

    public String getFileName() {
        return fileName;
    }

    public int getConfigVersion() {
        return configVersion;
    }
}
