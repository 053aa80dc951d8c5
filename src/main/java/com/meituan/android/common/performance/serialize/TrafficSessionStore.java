/*
 * Holds a single traffic session string in the tb_traffic_session table. saveTraffic clears the
 * table before inserting, so a new value replaces the old one. loadTraffic reads every content row
 * and then clears the table, so a stored value is returned once.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class TrafficSessionStore {
    private static PerformanceDatabase database;

    static {
        database = PerformanceDatabase.getInstance();
    }

    public static boolean clearTraffic() {
        database.delete("tb_traffic_session", null, null);
        return true;
    }

    public static List<String> loadTraffic() {
        List<String> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT content FROM tb_traffic_session");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String value = cursor.getString(0);
                    result.add(value);
                } while (cursor.moveToNext());
            }
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Runs even when the read failed, so rows that could not be read are erased rather than
        // returned on a later call.
        clearTraffic();
        return result;
    }

    public static boolean saveTraffic(String value) {
        // Clearing happens before the empty check, so saving null or "" still erases the previous
        // session and returns false.
        clearTraffic();
        if (value == null || value.length() == 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("content", value);
        database.insert("tb_traffic_session", values);
        return true;
    }
}
