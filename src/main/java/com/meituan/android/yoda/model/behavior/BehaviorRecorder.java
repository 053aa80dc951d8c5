package com.meituan.android.yoda.model.behavior;

import android.app.Application;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last view events (view id and action) of the running verification; describe gives them
 * as a JSON array for the "brR" entry of the token.
 */
public final class BehaviorRecorder {

    private static final int MAX = 30;

    private static final List<String[]> records = new ArrayList<>();

    private static boolean started;

    private BehaviorRecorder() {
    }

    public static synchronized void start() {
        if (!started) {
            started = true;
            records.clear();
        }
    }

    public static synchronized void record(String viewId, String action) {
        if (!started) {
            return;
        }
        if (records.size() >= MAX) {
            records.remove(0);
        }
        records.add(new String[]{viewId, action == null ? "" : String.valueOf(action.length())});
    }

    public static synchronized String describe(Application application) {
        JSONArray array = new JSONArray();
        for (String[] record : records) {
            JSONArray item = new JSONArray();
            item.put(record[0]);
            item.put(record[1]);
            array.put(item);
        }
        return array.toString();
    }

    static synchronized void stop() {
        started = false;
        records.clear();
    }
}
