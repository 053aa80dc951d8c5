/*
 * Routes log calls through a static list of pluggable printers. Each level's overloads fill in an
 * empty tag and a null throwable, then call printLog, which passes level, tag, message and
 * throwable to every registered printer in the order they were added. At least one printer must be
 * added through addPrinter before any log call, or that call throws. LogcatPrinter writes to
 * Android logcat, and FilePrinter extends it so subclasses supply the file write, a minimum level
 * and a switch for echoing to logcat.
 */
package com.sankuai.erp.platform.component.log;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class ErpLog {

    /**
     * Levels are plain ordered ints so FilePrinter can compare them numerically; TRACE has the
     * highest value, so it passes every minimum level that ERROR passes.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_TRACE = 5;

    /**
     * Shared by all callers with no duplicate check, so adding the same printer twice prints each
     * message twice.
     */
    private static ArrayList<Printer2> printers = new ArrayList<>(2);

    public static void addPrinter(@NonNull Printer2 printer) {
        printers.add(printer);
    }

    public static void verbose(String msg) {
        verbose("", msg);
    }

    public static void verbose(String tag, String msg) {
        verbose(tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable tr) {
        printLog(LEVEL_VERBOSE, tag, msg, tr);
    }

    public static void debug(String msg) {
        debug("", msg);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        printLog(LEVEL_DEBUG, tag, msg, tr);
    }

    public static void info(String msg) {
        info("", msg);
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        printLog(LEVEL_INFO, tag, msg, tr);
    }

    public static void warn(String msg) {
        warn("", msg);
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        printLog(LEVEL_WARN, tag, msg, tr);
    }

    public static void error(String msg) {
        error("", msg);
    }

    /**
     * A null throwable yields an empty message, which printLog then drops without printing
     * anything.
     */
    public static void error(Throwable tr) {
        error("", tr == null ? "" : tr.toString(), tr);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String msg, final Throwable tr) {
        error("", msg, tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        printLog(LEVEL_ERROR, tag, msg, tr);
    }

    public static void trace(String msg) {
        trace("", msg);
    }

    public static void trace(String tag, String msg) {
        trace(tag, msg, null);
    }

    public static void trace(String tag, String msg, Throwable tr) {
        printLog(LEVEL_TRACE, tag, msg, tr);
    }

    private static void printLog(final int level, final String tag, final String msg, final Throwable throwable) {
        // Checked before the message, so even an empty message throws when no printer is
        // registered.
        if (printers.isEmpty()) {
            throw new IllegalStateException("No printer ！ You must add a printer like ELog.addPrinter()");
        }
        // Null or empty messages are discarded for every printer, even when a throwable is
        // attached.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        for (final Printer2 printer : printers) {
            printer.println(level, tag, msg, throwable);
        }
    }

    private static class LogcatPrinter implements Printer2 {
        @Override
        public void println(int level, String tag, String msg, Throwable throwable) {
            if (TextUtils.isEmpty(tag)) {
                tag = "MeituanErp";
            }
            // getStackTraceString returns an empty string for null, so a call without a throwable
            // prints only the message.
            String log = msg + Log.getStackTraceString(throwable);
            switch (level) {
                case LEVEL_VERBOSE:
                    Log.v(tag, log);
                    break;
                case LEVEL_DEBUG:
                    Log.d(tag, log);
                    break;
                case LEVEL_INFO:
                    Log.i(tag, log);
                    break;
                case LEVEL_WARN:
                    Log.w(tag, log);
                    break;
                // Trace entries go to logcat at debug priority.
                case LEVEL_TRACE:
                    Log.d(tag, log);
                    break;
                case LEVEL_ERROR:
                    Log.e(tag, log);
                    break;
                default:
                    break;
            }
        }
    }

    public static abstract class FilePrinter extends LogcatPrinter {

        @Override
        public void println(int logLevel, String tag, String msg, Throwable throwable) {
            if (TextUtils.isEmpty(tag)) {
                tag = "MeituanErp";
            }
            // When enabled, the entry is also echoed to logcat through LogcatPrinter, whatever the
            // minimum level is.
            if (isFileLoggingEnabled()) {
                super.println(logLevel, tag, msg, throwable);
            }
            // Only the file write is filtered: with getMinLevel returning 2, a DEBUG (1) entry is
            // skipped while WARN (3) is written.
            if (logLevel < getMinLevel()){
                return;
            }
            // Message and stack trace are joined with a tab here, unlike the logcat form, which
            // concatenates them directly.
            writeToFile(tag, msg + "\t" + Log.getStackTraceString(throwable));
        }

        public abstract boolean isFileLoggingEnabled();

        public abstract int getMinLevel();

        public abstract void writeToFile(String tag, String msg);
    }

    public interface Printer2 {
        void println(int level, String tag, String msg, Throwable throwable);
    }

}
