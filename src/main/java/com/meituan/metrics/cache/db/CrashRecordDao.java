/*
 * Maps CrashInfo objects to rows of the crash table and back through the shared CacheDatabase.
 * Inserts write all eleven stored fields, reads return the newest rows first, and deletes match
 * rows by guid. Database errors never reach callers: a read returns whatever list was built before
 * the error, and a write reports success from its input alone.
 */
package com.meituan.metrics.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.meituan.metrics.crash.CrashInfo;

import java.util.ArrayList;
import java.util.List;

public class CrashRecordDao {
    /**
     * Captured once at class load; it is the same singleton that MetricsCache.init opens.
     */
    private static CacheDatabase cacheDatabase = CacheDatabase.getInstance();

    /**
     * Adds one placeholder per guid so the guids are bound as arguments rather than spliced into
     * the SQL; for three guids the clause is guid IN (?,?,?). Returns true whatever the delete
     * reports.
     */
    public static boolean deleteByGuids(String[] guids) {
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; guids != null && i < guids.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        cacheDatabase.delete(CacheDatabase.TABLE_CRASH,
                CacheDatabase.COLUMN_GUID + " IN (" + placeholders + ")", guids);
        return true;
    }

    /**
     * Rows come back in descending id order, newest first, capped at maxLogsSize through the LIMIT
     * argument.
     */
    public static List<CrashInfo> queryRecent(int maxLogsSize) {
        List<CrashInfo> crashInfoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = cacheDatabase.query(
                    CacheDatabase.TABLE_CRASH,
                    new String[]{
                            CacheDatabase.COLUMN_LOG,
                            CacheDatabase.COLUMN_GUID,
                            CacheDatabase.COLUMN_ACTIVITY,
                            CacheDatabase.COLUMN_VERSION,
                            CacheDatabase.COLUMN_OPTION,
                            CacheDatabase.COLUMN_TS,
                            CacheDatabase.COLUMN_CH,
                            CacheDatabase.COLUMN_CITY,
                            CacheDatabase.COLUMN_OS,
                            CacheDatabase.COLUMN_NET,
                            CacheDatabase.COLUMN_UUID
                    }, null, null, null, null,
                    CacheDatabase.COLUMN_ID + " DESC",
                    String.valueOf(maxLogsSize));

            // moveToFirst is false on an empty table, which leaves the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CrashInfo crashInfo = new CrashInfo();
                    // Indices 0 to 10 follow the order of the projection array above, so
                    // reordering either one means changing both.
                    crashInfo.setLog(cursor.getString(0));
                    crashInfo.setGuid(cursor.getString(1));
                    crashInfo.setActivityName(cursor.getString(2));
                    crashInfo.setCrashVersion(cursor.getString(3));
                    // An empty or null option leaves the CrashInfo's own default option untouched.
                    if (!TextUtils.isEmpty(cursor.getString(4))) {
                        crashInfo.setOption(cursor.getString(4));
                    }
                    crashInfo.setTime(cursor.getLong(5));
                    crashInfo.setChannel(cursor.getString(6));
                    // city is stored as INTEGER, so it is read back as a long.
                    crashInfo.setCityId(cursor.getLong(7));
                    crashInfo.setOs(cursor.getString(8));
                    crashInfo.setNet(cursor.getString(9));
                    crashInfo.setUuid(cursor.getString(10));
                    crashInfoList.add(crashInfo);
                } while (cursor.moveToNext());
            }
        } catch (Throwable ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return crashInfoList;
    }

    /**
     * Null input returns false and writes nothing. Otherwise this returns true even if the insert
     * itself failed and returned -1.
     */
    public static boolean insertCrash(CrashInfo crashInfo) {
        boolean success = false;
        if (crashInfo != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(CacheDatabase.COLUMN_LOG, crashInfo.getLog());
            contentValues.put(CacheDatabase.COLUMN_GUID, crashInfo.getGuid());
            contentValues.put(CacheDatabase.COLUMN_ACTIVITY, crashInfo.getActivityName());
            contentValues.put(CacheDatabase.COLUMN_VERSION, crashInfo.getCrashVersion());
            contentValues.put(CacheDatabase.COLUMN_OPTION, crashInfo.getOption());
            contentValues.put(CacheDatabase.COLUMN_TS, crashInfo.getTime());
            contentValues.put(CacheDatabase.COLUMN_CH, crashInfo.getChannel());
            contentValues.put(CacheDatabase.COLUMN_CITY, crashInfo.getCityId());
            contentValues.put(CacheDatabase.COLUMN_OS, crashInfo.getOs());
            contentValues.put(CacheDatabase.COLUMN_NET, crashInfo.getNet());
            contentValues.put(CacheDatabase.COLUMN_UUID, crashInfo.getUuid());
            // This insert also trims the oldest crash rows when the table is at its configured
            // cap.
            cacheDatabase.insert(CacheDatabase.TABLE_CRASH, contentValues);
            success = true;
        }
        return success;
    }
}
