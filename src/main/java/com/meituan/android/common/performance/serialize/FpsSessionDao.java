/*
 * Keeps the latest FPS session JSON string in tb_fps_session of the shared PerformanceDatabase.
 * saveSession empties the table before inserting, so the table holds at most one row written here.
 * loadSessions reads every content row and then empties the table, so each saved session is handed
 * out once.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FpsSessionDao {

    /**
     * Taken once, when the class loads, from PerformanceDatabase.getInstance().
     */
    private static PerformanceDatabase store = PerformanceDatabase.getInstance();

    public static boolean clearSessions() {
        PerformanceDatabase db = store;
        String table = "tb_fps_session";
        String clause = null;
        String[] clauseArgs = null;
        // A null where clause deletes every row, and the method returns true without checking the
        // result.
        db.delete(table, clause, clauseArgs);
        return true;
    }

    public static List<String> loadSessions() {
        Cursor cursor = null;
        List<String> list = new ArrayList<>();
        try {
            String sql = "SELECT content FROM tb_fps_session";
            cursor = store.rawQuery(sql);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final String content = cursor.getString(0);
                    list.add(content);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            // ignore
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs even if the query threw, so rows that could not be read are discarded too.
        clearSessions();
        return list;
    }

    public static boolean saveSession(String json) {
        // The clear happens before validation, so a null or empty json still erases the stored
        // session and the method returns false.
        clearSessions();
        boolean success = true;
        if (json == null || json.length() == 0) {
            success = false;
        } else {
            ContentValues values = new ContentValues();
            values.put("content", json);
            store.insert("tb_fps_session", values);
        }

        return success;
    }
}
