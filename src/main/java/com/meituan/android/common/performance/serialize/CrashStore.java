/*
 * Persists crash records as rows of the tb_store_crash table in the shared PerformanceDatabase and
 * reads them back as CrashEntity objects. saveCrash maps each entity getter to one column, and
 * loadCrashes reads the same ten columns back into the matching setters. clearCrashes deletes
 * every row. The query's column array and the put calls in saveCrash must therefore stay aligned
 * column by column.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.crash.CrashEntity;

import java.util.ArrayList;
import java.util.List;

public class CrashStore {
    /**
     * Fetched once in the static initializer, so the database singleton is obtained as soon as
     * this class is first loaded.
     */
    private static PerformanceDatabase database;

    static {
        database = PerformanceDatabase.getInstance();
    }

    CrashStore() {
    }

    public static boolean clearCrashes() {
        database.delete("tb_store_crash", null, null);
        return true;
    }

    public static List<CrashEntity> loadCrashes() {
        List<CrashEntity> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The positions in this array are the indexes read below, so reordering it changes
            // which setter each value reaches; for example, index 5 is "ts", read as a long
            // timestamp.
            cursor = database.query("tb_store_crash",
                    new String[]{"log", "guid", "activity", "version", "option", "ts", "uuid", "city", "net", "ch"},
                    null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CrashEntity ce = new CrashEntity();
                    ce.setLog(cursor.getString(0));
                    ce.setGuid(cursor.getString(1));
                    ce.setActivityName(cursor.getString(2));
                    ce.setCrashVersion(cursor.getString(3));
                    // A null or empty option column leaves the entity's option unset rather than
                    // setting it to an empty string.
                    if (!TextUtils.isEmpty(cursor.getString(4))) {
                        ce.setOption(cursor.getString(4));
                    }
                    ce.setTimestamp(cursor.getLong(5));
                    ce.setExtra(cursor.getString(6));
                    ce.setDuration(cursor.getLong(7));
                    ce.setTrace(cursor.getString(8));
                    ce.setSource(cursor.getString(9));
                    result.add(ce);
                } while (cursor.moveToNext());
            }
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public static boolean saveCrash(CrashEntity entity) {
        if (entity == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("log", entity.getLog());
        values.put("guid", entity.getGuid());
        values.put("activity", entity.getActivityName());
        values.put("version", entity.getCrashVersion());
        values.put("option", entity.getOption());
        values.put("ts", entity.getTimestamp());
        values.put("uuid", entity.getExtra());
        // The city and net columns hold the entity's duration and trace values; loadCrashes reads
        // them back into the same fields, so the pairing round-trips.
        values.put("city", entity.getDuration());
        values.put("net", entity.getTrace());
        values.put("ch", entity.getSource());
        database.insert("tb_store_crash", values);
        return true;
    }
}
