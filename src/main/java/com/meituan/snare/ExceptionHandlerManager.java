/*
 * Fans each caught Java or native crash out to every registered CrashHandler. The first register
 * installs both catchers once, and their listeners call notify with the matching crash type.
 * notify turns the throwable into stack text, bumps a persistent per-type crash counter, and makes
 * one GUID shared by all reports of the crash. It then asks each handler's strategy and, if
 * allowed, builds a CrashReport for that handler's reporter. The public count, reset and total
 * methods read and write those same counters in the snareStatus preferences file.
 */
package com.meituan.snare;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.snare.core.ExceptionListener;
import com.meituan.snare.core.JNIExceptionCatcher;
import com.meituan.snare.core.JavaExceptionCatcher;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 用来统一管理异常，并且根据异常注册、反注册监听者。
 */
public class ExceptionHandlerManager {

    /**
     * Guarded by LOCK; notify iterates over a snapshot, so changes made during dispatch do not
     * reach the loop.
     */
    private static ArrayList<CrashHandler> handlers = new ArrayList<>();
    private static final Object LOCK = new Object();
    private static final String PREF_JAVA_EXCEPTION_COUNT = "java_exception_count";
    private static final String PREF_JNI_EXCEPTION_COUNT = "jni_exception_count";
    private static final String SNARE_STATUS = "snareStatus";
    /**
     * Set once and never cleared, so the catchers are installed at most once, even after every
     * handler unregisters.
     */
    private static boolean isSnareInit = false;
    /**
     * Taken from the first registered handler and used by notify for the crash counter.
     */
    private static Context context;

    /**
     * 注册{@link CrashHandler}
     */
    public static void register(CrashHandler crashHandler) {
        initSnareIfNot();
        synchronized (LOCK) {
            handlers.add(crashHandler);
            if (context == null) {
                // Only the first handler's context is kept; later registrations do not replace it.
                context = crashHandler.getContext().getApplicationContext();
            }
        }
    }

    /**
     * 反注册{@link CrashHandler}
     */
    public static void unregister(CrashHandler crashHandler) {
        synchronized (LOCK) {
            handlers.remove(crashHandler);
        }
    }

    /**
     * Synchronized on the class, the same monitor notify uses, so a crash that arrives while the
     * catchers are being installed waits for installation to finish.
     */
    private static synchronized void initSnareIfNot() {
        if (!isSnareInit) {
            isSnareInit = true;

            JavaExceptionCatcher javaExceptionCatcher = new JavaExceptionCatcher();
            javaExceptionCatcher.register(new ExceptionListener() {
                @Override
                public void onException(Thread thread, Throwable throwable) {
                    ExceptionHandlerManager.notify(CrashReport.TYPE_JAVA, thread, throwable);
                }
            });

            JNIExceptionCatcher jniExceptionCatcher = new JNIExceptionCatcher();
            jniExceptionCatcher.register(new ExceptionListener() {
                @Override
                public void onException(Thread thread, Throwable throwable) {
                    ExceptionHandlerManager.notify(CrashReport.TYPE_JNI, thread, throwable);
                }
            });
        }
    }

    /**
     * Class-level synchronization makes crashes arriving on several threads at once dispatch one
     * after another.
     */
    private static synchronized void notify(int type, Thread thread, Throwable throwable) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        throwable.printStackTrace(printWriter);

