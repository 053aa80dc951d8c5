/*
 * Owns the on-disk SQLite store for cached performance data and serializes every query, insert and
 * delete behind one lock. open builds the helper that creates or migrates the crash table, and the
 * helper opens the file lazily on the first call that asks for the database. Before each insert
 * the crash table is trimmed so that, after the new row, it holds no more than the configured
 * maximum. Insert and delete swallow failures and return -1, which also covers calls made before
 * open.
 */
package com.meituan.metrics.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.config.ConfigProvider;

public class CacheDatabase {
    /**
     * Raising this runs onUpgrade on existing installs, and the old number decides which migration
     * steps apply.
     */
    private static final int DB_VERSION = 11;
    private static final String DB_NAME = "performance_cache.db";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_LOG = "log";
    public static final String COLUMN_GUID = "guid";
    public static final String COLUMN_ACTIVITY = "activity";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_OPTION = "option";
    public static final String COLUMN_TS = "ts";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_CITY = "city";
    public static final String COLUMN_NET = "net";
    public static final String COLUMN_OS = "os";
    public static final String COLUMN_CH = "ch";

    public static final String TABLE_CRASH = "tb_crash";
    public static final String TABLE_STORE_CRASH = "tb_store_crash";
    public static final String TABLE_ANR = "tb_anr";
    public static final String TABLE_FPS_SESSION = "tb_fps_session";
    public static final String TABLE_TRAFFIC_SESSION = "tb_traffic_session";

    private static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS ";
    /**
     * Both %s slots take the table name and %d takes the number of lowest-id rows to delete.
     * Because ids autoincrement, those are the oldest rows.
     */
    private static final String SQL_DELETE_OLDEST = "DELETE FROM %s WHERE " + COLUMN_ID +
            " IN(SELECT " + COLUMN_ID + " FROM %s ORDER BY " + COLUMN_ID + " ASC LIMIT %d)";
    /**
     * This is the base crash schema only; uuid, city, os, ch and net are added afterwards by ALTER
     * TABLE in both onCreate and onUpgrade.
     */
    private static final String SQL_CREATE_CRASH_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE_CRASH + " (" +
                    COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    COLUMN_LOG + " TEXT, " +
                    COLUMN_GUID + " TEXT, " +
                    COLUMN_ACTIVITY + " TEXT, " +
                    COLUMN_OPTION + " TEXT, " +
                    COLUMN_TS + " INTEGER, " +
                    COLUMN_VERSION + " TEXT)";

    private static volatile CacheDatabase instance;

    private SQLiteOpenHelper dbHelper;
    /**
     * Guards dbHelper use so that reads and writes from different threads do not interleave.
     */
    private final Object lock = new Object();

    private CacheDatabase() {
    }

    public static CacheDatabase getInstance() {
        if (instance == null) {
            synchronized (CacheDatabase.class) {
                if (instance == null) {
                    instance = new CacheDatabase();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before query, insert or delete, since all of them use dbHelper.
     */
    public void open(Context context) {
        dbHelper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(SQL_CREATE_CRASH_TABLE);
                // Fresh installs replay the same column additions as upgrades, so both paths end
                // with the same crash table layout.
                db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_UUID + " TEXT");
                db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_CITY + " INTEGER");
                db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_OS + " TEXT");
                db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_CH + " TEXT");
                db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_NET + " TEXT");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The steps are cumulative. From version 5 the table is rebuilt, then gains uuid,
                // then city, os, ch and net, and then the other tables are dropped. From version 9
                // only the drops run.
                if (oldVersion < 6) {
                    db.execSQL(SQL_DROP_TABLE + TABLE_CRASH);
                    db.execSQL(SQL_CREATE_CRASH_TABLE);
                }

                if (oldVersion < 7) {
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_UUID + " TEXT");
                }

                if (oldVersion < 8) {
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_CITY + " INTEGER");
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_OS + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_CH + " TEXT");
                    db.execSQL("ALTER TABLE " + TABLE_CRASH + " ADD " + COLUMN_NET + " TEXT");
                }

                if (oldVersion < 11) {
                    db.execSQL(SQL_DROP_TABLE + TABLE_FPS_SESSION);
                    db.execSQL(SQL_DROP_TABLE + TABLE_ANR);
                    db.execSQL(SQL_DROP_TABLE + TABLE_TRAFFIC_SESSION);
                    db.execSQL(SQL_DROP_TABLE + TABLE_STORE_CRASH);
                }
            }
        };
    }

    /**
     * Unlike insert and delete, failures here propagate to the caller. The returned cursor may be
     * null, and the caller must close it.
     */
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy, String limit) {
        synchronized (lock) {
            Cursor query = null;
            // getWritableDatabase opens the file and triggers onCreate or onUpgrade the first time
            // it is called.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null) {
                query = db.query(table, columns, selection,
                        selectionArgs, groupBy, having, orderBy, limit);
            }
            return query;
        }
    }

    public long insert(String table, ContentValues values) {
        synchronized (lock) {
            long insert = -1;
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Trimming runs before the insert so the table ends at the cap rather than one row
                // over it.
                trimOldest(db, table);
                if (db != null) {
                    insert = db.insert(table, null, values);
                }
            } catch (Throwable ignore) {
            }
            return insert;
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        synchronized (lock) {
            int delete = -1;
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                if (db != null) {
                    delete = db.delete(table, whereClause, whereArgs);
                }
            } catch (Throwable ignore) {
            }
            return delete;
        }
    }

    private void trimOldest(SQLiteDatabase db, String tableName) {
        if (db == null || tableName == null) {
            return;
        }
        try {
            long diff = getOverflowCount(db, tableName);
            if (diff > 0) {
                String delete = String.format(SQL_DELETE_OLDEST, tableName, tableName, diff);
                db.execSQL(delete);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the crash table is capped; other tables and a missing config give 0, which means no
     * trim. With 100 rows and a cap of 100, the result is 100 - 100 + 1 = 1, so one oldest row is
     * deleted and the insert brings the count back to 100. With 40 rows the result is negative and
     * nothing is deleted.
     */
    private long getOverflowCount(SQLiteDatabase db, String tableName) {
        ConfigProvider configProvider = MetricsManager.getInstance().getConfig();
        if (configProvider != null) {
            if (TABLE_CRASH.equals(tableName)) {
                return countRows(db, tableName) - configProvider.getMaxCrashRecords() + 1;
            }
        }
        return 0;
    }

    /**
     * Any failure counts as 0 rows, which makes the overflow non-positive and skips trimming.
     */
    private long countRows(SQLiteDatabase db, String tableName) {
        long count = 0;
        try {
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + tableName, null);
            cursor.moveToFirst();
            count = cursor.getLong(0);
            cursor.close();
        } catch (Throwable ignore) {
            count = 0;
        }
        return count;
    }
}
