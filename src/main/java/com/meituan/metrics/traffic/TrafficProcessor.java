/*
 * Tracks each network request as a session keyed by an integer ID, from start through headers,
 * byte counts and response to its end. Callers take an ID from nextRequestId, open the session
 * with addSession, feed it through the record methods, then close it with endSession or
 * discardSession. Record calls for unknown IDs are ignored. A finished record goes to a background
 * handler thread and to every registered callback. Foreground and background changes drive a
 * cleanup task that drops sessions left open for thirty minutes or more.
 */
package com.meituan.metrics.traffic;

import android.os.HandlerThread;
import android.support.annotation.Nullable;
import android.support.annotation.CheckResult;
import android.text.TextUtils;

import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.config.ConfigProvider;
import com.meituan.metrics.lifecycle.ActivityLifecycleMonitor;
import com.meituan.metrics.lifecycle.AppStateListener;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class TrafficProcessor implements AppStateListener {

    /**
     * Static, so IDs are unique across the process; after Integer.MAX_VALUE the counter wraps to
     * negative values.
     */
    private static final AtomicInteger requestIdGenerator = new AtomicInteger(0);
    private final ConcurrentHashMap<Integer, TrafficRecord> sessions = new ConcurrentHashMap<>();
    private final List<TrafficCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * Stays null when traffic is disabled, which turns every handler-based step below into a
     * no-op.
     */
    private TrafficHandler handler;
    private static volatile TrafficProcessor instance;

    /**
     * Thirty minutes: 1000 * 60 * 30 = 1,800,000 ms.
     */
    private static final long EXPIRE_MS = 1000 * 60 * 30;
    // Drops sessions that were started more than EXPIRE_MS ago and never ended
    private Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            long current = TimeUtil.currentTimeMillis();
            // IDs are gathered first and removed in a second pass, so the map is not changed while
            // its key set is being walked.
            ArrayList<Integer> removeIds = new ArrayList<>();
            for (int reqId : sessions.keySet()) {
                TrafficRecord record = sessions.get(reqId);
                // The null check covers a session removed by another thread between reading the
                // key and the lookup; a session started at time 0 is dropped by any run at
                // 1,800,000 ms or later.
                if (record != null && current - record.startTime >= EXPIRE_MS) {
                    removeIds.add(reqId);
                }
            }
            for (int id : removeIds) {
                sessions.remove(id);
            }
        }
    };

    private TrafficProcessor() {
        ConfigProvider configProvider = MetricsManager.getInstance().getConfig();
        // With traffic disabled, no thread is started and no state listener is registered.
        if (!configProvider.isTrafficDisabled()) {
            HandlerThread handlerThread = new HandlerThread("metrics traffic processor");
            handlerThread.start();
            handler = new TrafficHandler(handlerThread.getLooper());
            ActivityLifecycleMonitor.getInstance().addStateListener(this);
        }
    }

    @CheckResult
    @Nullable
    public TrafficStats getStats() {
        // Null when traffic is disabled, since no handler exists then.
        return handler != null ? handler.getTrafficStats() : null;
    }


    public static TrafficProcessor getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (TrafficProcessor.class) {
                if (instance == null) {
                    instance = new TrafficProcessor();
                }
            }
        }
        return instance;
    }

    int nextRequestId() {
        // The first ID handed out is 1.
        return requestIdGenerator.incrementAndGet();
    }

    void addSession(int reqId, String reqUrl) {
        // An existing session under the same ID is replaced.
        sessions.put(reqId, new TrafficRecord(reqUrl));
    }

    void recordHeaders(int reqId, String headers, Map<String, List<String>> reqHeaders) {
        TrafficRecord record = sessions.get(reqId);
        if (record != null) {
            record.onRequest(headers, reqHeaders);
        }
    }

    void recordSentBytes(int reqId, long bytes) {
        TrafficRecord record = sessions.get(reqId);
        if (record != null) {
            // Negative counts are clamped, so -1 adds 0.
            record.onBytesSent(Math.max(0, bytes));
        }
    }

    void recordResponse(int reqId, int statusCode, String headers, Map<String, List<String>> headerMap) {
        TrafficRecord record = sessions.get(reqId);
        if (record != null) {
            // Classified only while still -1, so the first response with a usable URL fixes the
            // type; an empty URL leaves it at -1 and is retried on a later response.
            if (record.type == -1) record.type = classifyUrl(record.url, headerMap);
            record.setStatusCode(statusCode);
            record.onResponse(headers, headerMap);
        }
    }

    void recordReceivedBytes(int reqId, long bytes) {
        TrafficRecord record = sessions.get(reqId);
        if (record != null) {
            record.onBytesReceived(Math.max(0, bytes));
        }
    }

    // Returns -1 for an empty URL, 1 for web resources (css/html/js), otherwise 0, 2 or 3 by the configured patterns
    private int classifyUrl(String url, Map<String, List<String>> headers) {
        if (TextUtils.isEmpty(url)) return -1;
        ConfigProvider configProvider = MetricsManager.getInstance().getConfig();
        if (configProvider == null) return 3;
        if (Pattern.matches(configProvider.getWebUrlPattern(), url)){
            String contentType = null;
            if (headers != null) {
                // Lookup uses the exact key "Content-Type", and only its first value is checked.
                List<String> contentTypes = headers.get("Content-Type");
                if (contentTypes != null && contentTypes.size() > 0) {
                    contentType = contentTypes.get(0);
                }
            }
            // A web-pattern match alone is not enough: a matching URL served as image/png falls
            // through to the inner and outer checks.
            if (!TextUtils.isEmpty(contentType)
                    && (contentType.contains("text/css")
                    || contentType.contains("text/html")
                    || contentType.contains("application/x-javascript")
                    || contentType.contains("application/javascript"))) {
                return 1;
            }
        }
        if (Pattern.matches(configProvider.getInnerUrlPattern(), url)) return 0;
        if (Pattern.matches(configProvider.getOuterUrlPattern(), url)) return 2;
        return 3;
    }

    void endSession(int reqId) {
        TrafficRecord record = sessions.get(reqId);
        if (record != null) {
            // Removed before reporting, so a repeated endSession for the same ID does nothing.
            sessions.remove(reqId);
            ConfigProvider configProvider = MetricsManager.getInstance().getConfig();
            if (!configProvider.isTrafficDisabled()) {
                // The same record object goes to the handler thread and to the listeners, which
                // run synchronously on the caller's thread.
                record.duration = TimeUtil.currentTimeMillis() - record.startTime;
                if (handler != null) {
                    // 1000: record a finished session
                    handler.obtainMessage(1000, record).sendToTarget();
                }
                for (TrafficCallback listener : listeners) {
                    listener.onRecorded(record);
                }
            }

        }
    }

    void discardSession(int reqId) {
        // Drops the session with no duration, handler message or listener call.
        sessions.remove(reqId);
    }

    public void scheduleCleanup() {
        if (handler != null) {
            // 1001: commit collected traffic
            handler.obtainMessage(1001).sendToTarget();
            // Cleanup runs thirty minutes after the app goes to the background, unless
            // onForeground cancels it first.
            handler.postDelayed(cleanupTask, EXPIRE_MS);
        }
    }

    @Override
    public void onForeground() {
        if (handler != null) {
            // Cancels the pending delayed cleanup and runs it at once on the handler thread.
            handler.removeCallbacks(cleanupTask);
            handler.post(cleanupTask);
        }
    }

    @Override
    public void onBackground() {
        scheduleCleanup();
    }

    public void addListener(TrafficCallback callback) {
        // Duplicates are kept, so a callback added twice is called twice per finished session.
        listeners.add(callback);
    }
}
