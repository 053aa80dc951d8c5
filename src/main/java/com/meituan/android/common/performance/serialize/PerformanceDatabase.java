/*
 * Owns the SQLite database holding the crash, stored-crash, ANR, FPS session and traffic session
 * tables, as a lazily created singleton built from the PerformanceManager context. Every data
 * operation runs under one static lock, so calls from different threads do not overlap. query and
 * rawQuery mark the database in use and cancel any pending close. scheduleClose clears that mark
 * and posts a main-looper task that closes the helper after a delay, and the helper reopens on the
 * next access.
 */
package com.meituan.android.common.performance.serialize;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.meituan.android.common.performance.PerformanceManager;

public class PerformanceDatabase {

    public static final String COLUMN_ID = "id";

    public static final String COLUMN_LOG = "log";
    public static final String COLUMN_GUID = "guid";
    public static final String COLUMN_ACTIVITY = "activity";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_OPTION = "option";
    public static final String COLUMN_TS = "ts";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_CITY = "city";
    public static final String COLUMN_OS = "os";
    public static final String COLUMN_CH = "ch";
    public static final String COLUMN_NET = "net";

    public static final String TABLE_CRASH = "tb_crash";
    public static final String TABLE_STORE_CRASH = "tb_store_crash";

    public static final String TABLE_ANR = "tb_anr";
    /**
     * The ANR column names reuse the same strings as the crash ones, but they name columns in a
     * different table, so the names do not clash.
     */
    public static final String COLUMN_ANR_ID = "id";
    public static final String COLUMN_MAIN = "main";
    public static final String COLUMN_OTHER = "other";
    public static final String COLUMN_TRACE = "trace";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_ERROR = "error";
    public static final String COLUMN_ANR_ACTIVITY = "activity";
    public static final String COLUMN_ANR_TS = "ts";
    public static final String COLUMN_ANR_GUID = "guid";
    public static final String COLUMN_ANR_UUID = "uuid";
    public static final String COLUMN_ANR_VERSION = "version";
    public static final String COLUMN_ANR_ACTIVITYS = "activitys";
    public static final String COLUMN_ANR_CH = "ch";
    public static final String COLUMN_ANR_CITY = "city";
    public static final String COLUMN_ANR_NET = "net";

    public static final String TABLE_FPS_SESSION = "tb_fps_session";
    public static final String COLUMN_FPS_ID = "id";
    public static final String COLUMN_FPS_CONTENT = "content";

    public static final String TABLE_TRAFFIC_SESSION = "tb_traffic_session";
    public static final String COLUMN_TRAFFIC_ID = "id";
    public static final String COLUMN_TRAFFIC_CONTENT = "content";


    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade with the stored version the next
     * time the database opens.
     */
    private static final int DATABASE_VERSION = 9;
    private static final String DATABASE_NAME = "performance_cache.db";

    private static final String SQL_DROP_TABLE_IF_EXISTS = "DROP TABLE IF EXISTS ";

    /**
     * Only the base crash columns are created here; uuid, city, os, ch and net are added
     * afterwards by ALTER TABLE in createTables and onUpgrade.
     */
    private static final String SQL_CREATE_CRASH_TABLE = "CREATE TABLE IF NOT EXISTS "
            + PerformanceDatabase.TABLE_CRASH + " ("
            + PerformanceDatabase.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PerformanceDatabase.COLUMN_LOG + " TEXT, "
            + PerformanceDatabase.COLUMN_GUID + " TEXT, "
            + PerformanceDatabase.COLUMN_ACTIVITY + " TEXT, "
            + PerformanceDatabase.COLUMN_OPTION + " TEXT, "
            + PerformanceDatabase.COLUMN_TS + " INTEGER, "
            + PerformanceDatabase.COLUMN_VERSION + " TEXT" + ")";

    private static final String SQL_CREATE_STORE_CRASH_TABLE = "CREATE TABLE IF NOT EXISTS "
            + PerformanceDatabase.TABLE_STORE_CRASH + " ("
            + PerformanceDatabase.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PerformanceDatabase.COLUMN_LOG + " TEXT, "
            + PerformanceDatabase.COLUMN_GUID + " TEXT, "
            + PerformanceDatabase.COLUMN_ACTIVITY + " TEXT, "
            + PerformanceDatabase.COLUMN_OPTION + " TEXT, "
            + PerformanceDatabase.COLUMN_TS + " INTEGER, "
            + PerformanceDatabase.COLUMN_UUID + " TEXT, "
            + PerformanceDatabase.COLUMN_CITY + " INTEGER, "
            + PerformanceDatabase.COLUMN_NET + " TEXT, "
            + PerformanceDatabase.COLUMN_CH + " TEXT, "
            + PerformanceDatabase.COLUMN_VERSION + " TEXT" + ")";

