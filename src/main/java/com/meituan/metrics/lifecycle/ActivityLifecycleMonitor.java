/*
 * Tracks activity lifecycle events for the whole app. A single instance registers itself with the
 * Application, keeps a bounded static log of recent activity events, records the last resumed
 * activity's class name, and passes resume and pause events on to ActivityListeners. Foreground
 * and background changes are inferred from which activity was most recently started, and are
 * passed on to AppStateListeners. Creating an activity also starts SystemMonitor on a worker task
 * if it is not running yet. The instance can be created only once MetricsManager holds an
 * Application context; otherwise the constructor throws.
 */
package com.meituan.metrics.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.sys.SystemMonitor;
import com.meituan.metrics.util.thread.ThreadManager;
import com.meituan.metrics.util.thread.ThreadTask;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Class name of the most recently resumed activity. It is written on every resume and never
     * cleared, so it keeps its last value after the app goes to the background.
     */
    public static String currentActivityName = "";
    private static volatile ActivityLifecycleMonitor sInstance;
    /**
     * Last started activity, held weakly so this monitor does not keep it alive. It is set to null
     * when that same activity stops, and that null is what marks the app as backgrounded.
     */
    private WeakReference<Activity> currentActivityRef = new WeakReference<>(null);
    /**
     * Copy-on-write lists let a listener add or remove itself from inside a callback without
     * breaking the iteration in progress.
     */
    private final List<ActivityListener> activityListeners = new CopyOnWriteArrayList<>();
    private final List<AppStateListener> stateListeners = new CopyOnWriteArrayList<>();

    /**
     * Callbacks are registered only here, so events begin with the first getInstance call and
     * activities created before that are never seen.
     */
    private ActivityLifecycleMonitor() {
        Context context = MetricsManager.getInstance().getContext();
        if (context instanceof Application) {
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(this);
        } else {
            throw new IllegalArgumentException("context参数必须是Application类型");
        }
    }

    /**
     * Double-checked locking on the volatile field ensures that only one instance registers
     * callbacks, even if several threads race on first use.
     */
    public static ActivityLifecycleMonitor getInstance() {
        if (sInstance == null) {
            synchronized (ActivityLifecycleMonitor.class) {
                if (sInstance == null) {
                    sInstance = new ActivityLifecycleMonitor();
                }
            }
        }
        return sInstance;
    }

    public void addActivityListener(ActivityListener listener) {
        if (listener != null) {
            activityListeners.add(listener);
        }
    }

    public void addStateListener(AppStateListener listener) {
        if (listener != null) {
            stateListeners.add(listener);
        }
    }

    public void removeActivityListener(ActivityListener listener) {
        activityListeners.remove(listener);
    }

    public void removeStateListener(AppStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        StringBuilder stringBuilder = new StringBuilder("create");
        Intent intent = activity.getIntent();
        String data = "";
        try {
            // A null intent or a null data URI throws here; the exception is swallowed and data
            // stays empty.
            data = intent.getData().toString();
        } catch (Throwable e) {
        }

        if (!TextUtils.isEmpty(data)) {
            stringBuilder.append("{data=");
            stringBuilder.append(data);
        }

        StringBuilder extrasStr = new StringBuilder();
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                    // Each extra is written using its value's string form, followed by a trailing
                    // comma after every pair.
                    extrasStr.append(key).append(":").append(extras.get(key)).append(",");
                }
            }
        } catch (Throwable e) {
        }

        if (!TextUtils.isEmpty(extrasStr.toString())) {
            stringBuilder.append("(extras=").append(extrasStr.toString()).append(")");
        }

        if (!TextUtils.isEmpty(data)) {
            // Flags are read only when a data URI was found, so a null intent never reaches this
            // line.
            stringBuilder.append(", flags=0x").append(Integer.toHexString(intent.getFlags()));
            stringBuilder.append("}");
        }

        logActivityEvent(activity, stringBuilder.toString());

        SystemMonitor systemMonitor = SystemMonitor.getInstance();
        // The start runs as a ThreadManager task rather than inside this lifecycle callback.
        if (!systemMonitor.isStarted()) {
            final Context appContext = activity.getApplicationContext();
            ThreadManager.getInstance().post(new ThreadTask() {
                @Override
                public void run() {
                    SystemMonitor.getInstance().start(appContext);
                }
            });
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logActivityEvent(activity, "start");
        // Only a reference nulled by onActivityStopped counts as a return to the foreground.
        if (currentActivityRef == null) {
            // 切换前台
            notifyForeground();
        }
        currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logActivityEvent(activity, "resume");
        currentActivityName = activity.getClass().getName();
        if (activityListeners != null && activityListeners.size() > 0) {
            for (ActivityListener listener : activityListeners) {
                listener.onActivityResumed(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logActivityEvent(activity, "pause");
        if (activityListeners != null && activityListeners.size() > 0) {
            for (ActivityListener listener : activityListeners) {
                listener.onActivityPaused(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logActivityEvent(activity, "stop");
        // When activity A launches B, B starts before A stops, so the reference already points at
        // B and A's stop is ignored. Only stopping the last started activity reports the
        // background.
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            notifyBackground();
            currentActivityRef = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logActivityEvent(activity, "destroy");
    }

    private void notifyForeground() {
        for (AppStateListener stateListener : stateListeners) {
            stateListener.onForeground();
        }
    }

    private void notifyBackground() {
        for (AppStateListener stateListener : stateListeners) {
            stateListener.onBackground();
        }
    }

    private final static int MAX_LOG_SIZE = 20;
    private static LinkedList<String> logQueue = new LinkedList<>();

    /**
     * Entries look like "com.example.MainActivity_resume". A null activity is not logged.
     */
    private static void logActivityEvent(Activity activity, String msg) {
        if (activity != null) {
            addLog(activity.getClass().getName() + "_" + msg);
        }
    }

    /**
     * Keeps at most MAX_LOG_SIZE (20) entries: adding a 21st first drops the oldest, so the queue
     * is a sliding window. It locks the same class object as getLogs.
     */
    public static void addLog(String msg) {
        synchronized (ActivityLifecycleMonitor.class) {
            while (logQueue.size() >= MAX_LOG_SIZE) {
                logQueue.poll();
            }
            logQueue.offer(msg);
        }
    }

    /**
     * Joins entries oldest first, each followed by ';', for example "A_start;A_resume;". It
     * returns "" when the queue is empty or on any error.
     */
    public static String getLogs() {
        StringBuilder sb = new StringBuilder("");
        try {
            synchronized (ActivityLifecycleMonitor.class) {
                for (String log : logQueue) {
                    sb.append(log).append(";");
                }
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