        ArrayList<CrashHandler> handlers;
        synchronized (LOCK) {
            // Cloning under LOCK lets handlers register or unregister while reports are produced
            // without affecting this loop.
            handlers = (ArrayList<CrashHandler>) ExceptionHandlerManager.handlers.clone();
        }
        // Counted once per crash, before any strategy runs, so the counter grows even when every
        // handler declines to report.
        count(context, type);
        // One GUID per crash, so every handler's report of it carries the same id.
        String guid = UUID.randomUUID().toString();
        System.out.println("Crash GUID: " + guid);
        for (CrashHandler handler : handlers) {
            SnareInterceptor strategy = handler.getStrategy();
            // A handler with no strategy reports every crash.
            if (strategy == null || strategy.shouldReport(type, thread, throwable, handler)) {
                // Appends "allHandler:" and each handler's tag with its object text,
                // comma-separated and ended by ";", to the trace shouldReport left on this thread,
                // then stores the result for report to read.
                if (strategy instanceof DefaultStrategy) {
                    String threadTag = handler.threadTag.get();
                    StringBuilder valueBuilder = new StringBuilder();
                    if (threadTag != null && threadTag.length() > 0) {
                        valueBuilder.append(threadTag);
                    }
                    valueBuilder.append("allHandler:");
                    for (int i = 0; i < handlers.size(); i++) {
                        valueBuilder.append(handlers.get(i).getTag()).append("[").append(handlers.get(i)).append("]");
                        if (i < handlers.size() - 1) {
                            valueBuilder.append(",");
                        }
                    }
                    valueBuilder.append(";");
                    handler.threadTag.set(valueBuilder.toString());
                }
                report(handler, type, result.toString(), guid);
            }
        }
    }

    /**
     * Does nothing without a reporter; with no provider the report carries null info, which
     * CrashReport exposes as an empty summary and detail.
     */
    private static void report(CrashHandler handler, int type, String source, String guid) {
        Reporter reporter = handler.getReporter();
        if (reporter != null) {
            InfoProvider provider = handler.getProvider();
            ReportInfo info = null;
            if (provider != null) {
                info = provider.provideInfo(handler);
            }
            // The extra is this handler's threadTag value on the current thread, as left by the
            // strategy or by the block in notify.
            CrashReport crashReport = new CrashReport(type, source, guid, info, handler.threadTag.get());
            reporter.report(crashReport);
        }
    }

    /**
     * ANR and other types have no key here, so they are not counted.
     */
    private static void count(Context context, int type) {
        SharedPreferences sp = getSharedPreferences(context);
        String key = getPreferenceKey(type);
        if (!TextUtils.isEmpty(key)) {
            int preValue = sp.getInt(key, 0);
            preValue++;
            sp.edit().putInt(key, preValue).commit();
        }
    }

    public static void resetJavaExceptionCount(Context context) {
        reset(context, CrashReport.TYPE_JAVA);
    }

    public static void resetJNIExceptionCount(Context context) {
        reset(context, CrashReport.TYPE_JNI);
    }

    public static void reset(Context context, int type) {
        SharedPreferences sp = getSharedPreferences(context);
        String key = getPreferenceKey(type);
        if (!TextUtils.isEmpty(key)) {
            sp.edit().putInt(key, 0).commit();
        }
    }

    /**
     * Clears only the Java and native counters, the only two this class keeps.
     */
    public static void resetAll(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        sp.edit().putInt(PREF_JAVA_EXCEPTION_COUNT, 0).putInt(PREF_JNI_EXCEPTION_COUNT, 0).commit();
    }

    public static int getJavaExceptionCount(Context context) {
        return getCount(context, CrashReport.TYPE_JAVA);
    }

    public static int getJNIExceptionCount(Context context) {
        return getCount(context, CrashReport.TYPE_JNI);
    }

    public static int getCount(Context context, int type) {
        SharedPreferences sp = getSharedPreferences(context);
        String key = getPreferenceKey(type);
        if (!TextUtils.isEmpty(key)) {
            return sp.getInt(key, 0);
        }
        return 0;
    }

    /**
     * Adds the Java and native counters; ANR crashes are never part of this total.
     */
    public static int getTotalCount(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        int javaCount = sp.getInt(PREF_JAVA_EXCEPTION_COUNT, 0);
        int jniCount = sp.getInt(PREF_JNI_EXCEPTION_COUNT, 0);
        return javaCount + jniCount;
    }

    /**
     * Only the Java and native types have counters; ANR maps to null.
     */
    private static String getPreferenceKey(int type) {
        switch (type) {
            case CrashReport.TYPE_JAVA:
                return PREF_JAVA_EXCEPTION_COUNT;
            case CrashReport.TYPE_JNI:
                return PREF_JNI_EXCEPTION_COUNT;
            default:
                return null;
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SNARE_STATUS, Context.MODE_PRIVATE);
    }
}
