/*
 * Records activity lifecycle events in a bounded shared log and counts started activities to tell
 * listeners when the app enters the foreground or the background. On resume and pause it also
 * passes page names to the FPS and traffic statistics managers. One LifecycleRecorder is
 * registered on the Application given to setApplication, and listeners added through the tracker
 * are stored in that recorder. The event log and currentActivityName are static, so
 * getRecentActivities works without an instance. Call register after setApplication; it
 * unregisters first, so repeated calls leave a single registration.
 */
package com.meituan.android.common.performance.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.fps.FpsManager;
import com.meituan.android.common.performance.statistics.traffic.TrafficStatisticsManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityTracker {

    /**
     * Simple class name of the last resumed activity; unregister clears it.
     */
    public static String currentActivityName = "";

    protected static final int MAX_EVENT_COUNT = 20;
    /**
     * Log of "Name_event" strings, oldest first. recordEvent caps its size at MAX_EVENT_COUNT.
     * Writes and reads both hold the ActivityTracker class lock.
     */
    protected static LinkedList<String> events = new LinkedList<String>();

    private static volatile ActivityTracker instance;

    private Application application;
    private LifecycleRecorder lifecycleRecorder = new LifecycleRecorder();

    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public static void releaseInstance() {
        instance = null;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void register() {
        unregister();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleRecorder);
        }
    }

    public void unregister() {
        currentActivityName = "";
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleRecorder);
        }
    }

    public void addListener(ActivityListener listener) {
        if (listener != null) {
            lifecycleRecorder.addListener(listener);
        }
    }

    public void removeListener(ActivityListener listener) {
        if (listener != null) {
            lifecycleRecorder.removeListener(listener);
        }
    }

    /**
     * Joins the log oldest first and puts ';' after each entry, e.g.
     * "MainActivity_create;MainActivity_start;". An empty log gives "", and any failure while
     * iterating also returns "".
     */
    public static String getRecentActivities() {
        StringBuilder builder = new StringBuilder("");
        try {
            synchronized (ActivityTracker.class) {
                Iterator<String> iterator = events.iterator();
                while (iterator.hasNext()) {
                    String event = iterator.next();
                    builder.append(event).append(";");
                }
            }
            return builder.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static final class LifecycleRecorder implements Application.ActivityLifecycleCallbacks {

        /**
         * A plain list: a listener added twice is notified twice, and remove drops one copy.
         */
        private List<ActivityListener> listeners = new ArrayList<>();

        // A simple nesting count that is incremented on activity started and decremented on activity stopped
        private short nestingCount = 0;

        public void addListener(ActivityListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        public void removeListener(ActivityListener listener) {
            if (listener != null) {
                listeners.remove(listener);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Builds strings like create{data=URI(extras=k:v,)}. The braces appear only when the
            // intent has data, so extras alone give create(extras=k:v,) and an intent with neither
            // gives just create.
            StringBuilder action = new StringBuilder("create");
            Intent startingIntent = activity.getIntent();
            String data = "";
            try {
                // A null intent or null data throws here and leaves data empty.
                data = startingIntent.getData().toString();
            } catch (Throwable ignored) {
            }
            if (!TextUtils.isEmpty(data)) {
                action.append("{data=");
                action.append(data);
            }
            StringBuilder extraBuilder = new StringBuilder();
            try {
                Bundle extrasBundle = startingIntent.getExtras();
                if (extrasBundle != null) {
                    // Each extra is appended as key:value followed by a comma. If a failure
                    // happens midway, the pairs already appended are kept.
                    for (String key : extrasBundle.keySet()) {
                        Object value = extrasBundle.get(key);
                        extraBuilder.append(key).append(":").append(value).append(",");
                    }
                }
            } catch (Throwable ignored) {
            }
            if (!TextUtils.isEmpty(extraBuilder.toString())) {
                action.append("(extras=");
                action.append(extraBuilder.toString());
                action.append(")");
            }
            if (!TextUtils.isEmpty(data)) {
                action.append("}");
            }
            recordEvent(activity, action.toString());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            recordEvent(activity, "start");

            // check if app is foreground or not
            if (nestingCount <= 0) {
                // clamp the count at zero
                nestingCount = 0;

                // notify all observers
                for (ActivityListener listener : listeners) {
                    listener.onForeground();
                }
            }
            // The count rises after the notification, so the first start sees 0. If A starts, then
            // B starts, then A stops before B, the count goes 1, 2, 1, 0. onBackground fires only
            // when B stops, not while switching between the two.
            nestingCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            recordEvent(activity, "resume");
            //记录当前Activity
            currentActivityName = activity.getClass().getSimpleName();
            // 记录FPS
            FpsManager.getInstance().resume();
            // Resume reports simple class names, while pause below records the fully qualified
            // name from getName.
            TrafficStatisticsManager.getInstance().startPage(activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            recordEvent(activity, "pause");
            String activityName = activity.getClass().getName();
            String fragments = "";
            if (activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                List<Fragment> list = fm.getFragments();
                if (list != null) {
                    for (Fragment f : list) {
                        if (f != null) {
                            // Fragment names are joined with a trailing ';' each, e.g.
                            // "com.x.AFragment;com.x.BFragment;". Null list entries are skipped,
                            // and activities that are not FragmentActivity give an empty string.
                            fragments += (f.getClass().getName() + ";");
                        }
                    }
                }
            }
            // 记录FPS
            FpsManager.getInstance().recordPage(activityName, fragments);
            TrafficStatisticsManager.getInstance().flush();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            recordEvent(activity, "stop");
            // Decrementing first means the stop of the last started activity brings the count to 0
            // and fires onBackground. A stop with no matching start would drop below zero and is
            // clamped back to 0.
            nestingCount--;

            // check if app is foreground or not
            if (nestingCount <= 0) {
                // clamp the count at zero
                nestingCount = 0;

                // notify all observers
                for (ActivityListener listener : listeners) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            recordEvent(activity, "destroy");
        }

        protected void recordEvent(Activity activity, String eventName) {
            synchronized (ActivityTracker.class) {
                String activityName = activity.getClass().getSimpleName();
                // Removes entries from the head until there is room, so after the offer the log
                // holds at most MAX_EVENT_COUNT (20) entries. The 21st event drops the oldest one.
                while (events.size() >= MAX_EVENT_COUNT) {
                    events.poll();
                }
                events.offer(activityName + "_" + eventName);
            }
        }
    }
}
