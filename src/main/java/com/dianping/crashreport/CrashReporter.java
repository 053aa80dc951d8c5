/*
 * Keeps crash reports in files under the app's files directory and hands them to CrashSender. init
 * or initWithPolicy must run first, because it stores the application, config and policy in static
 * fields and fixes the file paths. report then checks the policy and builds the report with
 * ReportBuilder. For categories 1 (Java) and 2 (native) it writes JSON to the main file and plain
 * text to the backup file, then uploads, and a successful upload deletes the main file. Category 3
 * (ANR) is built and sent without files, and sendPendingReports retries main files left from
 * earlier runs.
 */
package com.dianping.crashreport;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.dianping.codelog.CodeLogger;
import com.dianping.codelog.Utils.CodelogLogger;
import com.dianping.util.FileUtils;
import com.dianping.crashreport.init.CrashInitConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONObject;

public class CrashReporter {
    public static final String tag = CrashReporter.class.getSimpleName();
    // 崩溃日志
    public static File crashReportFile;
    // 崩溃日志备份
    public static File crashReportBackupFile;
    // JNI Native 崩溃日志
    public static File jniCrashReportFile;
    // JNI Native 崩溃日志备份
    public static File jniCrashReportBackupFile;
    /**
     * Last-modified time of the out-of-memory marker file, in epoch milliseconds; init reads it,
     * uses it for the debug toast and resets it to 0, so it is 0 after the first init returns.
     */
    public static long outOfMemoryTime = 0;
    private static Application application;
    private static CrashInitConfig initConfig;
    /**
     * Decides per category whether reporting is switched on and whether a report fits the limit;
     * it stays null until init runs, so report and sendPendingReports must come after init.
     */
    private static ReportPolicy reportPolicy;

    public static void init(Application application, CrashInitConfig CrashInitConfig) {
        initWithPolicy(application, CrashInitConfig, new ReportLimiter());
    }

    public static void initWithPolicy(Application application, CrashInitConfig CrashInitConfig, ReportPolicy policy) {
        CrashReporter.application = application;
        CrashReporter.initConfig = CrashInitConfig;
        CrashReporter.reportPolicy = policy;

        // The file fields are set only on the first call; later init calls replace application,
        // config and policy but skip the marker check.
        if (crashReportFile == null) {
            // 支持本地存储崩溃日志信息
            crashReportFile = new File(CrashReporter.application.getFilesDir(), "crash_report");
            crashReportBackupFile = new File(CrashReporter.application.getFilesDir(), "crash_report.bak");
            // 上次内存不足的标记文件
            File oomFile = new File(crashReportFile.getParent(), "out_of_memory");
            if (oomFile.exists()) {
                outOfMemoryTime = oomFile.lastModified();
                oomFile.delete();
            }
            // toast OOM
            if (outOfMemoryTime + 10 * 1000 > System.currentTimeMillis() && initConfig.isDebug()) {
                Toast.makeText(application, "内存不足", Toast.LENGTH_LONG).show();
            }
            // reset OOM
            outOfMemoryTime = 0;
        }

        // JNI
        if (jniCrashReportFile == null) {
            jniCrashReportFile = new File(CrashReporter.application.getFilesDir(), "jni_crash_report");
            jniCrashReportBackupFile = new File(CrashReporter.application.getFilesDir(), "jni_crash_report.bak");
        }
    }

    // ------------------------------------------------------------------------
    // 本地崩溃日志
    // ------------------------------------------------------------------------
    public static boolean hasReportFile(int category) {
        // Category 1 checks the Java report file and 2 the native one; 3 always counts as present
        // because its content is sent from memory; any other value gives false.
        boolean exists = false;
        if (category == 1) {
            // Java 异常
            exists = crashReportFile != null && crashReportFile.exists();
        } else if (category == 2) {
            // Native 异常
            exists = jniCrashReportFile != null && jniCrashReportFile.exists();
        } else if (category == 3) {
            // ANR 不依赖日志文件
            exists = true;
        }
        return exists;
    }

