package com.dianping.monitor;

/**
 * A monitor of an SDK's calls for the metrics server: one report per call (time, command,
 * network, tunnel, result code, request and response bytes, duration, server ip).
 * PushController.pushMonitor holds the push SDK's one.
 */
public interface MonitorService {
    void report(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int responseTime, String ip);
}
