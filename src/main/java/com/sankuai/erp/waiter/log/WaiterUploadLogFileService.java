/*
 * Uploads log files from a time window as an Android IntentService running in the foreground.
 * start packs the window and an optional directory into an intent and starts the service;
 * onStartCommand posts a notification at once, then onHandleIntent runs on the service's worker
 * thread, reads the extras back and passes them to uploadLogFiles. That method chooses between the
 * runtime log directory and the given one and hands the work to the shared RuntimeLogUploader.
 * Failures at each step are logged rather than thrown.
 */
package com.sankuai.erp.waiter.log;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.upload.UploadConfig;
import com.sankuai.erp.waiter.R;

import java.text.MessageFormat;

/**
 * 上传日志文件Service
 *
 */
public class WaiterUploadLogFileService extends IntentService {

    public static ChangeQuickRedirect patchRedirect;

    private static final String LOG_TAG = "WaiterUploadLogFileService";

    /**
     * Foreground id for releases before Android O, which get a blank notification; O and later use
     * FOREGROUND_NOTIFICATION_ID with a channel.
     */
    private static final int LEGACY_FOREGROUND_ID = 99;
    private static final int FOREGROUND_NOTIFICATION_ID = 100;

    /**
     * The same id must be used to create the channel and to build the notification below.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "com.sankuai.erp.waiter.WaiterUploadLogFileService";
    private static final String NOTIFICATION_CHANNEL_NAME = "服务员后台任务";

    /**
     * 上传日志服务
     */
    public static void start(Context context, long startTime, long endTime, Class<?> serviceClass, String logPath) {
        // PatchProxy can take over each method in this class; when it reports a redirect, its
        // result replaces the body below.
        if (PatchProxy.isSupport(new Object[]{context, new Long(startTime), new Long(endTime), serviceClass, logPath}, null, patchRedirect, true, "cc9d118b10501437d7fa657a1e8079c9", new Class[]{Context.class, Long.TYPE, Long.TYPE, Class.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(startTime), new Long(endTime), serviceClass, logPath}, null, patchRedirect, true, "cc9d118b10501437d7fa657a1e8079c9", new Class[]{Context.class, Long.TYPE, Long.TYPE, Class.class, String.class}, Void.TYPE);
            return;
        }
        try {
            // The target class comes from the caller; the action and the three extra keys set here
            // are the ones onHandleIntent reads back.
            Intent intent = new Intent(context, serviceClass);
            intent.setAction("com.sankuai.erp.file.upload");
            intent.putExtra("search_start_time", startTime);
            intent.putExtra("search_end_time", endTime);
            intent.putExtra("search_file_dir", logPath);
            // ContextCompat starts a foreground service on Android O and later and a plain one
            // before that; any failure is logged under a service-not-found message.
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            ErpLog.error("WaiterUploadLogFileService", MessageFormat.format("service with action {0} not found", "com.sankuai.erp.file.upload"), e);
        }
    }

    public WaiterUploadLogFileService() {
        super("UploadLogFileService");
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "04dec73a8181fa695cb06541d43d61a9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "04dec73a8181fa695cb06541d43d61a9", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (PatchProxy.isSupport(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, "c4c6ec6a9475da924948a19c0c6a72b3", new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, patchRedirect, false, "c4c6ec6a9475da924948a19c0c6a72b3", new Class[]{Intent.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Runs before super on every start request, because on Android O and later a service
        // started with startForegroundService must call startForeground soon after starting or the
        // system treats it as an error.
        startForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, patchRedirect, false, "c70bf000a552a82facfb119ce3536bcf", new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, patchRedirect, false, "c70bf000a552a82facfb119ce3536bcf", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // IntentService calls this on its worker thread, one intent at a time, so uploads run in
        // sequence.
        ErpLog.debug("WaiterUploadLogFileService", "Upload Log File Service 收到 intent action = " + intent.getAction());
        try {
            // Missing extras fall back to 0 for both times and null for the directory; a null
            // directory selects the runtime log directory.
            long startTime = intent.getLongExtra("search_start_time", 0);
            long endTime = intent.getLongExtra("search_end_time", 0);
            String logPath = intent.getStringExtra("search_file_dir");
            uploadLogFiles(startTime, endTime, logPath);
        } catch (Exception e) {
            ErpLog.error("upload files error", e);
        }
    }

    /**
     * 收集并上传日志文件
     * @param logPath 为空或为"meituan/erp"时上传RuntimeLog目录，否则上传该目录
     */
    private void uploadLogFiles(long startTime, long endTime, String logPath) {
        if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime), logPath}, this, patchRedirect, false, "da1801fae0648aa0fa285d7d8a12b7c9", new Class[]{Long.TYPE, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime), logPath}, this, patchRedirect, false, "da1801fae0648aa0fa285d7d8a12b7c9", new Class[]{Long.TYPE, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Uploaded files are kept on the device; logging is on when the directory is empty or
        // contains the substring tested on the setLogEnabled line.
        UploadConfig uploadConfig = new UploadConfig.UploadConfigBuilder()
                .setUrl(RuntimeLogUploader.COMMON_TYPE)
                .setStartTime(startTime)
                .setEndTime(endTime)
                .setDeleteOnSuccess(false)
                .setLogEnabled(TextUtils.isEmpty(logPath) || logPath.contains("meituan"))
                .build();
        // Only an empty path or exactly the fixed path in this test selects RuntimeLog. For
        // example, /sdcard/other goes to the else branch with type common and logging off, while a
        // longer path that contains the tested substring also goes there, but with logging on.
        if (TextUtils.isEmpty(logPath) || "meituan/erp".equals(logPath)) {
            ErpLog.trace("WaiterUploadLogFileService", "开始 上传RuntimeLog日志");
            RuntimeLogUploader.getInstance().uploadPath(RuntimeLogUploader.RUNTIME_LOG_DIR2, "RuntimeLog", uploadConfig);
        } else {
            ErpLog.trace("WaiterUploadLogFileService", "开始 上传自定义日志");
            RuntimeLogUploader.getInstance().uploadPath(logPath, RuntimeLogUploader.COMMON_TYPE, uploadConfig);
        }
    }

    private void startForegroundNotification() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6ece35b9aa95e8bdc1ee6e2685971cea", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6ece35b9aa95e8bdc1ee6e2685971cea", new Class[0], Void.TYPE);
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // IMPORTANCE_NONE together with minimum priority keeps the notification as
                // unobtrusive as the system allows; the channel is only registered if
                // NotificationManager is available.
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_NONE);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                NotificationManager service = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (service != null) {
                    service.createNotificationChannel(channel);
                }
                Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setOngoing(false)
                        .setSmallIcon(R.mipmap.w_ic_launcher)
                        .setPriority(NotificationCompat.PRIORITY_MIN)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .build();
                startForeground(FOREGROUND_NOTIFICATION_ID, notification);
            } else {
                // Before Android O no channel exists, so startForeground gets an empty
                // Notification.
                startForeground(LEGACY_FOREGROUND_ID, new Notification());
            }
        } catch (Exception e) {
            // A failure here is only logged, and the upload still proceeds.
            ErpLog.error(LOG_TAG, e.toString());
        }
    }
}
