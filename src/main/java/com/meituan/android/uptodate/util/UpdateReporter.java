/*
 * Sends one info-level event through BabelFacade, using "meituan-update" as both arguments, with
 * the cause, signal and report type packed into a map.
 */
package com.meituan.android.uptodate.util;

import java.util.HashMap;
import java.util.Map;

public class UpdateReporter {
    public static final String TAG = "meituan-update";

    public static void report(String cause, int signal, String type) {
        com.meituan.android.common.babel.BabelFacade.logInfo(TAG, TAG, buildReportParams(cause, signal, type));
    }

    private static Map<String, Object> buildReportParams(String cause, int signal, String type) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The integer signal is stored under "type", while the type argument goes under
        // "reportType".
        params.put("type", signal);
        params.put("cause", cause);
        params.put("reportType", type);
        return params;
    }
}