    /**
     * Maps 1 and 2 to the main files and 3 and 4 to the Java and native backup files; returns null
     * for other categories, a missing file, a file over 64000 bytes, or a read failure.
     */
    public static String readReportFile(int category) {
        String report = null;
        File reportFile = null;
        if (category == 1) {
            reportFile = crashReportFile;
        } else if (category == 2) {
            reportFile = jniCrashReportFile;
        } else if (category == 3){
            reportFile = crashReportBackupFile;
        } else if (category == 4) {
            reportFile = jniCrashReportBackupFile;
        }

        if (reportFile == null || !reportFile.exists()) {
            return report;
        }

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(reportFile);
            // 限制文件大小
            if (fileInputStream.available() > 64000) {
                return report;
            }
            // Reads the whole file in one call and decodes it with the platform default charset.
            byte[] bytes = new byte[fileInputStream.available()];
            fileInputStream.read(bytes);
            report = new String(bytes);
        } catch (IOException e) {
            // read log file failed
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return report;
    }


    /**
     * Only the main files of categories 1 and 2 can be deleted; backups and other categories
     * return false.
     */
    public static boolean deleteReportFile(int category) {
        boolean isDeleted = false;
        if (category == 1 && crashReportFile != null) {
            isDeleted = crashReportFile.delete();
        } else if (category == 2 && jniCrashReportFile != null) {
            isDeleted = jniCrashReportFile.delete();
        }
        return isDeleted;
    }

    /**
     * Returns the first line of the log when it has a newline, otherwise at most its first 100
     * characters: a log of a, newline, b gives a; a 40-character log without newline gives all 40;
     * a 250-character one gives 100.
     */
    public static String summarizeReason(String log) {
        int end = 100;
        if (log.indexOf('\n') != -1) {
            end = log.indexOf('\n');
        } else if (end >= log.length()) {
            end = log.length();
        }
        return log.substring(0, end);
    }

    /**
     * Must be called after init. Steps run in order: enabled check, rate limit (which counts this
     * report), build JSON and text, save both files, then upload; any exception along the way is
     * printed and the report dropped.
     */
    public static void report(int category, String stackTrace, String message) {
        // is Disabled
        if (!reportPolicy.isEnabled(category)) {
            return;
        }
        // should report
        boolean isReport = reportPolicy.shouldReport(category, initConfig.isDebug(), application);
        if (!isReport) {
            return;
        }
        String reason = summarizeReason(stackTrace);
        try {
            JSONObject reportField = ReportBuilder.buildReport(category, initConfig, message, reason);
            String uuid = reportField.getString("uuid");
            // buildContent also stores the full text under crashContent in reportField, so the
            // JSON saved and uploaded next carries it.
            String reportContent = ReportBuilder.buildContent(initConfig, reportField, stackTrace);
            saveReport(category, reportField, reportContent);
            Log.i(tag, "CrashUUID=" + uuid);
            // send log
            final int currentCategory = category;
            if (hasReportFile(currentCategory)) {
                // content
                final String content = currentCategory == 3 ? reportField.toString() : readReportFile(currentCategory);
                // call back
                final CrashSender.UploadCallback callback = currentCategory == 3 ? null : new CrashSender.UploadCallback() {

                    public void onSent() {
                        if (deleteReportFile(currentCategory)) {
                            CodelogLogger.info(tag, "------->删除文件成功");
                        } else {
                            CodelogLogger.info(tag, "------->删除文件失败");
                            CodeLogger.error(CrashReporter.class, "上传文件成功以后删除备份文件失败");
                        }
                    }
                };
                CrashSender.send(category, content, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the JSON to the main file and the plain text to the backup file; category 3 and
     * unknown categories write nothing.
     */
    private static void saveReport(int category, JSONObject reportField, String reportContent) {
        File reportFile = null;
        File backupFile = null;
        if (category == 1 || category == 2) {
            if (category == 1) {
                reportFile = crashReportFile;
                backupFile = crashReportBackupFile;
            } else if (category == 2) {
                reportFile = jniCrashReportFile;
                backupFile = jniCrashReportBackupFile;
            }
            FileUtils.writeToFile(reportFile, reportField.toString());
            FileUtils.writeToFile(backupFile, reportContent);
        }
    }

    /**
     * Uploads main files left from earlier runs, such as when the process ended before an upload
     * finished; only the enabled switch is checked, not the daily limit, and a missing file reads
     * as null, which CrashSender ignores.
     */
    public static void sendPendingReports() {
        if (reportPolicy.isEnabled(1)) {
            CrashSender.send(1, readReportFile(1), new CrashSender.UploadCallback() {
                @Override
                public void onSent() {
                    deleteReportFile(1);
                }
            });
        }

        if (reportPolicy.isEnabled(2)) {
            CrashSender.send(2, readReportFile(2), new CrashSender.UploadCallback() {
                @Override
                public void onSent() {
                    deleteReportFile(2);
                }
            });
        }
    }
}
