/*
 * Turns cache entries into ReportPayload groups and passes them to a SerializeManager. Ordinary
 * statistics are drained and grouped on a single background thread, so submissions run one at a
 * time in order. Crash and ANR entries are instead gathered on the calling thread and handed over
 * with the caller's sync flag. After shutdown the executor is null, and later statistics calls are
 * dropped.
 */
package com.meituan.android.common.performance.report;

import com.meituan.android.common.performance.cache.CacheEntry;
import com.meituan.android.common.performance.serialize.SerializeManager;
import com.meituan.android.common.performance.statistics.JsonPayload;
import com.meituan.android.common.performance.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleThreadReporter implements ReportListener {

    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private SerializeManager serializer = new SerializeManager();

    @Override
    public void reportStatistics(final Map<String, CacheEntry<JsonPayload>> cache) {
        if (executor != null && !executor.isShutdown()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Groups are keyed by each entry's own getKey value rather than the map key,
                    // so entries that share a key end up as several payloads in one list.
                    Map<String, ArrayList<ReportPayload>> payloads = new HashMap<>();
                    for (String key : cache.keySet()) {
                        CacheEntry<JsonPayload> entry = cache.get(key);
                        //崩溃和anr不在这里处理
                        if (entry == null || entry.isCrash() || entry.isAnr() || entry.size() == 0) continue;
                        ArrayList<JsonPayload> entries = new ArrayList<>();
                        // drainTo empties the entry into the local list, so a later call does not
                        // report the same samples again; an entry that yields nothing is skipped,
                        // so no empty group is created.
                        entry.drainTo(entries);
                        if (entries.size() == 0) continue;
                        ArrayList<ReportPayload> items = payloads.get(entry.getKey());
                        if (items == null) {
                            items = new ArrayList<>();
                            payloads.put(entry.getKey(), items);
                        }
                        ReportPayload payload = new ReportPayload();
                        payload.name = entry.getName();
                        payload.tag = entry.getTag();
                        payload.count = entry.getCount();
                        payload.enabled = entry.isEnabled();
                        for (JsonPayload jp : entries) {
                            // Items hold each sample's JSON form here, unlike saveCrashAndAnr,
                            // which stores the sample objects themselves.
                            payload.items.put(jp.toJson());
                        }
                        items.add(payload);
                    }
                    if (payloads.size() != 0) {
                        serializer.reportStatistics(payloads);
                    }
                }
            });
        }
    }

    @Override
    public void saveCrashAndAnr(final Map<String, CacheEntry<JsonPayload>> caches, boolean sync) {
        ReportPayload crashPayload = null;
        ReportPayload anrPayload = null;

        // All crash entries share one payload and all ANR entries share another, so at most one
        // of each is passed on.
        for (String key : caches.keySet()) {
            CacheEntry<JsonPayload> entry = caches.get(key);
            if (entry == null || entry.size() == 0) continue;
            ReportPayload payload = null;
            if (entry.isCrash()) {
                if (crashPayload == null) crashPayload = new ReportPayload();
                payload = crashPayload;
            } else if (entry.isAnr()) {
                if (anrPayload == null) anrPayload = new ReportPayload();
                payload = anrPayload;
            }
            if (payload == null) continue;
            // When several crash (or ANR) entries exist, each later one overwrites name, tag and
            // count. The shared payload therefore keeps the values of the last entry visited in
            // the map's iteration order, while its items accumulate from all of them.
            payload.name = entry.getName();
            payload.tag = entry.getTag();
            payload.count = entry.getCount();
            ArrayList<JsonPayload> entries = new ArrayList<>();
            entry.drainTo(entries);
            for (JsonPayload jp : entries) {
                payload.items.put(jp);
            }
        }
        if (crashPayload != null || anrPayload != null) {
            Logger.info("PerformanceManager", "crash,anr数据存储");
            serializer.recordTraffic(crashPayload, anrPayload, sync);
        }
    }

    @Override
    public void flush() {
        serializer.reportPending();
    }

    @Override
    public void shutdown() {
        if (executor != null) {
            // shutdown lets tasks already queued finish, and nulling the field makes
            // reportStatistics skip any later call.
            executor.shutdown();
        }
        executor = null;
        serializer.shutdown();
    }

}
