/*
 * Writes every new and every reported event to the debug log under two fixed tags.
 */
package com.meituan.metrics.interceptor;

import com.meituan.metrics.model.MetricRecord;
import com.meituan.metrics.util.Logger;

/**
 * <p>
 * The Event Interceptor printed logs
 * <p>
 *
 * 此类顾名思义，就是将拦截的事件的信息，写到日志中
 */
public class LogInterceptor implements EventInterceptor {
    @Override
    public void onNewEvent(MetricRecord event) {
        // Relies on the event's toString for content and calls it on a non-null event.
        Logger.debug("Metrics.NewEvent", event.toString());
    }

    @Override
    public void onReportEvent(MetricRecord event) {
        Logger.debug("Metrics.ReportEvent", event.toString());
    }
}
