/*
 * Uploads stored performance data on one background thread. reportStatistics groups each map key's
 * ReportPayload items into "tsd" and "logs" arrays and posts one JSON body per key, passing the
 * key to NetReport as the destination. reportPending runs three passes in order on that thread.
 * Crash rows from CrashDao are sent one request each through NetReport. ANR rows from AnrDao and
 * caught-exception rows from CrashStore are sent as log batches through BabelReporter. Each store
 * is cleared only after its upload reports success. shutdown stops and nulls the executor, after
 * which both public entry points do nothing.
 */
package com.meituan.android.common.performance.serialize;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.babel.EnvTracker;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.report.ReportPayload;
import com.meituan.android.common.performance.statistics.anr.AnrEntity;
import com.meituan.android.common.performance.statistics.crash.CrashEntity;
import com.meituan.android.common.performance.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportUploader {

    /**
     * A single thread, so statistics uploads and pending-data passes submitted here run one after
     * another, never concurrently.
     */
    private ExecutorService executor;

    ReportUploader() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Each map key is passed to NetReport.report as its first argument, so keys act as upload
     * destinations. The map is read later on the executor thread, so callers should not modify it
     * after this call.
     */
    public void reportStatistics(final Map<String, ArrayList<ReportPayload>> reportMap) {
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                Logger.log("PerformanceManager", "启动统计数据上报");
                DefaultEnvironment environment = PerformanceManager.getEnvironment();
                if (environment != null) {
                    JSONObject env = environment.getEnvironment();
                    for (String dppk : reportMap.keySet()) {
                        JSONObject jsonObj = new JSONObject();
                        JSONArray arrayOfNormalReport = new JSONArray();
                        JSONArray arrayOfExceptionReport = new JSONArray();
                        ArrayList<ReportPayload> payloads = reportMap.get(dppk);
                        for (ReportPayload reportPayload : payloads) {
                            for (int i = 0; i < reportPayload.items.length(); ++i) {
                                try {
                                    // A payload flagged enabled sends its items under "logs",
                                    // otherwise under "tsd"; items that cannot be read as JSON
                                    // objects are skipped.
                                    if (reportPayload.enabled) {
                                        arrayOfExceptionReport.put(reportPayload.items.getJSONObject(i));
                                    } else {
                                        arrayOfNormalReport.put(reportPayload.items.getJSONObject(i));
                                    }
                                } catch (JSONException ignored) {

                                }
                            }
                        }

                        try {
                            if (arrayOfNormalReport.length() > 0) {
                                jsonObj.put("tsd", arrayOfNormalReport);
                            }
                            jsonObj.put("env", env);
                            if (arrayOfExceptionReport.length() > 0) {
                                jsonObj.put("logs", arrayOfExceptionReport);
                            }
                        } catch (JSONException ignored) {

                        }

                        // A key whose payloads yield no readable items sends no request.
                        if (arrayOfNormalReport.length() > 0 || arrayOfExceptionReport.length() > 0) {
                            NetReport.report(dppk, jsonObj.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * Each stored crash becomes its own form body, "type=stat&content=" followed by the
     * URL-encoded JSON. pendingUploads starts at 1 as a guard for the loop itself: each request
     * adds one, each callback subtracts one, and the decrement after the loop removes the guard.
     * Whichever side reaches zero last clears the table, and only if every callback saw status
     * 200. Example: two crashes raise the counter to 3; if both callbacks arrive during the loop
     * it drops to 1, and the final decrement reaches 0 and clears.
     */
    private void reportCrash() {
        Logger.log("PerformanceManager", "crash数据上报开始");
        List<CrashEntity> entities = CrashDao.loadCrashes();
        if (entities == null || entities.size() == 0) {
            Logger.log("PerformanceManager", "crash数据不存在");
            return;
        }
        DefaultEnvironment environment = PerformanceManager.getEnvironment();
        // Without an app name nothing is sent, and the stored crashes remain for a later pass.
        if (environment == null || TextUtils.isEmpty(environment.getAppName())) {
            return;
        }
        if (entities == null || entities.size() == 0) {
            return;
        }
        final AtomicInteger pendingUploads = new AtomicInteger(1);
        final AtomicBoolean allUploaded = new AtomicBoolean(true);
        for (int i = 0; i < entities.size(); ++i) {
            JSONObject item = null;
            CrashEntity entity = entities.get(i);
            if (entity == null) {
                continue;
            }
            try {
                item = new JSONObject();
                item.put("nm", "crash");
                // The event carries "nm" set to "crash", the crash timestamp under "tm" and the
                // details under "val"; option is added only when non-empty.
                item.put("tm", entity.getTimestamp());
                JSONObject valObj = new JSONObject();
                valObj.put("log", entity.getLog());
                valObj.put("guid", entity.getGuid());
                valObj.put("c_activity_name", entity.getActivityName());
                valObj.put("crashVersion", entity.getCrashVersion());
                if (!TextUtils.isEmpty(entity.getOption())) {
                    valObj.put("option", entity.getOption());
                }
                item.put("val", valObj);
            } catch (JSONException ignored) {
            } finally {
                if (item != null) {
                    JSONArray arrayOfNormalReport = new JSONArray();
                    arrayOfNormalReport.put(item);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("evs", arrayOfNormalReport);
                    } catch (JSONException ignored) {

                    }
                    try {
                        jsonObject.put("ch", entity.getSource());
                        jsonObject.put("ct", "android");
                        jsonObject.put("dm", environment.getDeviceType());
                        jsonObject.put("sc", environment.getScreenSize());
                        // Stored duration and trace values are sent as "cityid" and "net", the
                        // same fields CrashStore saves in its city and net columns.
                        jsonObject.put("cityid", entity.getDuration());
                        String uuid = entity.getExtra();
                        // When the crash has no stored uuid, falls back to the environment's
                        // device id, or an empty string if that is null.
                        if (TextUtils.isEmpty(uuid)) {
                            uuid = environment.getDeviceId() == null ? "" : environment.getDeviceId();
                        }
                        jsonObject.put("uuid", uuid);
                        jsonObject.put("app", environment.getAppVersion());
                        jsonObject.put("net", entity.getTrace());
                        jsonObject.put("os", entity.getExtraInfo());
                        jsonObject.put("appnm", environment.getAppName());
                        jsonObject.put("brand", environment.getDeviceProvider());
                        jsonObject.put("model", environment.getDeviceType());
                        jsonObject.put("did", environment.generateDeviceId());
                    } catch (JSONException ignored) {

                    }
                    String str = "";
                    try {
                        // URL-encoded so the JSON can sit inside the form-style body built below.
                        str = URLEncoder.encode(jsonObject.toString(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(str)) {
                        return;
                    }
                    str = "type=stat&content=" + str;
                    Logger.log("PerformanceManager", "crash数据为:" + jsonObject.toString());
                    pendingUploads.incrementAndGet();
                    NetReport.reportCrash("http://report.example/data/collect.json", str, new StatusCallback() {
                        @Override
                        public void onResult(int status) {
                            if (status != 200) {
                                // Any non-200 status latches the flag false for the rest of this
                                // pass, so the table is kept if at least one request failed.
                                allUploaded.set(false);
                            }
                            if (pendingUploads.decrementAndGet() == 0 && allUploaded.get()) {
                                // 从数据库删除上报成功的crash
                                CrashDao.clearCrashTable();
                            }
                        }
                    });
                }
            }

        }
        if (pendingUploads.decrementAndGet() == 0 && allUploaded.get()) {
            CrashDao.clearCrashTable();
        }
        Logger.log("PerformanceManager", "crash数据上报完毕");
    }

    private void reportAnr() {
        Context context = PerformanceManager.getContext();
        final DefaultEnvironment environment = PerformanceManager.getEnvironment();
        if (context == null || environment == null) {
            return;
        }
        final List<AnrEntity> anrs = AnrDao.loadAnrs();
        List<Log> logs = new ArrayList<>();
        // ANR rows without a trace count as memory-only rows, and rows with a trace as stack rows.
        // If no row has a trace, all memory rows are sent. Otherwise a memory row is dropped when
        // some stack row has the same desc and a timestamp within 5000 of it. Example: a stack row
        // at 10000 with desc "X" removes a memory row at 13000 with desc "X" but keeps one at
        // 16000.
        if (anrs.size() > 0) {
            List<AnrEntity> memoryAnrs = new ArrayList<>();
            List<AnrEntity> stackAnrs = new ArrayList<>();
            for (int i = 0; i < anrs.size(); i++) {
                AnrEntity entity = anrs.get(i);
                if (entity != null) {
                    if (TextUtils.isEmpty(entity.getTrace())) {
                        memoryAnrs.add(entity);
                    } else {
                        stackAnrs.add(entity);
                    }
                }
            }
            if (stackAnrs.size() <= 0) {
                stackAnrs.addAll(memoryAnrs);
            } else {
                // Fixed at the count before merging, so appended memory rows are compared only
                // against the original stack rows, never against each other.
                int stackAnrSize = stackAnrs.size();
                for (int i = 0; i < memoryAnrs.size(); i++) {
                    boolean isUnique = true;
                    AnrEntity m = memoryAnrs.get(i);
                    for (int j = 0; j < stackAnrSize; j++) {
                        AnrEntity s = stackAnrs.get(j);
                        if (Math.abs(s.getTimestamp() - m.getTimestamp()) <= 5000L &&
                                TextUtils.equals(s.getDesc(), m.getDesc())) {
                            isUnique = false;
                        }
                    }
                    if (isUnique) {
                        stackAnrs.add(m);
                    }
                }
            }

            for (int i = 0; i < stackAnrs.size(); i++) {
                AnrEntity entity = stackAnrs.get(i);
                // The log message is the activity and main-thread text joined by a newline; the
                // remaining fields travel as tags.
                Log.Builder builder = new Log.Builder(entity.getActivity() + "\n" + entity.getMain());
                builder.type("anr");
                builder.timestamp(entity.getTimestamp());
                Map<String, Object> valOp = new HashMap<>();
                valOp.put("otherThread", entity.getOther());
                valOp.put("tracesInfo", entity.getTrace());
                valOp.put("guid", entity.getGuid());
                valOp.put("activity", entity.getActivity());
                valOp.put("c_activity_name", entity.getActivitys());
                valOp.put("anrVersion", entity.getVersion());
                valOp.put("errorInfo", entity.getError());
                valOp.put("desc", entity.getDesc());
                valOp.put("ch", entity.getChannel());
                valOp.put("cityid", String.valueOf(entity.getCity()));
                valOp.put("net", entity.getNet());
                builder.tags(valOp);
                logs.add(builder.build());
            }
            if (logs.size() > 0) {
                BabelReporter.Builder buider = new BabelReporter.Builder(context);
                buider.envTracker(new EnvTracker() {
                    @NonNull
                    @Override
                    public String getToken() {
                        return environment.getToken();
                    }

                    @Override
                    public String getUuid() {
                        // Takes the uuid of the first loaded ANR row for the whole batch and falls
                        // back to the environment's device id when it is empty.
                        String uuid = anrs.get(0).getUuid();
                        return TextUtils.isEmpty(uuid) ? environment.getDeviceId() : uuid;
                    }
                });
                BabelReporter report = buider.build();
                report.report(logs, new BabelReporter.ReportCallback() {
                    @Override
                    public void onReported(boolean success) {
                        // The ANR table is cleared only on a successful report, so a failed batch
                        // is sent again on the next reportPending.
                        if (success) {
                            AnrDao.clearAnrTable();
                        }
                    }
                });
            }
        }
    }

    /**
     * Sends every row saved by CrashStore as a "catchexception" log through BabelReporter, with
     * tag names matching reportCrash's val object plus ch, cityid and net. The table is cleared
     * via CrashStore.clearCrashes only on success.
     */
    private void reportCatchException() {
        Context context = PerformanceManager.getContext();
        final DefaultEnvironment environment = PerformanceManager.getEnvironment();
        if (context == null || environment == null) {
            return;
        }
        final List<CrashEntity> crashes = CrashStore.loadCrashes();
        List<Log> logs = new ArrayList<>();
        for (int i = 0; i < crashes.size(); i++) {
            CrashEntity crashEntity = crashes.get(i);
            if (crashEntity != null) {
                String logString = crashEntity.getLog();
                Log.Builder builder = new Log.Builder(logString);
                builder.type("catchexception");
                builder.timestamp(crashEntity.getTimestamp());
                Map<String, Object> optional = new HashMap<>();
                optional.put("guid", crashEntity.getGuid());
                optional.put("c_activity_name", crashEntity.getActivityName());
                optional.put("crashVersion", crashEntity.getCrashVersion());
                optional.put("ch", crashEntity.getSource());
                optional.put("cityid", crashEntity.getDuration());
                optional.put("net", crashEntity.getTrace());
                if (!TextUtils.isEmpty(crashEntity.getOption())) {
                    optional.put("option", crashEntity.getOption());
                }
                builder.tags(optional);
                logs.add(builder.build());
            }
        }
        if (logs.size() > 0) {
            BabelReporter.Builder buider = new BabelReporter.Builder(context);
            buider.envTracker(new EnvTracker() {
                @NonNull
                @Override
                public String getToken() {
                    return environment.getToken();
                }

                @Override
                public String getUuid() {
                    String uuid = "";
                    // Guards against a null first row; when it is null or its extra value is
                    // empty, the device id is used.
                    if (crashes.get(0) != null) {
                        uuid = crashes.get(0).getExtra();
                    }
                    return TextUtils.isEmpty(uuid) ? environment.getDeviceId() : uuid;
                }
            });
            BabelReporter report = buider.build();
            report.report(logs, new BabelReporter.ReportCallback() {
                @Override
                public void onReported(boolean success) {
                    if (success) {
                        CrashStore.clearCrashes();
                    }
                }
            });
        }
    }

    /**
     * Runs the crash, ANR and caught-exception passes one after another in this fixed order on the
     * executor thread. Each pass returns early on its own preconditions.
     */
    public void reportPending() {
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                reportCrash();
                reportAnr();
                reportCatchException();
            }
        });
    }

    /**
     * Afterwards the executor field is null, so later reportStatistics or reportPending calls
     * return immediately. ExecutorService.shutdown still lets already submitted tasks run.
     */
    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
        executor = null;
    }
}
