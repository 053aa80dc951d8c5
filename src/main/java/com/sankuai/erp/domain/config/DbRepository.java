/*
 * Owns the app's single ORMLite connection to the local SQLite file erpBizPlat.db.
 * getConnectionSource builds it on the first call and returns the same instance afterwards.
 * Double-checked locking ensures that concurrent first calls create only one. The connection wraps
 * DbOpenHelper, which creates the ConfigMirror table when the file is new and leaves the schema
 * unchanged on upgrade.
 */
package com.sankuai.erp.domain.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.sql.SQLException;

public class DbRepository {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "DbRepository";

    private static final String DB_NAME = "erpBizPlat.db";

    /**
     * Passed to the helper; Android compares it with the version stored in the file to choose
     * between onCreate and onUpgrade.
     */
    private static final int DB_VERSION = 1;

    /**
     * volatile so a thread that reads a non-null value also sees the fully built object, which the
     * unlocked first check in getConnectionSource relies on.
     */
    private static volatile ConnectionSource connectionSource;

    public DbRepository() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "dd6f2fd7606a0b4c16b6f6956e1b0cf8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd6f2fd7606a0b4c16b6f6956e1b0cf8", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取链接,双重检查加锁
     *
     * @return 链接
     */
    public static ConnectionSource getConnectionSource() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8c8feed3d6b073653ff23f73d20df57f", new Class[0], ConnectionSource.class)) {
            return (ConnectionSource) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8c8feed3d6b073653ff23f73d20df57f", new Class[0], ConnectionSource.class);
        }
        // Fast path that skips the lock once the source exists.
        if (connectionSource == null) {
            synchronized (DbRepository.class) {
                // Checked again under the lock because another thread may have created the source
                // while this one waited.
                if (connectionSource == null) {
                    connectionSource = createConnectionSource();
                }
            }
        }
        return connectionSource;
    }

    private static ConnectionSource createConnectionSource() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e5f4436324262f316112c767c5566c3b", new Class[0], ConnectionSource.class)) {
            return (ConnectionSource) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e5f4436324262f316112c767c5566c3b", new Class[0], ConnectionSource.class);
        }
        // The file is not opened here; SQLiteOpenHelper opens it on the first database access,
        // running onCreate if the file is new, and a null CursorFactory selects the default
        // cursor.
        final DbOpenHelper helper = new DbOpenHelper(BaseApplication.getInstance(),
                DB_NAME, null, DB_VERSION);
        return new AndroidConnectionSource(helper);
    }

    private static class DbOpenHelper extends OrmLiteSqliteOpenHelper {

        public static ChangeQuickRedirect changeQuickRedirect;

        public DbOpenHelper(Context context, String databaseName,
                            SQLiteDatabase.CursorFactory factory, int databaseVersion) {
            // A Java constructor must call super first, so here the patch check comes after it
            // rather than before.
            super(context, databaseName, factory, databaseVersion);
            if (PatchProxy.isSupportConstructor(new Object[]{context, databaseName, factory, new Integer(databaseVersion)}, this, changeQuickRedirect, false, "ef0219377db0ae191aff27e8c7fc6b2c", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, databaseName, factory, new Integer(databaseVersion)}, this, changeQuickRedirect, false, "ef0219377db0ae191aff27e8c7fc6b2c", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class, Integer.TYPE}, Void.TYPE);
            }
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
            if (PatchProxy.isSupport(new Object[]{sqLiteDatabase, connectionSource}, this, changeQuickRedirect, false, "c71b0ce219c1c3de5f6adf7980994d31", new Class[]{SQLiteDatabase.class, ConnectionSource.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sqLiteDatabase, connectionSource}, this, changeQuickRedirect, false, "c71b0ce219c1c3de5f6adf7980994d31", new Class[]{SQLiteDatabase.class, ConnectionSource.class}, Void.TYPE);
                return;
            }
            // Runs when the database file is first created; a failure is logged and rethrown, so
            // creation is rolled back and retried on the next open.
            try {
                // IfNotExists lets the call succeed when the table is already present.
                TableUtils.createTableIfNotExists(connectionSource, ConfigMirror.class);
            } catch (SQLException e) {
                ErpLog.error(TAG, e);
                throw new RuntimeException(e);
            }
        }

        /**
         * Empty, so raising DB_VERSION alone alters no table on devices that already have the
         * file.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
            // nothing to do
        }
    }
}
