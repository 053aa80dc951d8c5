/*
 * Copies daily log files from a kitefly_pickup folder under the app's files directory into "_tobe"
 * copies. It hands those copies to a file uploader that it reaches by reflection, covering all
 * pending files, today's file, or the dates named in a JSON pick config. On success, the callback
 * records the returned URL as a babelUploader log through the LogProcessor's executor, and deletes
 * the copy if that log is accepted. Failures are saved as crash logs. A separate direct config is
 * parsed and its values are written straight into static settings of LogProcessor and ReportStats.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.fileuploader.PickupUploadCallback;
import com.meituan.android.common.kitefly.utils.CompressUtils;
import com.meituan.android.common.kitefly.utils.DebugLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PickupManager {

    /**
     * Appended to getFilesDir(). Daily files are named yyyy_MM_dd followed by "v2.txt", and upload
     * copies put "_tobe" before ".txt".
     */
    private static final String pickupDir = "/kitefly_pickup";

    private final Context context;
    /**
     * Receives the upload-result logs and crash logs from every callback this manager creates.
     */
    private final LogProcessor logSink;

    PickupManager(Context ctx, LogProcessor listener) {
        context = ctx;
        logSink = listener;
    }

    /**
     * Uploads every file in the directory except "_tobe" copies with id 900 and net 1. A name without ".txt" makes
     * substring throw, which skips the remaining files.
     */
    void uploadPendingFiles() {
        try {
            File fileRoot = new File(context.getFilesDir() + pickupDir);
            if (fileRoot.exists()) {
                File[] files = fileRoot.listFiles();
                if (files != null) {
                    for (File old : files) {
                        String name = old.getName();
                        // Skipping existing copies keeps a copy from being copied again as
                        // "_tobe_tobe.txt".
                        if (name.endsWith("_tobe.txt")) {
                            continue;
                        }
                        name = name.substring(0, name.indexOf(".txt"));
                        File toBeFile = new File(fileRoot, name + "_tobe.txt");
                        // The copy replaces any earlier one, and the uploader receives the copy
                        // rather than the file still being written.
                        copyFile(old, toBeFile);
                        PickupConfig cfg = new PickupConfig();
                        cfg.net = 1;
                        cfg.id = 900;
                        uploadFile(toBeFile, cfg);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    void uploadToday() {
        uploadForDay(0);
    }

    /**
     * The file chosen is always today's. day only shifts the Calendar placed in cfg.dates, so day
     * 0 sends the current date.
     */
    private void uploadForDay(int day) {
        try {
            File fileRoot = new File(context.getFilesDir() + pickupDir);
            if (fileRoot.exists()) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                String currentDate = dateFormat.format(new Date());
                DebugLogger.info("FLY_DEBUG", "current time " + currentDate);
                File logFile = new File(fileRoot, currentDate + "v2.txt");
                if (logFile.exists()) {
                    File toBeFile = new File(fileRoot, currentDate + "v2_tobe.txt");
                    copyFile(logFile, toBeFile);
                    PickupConfig cfg = new PickupConfig();
                    cfg.net = 1;
                    cfg.id = 902;
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.add(Calendar.DAY_OF_MONTH, day);
                    cfg.dates.add(calendar);
                    uploadFile(toBeFile, cfg);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the pick JSON, then uploads only when pickup is true and either net is non-zero or
     * Wi-Fi is connected. Missing keys become 0 or false through the opt calls. A missing "pick"
     * object throws after cfg is created, which leaves pickup false, so nothing is uploaded.
     */
    void handlePickConfig(String data) {
        // 配置格式：{"pick": {"net": ..., "id": ..., "pickup": ..., "dates": ["yyyy_MM_dd", ...]}}
        PickupConfig cfg = null;
        try {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject obj = new JSONObject(data);
            JSONObject pick = obj.optJSONObject("pick");
            cfg = new PickupConfig();
            cfg.net = pick.optInt("net");
            cfg.id = pick.optInt("id");
            cfg.pickup = pick.optBoolean("pickup");
            cfg.dates.clear();
            JSONArray array = pick.optJSONArray("dates");
            if (array != null) {
                final int len = array.length();
                for (int i = 0; i < len; i++) {
                    String date = array.getString(i);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    // A date that does not match yyyy_MM_dd makes parse throw and stops parsing,
                    // but the dates read before it stay in cfg.dates and are still uploaded.
                    calendar.setTime(dateFormat.parse(date));
                    cfg.dates.add(calendar);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (cfg.pickup && (cfg.net != 0 || CompressUtils.isWifiConnected(context))) {
                if (cfg.dates.size() == 0) { //上传当天的日志
                    File fileRoot = new File(context.getFilesDir() + pickupDir);
                    if (fileRoot.exists()) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                        String currentDate = dateFormat.format(new Date());
                        DebugLogger.info("FLY_DEBUG", "current time " + currentDate);
                        File logFile = new File(fileRoot, currentDate + "v2.txt");
                        if (logFile.exists()) {
                            File toBeFile = new File(fileRoot, currentDate + "v2_tobe.txt");
                            copyFile(logFile, toBeFile);
                            uploadFile(toBeFile, cfg);
                        }
                    }
                } else {    //上传包含dates的日志
                    File logFile;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd", Locale.CHINA);
                    // Dates are handled in order, and the first date without a file ends the whole
                    // method. For example, with three dates where the second has no file, only the
                    // first is uploaded.
                    for (Calendar c : cfg.dates) {
                        String date = c.getTime() == null ? dateFormat.format(new Date()) : dateFormat.format(c.getTime());
                        logFile = new File(context.getFilesDir() + pickupDir, date + "v2.txt");
                        if (logFile.exists()) {
                            File toBeFile = new File(context.getFilesDir() + pickupDir, date + "v2_tobe.txt");
                            copyFile(logFile, toBeFile);
                            uploadFile(toBeFile, cfg);
                        } else {
                            return;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces dst with a byte copy of src in 4 KB chunks, then flushes and syncs to disk before
     * closing. A failed sync is ignored, but a read, write or close failure propagates.
     */
    private void copyFile(File src, File dst) throws IOException {
        if (dst.exists()) {
            dst.delete();
        }
        FileOutputStream fos = new FileOutputStream(dst);
        try {
            byte[] data = new byte[4096];
            InputStream is = new FileInputStream(src);
            try {
                while (true) {
                    int ret = is.read(data);
                    if (ret < 0) {
                        break;
                    }
                    fos.write(data, 0, ret);
                }
            } finally {
                is.close();
            }
        } finally {
            fos.flush();
            try {
                fos.getFD().sync();
            } catch (IOException e) {
                // ignore
            }
            fos.close();
        }
    }

    /**
     * Writes each field into a static setting as soon as it is read: report_threshold goes to
     * LogProcessor.batchSize, report_gap to clearIntervalSec, calculate_index to reportEnabled,
     * and calculate_loss to ReportStats.calculateLoss. Absent keys write 0 or false. A missing
     * "direct" object throws before any setting changes.
     */
    void parseDirectConfig(String data) {
        // 配置格式：{"direct": {"report_threshold": ..., "report_gap": ..., "calculate_index": ..., "calculate_loss": ...}}
        try {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject obj = new JSONObject(data);
            JSONObject pick = obj.optJSONObject("direct");
            DirectConfig cfg = new DirectConfig();
            cfg.reportThreshold = pick.optInt("report_threshold");
            LogProcessor.batchSize = cfg.reportThreshold;
            cfg.reportGap = pick.optInt("report_gap");
            LogProcessor.clearIntervalSec = cfg.reportGap;
            cfg.calculateIndex = pick.optBoolean("calculate_index");
            LogProcessor.reportEnabled = cfg.calculateIndex;
            cfg.calculateLoss = pick.optBoolean("calculate_loss");
            ReportStats.calculateLoss = cfg.calculateLoss;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the static init and fileUpload methods by reflection, running init before every
     * upload. A missing class or method is only printed, and the copy stays on disk.
     */
    private void uploadFile(final File file, PickupConfig cfg) {
        try {
            Class clazz = Class.forName("com.meituan.android.common.fileuploader.PickupUploader");
            Method init = clazz.getMethod("init");
            init.invoke(null);
            Method upload = clazz.getMethod("fileUpload", File.class, Class.forName("com.meituan.android.common.fileuploader.PickupUploadCallback"));
            upload.invoke(null, file, new PickupCallback(file, logSink, cfg));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * One callback is created per upload, so each result is tied to one copy file and its config.
     */
    private static class PickupCallback implements PickupUploadCallback {

        private final File file;
        private final LogProcessor sink;
        private final PickupConfig config;

        PickupCallback(File f, LogProcessor listener, PickupConfig cfg) {
            file = f;
            sink = listener;
            config = cfg;
        }

        @Override
        public void onSuccess(URL url) {
            try {
                reportUploaded(file, url.toString());
            } catch (Throwable t) {
                sink.saveLog(LogBuilder.buildCrashLog(t));
            }
        }

        @Override
        public void onFailed(Throwable t) {
            // A failed upload leaves the copy on disk and saves the throwable as a crash log.
            sink.saveLog(LogBuilder.buildCrashLog(t));
        }

        /**
         * Runs on LogProcessor's shared executor. An empty URL string logs nothing and keeps the
         * file.
         */
        private void reportUploaded(final File target, final String content) {
            LogProcessor.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(content)) {
                        Map<String, Object> tags = new HashMap<>();
                        tags.put("babelUploaderId", config.id);
                        tags.put("net", config.net);
                        Log log = new Log.Builder(content).level(0).type("babelUploader").tags(tags).build();
                        boolean ret = sink.processLog(log);
                        if (ret) {
                            // The copy is deleted only after processLog accepts the log, so a
                            // rejected log leaves the file in place.
                            target.delete();
                        }
                    }
                }
            });
        }
    }

    /**
     * net != 0 allows an upload without Wi-Fi. id and net are sent back as tags in the
     * upload-result log.
     */
    private static class PickupConfig {
        int net;
        int id;
        boolean pickup;
        List<Calendar> dates = new ArrayList<>();
    }

    /**
     * Holds the parsed direct values only during parsing, since each one is also copied to a
     * static setting.
     */
    private static class DirectConfig {
        int reportThreshold;
        int reportGap;
        boolean calculateIndex;
        boolean calculateLoss;
    }
}