    private static final String SQL_CREATE_ANR_TABLE = "CREATE TABLE IF NOT EXISTS "
            + PerformanceDatabase.TABLE_ANR + " ("
            + PerformanceDatabase.COLUMN_ANR_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PerformanceDatabase.COLUMN_MAIN + " TEXT, "
            + PerformanceDatabase.COLUMN_OTHER + " TEXT, "
            + PerformanceDatabase.COLUMN_TRACE + " TEXT, "
            + PerformanceDatabase.COLUMN_DESC + " TEXT, "
            + PerformanceDatabase.COLUMN_ERROR + " TEXT, "
            + PerformanceDatabase.COLUMN_ANR_ACTIVITY + " TEXT, "
            + PerformanceDatabase.COLUMN_ANR_GUID + " TEXT, "
            + PerformanceDatabase.COLUMN_ANR_VERSION + " TEXT, "
            + PerformanceDatabase.COLUMN_ANR_ACTIVITYS + " TEXT, "
            + PerformanceDatabase.COLUMN_ANR_UUID + " TEXT, "
            + PerformanceDatabase.COLUMN_ANR_NET + " TEXT, "
            + PerformanceDatabase.COLUMN_ANR_CITY + " INTEGER, "
            + PerformanceDatabase.COLUMN_ANR_CH + " TEXT, "
            + PerformanceDatabase.COLUMN_ANR_TS + " INTEGER" + ")";

    private static final String SQL_CREATE_FPS_SESSION_TABLE = "CREATE TABLE IF NOT EXISTS "
            + PerformanceDatabase.TABLE_FPS_SESSION + " ("
            + PerformanceDatabase.COLUMN_FPS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PerformanceDatabase.COLUMN_FPS_CONTENT + " TEXT" + ")";

    private static final String SQL_CREATE_TRAFFIC_SESSION_TABLE = "CREATE TABLE IF NOT EXISTS "
            + PerformanceDatabase.TABLE_TRAFFIC_SESSION + " ("
            + PerformanceDatabase.COLUMN_TRAFFIC_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PerformanceDatabase.COLUMN_TRAFFIC_CONTENT + " TEXT" + ")";

    /**
     * Milliseconds the close task waits after scheduleClose before closing the helper, as passed
     * to Handler.postDelayed.
     */
    private static final long DELAY_MILLIS = 3000;

    private static volatile PerformanceDatabase instance;

    private SQLiteOpenHelper openHelper;

    public static PerformanceDatabase getInstance() {
        if (instance == null) {
            synchronized (PerformanceDatabase.class) {
                if (instance == null) {
                    // Built from whatever PerformanceManager.getContext returns at first use; the
                    // constructor reads its main looper, so that context must be non-null by then.
                    instance = new PerformanceDatabase(PerformanceManager.getContext());
                }
            }
        }
        return instance;
    }

    public static void release() {
        // Only forgets the singleton: the helper is not closed, and classes that already stored
        // the old instance keep using it.
        instance = null;
    }

    private PerformanceDatabase(final Context context) {
        // The close task is posted to this main-thread handler, so the actual close runs on the
        // main thread.
        handler = new Handler(context.getMainLooper());
        // The helper opens the database file lazily, on the first getReadableDatabase or
        // getWritableDatabase call, not here.
        openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // SQLiteOpenHelper calls this on the first open of a database file that does not
                // exist yet.
                createTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

                //对老版本升级到6
                if (oldVersion < 6) {
                    // Steps run cumulatively from the stored version. From 5, the crash table is
                    // rebuilt (losing its rows), uuid is added, then city, os, ch and net, and
                    // finally recreateTables runs. From 8, only recreateTables runs, so crash rows
                    // survive.
                    db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_CRASH);
                    db.execSQL(SQL_CREATE_CRASH_TABLE);
                }

