/*
 * Static front end of the logging library: init stores the context and a DeviceInfo2 once, then
 * builds the appender list from LogConfig.getLevels(). info and error calls go through dispatch,
 * which builds a tag from the caller's class name and the formatted custom tag and forwards the
 * line to each appender. Exception classes reach the file appender through logInfo or logError
 * with a flag set. Before init the list is empty, so every log call does nothing.
 */
package com.dianping.codelog;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.codelog.Appender.FileLogAppender;
import com.dianping.codelog.Appender.LogAppender;
import com.dianping.codelog.Appender.LogcatAppender;
import com.dianping.codelog.Utils.CodelogLogger;
import com.dianping.codelog.Utils.LogConfig;
import com.dianping.codelog.Utils.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CodeLogger {

    private final static String TAG = CodeLogger.class.getSimpleName();
    private static DeviceInfo2 logger = null;
    private static Context context = null;
    private static ArrayList<LogAppender> appenders = new ArrayList<>();

    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static DeviceInfo2 getLogger() {
        return logger;
    }

    /**
     * 普通log
     *
     * @param clazz
     * @param log
     */
    public static void info(Class clazz, String log) {
        infoWithTag(clazz, null, log);
    }


    /**
     * 错误log
     *
     * @param clazz
     * @param log
     */
    public static void error(Class clazz, String log) {
        errorWithTag(clazz, null, log);

    }

    /**
     * 自定义普通log
     *
     * @param clazz
     * @param tag
     * @param log
     */
    public static void infoWithTag(Class clazz, String tag, String log) {
        // A null class is rejected because dispatch reads its name and checks whether it is a
        // Throwable.
        if (clazz == null) {
            throw new NullPointerException("clazz can not null...");
        }
        dispatch(LogConfig.getNormalLevel(), clazz, tag, log);

    }

    /**
     * 自定义错误log
     *
     * @param clazz
     * @param tag
     * @param log
     */
    public static void errorWithTag(Class clazz, String tag, String log) {
        if (clazz == null) {
            throw new NullPointerException("clazz can not null...");
        }
        dispatch(LogConfig.getErrorLevel(), clazz, tag, log);
    }


    public static void init(Context contxt, DeviceInfo2 deviceInfo2) {
        // Only the call that flips the flag from false to true goes on; later or concurrent calls
        // return, so appenders are never added twice and later arguments are ignored.
        if (initialized.get() || !initialized.compareAndSet(false, true)) {
            return;
        }
        context = contxt;
        logger = deviceInfo2;

        // 0: logcat, 1: file, 2: accepted without an appender
        for (int i = 0; i < LogConfig.getLevels().length; i++) {
            if (LogConfig.getLevels()[i] == 0) {
                appenders.add(LogcatAppender.getInstance());
            } else if (LogConfig.getLevels()[i] == 1) {
                appenders.add(FileLogAppender.getInstance());
            } else if (LogConfig.getLevels()[i] != 2) {
                // An unknown code is reported and adds nothing to the list.
                CodelogLogger.error(TAG, "appender:" + LogConfig.getLevels()[i] + " is unsupported.");
            }
        }

        if (appenders != null && !appenders.isEmpty()) {
            for (LogAppender appender : appenders) {
                appender.init();
            }
        }

    }


    private static void dispatch(String level, Class clazz, String tag, String log) {
        if (appenders != null && !appenders.isEmpty()) {
            boolean isException = false;
            // True for Throwable or any subclass, e.g. IOException.class, which is how callers
            // mark an entry as an exception log.
            if (Throwable.class.isAssignableFrom(clazz)) {
                isException = true;
            }
            String tagInfo = LogUtils.formatTag(tag);
            for (int i = 0; i < appenders.size(); i++) {
                if (isException && appenders.get(i) instanceof FileLogAppender) {
                    // For clazz com.x.Foo and formatted tag "net", the tag passed on is
                    // "com.x.Foo::net"; with an empty formatted tag it is just "com.x.Foo". Only
                    // the file appender receives the exception flag.
                    dispatchToFile((FileLogAppender) appenders.get(i), level, TextUtils.isEmpty(tagInfo) ? clazz.getName() : clazz.getName() + "::" + tagInfo, log, isException);
                } else {

                    dispatchToAppender(appenders.get(i), level, TextUtils.isEmpty(tagInfo) ? clazz.getName() : clazz.getName() + "::" + tagInfo, log);
                }

            }

        }


    }

    private static void dispatchToFile(FileLogAppender appender, String level, String tag, String log, boolean isException) {
        if (appender != null) {
            // Levels are compared ignoring case; a level matching neither configured name is
            // dropped.
            if (LogConfig.getNormalLevel().equalsIgnoreCase(level)) {
                appender.logInfo(level, tag, log, isException);
            } else if (LogConfig.getErrorLevel().equalsIgnoreCase(level)) {
                appender.logError(level, tag, log, isException);
            }
        }
    }

    private static void dispatchToAppender(LogAppender appender, String level, String tag, String log) {
        if (appender != null) {
            if (LogConfig.getNormalLevel().equalsIgnoreCase(level)) {
                appender.info(level, tag, log);
            } else if (LogConfig.getErrorLevel().equalsIgnoreCase(level)) {
                appender.error(level, tag, log);
            }
        }
    }


    public static Context getContext() {

        return context == null ? null : context.getApplicationContext();

    }

    /**
     * flush the file appender
     */
    public static void flush() {
        // Goes straight to the FileLogAppender singleton, whether or not init added it to the
        // list.
        FileLogAppender.getInstance().flush();
    }

    public static void fetchLogs(final int num, final DesCipher desCipher) {
        Thread uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread per call, so onResult arrives off the caller's thread; with
                // a null desCipher no logs are read.
                if(desCipher != null) {
                    desCipher.onResult(FileLogAppender.getInstance().readLogs(num));
                }
            }
        });
        uploadThread.start();
    }
}
