package com.meituan.android.yoda.model.report;

import com.meituan.android.yoda.retrofit.Error;
import com.meituan.android.yoda.util.YodaLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Records what went wrong inside the verification SDK (unsupported types, replies that could not
 * be read): written to the SDK log and kept, the latest first, for whoever reads them.
 */
public final class ModelReporter {
    private static final String TAG = "ModelReporter";
    private static final int MAX_RECORDS = 50;
    private static final ModelReporter INSTANCE = new ModelReporter();

    private final ArrayDeque<String> records = new ArrayDeque<>();

    private ModelReporter() {
    }

    public static ModelReporter getInstance() {
        return INSTANCE;
    }

    public void report(String message, Object source, String data) {
        record(message, source, data);
    }

    public void report(Error error, Object source, int step, String data) {
        record((error == null ? "error" : error.toString()) + " at step " + step, source, data);
    }

    public void logError(String message, Object source, String data) {
        record(message, source, data);
    }

    public synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }

    private synchronized void record(String message, Object source, String data) {
        String line = (source == null ? "" : source.getClass().getSimpleName() + ": ") + message
                + (data == null ? "" : " (" + data + ")");
        YodaLog.logError(TAG, line);
        records.addFirst(line);
        while (records.size() > MAX_RECORDS) {
            records.removeLast();
        }
    }
}
