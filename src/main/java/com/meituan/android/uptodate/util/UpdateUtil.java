package com.meituan.android.uptodate.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.meituan.android.uptodate.UpdateKeys;
import com.meituan.android.uptodate.interfac.UpdateListener;
import com.sankuai.erp.waiter.R;

import java.io.File;

/**
 * Helpers of the update flow: the downloaded APK's version, MD5, installing and prompting.
 */
public class UpdateUtil {
    private static final String TAG = UpdateReporter.TAG;
    private static final String STATUS_KEY = UpdateKeys.PREFIX + "status";
    private static final String CHANNEL_ID = "update";
    private static final int PROMPT_ID = 0x5570;

    /**
     * Whether the update APK on disk is the given version.
     */
    public static boolean isApkDownloaded(Context context, int version) {
        String path = UpdateFileUtil.getApkPath(context);
        if (!new File(path).isFile()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info != null && info.versionCode == version;
    }

    public static String getFileMd5(File file) {
        return Md5Utils.md5Hex(file);
    }

    /**
     * Opens the system installer for the APK at path; a listener hears state 8 when there is none.
     */
    public static void installApk(Context context, String path, UpdateListener listener) {
        File apk = new File(path);
        try {
            context.startActivity(installIntent(apk));
        } catch (Exception e) {
            logException(e);
            if (listener != null) {
                listener.onStatusChanged(8, null);
            }
        }
    }

    /**
     * Remembers the last update status the app reported, for the next check.
     */
    public static void notifyStatus(Context context, int type) {
        UpdatePreferences.getInstance(context).putInt(STATUS_KEY, type);
    }

    /**
     * Shows a notification that installs the downloaded version when tapped.
     */
    public static void showInstallPrompt(Context context, String sourceTag, int version, UpdateListener listener) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            installApk(context, UpdateFileUtil.getApkPath(context), listener);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "update", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = installIntent(new File(UpdateFileUtil.getApkPath(context)));
        PendingIntent pending = PendingIntent.getActivity(context, version, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(PROMPT_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getString(R.string.update_install_title))
                .setContentText(context.getString(R.string.update_install_message, version))
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
        UpdateReporter.report("prompt", version, sourceTag);
    }

    public static void reportPatchResult(String cause, int signal, String type) {
        UpdateReporter.report(cause, signal, type);
    }

    public static void logException(Exception e) {
        Log.e(TAG, "update failed", e);
    }

    private static Intent installIntent(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
