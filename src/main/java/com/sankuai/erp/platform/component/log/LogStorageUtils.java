/*
 * Storage helpers for logging: a clock and date formats fixed to GMT+08:00 with a Chinese locale,
 * and a log file path on external storage.
 */
package com.sankuai.erp.platform.component.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class LogStorageUtils {

    private static final String WRITE_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final TimeZone GMT8_TIME_ZONE =  TimeZone.getTimeZone("GMT+08:00");
    private static final Calendar calendar =  Calendar.getInstance(GMT8_TIME_ZONE, Locale.CHINA);

    /**
     * The lock stops concurrent callers from interleaving on the shared calendar; the result is
     * the same epoch milliseconds as System.currentTimeMillis.
     */
    public static long getCurrentTimeMillis() {
        synchronized (calendar) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            return calendar.getTimeInMillis();
        }
    }

    /**
     * Builds a new formatter on each call, because SimpleDateFormat keeps mutable state.
     */
    public static SimpleDateFormat createDateFormat(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return simpleDateFormat;
    }

    /**
     * Returns an empty string unless storage is mounted and write permission is granted, so
     * callers must check for it; filName is resolved against the external storage root.
     */
    public static String getLogFilePath(Context context, String filName) {
        if (isExternalStorageMounted() && hasWritePermission(context)) {
            File f = new File(Environment.getExternalStorageDirectory().getPath(),
                    filName);
            return f.getPath();
        } else {
            return "";
        }
    }

    public static boolean isExternalStorageMounted() {
        boolean externalStorageMounted = false;
        try {
            // Any exception while reading the state is swallowed and reported as not mounted.
            externalStorageMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
        }
        return externalStorageMounted;
    }

    private static boolean hasWritePermission(Context context) {
        return context.checkCallingOrSelfPermission(WRITE_STORAGE_PERMISSION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
