package com.meituan.android.common.statistics.quickreport;

import org.json.JSONObject;

/**
 * A quick report config as downloaded: the file it came from and its version.
 */
public class DeviceInfo2 {
    private String fileName;
    private int configVersion;

    public static DeviceInfo2 parse(JSONObject json) {
        DeviceInfo2 config = new DeviceInfo2();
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
