/*
 * OrmLite open helper that creates the MsgDao table when the database is first made, and again
 * when an existing database is upgraded from a version below 2.
 */
package com.sankuai.erp.xpush.pull.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sankuai.erp.xpush.util.Logger;

import java.sql.SQLException;

public class DbOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "DbOpenHelper";

    public DbOpenHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource cs) {
        try {
            // A failure here is only logged, so the database can still open without the table.
            TableUtils.createTable(cs, MsgDao.class);
        } catch (SQLException e) {
            Logger.v(TAG, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource cs, int oldVersion, int newVersion) {
        // Only upgrades from version 0 or 1 add the table. Upgrading from 2 to any higher version
        // runs nothing, and an existing table is never dropped or altered here.
        if (oldVersion < 2) {
            try {
                // This uses createTable, not an if-not-exists variant, so an existing table makes
                // the call throw, and the error is only logged.
                TableUtils.createTable(cs, MsgDao.class);
            } catch (SQLException e) {
                Logger.v(TAG, e);
            }
        }
    }
}
