package com.meituan.metrics.traffic.image;

import com.meituan.android.common.babel.BabelFacade;
import com.meituan.android.common.kitefly.Log;
import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.lifecycle.ActivityLifecycleMonitor;
import com.meituan.metrics.traffic.TrafficCallback;
import com.meituan.metrics.traffic.TrafficRecord;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs every image response larger than the threshold (bytes).
 */
public class BigImageTracker implements TrafficCallback {
    private final int threshold;

    public BigImageTracker(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onRecorded(TrafficRecord record) {
        String contentType = record.getContentType();
        if (contentType == null || !contentType.startsWith("image/") || record.getDownBytes() <= threshold) {
            return;
        }
        Map<String, Object> val = new HashMap<>();
        val.put("size", record.getDownBytes());
        val.put("threshold", threshold);
        val.put("pageName", ActivityLifecycleMonitor.currentActivityName);
        Log.Builder builder = new Log.Builder(record.url).type("big_image").reportType("fe_perf_report").tags(val);
        if (MetricsManager.getCore() != null) {
            builder.channel(MetricsManager.getCore().getChannel());
        }
        BabelFacade.logDebug(builder.build());
    }
}
