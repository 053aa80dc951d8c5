/*
 * Routes leveled log calls to a list of Printer2 sinks. The static initializer fills that list
 * once, when Logger is first used, from XPushManager's global config: the configured printer if
 * there is one, otherwise a LogcatPrinter when the config reports debug, else a NoOpPrinter. Every
 * v, d, i, w, e and wtf overload fills in an empty tag or null throwable and ends in printLog,
 * which hands the call to each printer. Each method and constructor first offers the call to
 * PatchProxy and returns the dispatched result when a redirect is registered.
 */
package com.sankuai.erp.xpush.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.xpush.XPushManager;

import java.util.ArrayList;

public final class Logger {
    /**
     * Levels are ordered 0 to 5 so printers can filter by numeric comparison; FINE is the level
     * wtf logs with.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FINE = 5;

    /**
     * Shared by all of Logger's methods and checked by PatchProxy before each body runs; each
     * nested class keeps its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sinks in insertion order, created with room for two; Logger has no method that removes
     * entries, so each addPrinter call adds one more sink.
     */
    private static ArrayList<Printer2> printers;

    static {
        // When this redirect fires, the else branch that creates and fills the list is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "44b9ac60a3862af4b59bc6936fdc5357", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "44b9ac60a3862af4b59bc6936fdc5357", new Class[0], Void.TYPE);
        } else {
            // This reads XPushManager's instance and config at class initialization, so an
            // exception here fails the initialization of Logger itself.
            printers = new ArrayList<>(2);
            boolean debug = XPushManager.getInstance().getGlobalConfig().isDebug();
            Printer2 printer = XPushManager.getInstance().getGlobalConfig().getStatsConfig();
            // getStatsConfig supplies an optional custom printer; without one, the debug flag
            // chooses between writing to logcat and discarding everything.
            if (printer == null) {
                addPrinter(debug ? new LogcatPrinter() : new NoOpPrinter());
            } else {
                // A configured printer replaces the default entirely: no LogcatPrinter or
                // NoOpPrinter is added beside it, whatever the debug flag says.
                addPrinter(printer);
            }
        }
    }

    /**
     * Instances carry no state; all logging goes through the static methods.
     */
    public Logger() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                "79ebdf836783d8593d7bb81dc1335a82", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "79ebdf836783d8593d7bb81dc1335a82", new Class[0], Void.TYPE);
        }
    }

    /**
     * Appends without checking for duplicates, so a printer added twice receives each message
     * twice.
     */
    public static void addPrinter(@NonNull Printer2 printer) {
        if (PatchProxy.isSupport(new Object[]{printer}, null, changeQuickRedirect, true,
                "d6aefb39c2de8b2a484233498de903b8", new Class[]{Printer2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{printer}, null, changeQuickRedirect, true, "d6aefb39c2de8b2a484233498de903b8", new Class[]{Printer2.class}, Void.TYPE);
        } else {
            // A printer added later only sees calls made after it joins; nothing earlier is
            // replayed.
            printers.add(printer);
        }
    }

    /**
     * Passing only a message logs under tag "", e.g. v("hi") becomes printLog(0, "", "hi", null),
     * and LogcatPrinter then substitutes its default tag.
     */
    public static void v(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true,
                "816ca477ff67ee712a26d05ada97f6e4", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "816ca477ff67ee712a26d05ada97f6e4", new Class[]{String.class}, Void.TYPE);
        } else {
            v("", message);
        }
    }

    public static void v(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true,
                "2711b4f53310ec84d629a5ab1f6f6f1f", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "2711b4f53310ec84d629a5ab1f6f6f1f", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            v(tag, message, null);
        }
    }

    /**
     * VERBOSE is the lowest level: LogcatPrinter writes it with Log.v, while
     * LevelFilteredLogcatPrinter drops it.
     */
    public static void v(String tag, String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, message, tr}, null, changeQuickRedirect, true,
                "8e08d8361676e5600faee1641849b9e2", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message, tr}, null, changeQuickRedirect, true, "8e08d8361676e5600faee1641849b9e2", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        } else {
            printLog(LEVEL_VERBOSE, tag, message, tr);
        }
    }

    public static void d(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true,
                "211ec712f6db352baccb76fbd61cec7f", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "211ec712f6db352baccb76fbd61cec7f", new Class[]{String.class}, Void.TYPE);
        } else {
            d("", message);
        }
    }

    public static void d(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true,
                "ea813c91051eada07f719a7e07689552", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "ea813c91051eada07f719a7e07689552", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            d(tag, message, null);
        }
    }

    public static void d(String tag, String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, message, tr}, null, changeQuickRedirect, true,
                "f212a2ddb983c59de99a71b8b6b47b4a", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message, tr}, null, changeQuickRedirect, true, "f212a2ddb983c59de99a71b8b6b47b4a", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        } else {
            printLog(LEVEL_DEBUG, tag, message, tr);
        }
    }

    public static void i(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true,
                "ebc81abaa3835791b03e7c10d6480818", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "ebc81abaa3835791b03e7c10d6480818", new Class[]{String.class}, Void.TYPE);
        } else {
            i("", message);
        }
    }

    public static void i(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true,
                "9b5efc01a4c027a29fb7384d29579812", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "9b5efc01a4c027a29fb7384d29579812", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            i(tag, message, null);
        }
    }

    public static void i(String tag, String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, message, tr}, null, changeQuickRedirect, true,
                "233f3909607407a0329f2de44c389354", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message, tr}, null, changeQuickRedirect, true, "233f3909607407a0329f2de44c389354", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        } else {
            printLog(LEVEL_INFO, tag, message, tr);
        }
    }

    public static void w(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true,
                "113f0c7c4fe88f02394bd07e0af2a17e", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "113f0c7c4fe88f02394bd07e0af2a17e", new Class[]{String.class}, Void.TYPE);
        } else {
            w("", message);
        }
    }

    public static void w(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true,
                "7a1e91faff997919eb70c00ea91fe5c9", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "7a1e91faff997919eb70c00ea91fe5c9", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            w(tag, message, null);
        }
    }

    public static void w(String tag, String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, message, tr}, null, changeQuickRedirect, true,
                "bd0ba628d6dab0dbec499dd6e8c17acd", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message, tr}, null, changeQuickRedirect, true, "bd0ba628d6dab0dbec499dd6e8c17acd", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        } else {
            printLog(LEVEL_WARN, tag, message, tr);
        }
    }

    public static void e(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true,
                "2bff84e992a0e3959f693504c6114294", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "2bff84e992a0e3959f693504c6114294", new Class[]{String.class}, Void.TYPE);
        } else {
            e("", message);
        }
    }

    /**
     * Resolves to v(String, Throwable) with message "", then v("", "", tr), so only the stack
     * trace is printed at VERBOSE.
     */
    public static void v(Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tr}, null, changeQuickRedirect, true,
                "7ea1adc1fda808f8153dcdc3a4619c07", new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tr}, null, changeQuickRedirect, true, "7ea1adc1fda808f8153dcdc3a4619c07", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            v("", tr);
        }
    }

    public static void e(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true,
                "df87301feae4ae919a92f1206665567f", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "df87301feae4ae919a92f1206665567f", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            e(tag, message, null);
        }
    }

    /**
     * The String here is the message, not a tag; the tag is left empty.
     */
    public static void v(String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{message, tr}, null, changeQuickRedirect, true,
                "efd58196e903eafc9da7419b275acc29", new Class[]{String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, tr}, null, changeQuickRedirect, true, "efd58196e903eafc9da7419b275acc29", new Class[]{String.class, Throwable.class}, Void.TYPE);
        } else {
            v("", message, tr);
        }
    }

    /**
     * ERROR is the only level that reaches Log.e in the shown printers.
     */
    public static void e(String tag, String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, message, tr}, null, changeQuickRedirect, true,
                "80f344628d16e4a95a8309e1d7769ca2", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message, tr}, null, changeQuickRedirect, true, "80f344628d16e4a95a8309e1d7769ca2", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        } else {
            printLog(LEVEL_ERROR, tag, message, tr);
        }
    }

    public static void wtf(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true,
                "a2c5a9b681bad76510202b1efa106d5b", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "a2c5a9b681bad76510202b1efa106d5b", new Class[]{String.class}, Void.TYPE);
        } else {
            wtf("", message);
        }
    }

    public static void wtf(String tag, String message) {
        if (PatchProxy.isSupport(new Object[]{tag, message}, null, changeQuickRedirect, true,
                "8e6ea57b8bd467025923c7a1d27b5a36", new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message}, null, changeQuickRedirect, true, "8e6ea57b8bd467025923c7a1d27b5a36", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            wtf(tag, message, null);
        }
    }

    /**
     * wtf logs at LEVEL_FINE rather than LEVEL_ERROR, so LogcatPrinter writes it with Log.d and
     * LevelFilteredLogcatPrinter still lets it through.
     */
    public static void wtf(String tag, String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{tag, message, tr}, null, changeQuickRedirect, true,
                "0fd62babc20a945703e635d15c776af1", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, message, tr}, null, changeQuickRedirect, true, "0fd62babc20a945703e635d15c776af1", new Class[]{String.class, String.class, Throwable.class}, Void.TYPE);
        } else {
            printLog(LEVEL_FINE, tag, message, tr);
        }
    }

    /**
     * Receives every three-argument overload's call; the level is passed to each printer as given.
     */
    private static void printLog(int level, String tag, String message, Throwable tr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(level), tag, message, tr}, null, changeQuickRedirect, true,
                "c91df24a5f16079824771acab4758a0d", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(level), tag, message, tr}, null, changeQuickRedirect, true, "c91df24a5f16079824771acab4758a0d", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Throws rather than silently dropping the message when the sink list is empty.
        if (printers.isEmpty()) {
            throw new IllegalStateException("No printer \uff01 You must add a printer like ELog"
                    + ".addPrinter()");
        }
        // A call is dropped unless it carries text or a throwable: e("t", "") and e("t", null)
        // print nothing, while e("t", null, ex) still reaches every printer.
        if (!TextUtils.isEmpty(message) || tr != null) {
            // Printers run in the order added, on the caller's thread; an exception thrown by one
            // skips the printers after it.
            for (Printer2 printer : printers) {
                printer.println(level, tag, message, tr);
            }
        }
    }


    /**
     * Sink contract as driven by printLog: level is one of the LEVEL constants, tag may be empty,
     * and either msg is non-empty or tr is non-null.
     */
    public interface Printer2 {
        void println(final int level, final String tag, final String msg, final Throwable tr);
    }


    /**
     * Writes each call to Android logcat, choosing the Log method from the level.
     */
    public static class LogcatPrinter implements Printer2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LogcatPrinter() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "b79c44c1d8d572d3284d3363eae09bdb", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b79c44c1d8d572d3284d3363eae09bdb", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void println(int level, String tag, String msg, Throwable tr) {
            // Each printer's println checks its own class's redirect field before writing
            // anything.
            if (PatchProxy.isSupport(new Object[]{new Integer(level), tag, msg, tr}, this, changeQuickRedirect, false,
                    "4418222eb6e3f95ad4dc80922ce33f0e", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(level), tag, msg, tr}, this, changeQuickRedirect, false, "4418222eb6e3f95ad4dc80922ce33f0e", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE);
                return;
            }
            // An empty or null tag is replaced with a fixed default so every logcat entry has a
            // tag.
            if (TextUtils.isEmpty(tag)) {
                tag = "MobileErp";
            }
            // Log.getStackTraceString returns an empty string for a null throwable, leaving msg
            // unchanged; with a throwable the trace is appended right after the message with no
            // separator, and a null msg shows as the text "null" before it.
            msg = msg + Log.getStackTraceString(tr);
            // VERBOSE, DEBUG, INFO, WARN and ERROR map one to one onto Log.v, Log.d, Log.i, Log.w
            // and Log.e.
            switch (level) {
                case LEVEL_VERBOSE:
                    Log.v(tag, msg);
                    break;
                case LEVEL_DEBUG:
                    Log.d(tag, msg);
                    break;
                case LEVEL_INFO:
                    Log.i(tag, msg);
                    break;
                case LEVEL_WARN:
                    Log.w(tag, msg);
                    break;
                case LEVEL_ERROR:
                    Log.e(tag, msg);
                    break;
                // FINE has no logcat priority of its own and is written at debug priority.
                case LEVEL_FINE:
                    Log.d(tag, msg);
                    break;
                // Levels outside 0 to 5 can only arrive through direct println calls and are
                // dropped here.
                default:
                    break;
            }
        }
    }


    /**
     * Same output as LogcatPrinter but drops VERBOSE and DEBUG calls; it repeats the parent's body
     * instead of calling super.println.
     */
    public static class LevelFilteredLogcatPrinter extends LogcatPrinter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LevelFilteredLogcatPrinter() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "51926933dcefc1380cf3ee96b5843c1a", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51926933dcefc1380cf3ee96b5843c1a", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void println(int level, String tag, String msg, Throwable tr) {
            if (PatchProxy.isSupport(new Object[]{new Integer(level), tag, msg, tr}, this, changeQuickRedirect, false,
                    "dc9d166d5b7f802cf76014a37b327481", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(level), tag, msg, tr}, this, changeQuickRedirect, false, "dc9d166d5b7f802cf76014a37b327481", new Class[]{Integer.TYPE, String.class, String.class, Throwable.class}, Void.TYPE);
                return;
            }
            // Tag defaulting and trace appending match LogcatPrinter, so any call that passes the
            // filter produces exactly the parent's output.
            if (TextUtils.isEmpty(tag)) {
                tag = "MobileErp";
            }
            msg = msg + Log.getStackTraceString(tr);
            // only info level and above reach logcat
            if (level < LEVEL_INFO) {
                // For example d("t", "x") arrives as level 1 and stops here, while wtf at level 5
                // passes and is written with Log.d.
                return;
            }
            switch (level) {
                case LEVEL_VERBOSE:
                    Log.v(tag, msg);
                    break;
                case LEVEL_DEBUG:
                    Log.d(tag, msg);
                    break;
                case LEVEL_INFO:
                    Log.i(tag, msg);
                    break;
                case LEVEL_WARN:
                    Log.w(tag, msg);
                    break;
                case LEVEL_ERROR:
                    Log.e(tag, msg);
                    break;
                case LEVEL_FINE:
                    Log.d(tag, msg);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Accepts every call and discards it; as the default for non-debug configs it keeps the list
     * non-empty, so printLog's empty check passes while nothing is written.
     */
    public static class NoOpPrinter implements Printer2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NoOpPrinter() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false,
                    "af49d50914be8bfb501e008961f728d4", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af49d50914be8bfb501e008961f728d4", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void println(int level, String tag, String msg, Throwable tr) {
        }
    }

}
