/*
 * Keeps one lazily created CrashManager that gates crash reporting behind an enabled flag and owns
 * a single CrashReporter. init turns the flag on and builds and starts a new reporter. destroy
 * stops that reporter, clears the flag and drops the singleton. Until init runs, and after
 * destroy, both report methods silently drop their input. Otherwise they forward it, together with
 * MetricsManager.getCore(), to the reporter.
 */
package com.meituan.metrics.crash;

import android.content.Context;

import com.meituan.metrics.MetricsManager;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * <p>
 * 崩溃模块管理类
 */
public class CrashManager {
    //单例获取类
    private static volatile CrashManager instance;
    //开关变量，如果为true，就可以处理崩溃信息，否则不处理
    private boolean enabled;
    //崩溃上报器
    private CrashReporter crashReporter;

    /**
     * Double-checked locking; the volatile field makes sure other threads see a fully built
     * instance once it is non-null.
     */
    public static CrashManager getInstance() {
        if (instance == null) {
            synchronized (CrashManager.class) {
                if (instance == null) {
                    instance = new CrashManager();
                }
            }
        }
        return instance;
    }

    private CrashManager() {
        this.enabled = false;
    }

    /**
     * crash模块初始化方法，将其开关打开，然后启动崩溃上报器
     *
     * @param context Context
     */
    public void init(Context context) {
        this.enabled = true;
        crashReporter = new CrashReporter(context);
        crashReporter.start();
    }

    /**
     * 停止崩溃上报器并销毁单例
     */
    public void destroy() {
        if (crashReporter != null) {
            crashReporter.stop();
        }
        this.enabled = false;
        // Clearing the static field means the next getInstance returns a new, disabled manager
        // that needs init again before it reports anything.
        instance = null;
    }

    /**
     * 上报异常，立即上报
     *
     * @param e                  - 异常
     * @param logLimit           参数无用
     * @param currentActivity    - 当前activity
     * @param throwableOrNoCrash 传给崩溃上报器
     */
    public void reportThrowable(Throwable e, int logLimit, String currentActivity, boolean throwableOrNoCrash) {
        if (enabled && crashReporter != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // The printed stack trace, including any causes, becomes the log text, and needUpload
            // is fixed to true, so thrown exceptions are never sent to the cache.
            e.printStackTrace(pw);
            crashReporter.report(sw.toString(), MetricsManager.getCore(), currentActivity, throwableOrNoCrash, true);
        }
    }

    /**
     * 此方法是一个上报方法，通过崩溃上报器上报内容或将其写入缓存
     *
     * @param infoWithoutThrowable 上报的内容
     * @param logLimit             参数无用
     * @param currentActivity      当前的activity
     * @param throwableOrNoCrash   写入缓存时传给缓存
     * @param needUploadRealtime   为true时立即上报，否则写入缓存
     */
    public void reportCrash(String infoWithoutThrowable, int logLimit, String currentActivity, boolean throwableOrNoCrash,
                            boolean needUploadRealtime) {
        if (enabled && crashReporter != null) {
            crashReporter.report(infoWithoutThrowable, MetricsManager.getCore(), currentActivity, throwableOrNoCrash, needUploadRealtime);
        }
    }
}
