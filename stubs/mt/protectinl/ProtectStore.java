package mt.protectinl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for the protection shell's state store (outside code, not in the tree): keeps the
 * disabled flag, a pending crash text, the success-report flag and an "installing" mark in
 * SharedPreferences. A mark still set at the next start means the native install took the process
 * down, so init() disables protection and keeps a crash note for upload.
 */
public class ProtectStore {
    private static final String PREFS = "MTProtectStore";
    private static final String KEY_DISABLED = "disabled";
    private static final String KEY_CRASH = "crash_info";
    private static final String KEY_SUCCESS = "success_reported";
    private static final String KEY_INSTALLING = "installing";
    private static Context appContext;

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context ctx) {
        appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        SharedPreferences sp = prefs(appContext);
        if (sp.getBoolean(KEY_INSTALLING, false)) {
            sp.edit().putBoolean(KEY_INSTALLING, false).putBoolean(KEY_DISABLED, true)
                    .putString(KEY_CRASH, "process died during native install").apply();
        }
    }

    public static boolean isDisabled(Context ctx) {
        return prefs(ctx).getBoolean(KEY_DISABLED, false);
    }

    public static void setDisabled(Context ctx, boolean disabled) {
        prefs(ctx).edit().putBoolean(KEY_DISABLED, disabled).apply();
    }

    public static String getCrashInfo(Context ctx) {
        return prefs(ctx).getString(KEY_CRASH, "");
    }

    public static void setCrashInfo(Context ctx, String info) {
        prefs(ctx).edit().putString(KEY_CRASH, info).apply();
    }

    public static void saveCrash(Context ctx, Throwable throwable) {
        setCrashInfo(ctx, Log.getStackTraceString(throwable));
    }

    public static boolean isSuccessReported(Context ctx) {
        return prefs(ctx).getBoolean(KEY_SUCCESS, false);
    }

    public static void setSuccessReported(Context ctx, boolean reported) {
        prefs(ctx).edit().putBoolean(KEY_SUCCESS, reported).apply();
    }

    public static void markInstalling(Context ctx) {
        prefs(ctx).edit().putBoolean(KEY_INSTALLING, true).commit();
    }

    public static synchronized void clearInstalling() {
        if (appContext != null) {
            prefs(appContext).edit().putBoolean(KEY_INSTALLING, false).apply();
        }
    }
}
