/*
 * Facade that owns one ReportUploader and one CrashSerializer and forwards statistics uploads,
 * traffic recording and pending-data uploads to them. shutdown stops the uploader's executor
 * first, then schedules the database close and releases the database singleton.
 */
package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.ReportPayload;

import java.util.ArrayList;
import java.util.Map;

public class SerializeManager {
    private static final String TAG = "SerializeManager";

    private ReportUploader reporter;
    private CrashSerializer trafficRecorder;


    public SerializeManager() {
        reporter = new ReportUploader();
        trafficRecorder = new CrashSerializer();
    }

    public void reportStatistics(Map<String, ArrayList<ReportPayload>> reportMap) {
        reporter.reportStatistics(reportMap);
    }

    public void recordTraffic(ReportPayload trafficReport, ReportPayload headerReport,
                              boolean reportTrafficInfo) {
        trafficRecorder.serialize(trafficReport, headerReport, reportTrafficInfo);
    }

    public void reportPending() {
        reporter.reportPending();
    }

    public void shutdown() {
        reporter.shutdown();
        PerformanceDatabase.getInstance().scheduleClose();
        PerformanceDatabase.release();
    }

}
