package com.dianping.monitor.impl;

import java.util.List;

/** Collects metric values and tags and sends them to the metrics server. */
public interface MetricMonitor {
    MetricMonitor addValues(String name, List<Float> values);

    MetricMonitor addTag(String tag, String value);

    void flush();

    void reportCpu(String page, Float... values);

    void reportMem(String page, Float... values);

    void reportFps(String page, Float... values);
}
