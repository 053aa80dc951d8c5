/*
 * Runs persistence of grouped report payload maps on one background thread. saveAsync hands each
 * map to a single-thread executor, so tasks run one at a time in the order submitted. After
 * shutdown the executor field is null, and later saveAsync calls drop their map without error.
 */
package com.meituan.android.common.performance.serialize;

import com.meituan.android.common.performance.report.ReportPayload;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalSerializeManager {
    private static final String TAG = "LocalSerializeManager";

    private ExecutorService executor;

    LocalSerializeManager() {
        executor = Executors.newSingleThreadExecutor();
    }

    public void saveAsync(final Map<String, ArrayList<ReportPayload>> map) {
        if (executor != null && !executor.isShutdown()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    persist(map);
                }
            });
        }
    }

    // 本地持久化暂不做任何处理
    private void persist(Map<String, ArrayList<ReportPayload>> map) {
    }

    /**
     * Uses shutdown rather than shutdownNow, so tasks already queued still run.
     */
    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
        executor = null;
    }
}
