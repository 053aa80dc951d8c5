/*
 * Gathers session strings from registered EnvironmentInfo sources, sorts them into "logs" and
 * "tsd" arrays, and sends them with the environment as one JSON payload through NetReport. A
 * single-thread scheduler first touches the database and then fires a periodic collection every 30
 * minutes, which is handed to a HandlerThread. uploadNow instead runs an immediate collection on
 * the scheduler thread itself. Sources live in a concurrent map keyed by tag, so register and
 * unregister can run from other threads while a collection iterates. release stops both threads
 * and drops the singleton, so the next getInstance builds a fresh one.
 */
package com.meituan.android.common.performance.serialize;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.utils.Logger;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataCollector {

    private static final int MODE_IMMEDIATE = 1;    //立即执行上报
    private static final int MODE_PERIODIC = 2;//定时上报

    private volatile static DataCollector instance;

    private ScheduledExecutorService scheduler;
    /**
     * Keyed by each source's tag; because register uses putIfAbsent, a second source with an
     * already-registered tag is ignored until the first is unregistered.
     */
    private ConcurrentHashMap<String, EnvironmentInfo> collectors;
    private HandlerThread thread;
    private Handler handler;

    private DataCollector() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        collectors = new ConcurrentHashMap<>();
        thread = new HandlerThread("Collecter");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Obtains the database singleton on the scheduler thread, so its creation happens off the
        // caller's thread and before the first periodic run.
        scheduler.submit(new Runnable() {
            @Override
            public void run() {
                PerformanceDatabase.getInstance();
            }
        });
        // The first periodic collection happens 30 minutes after construction and then repeats
        // every 30 minutes; the task itself only posts work to the handler thread.
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                dispatch(MODE_PERIODIC);
            }
        }, 30, 30, TimeUnit.MINUTES);
        Logger.log("PerformanceManager", "启动session定时上报");
    }

    /**
     * Double-checked locking on the volatile field ensures concurrent first calls still create a
     * single instance.
     */
    public static DataCollector getInstance() {
        if (instance == null) {
            synchronized (DataCollector.class) {
                if (instance == null) {
                    instance = new DataCollector();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null once release has quit the handler thread, so callers must cope with a missing
     * looper.
     */
    public Looper getLooper() {
        Looper looper = null;
        if (thread != null && thread.isAlive()) {
            looper = thread.getLooper();
        }
        return looper;
    }

    public void uploadNow() {
        // After release the scheduler is null, so this check turns uploadNow into a no-op instead
        // of a NullPointerException.
        if (scheduler == null || scheduler.isShutdown()) {
            return;
        }
        scheduler.submit(new Runnable() {
            @Override
            public void run() {
                dispatch(MODE_IMMEDIATE);
            }
        });
    }

    /**
     * Periodic runs are posted to the handler thread, while immediate runs execute directly on the
     * scheduler thread that called dispatch.
     */
    private void dispatch(final int mode) {
        if (mode == MODE_PERIODIC) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    collectData(mode);
                }
            });
        } else if (mode == MODE_IMMEDIATE) {
            collectData(mode);
        }
    }

    private void collectData(int mode) {
        List<String> collectedLogs = new ArrayList<>();
        List<String> collectedTsd = new ArrayList<>();
        // Iteration over a ConcurrentHashMap key set is weakly consistent, so sources added or
        // removed mid-loop may or may not be seen. The null check below covers a key removed after
        // it was read.
        Set<String> userIds = ((AbstractMap<String, EnvironmentInfo>) collectors).keySet();
        for (String userId : userIds) {
            EnvironmentInfo info = collectors.get(userId);
            if (info == null) {
                continue;
            }
            String result = "";
            // Periodic mode reads poll and then clears the stored session. Immediate mode reads
            // peekStored and clears nothing.
            if (mode == MODE_PERIODIC) {
                result = info.poll();
                info.clearStored();
            } else if (mode == MODE_IMMEDIATE) {
                result = info.peekStored();
            }
            // Sources with nothing stored are skipped. Only the categories "logs" and "tsd" are
            // collected, and a result with any other category is dropped.
            if (TextUtils.isEmpty(result)) {
                continue;
            }
            if (TextUtils.equals(info.getCategory(), "logs")) {
                collectedLogs.add(result);
            } else if (TextUtils.equals(info.getCategory(), "tsd")) {
                collectedTsd.add(result);
            }
        }
        // Nothing is sent when every source came back empty, so no request ever carries only the
        // environment.
        if (collectedLogs.size() != 0 || collectedTsd.size() != 0) {
            sendPayload(collectedLogs, collectedTsd);
        }
    }

    /**
     * The body always has "env" and has "logs" or "tsd" only when that list is non-empty; for
     * example, two log sessions and no tsd give {"env":…,"logs":[a,b]}.
     */
    private void sendPayload(List<String> collectedLogs, List<String> collectedTsd) {
        JSONObject jsonObj = new JSONObject();
        DefaultEnvironment environment = PerformanceManager.getEnvironment();
        JSONObject env = environment.getEnvironment();
        try {
            jsonObj.put("env", env);
        } catch (JSONException ignored) {
        }
        if (collectedLogs.size() > 0) {
            JSONArray arrayOfLogs = new JSONArray();
            fillJsonArray(collectedLogs, arrayOfLogs);
            try {
                jsonObj.put("logs", arrayOfLogs);
            } catch (JSONException ignored) {
            }
        }
        if (collectedTsd.size() > 0) {
            JSONArray arrayOfTsd = new JSONArray();
            fillJsonArray(collectedTsd, arrayOfTsd);
            try {
                jsonObj.put("tsd", arrayOfTsd);
            } catch (JSONException ignored) {
            }
        }
        NetReport.report("http://collect.example/api/collect", jsonObj.toString());
    }

    /**
     * Strings that do not parse as a JSON object are dropped silently, so one malformed session
     * does not block the others in the same array.
     */
    private void fillJsonArray(List<String> srcs, JSONArray dst) {
        if (srcs == null || srcs.size() == 0 || dst == null) {
            return;
        }
        for (String s : srcs) {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(s);
            } catch (JSONException ignored) {
            } finally {
                if (jsonObj != null) {
                    dst.put(jsonObj);
                }
            }
        }
    }

    public void register(EnvironmentInfo registerClient) {
        collectors.putIfAbsent(registerClient.getTag(), registerClient);
    }

    public void unregister(EnvironmentInfo registerClient) {
        collectors.remove(registerClient.getTag());
    }

    /**
     * Quits the handler thread first, which discards posted collections that have not yet run,
     * then shuts down the scheduler and clears the singleton reference.
     */
    public void release() {
        if (thread != null) {
            thread.quit();
        }
        if (scheduler != null) {
            try {
                scheduler.shutdown();
            } catch (Throwable ignored) {
            }
            scheduler = null;
        }
        instance = null;
    }
}
