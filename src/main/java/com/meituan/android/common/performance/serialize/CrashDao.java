/*
 * Reads, writes and clears crash records in the crash table through the shared
 * PerformanceDatabase. saveCrash writes eleven entity fields into eleven columns, and loadCrashes
 * reads them back by position from the same columns, so the two mappings must change together.
 * Errors are swallowed: writes report success once the entity is non-null, and reads return the
 * rows gathered before any failure.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.crash.CrashEntity;

import java.util.ArrayList;
import java.util.List;

public class CrashDao {

    /**
     * Captured once at class initialisation; a later PerformanceDatabase.release does not replace
     * this reference.
     */
    private static PerformanceDatabase database = PerformanceDatabase.getInstance();

    CrashDao() {
    }

    /**
     * 清空crash表
     */
    public static boolean clearCrashTable() {

        database.delete(PerformanceDatabase.TABLE_CRASH, null, null);
        // Returns true even when the delete failed and returned -1.
        return true;
    }

    /**
     * 读取全部crash
     */
    public static List<CrashEntity> loadCrashes() {

        Cursor cursor = null;
        List<CrashEntity> crashEntityList = new ArrayList<>();

        try {

            // The uuid, city, os, ch and net columns are not in the crash table's CREATE
            // statement; PerformanceDatabase adds them with ALTER TABLE. A table missing them
            // makes this query throw, and an empty list is returned.
            cursor = database.query(
                    PerformanceDatabase.TABLE_CRASH,
                    new String[]{PerformanceDatabase.COLUMN_LOG, PerformanceDatabase.COLUMN_GUID,
                            PerformanceDatabase.COLUMN_ACTIVITY, PerformanceDatabase.COLUMN_VERSION,
                            PerformanceDatabase.COLUMN_OPTION, PerformanceDatabase.COLUMN_TS, PerformanceDatabase.COLUMN_CH,
                            PerformanceDatabase.COLUMN_CITY, PerformanceDatabase.COLUMN_OS, PerformanceDatabase.COLUMN_NET,
                            PerformanceDatabase.COLUMN_UUID},
                    null, null, null, null, null);

            if (cursor == null || !cursor.moveToFirst()) {
                return crashEntityList;
            }

            do {
                CrashEntity crashEntity = new CrashEntity();
                crashEntity.setLog(cursor.getString(0));
                crashEntity.setGuid(cursor.getString(1));
                crashEntity.setActivityName(cursor.getString(2));
                crashEntity.setCrashVersion(cursor.getString(3));
                // An empty or null option is not set, so the entity keeps whatever option value it
                // has by default.
                if (!TextUtils.isEmpty(cursor.getString(4))) {
                    crashEntity.setOption(cursor.getString(4));
                }
                crashEntity.setTimestamp(cursor.getLong(5));

                // Indexes 6 to 10 are ch, city, os, net and uuid in the projection, the same
                // columns saveCrash writes these fields to.
                crashEntity.setSource(cursor.getString(6));
                crashEntity.setDuration(cursor.getLong(7));
                crashEntity.setExtraInfo(cursor.getString(8));
                crashEntity.setTrace(cursor.getString(9));
                crashEntity.setExtra(cursor.getString(10));

                crashEntityList.add(crashEntity);
            } while (cursor.moveToNext());

        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return crashEntityList;
    }

    /**
     * save crash log
     */
    public static boolean saveCrash(CrashEntity crashEntity) {

        if (crashEntity == null) {
            return false;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(PerformanceDatabase.COLUMN_LOG, crashEntity.getLog());
        contentValues.put(PerformanceDatabase.COLUMN_GUID, crashEntity.getGuid());
        contentValues.put(PerformanceDatabase.COLUMN_ACTIVITY, crashEntity.getActivityName());
        contentValues.put(PerformanceDatabase.COLUMN_VERSION, crashEntity.getCrashVersion());
        contentValues.put(PerformanceDatabase.COLUMN_OPTION, crashEntity.getOption());
        contentValues.put(PerformanceDatabase.COLUMN_TS, crashEntity.getTimestamp());
        contentValues.put(PerformanceDatabase.COLUMN_CH, crashEntity.getSource());
        contentValues.put(PerformanceDatabase.COLUMN_CITY, crashEntity.getDuration());
        contentValues.put(PerformanceDatabase.COLUMN_OS, crashEntity.getExtraInfo());
        contentValues.put(PerformanceDatabase.COLUMN_NET, crashEntity.getTrace());
        contentValues.put(PerformanceDatabase.COLUMN_UUID, crashEntity.getExtra());

        // The insert result, -1 on failure, is not checked.
        database.insert(PerformanceDatabase.TABLE_CRASH, contentValues);

        return true;
    }
}