                //升级到7
                if (oldVersion < 7) {
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_UUID + " TEXT");
                }

                //升级到8
                if (oldVersion < 8) {
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_CITY + " INTEGER");
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_OS + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_CH + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_NET + " TEXT");
                }

                //升级到9
                recreateTables(db);
            }
        };
    }

    private void createTables(SQLiteDatabase database) {
        // Dropping first keeps the ALTER statements below valid; they would fail with a duplicate
        // column if an existing crash table already had those columns.
        dropTables(database);
        database.execSQL(SQL_CREATE_CRASH_TABLE);
        database.execSQL(SQL_CREATE_FPS_SESSION_TABLE);
        database.execSQL(SQL_CREATE_ANR_TABLE);
        database.execSQL(SQL_CREATE_TRAFFIC_SESSION_TABLE);
        database.execSQL(SQL_CREATE_STORE_CRASH_TABLE);

        // These five columns give the crash table the same shape that upgrades through version 8
        // produce.
        database.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_UUID + " TEXT");
        database.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_CITY + " INTEGER");
        database.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_OS + " TEXT");
        database.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_CH + " TEXT");
        database.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_NET + " TEXT");
    }

    private void dropTables(SQLiteDatabase database) {
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_CRASH);
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_FPS_SESSION);
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_ANR);
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_TRAFFIC_SESSION);
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_STORE_CRASH);
    }

    /**
     * Rebuilds every table except the crash table, so FPS session, ANR, traffic session and
     * stored-crash rows are discarded on each upgrade while crash rows are kept.
     */
    private void recreateTables(SQLiteDatabase database) {
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_FPS_SESSION);
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_ANR);
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_TRAFFIC_SESSION);
        database.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_STORE_CRASH);

        database.execSQL(SQL_CREATE_FPS_SESSION_TABLE);
        database.execSQL(SQL_CREATE_ANR_TABLE);
        database.execSQL(SQL_CREATE_TRAFFIC_SESSION_TABLE);
        database.execSQL(SQL_CREATE_STORE_CRASH_TABLE);
    }

    /**
     * Uses the readable database and, unlike insert, lets exceptions propagate. The caller must
     * close the returned cursor, which is null if no database was obtained.
     */
    public Cursor rawQuery(String sql) {
        synchronized (LOCK) {
            Cursor cursor = null;
            cancelClose();
            SQLiteDatabase database = openHelper.getReadableDatabase();
            if (database != null) {
                cursor = database.rawQuery(sql, null);
            }
            return cursor;
        }
    }


    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        synchronized (LOCK) {
            Cursor cursor = null;
            cancelClose();
            // Opens the writable database even for reads, which may also trigger onCreate or
            // onUpgrade on first access.
            SQLiteDatabase database = openHelper.getWritableDatabase();
            if (database != null) {
                cursor = database.query(table, columns, selection, selectionArgs, groupBy, having,
                        orderBy);
            }
            return cursor;
        }
    }


    /**
     * Returns the new row id, or -1 when no database was opened or a Throwable was swallowed.
     */
    public long insert(String table, ContentValues contentValues) {
        synchronized (LOCK) {
            long result = -1;
            try {
                SQLiteDatabase database = openHelper.getWritableDatabase();
                if (database != null) {
                    result = database.insert(table, null, contentValues);
                }
            } catch (Throwable e) {
            }
            return result;
        }
    }


    /**
     * Returns the number of rows deleted, or -1 on any failure; a null whereClause deletes every
     * row.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        synchronized (LOCK) {
            int result = -1;
            try {
                SQLiteDatabase database = openHelper.getWritableDatabase();
                if (database != null) {
                    result = database.delete(table, whereClause, whereArgs);
                }
            } catch (Throwable e) {
            }
            return result;
        }
    }


    /**
     * Returns the number of rows changed, or -1 on any failure.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        synchronized (LOCK) {
            int result = -1;
            try {
                SQLiteDatabase database = openHelper.getWritableDatabase();
                if (database != null) {
                    result = database.update(table, values, whereClause, whereArgs);
                }
            } catch (Throwable e) {
            }
            return result;
        }
    }


    /**
     * Same as delete with no where clause: removes all rows and returns their count, or -1 on
     * failure.
     */
    public int deleteAll(String table) {
        synchronized (LOCK) {
            int result = -1;
            try {
                SQLiteDatabase database = openHelper.getWritableDatabase();
                if (database != null) {
                    result = database.delete(table, null, null);
                }
            } catch (Throwable e) {
            }
            return result;
        }
    }

    /**
     * Set true by cancelClose and false by scheduleClose; the close task skips closing while it is
     * true.
     */
    private boolean inUse;

    /**
     * Checks inUse before taking LOCK, then waits for any running operation to finish before
     * closing the helper.
     */
    private Runnable closeDatabaseTask = new Runnable() {
        @Override
        public void run() {
            if (!inUse) {
                synchronized (LOCK) {
                    // After the close, the next getReadableDatabase or getWritableDatabase call
                    // reopens the database.
                    openHelper.close();
                }
            }
        }
    };

    /**
     * Static, so every PerformanceDatabase instance and the close task share one lock.
     */
    private static Object LOCK = new Object();

    private Handler handler;

    /**
     * Each call replaces any pending close: calls at 0 and 2000 ms leave a single close due at
     * 5000 ms.
     */
    public synchronized void scheduleClose() {
        inUse = false;
        handler.removeCallbacks(closeDatabaseTask);
        handler.postDelayed(closeDatabaseTask, DELAY_MILLIS);
    }

    /**
     * Marks the database busy and drops any pending close, so it stays open until the next
     * scheduleClose; only query and rawQuery call this.
     */
    private synchronized void cancelClose() {
        inUse = true;
        handler.removeCallbacks(closeDatabaseTask);
    }
}
