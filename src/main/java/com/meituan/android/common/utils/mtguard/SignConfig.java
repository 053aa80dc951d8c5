/*
 * Fixed settings for the signing request: the HTTPS host, port, path and timeout, plus the content
 * type header values and report key names. It also holds the NAME from which NativeLibLoader
 * derives the native library's name.
 */
package com.meituan.android.common.utils.mtguard;

import com.meituan.android.common.utils.mtguard.network.MTGContentType;

public class SignConfig {

    public static final String NAME = "MTGuard";

    private static final String SIGN_PATH = "/sign/v2";
    private static final int TIMEOUT_SECONDS = 30;
    private static final String HOST = "appsec-mobile.example";
    private static final int PORT = 443;
    private static final String CONTENT_TYPE_TEXT = "text/plain; charset=ISO-8859-1";
    private static final String CONTENT_TYPE_JSON = "application/json";

    public static class ReportKeys {
        public static final String FINGERPRINT_ID = "fingerprintID";
        public static final String VERSION = "1.1";
        public static final String REPORT_TIME = "report_time";
        /**
         * This evaluates to "dfp_1.1_".
         */
        public static final String DFP_PREFIX = "dfp_" + VERSION + "_";
        public static final String UNKNOWN_VALUE = "unknown";
    }

    /**
     * application_json gives the JSON type, while plain_text and any other constant give
     * ISO-8859-1 text. A null type throws NullPointerException at the switch.
     */
    public static String getContentType(MTGContentType type) {
        String fieldValue = CONTENT_TYPE_TEXT;
        switch (type) {
            case application_json:
                fieldValue = CONTENT_TYPE_JSON;
                break;
            case plain_text:
            default:
                fieldValue = CONTENT_TYPE_TEXT;
                break;
        }

        return fieldValue;
    }

    public static String getSignPath() {
        return SIGN_PATH;
    }

    public static int getTimeout() {
        return TIMEOUT_SECONDS;
    }

    public static String getHost() {
        return HOST;
    }

    public static int getPort() {
        return PORT;
    }

    public static String getScheme() {
        return "https";
    }

    public static String getSdkVersion() {
        return "3.2.4.0";
    }
}
