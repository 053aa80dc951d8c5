/*
 * Stores each log line in a local database through LogDatabaseHelper and later sends all stored
 * rows in one upload. info writes the formatted line with the current time, while error also
 * reports it at once through LogUtils.reportLog. uploadLogs runs on a three-thread pool, joins
 * every row into a JSON array string, and clears the table only when the upload callback reports
 * success.
 */
package com.dianping.codelog.Appender;

import com.dianping.codelog.CodeLogger;
import com.dianping.codelog.Utils.CodelogLogger;
import com.dianping.codelog.Utils.LogConfig;
import com.dianping.codelog.Utils.LogDatabaseHelper;
import com.dianping.codelog.Utils.UploadCallback;
import com.dianping.codelog.Utils.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class DatabaseAppender implements LogAppender {

    private static DatabaseAppender instance;
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Built when the Holder class first loads, with whatever CodeLogger.getContext() returns then,
     * which is null if CodeLogger.init has not run.
     */
    private LogDatabaseHelper dbHelper = new LogDatabaseHelper(CodeLogger.getContext());

    private DatabaseAppender() {

    }

    public static DatabaseAppender getInstance() {
        if (instance == null) {
            instance = Holder.INSTANCE;
        }
        return instance;
    }

    private static final class Holder {
        static final DatabaseAppender INSTANCE = new DatabaseAppender();
    }


    @Override
    public void info(String level, String tag, String log) {
        long time = System.currentTimeMillis();
        String tmp = LogUtils.formatLog(log);
        dbHelper.insertLog(level,time,tag, tmp);
    }

    @Override
    public void error(String level, String tag, String log) {
        String tmp = LogUtils.formatLog(log);
        long time = System.currentTimeMillis();
        JSONObject data = LogUtils.buildLogJson(level, time, tag, tmp);
        // The flag is true only when level equals LogConfig's error level ignoring case; the same
        // time and formatted text are then stored.
        LogUtils.reportLog(LogConfig.getErrorLevel().equalsIgnoreCase(level), data, null);
        dbHelper.insertLog(level,time,tag, tmp);
    }

    @Override
    public void init() {

    }

    /**
     * synchronized covers only handing the task to the executor; the read, upload and clear run
     * later on a pool thread, so calls may overlap.
     */
    public synchronized void uploadLogs() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LogUtils.uploadLogs(buildJsonArray(), new UploadCallback() {
                    @Override
                    public void onFailure() {
                        CodelogLogger.error("DBHelper", "upload log fail.");
                    }

                    @Override
                    public void onSuccess() {
                        dbHelper.clearAll();
                    }
                });
            }
        });



    }

    /**
     * Joins rows with commas inside brackets: rows A and B give "[A,B]", no rows give "[]", and a
     * null row adds an empty string.
     */
    private String buildJsonArray() {
        ArrayList<JSONObject> datas  = dbHelper.getAllLogs();
        String contents = "";
        for(int i = 0; i < datas.size(); i++) {
            JSONObject obj = datas.get(i);
            if(i == datas.size() - 1) {
                String content = obj == null ? "" : obj.toString();
                contents += content;
            } else {
                String content = obj == null? "" : obj.toString();
                content += ",";
                contents += content;
            }
        }
        contents = "[" + contents + "]";
        return contents;
    }


}
