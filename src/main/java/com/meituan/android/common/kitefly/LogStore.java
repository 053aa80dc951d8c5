package com.meituan.android.common.kitefly;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.android.common.kitefly.utils.DebugLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs waiting for a cached upload, kept in a SQLite table (one row a log: report type and JSON).
 * At most MAX_ROWS rows stay; the oldest go first.
 */
class LogStore {
    static final int MAX_ROWS = 2000;
    private static final String TABLE = "logs";
    private final Context context;
    private final SQLiteOpenHelper helper;

    LogStore(Context context) {
        this.context = context;
        helper = new SQLiteOpenHelper(context, "kitefly_logs.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                        + " (id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, content TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    synchronized boolean save(Log log) {
        List<Log> logs = new ArrayList<>();
        logs.add(log);
        return saveAll(logs);
    }

    /**
     * All or nothing: one transaction for the whole list.
     */
    synchronized boolean saveAll(List<Log> logs) {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            for (Log log : logs) {
                if (log == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("category", log.reportType);
                values.put("content", LogFormatter.toJson(context, log));
                if (db.insert(TABLE, null, values) < 0) {
                    return false;
                }
            }
            db.execSQL("DELETE FROM " + TABLE + " WHERE id IN (SELECT id FROM " + TABLE
                    + " ORDER BY id DESC LIMIT -1 OFFSET ?)", new Object[]{MAX_ROWS});
            db.setTransactionSuccessful();
            return true;
        } catch (Throwable t) {
            DebugLogger.error("FLY_DEBUG", "LogStore saveAll", t);
            return false;
        } finally {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    /**
     * Every stored row, oldest first, grouped by report type.
     */
    synchronized Map<String, List<CachedLog>> loadAll() {
        Map<String, List<CachedLog>> result = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().query(TABLE, new String[]{"id", "category", "content"},
                    null, null, null, null, "id ASC");
            while (cursor.moveToNext()) {
                String category = cursor.getString(1);
                String key = category == null ? "" : category;
                List<CachedLog> list = result.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    result.put(key, list);
                }
                list.add(new CachedLog(cursor.getLong(0), category, cursor.getString(2)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    synchronized int count() {
        Cursor cursor = null;
        try {
            cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Throwable t) {
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    synchronized boolean delete(String id) {
        try {
            return helper.getWritableDatabase().delete(TABLE, "id=?", new String[]{id}) > 0;
        } catch (Throwable t) {
            return false;
        }
    }
}
