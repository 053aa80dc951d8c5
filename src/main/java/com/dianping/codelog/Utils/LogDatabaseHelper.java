/*
 * Stores log entries as rows of one SQLite table and hands them out for upload. Inserts draw from
 * a counter of free slots, seeded at construction from the row cap minus existing rows; once it
 * hits zero, each insert first deletes one row so the table stays at the cap. getAllLogs records
 * the highest id it read, and clearAll deletes only up to that id and returns the freed slots, so
 * a read batch is removed only when clearAll follows getAllLogs.
 */
package com.dianping.codelog.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import com.dianping.codelog.CodeLogger;

public class LogDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "codelog.db";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_LEVEL = "level";
    public static final String COLUMN_LOG = "log";
    public static final String TAG = "DBHelper";

    private static final int VERSION = 1;
    private static final String TABLE_NAME = "codelog_table";
    private static final String TABLE_CREATE = "create table " + TABLE_NAME + " (" + COLUMN_ID + " integer primary key, "
            + COLUMN_CATEGORY + " text," + COLUMN_TIME + " integer," + COLUMN_LEVEL + " text, " + COLUMN_LOG + " text)";

    /**
     * Holds the row count at construction; it is never updated afterward, and remainingSlots
     * tracks changes instead.
     */
    private int rowCount = 0;
    private AtomicInteger remainingSlots = new AtomicInteger(0);
    /**
     * Highest id returned by the last getAllLogs; it is volatile so that a clearAll on another
     * thread sees it.
     */
    private volatile long lastReadId = 0;

    public LogDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
        // Opening the database here runs onCreate on first use, so the table exists before it is
        // counted.
        rowCount = queryRowCount();
        int left = LogDefaults.MAX_ROW_COUNT;
        // Free slots are the cap minus the existing rows, floored at zero: 4990 rows give 10, and
        // 6000 rows give 0.
        remainingSlots = new AtomicInteger(rowCount < left ? left - rowCount : 0);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops the table, and every stored log with it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public boolean insertLog(String level, long time, String category, String logInfo) {
        boolean result = true;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_CATEGORY, category);
        values.put(COLUMN_TIME, time);
        values.put(COLUMN_LEVEL, level);
        values.put(COLUMN_LOG, logInfo);
        // With no free slot, one row is removed first so the count does not grow; the counter
        // stays at zero because one row left and one came in.
        if (remainingSlots.get() == 0) {
            if (deleteOldest()) {
                long l = database.insertOrThrow(TABLE_NAME, null, values);
                result = l != -1;
            } else {
                CodelogLogger.error(TAG, "delete success fail.");
                result = false;
            }
        } else {
            long l = database.insertOrThrow(TABLE_NAME, null, values);
            if (l != -1) {
                // Only a successful insert into a free slot uses one up.
                remainingSlots.getAndDecrement();
            } else {
                result = false;
            }
        }
        return result;
    }

    public long getDatabaseSize() {
        // Size in bytes of the database file, found through the global context; File.length gives
        // 0 when the file is absent.
        return CodeLogger.getContext().getDatabasePath(DATABASE_NAME).length();
    }

    public int queryRowCount() {
        int count = 0;
        try {
            count = (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE_NAME);
        } catch (Exception e) {
            // A failed count falls back to 0, which the constructor treats as an empty table with
            // every slot free.
            CodelogLogger.error(TAG, "query Num Entries fail.");
            e.printStackTrace();
        }
        return count;
    }

    private boolean deleteOldest() {
        boolean result = false;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
        try {
            // Takes the first row the query yields and deletes it by id; an empty table returns
            // false, so insertLog skips the insert.
            cursor.moveToFirst(); // first row
            if (cursor.isAfterLast()) {
                return result; // not exist row
            }
            long id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));
            int res = db.delete(TABLE_NAME, COLUMN_ID + " = ? ", new String[] { Integer.toString((int) id) });
            result = res != 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Loads every row into memory and notes the highest id read, up to which clearAll deletes; an
     * error mid-read returns the rows read so far, and an empty table gives an empty list.
     */
    public ArrayList<JSONObject> getAllLogs() {
        ArrayList<JSONObject> result = new ArrayList<>();
        long maxId = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_NAME, null);
        try {
            cursor.moveToFirst(); // first row
            while (!cursor.isAfterLast()) {
                String category = cursor.getString(cursor.getColumnIndex(COLUMN_CATEGORY));
                String level = cursor.getString(cursor.getColumnIndex(COLUMN_LEVEL));
                String info = cursor.getString(cursor.getColumnIndex(COLUMN_LOG));
                long time = cursor.getLong(cursor.getColumnIndex(COLUMN_TIME));
                JSONObject logObject = LogUtils.toJson(level, time, category, info);
                result.add(logObject);
                // Tracking the maximum rather than the last id keeps the boundary right, whatever
                // order the rows arrive in.
                maxId = Math.max(maxId, cursor.getLong(cursor.getColumnIndex(COLUMN_ID)));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        lastReadId = maxId;
        return result;
    }

    /** Deletes the rows the last getAllLogs read; rows logged since then stay. */
    public void clearAll() {
        SQLiteDatabase db = getReadableDatabase();
        // Before any getAllLogs, lastReadId is 0 and SQLite row ids start at 1, so nothing is
        // deleted.
        int deleted = db.delete(TABLE_NAME, COLUMN_ID + " <= ?", new String[] { Long.toString(lastReadId) });
        // each deleted row frees a slot
        remainingSlots.addAndGet(deleted);
    }

}
