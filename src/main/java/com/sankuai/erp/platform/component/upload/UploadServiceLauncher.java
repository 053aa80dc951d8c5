/*
 * Starts a given upload service class with an intent that carries start time, end time and, for
 * the direct start, a file directory. It does this either at once with ACTION_UPLOAD or, through
 * the deprecated alarm methods, later via AlarmManager with an action the caller chooses. The
 * constructor and each static method first offer the call to PatchProxy and run their own body
 * only when no redirect is supported.
 */
package com.sankuai.erp.platform.component.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.text.MessageFormat;

public class UploadServiceLauncher {

    public UploadServiceLauncher() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeRedirect, false, "a57c4c1af23335a5b36f6bb2c47ccd3a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "a57c4c1af23335a5b36f6bb2c47ccd3a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Redirect target that the constructor and all three static methods pass to PatchProxy.
     */
    public static ChangeQuickRedirect changeRedirect;

    public static void startUploadService(Context context, long startTime, long endTime, Class<?> clazz, String fileDir) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(startTime), new Long(endTime), clazz, fileDir}, null, changeRedirect, true, "f449154358bcedc2a2cb2031c26a938e", new Class[]{Context.class, Long.TYPE, Long.TYPE, Class.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(startTime), new Long(endTime), clazz, fileDir}, null, changeRedirect, true, "f449154358bcedc2a2cb2031c26a938e", new Class[]{Context.class, Long.TYPE, Long.TYPE, Class.class, String.class}, Void.TYPE);
        } else {
            Intent intent = new Intent(context, clazz);
            intent.setAction(BaseUploadLogFileService.ACTION_UPLOAD);
            intent.putExtra(EXTRA_START_TIME, startTime);
            intent.putExtra(EXTRA_END_TIME, endTime);
            intent.putExtra(EXTRA_FILE_DIR, fileDir);
            try {
                // startService can throw, for example when the service is not declared or when a
                // background app may not start services on newer Android; the exception is logged
                // with the action rather than passed to the caller.
                context.startService(intent);
            } catch (Exception e) {
                ErpLog.error(MessageFormat.format("service with action {0} not found", BaseUploadLogFileService.ACTION_UPLOAD), e);
            }
        }
    }

    /**
     * 定时启动上传服务
     *
     * @param intervalSecond 间隔（秒）；API 19 及以上为单次延迟，以下为循环间隔
     * @param startTime      start time
     * @param endTime        end time
     * @param clazz          service class
     * @param action         service intent action
     */
    @Deprecated
    public static void scheduleUploadAlarm(Context context, int intervalSecond, long startTime, long endTime, Class<?> clazz, String action) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(intervalSecond), new Long(startTime), new Long(endTime), clazz, action}, null, changeRedirect, true, "d6d31da2c976437eecdcbcf7cde02c60", new Class[]{Context.class, Integer.TYPE, Long.TYPE, Long.TYPE, Class.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(intervalSecond), new Long(startTime), new Long(endTime), clazz, action}, null, changeRedirect, true, "d6d31da2c976437eecdcbcf7cde02c60", new Class[]{Context.class, Integer.TYPE, Long.TYPE, Long.TYPE, Class.class, String.class}, Void.TYPE);
        } else {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, clazz);
            intent.setAction(action);
            intent.putExtra(EXTRA_START_TIME, startTime);
            intent.putExtra(EXTRA_END_TIME, endTime);
            // Request code 0 with FLAG_UPDATE_CURRENT makes a later call for the same class and
            // action reuse this pending intent and replace its extras, so only the latest times
            // are delivered.
            PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long when = SystemClock.elapsedRealtime();
            // From API 19 the alarm fires once, intervalSecond seconds from now; below it, it
            // fires at once and then repeats. With intervalSecond 30: one trigger at now + 30000
            // ms, or triggers at now, now + 30000, now + 60000 ms and onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // ELAPSED_REALTIME counts from boot and does not wake a sleeping device; 1000 *
                // intervalSecond is int arithmetic and overflows once intervalSecond exceeds
                // 2147483.
                am.setExact(AlarmManager.ELAPSED_REALTIME,
                        when + 1000 * intervalSecond,
                        pi
                );
            } else {
                am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                        when,
                        1000 * intervalSecond,
                        pi
                );
            }
        }
    }

    /**
     * 取消alarm上传
     *
     * @param clazz  service class
     * @param action service intent action
     */
    @Deprecated
    public static void cancelUploadAlarm(Context context, Class<?> clazz, String action) {
        if (PatchProxy.isSupport(new Object[]{context, clazz, action}, null, changeRedirect, true, "e80f70f82bd6eef024b08694fc41c7aa", new Class[]{Context.class, Class.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, clazz, action}, null, changeRedirect, true, "e80f70f82bd6eef024b08694fc41c7aa", new Class[]{Context.class, Class.class, String.class}, Void.TYPE);
        } else {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, clazz);
            intent.setAction(action);
            // The rebuilt intent has no extras, but pending intents match on action and component,
            // not extras, so this cancels the one scheduled for the same clazz and action.
            PendingIntent pi = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            am.cancel(pi);
        }
    }

    /**
     * BaseUploadLogFileService reads the two time keys back, defaulting each to 0.
     */
    public static final String EXTRA_START_TIME = "search_start_time";
    public static final String EXTRA_END_TIME = "search_end_time";
    public static final String EXTRA_FILE_DIR = "search_file_dir";
}
