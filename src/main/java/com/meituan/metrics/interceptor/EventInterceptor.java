package com.meituan.metrics.interceptor;

import com.meituan.metrics.model.MetricRecord;

/**
 * Sees every metric record twice: when it is collected (onNewEvent) and when it is sent (onReportEvent).
 */
public interface EventInterceptor {
    void onNewEvent(MetricRecord event);

    void onReportEvent(MetricRecord event);
}
