/*
 * Adds a level marker to each message and passes it to WTLog. Info, verbose and debug output
 * depends on the enabled flag, while the error, warning and throwable methods always log.
 * logThrowable first gives the throwable to the handler set through setCrashHandler, if there is
 * one, and then logs where it was thrown.
 */
package com.meituan.android.common.utils.mtguard.MTGLog;

public class MTGLogger {
    private static boolean enabled = true;

    public static void setCrashHandler(InstallMarker crashHandler) {
        MTGLogger.crashHandler = crashHandler;
    }

    private static InstallMarker crashHandler = null;

    /**
     * If the handler itself throws, that error is caught and printed, so it never escapes from a
     * logging call.
     */
    private static void forwardThrowable(Throwable throwable) {
        if (crashHandler != null) {
            try {
                crashHandler.handle(throwable);
            } catch (Throwable throwableTry) {
                throwableTry.printStackTrace();
            }
        }
    }

    public static void logInfo(String tag, String msg) {
        if (enabled) {
            WTLog.logInfo(tag, "[*] Info : " + msg);
        }
    }

    public static void logVerbose(String tag, String msg) {
        if (enabled) {
            WTLog.logVerbose(tag, "[*] Verbose : " + msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            WTLog.logDebug(tag, "[*] Debug : " + msg);
        }
    }

    public static void logThrowable(Throwable throwable) {
        if (throwable != null) {
            forwardThrowable(throwable);
            // Writes ClassName(line): message from the topmost stack frame under the fixed tag
            // mtgcrash, after the handler has already seen the throwable.
            WTLog.logError("mtgcrash", "[-] Error : " + throwable.getStackTrace()[0].getClassName() + "(" +
                    throwable.getStackTrace()[0].getLineNumber() + "): " +
                    throwable.getLocalizedMessage());
        }
    }

    /**
     * Passes msg on as it is, with no level prefix, under the tag MTGuard.
     */
    public static void logMtguardError(String msg) {
        WTLog.logError("MTGuard", msg);
    }

    public static void logError(String tag, String msg) {
        WTLog.logError(tag, "[-] Error : " + msg);
    }

    public static void logWarning(String tag, String msg) {
        WTLog.logWarning(tag, "[-] Warn : " + msg);
    }
}
