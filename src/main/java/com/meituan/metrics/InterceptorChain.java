package com.meituan.metrics;

import com.meituan.metrics.interceptor.EventInterceptor;
import com.meituan.metrics.model.MetricRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * wrap interceptors into a chain
 */
public class InterceptorChain implements EventInterceptor {

    /**
     * Interceptors run in the order added; duplicates are kept and run once per addition.
     */
    private final List<EventInterceptor> listeners = new ArrayList<>();

    public void addInterceptor(EventInterceptor interceptor) {
        listeners.add(interceptor);
    }

    @Override
    public void onNewEvent(MetricRecord record) {
        // Null records are dropped, and null interceptors are skipped rather than failing the
        // whole dispatch.
        if (listeners == null || record == null)
            return;
        for (EventInterceptor interceptor : listeners) {
            if (interceptor != null) interceptor.onNewEvent(record);
        }
    }

    @Override
    public void onReportEvent(MetricRecord record) {
        if (listeners == null || record == null)
            return;
        for (EventInterceptor interceptor : listeners) {
            if (interceptor != null) interceptor.onReportEvent(record);
        }
    }
}
