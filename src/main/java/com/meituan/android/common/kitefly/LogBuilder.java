/*
 * Builds the two internal Log records the library emits. The crash record's message is a
 * throwable's full stack trace. The ratio record has an empty message and carries an upload
 * outcome, traffic and creation time as tags. Both records use level 1, a type, a report category
 * and the current time.
 */
package com.meituan.android.common.kitefly;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class LogBuilder {

    LogBuilder() {}

    /**
     * Returns null for a null throwable and also when building fails, so callers must accept null.
     * A build failure is printed only when debug output is on.
     */
    static Log buildCrashLog(Throwable throwable) {
        Log log = null;
        try {
            if (throwable == null) {
                return null;
            }
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // printStackTrace writes the trace and its causes into the StringWriter, giving a
            // multi-line string as the log body.
            throwable.printStackTrace(pw);
            Log.Builder logBuilder = new Log.Builder(sw.toString());
            logBuilder.type("catchexception");
            logBuilder.level(1);
            logBuilder.reportType("fe_perf_report");
            logBuilder.timestamp(System.currentTimeMillis());
            Map<String, Object> tags = new HashMap<>();
            tags.put("source", "kitefly crash");
            tags.put("crashVersion", "2.1.40");
            logBuilder.tags(tags);
            log = logBuilder.build();
        } catch (Throwable t) {
            if (KiteFlyConfig.debugEnabled) {
                t.printStackTrace();
            }
        }
        return log;
    }

    /**
     * Unlike buildCrashLog, any exception from the builder propagates to the caller here.
     */
    static Log buildRatioLog(boolean result, long traffic, long createdTime) {
        Log.Builder logBuilder = new Log.Builder("");
        logBuilder.type("KiteflyRatio");
        logBuilder.level(1);
        logBuilder.reportType("fe_config_report");
        logBuilder.timestamp(System.currentTimeMillis());
        Map<String, Object> tags = new HashMap<>();
        // The outcome is stored as 1 or 0 rather than as a boolean.
        tags.put("report_result", result ? 1 : 0);
        tags.put("report_traffic", traffic);
        tags.put("report_createdTime", createdTime);
        logBuilder.tags(tags);
        return logBuilder.build();
    }

}
