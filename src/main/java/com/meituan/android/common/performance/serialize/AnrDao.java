/*
 * Reads, writes and clears ANR records in the ANR table through the shared PerformanceDatabase.
 * saveAnr maps each AnrEntity getter to a column, loadAnrs reads every row back through the same
 * column set, and clearAnrTable removes all rows. Callers are not told about database errors:
 * insert and delete results are ignored, and a read failure yields the rows gathered so far.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.database.Cursor;

import com.meituan.android.common.performance.statistics.anr.AnrEntity;

import java.util.ArrayList;
import java.util.List;

public class AnrDao {

    /**
     * Fetched once at class initialisation, so PerformanceDatabase.getInstance runs on first use
     * of this class, and a later PerformanceDatabase.release does not change the instance used
     * here.
     */
    private static PerformanceDatabase database = PerformanceDatabase.getInstance();

    AnrDao() {
    }

    /**
     * 清空anr表
     */
    public static boolean clearAnrTable() {

        database.delete(PerformanceDatabase.TABLE_ANR, null, null);
        // Returns true whatever delete reports, including -1 when the delete threw.
        return true;
    }

    /**
     * 读取全部anr
     */
    public static List<AnrEntity> loadAnrs() {

        Cursor cursor = null;
        List<AnrEntity> anrEntityList = new ArrayList<>();

        // Any Throwable during the query or the row loop is swallowed, so the method returns
        // whatever entities were collected before the failure.
        try {

            cursor = database.query(
                    PerformanceDatabase.TABLE_ANR,
                    new String[]{PerformanceDatabase.COLUMN_ANR_VERSION,
                            PerformanceDatabase.COLUMN_ANR_GUID, PerformanceDatabase.COLUMN_ANR_ACTIVITY, PerformanceDatabase.COLUMN_ERROR,
                            PerformanceDatabase.COLUMN_DESC, PerformanceDatabase.COLUMN_TRACE, PerformanceDatabase.COLUMN_OTHER, PerformanceDatabase.COLUMN_MAIN, PerformanceDatabase.COLUMN_ANR_TS,
                            PerformanceDatabase.COLUMN_ANR_ACTIVITYS, PerformanceDatabase.COLUMN_ANR_CH, PerformanceDatabase.COLUMN_ANR_CITY, PerformanceDatabase.COLUMN_ANR_NET,
                            PerformanceDatabase.COLUMN_ANR_UUID},
                    null, null, null, null, null);

            // An empty table or a null cursor gives an empty list; the finally block still runs
            // for this early return.
            if (cursor == null || !cursor.moveToFirst()) {
                return anrEntityList;
            }

            do {
                AnrEntity entity = new AnrEntity();
                // Cursor indexes follow the order of the projection array above, so reordering
                // that array requires renumbering these reads; timestamp and city are read as
                // longs.
                entity.setVersion(cursor.getString(0));
                entity.setGuid(cursor.getString(1));
                entity.setActivity(cursor.getString(2));
                entity.setError(cursor.getString(3));
                entity.setDesc(cursor.getString(4));
                entity.setTrace(cursor.getString(5));
                entity.setOther(cursor.getString(6));
                entity.setMain(cursor.getString(7));
                entity.setTimestamp(cursor.getLong(8));
                entity.setActivitys(cursor.getString(9));
                entity.setChannel(cursor.getString(10));
                entity.setCity(cursor.getLong(11));
                entity.setNet(cursor.getString(12));
                entity.setUuid(cursor.getString(13));
                anrEntityList.add(entity);
            } while (cursor.moveToNext());

        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return anrEntityList;
    }

    /**
     * 保存anr
     */
    public static boolean saveAnr(AnrEntity anrEntity) {

        if (anrEntity == null) {
            return false;
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put(PerformanceDatabase.COLUMN_ANR_ACTIVITY, anrEntity.getActivity());
        contentValues.put(PerformanceDatabase.COLUMN_DESC, anrEntity.getDesc());
        contentValues.put(PerformanceDatabase.COLUMN_ERROR, anrEntity.getError());
        contentValues.put(PerformanceDatabase.COLUMN_ANR_GUID, anrEntity.getGuid());
        contentValues.put(PerformanceDatabase.COLUMN_MAIN, anrEntity.getMain());
        contentValues.put(PerformanceDatabase.COLUMN_OTHER, anrEntity.getOther());
        contentValues.put(PerformanceDatabase.COLUMN_TRACE, anrEntity.getTrace());
        contentValues.put(PerformanceDatabase.COLUMN_ANR_TS, anrEntity.getTimestamp());
        contentValues.put(PerformanceDatabase.COLUMN_ANR_VERSION, anrEntity.getVersion());
        contentValues.put(PerformanceDatabase.COLUMN_ANR_ACTIVITYS, anrEntity.getActivitys());
        contentValues.put(PerformanceDatabase.COLUMN_ANR_CH, anrEntity.getChannel());
        contentValues.put(PerformanceDatabase.COLUMN_ANR_CITY, anrEntity.getCity());
        contentValues.put(PerformanceDatabase.COLUMN_ANR_NET, anrEntity.getNet());
        contentValues.put(PerformanceDatabase.COLUMN_ANR_UUID, anrEntity.getUuid());

        // The insert result is not checked, so true means only that the entity was non-null, not
        // that a row was stored.
        database.insert(PerformanceDatabase.TABLE_ANR, contentValues);

        return true;
    }
}
