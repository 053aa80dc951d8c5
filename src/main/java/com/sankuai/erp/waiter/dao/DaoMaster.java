/*
 * Defines the schema for three DAO tables and builds sessions over it. createAllTables and
 * dropAllTables run each table's create or drop statement in a fixed order. OpenHelper hands
 * SCHEMA_VERSION to the library helper and creates the tables in onCreate, while DevOpenHelper
 * answers an upgrade by dropping and recreating them, which discards stored rows. A DaoMaster
 * built over an open database registers the three DAO classes, and newSession passes the resulting
 * config map to a DaoSession. Each method first asks the Robust PatchProxy whether a patch is
 * installed for it and, if so, runs the patched body instead.
 */
package com.sankuai.erp.waiter.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Set when a runtime patch is loaded; while it is null, the PatchProxy checks in DaoMaster's
     * own methods fail and the bodies below run as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The open helpers record this number in the database file; when a file was written under a
     * different number, opening it calls onUpgrade or onDowngrade, which the drop-and-recreate
     * helpers answer by wiping all tables.
     */
    public static final int SCHEMA_VERSION = 3210100;

    /** 创建数据库 */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the generic
        // argument array; when a patch handles the call, the original body is skipped.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "22c43d786566e1b9346dea53bde19bdf", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "22c43d786566e1b9346dea53bde19bdf", new Class[]{Database.class, boolean.class}, Void.TYPE);
            return;
        }
        // The flag is passed unchanged to each DAO's create statement; onCreate passes false
        // because it runs only on a database that has none of these tables yet, or whose tables
        // were just dropped.
        RequestActionDao.createTable(db, ifNotExists);
        OrderDishDao.createTable(db, ifNotExists);
        OperationLogDao.createTable(db, ifNotExists);
    }

    /** 删除数据库*/
    public static void dropAllTables(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "778ed0e76f8c9a4c26a7ec69b881f250", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "778ed0e76f8c9a4c26a7ec69b881f250", new Class[]{Database.class, boolean.class}, Void.TYPE);
            return;
        }
        // The upgrade paths pass true, so a drop still succeeds when a table was never created,
        // for example one added only in a newer schema.
        RequestActionDao.dropTable(db, ifExists);
        OrderDishDao.dropTable(db, ifExists);
        OperationLogDao.dropTable(db, ifExists);
    }

    /**
     * Opens the named database through DevOpenHelper, creating it if needed, so a lower stored
     * schema version wipes its tables; then returns a session-scoped session. Each call builds a
     * new helper, a new master and a new session.
     */
    public static com.sankuai.erp.waiter.dao.DaoSession newDevSession(Context context, String name) {
        if (PatchProxy.isSupport(new Object[]{context, name}, null, changeQuickRedirect, true, "9b3a9b208b6ffba3f1a424fee50739d7", new Class[]{Context.class, String.class}, com.sankuai.erp.waiter.dao.DaoSession.class)) {
            return (com.sankuai.erp.waiter.dao.DaoSession) PatchProxy.accessDispatch(new Object[]{context, name}, null, changeQuickRedirect, true, "9b3a9b208b6ffba3f1a424fee50739d7", new Class[]{Context.class, String.class}, com.sankuai.erp.waiter.dao.DaoSession.class);
        }
        // Opening the writable database runs onCreate or onUpgrade first, so the tables exist
        // before the DaoMaster registers its DAOs.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    /**
     * SQLiteOpenHelper 帮助类，实现默认创建数据库和表的逻辑
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Passes SCHEMA_VERSION so that on first open the library compares the file's stored
         * version with it.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
            // A constructor guard cannot skip the super call, so a patch runs only after the
            // superclass is already set up.
            if (PatchProxy.isSupportConstructor(new Object[]{context, name}, this, changeQuickRedirect, false, "259803d130e1e77b34348e6b1df84d37", new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, name}, this, changeQuickRedirect, false, "259803d130e1e77b34348e6b1df84d37", new Class[]{Context.class, String.class}, Void.TYPE);
            }
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
            if (PatchProxy.isSupportConstructor(new Object[]{context, name, factory}, this, changeQuickRedirect, false, "fc8558139c645d6c6d8927710bf222b1", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, name, factory}, this, changeQuickRedirect, false, "fc8558139c645d6c6d8927710bf222b1", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE);
            }
        }

        /**
         * Logs the version and creates all three tables without IF NOT EXISTS, which is correct
         * only for an empty or freshly dropped schema.
         */
        @Override
        public void onCreate(Database db) {
            if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "e25b5d0ae77fdfdfa1ed1631f2f40203", new Class[]{Database.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "e25b5d0ae77fdfdfa1ed1631f2f40203", new Class[]{Database.class}, Void.TYPE);
                return;
            }
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
            if (PatchProxy.isSupportConstructor(new Object[]{context, name}, this, changeQuickRedirect, false, "4ff46cc7a4dd6b4383cf90719d184d84", new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, name}, this, changeQuickRedirect, false, "4ff46cc7a4dd6b4383cf90719d184d84", new Class[]{Context.class, String.class}, Void.TYPE);
            }
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            if (PatchProxy.isSupportConstructor(new Object[]{context, name, factory}, this, changeQuickRedirect, false, "8274961e2c4651f43eb18b5908001e5a", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, name, factory}, this, changeQuickRedirect, false, "8274961e2c4651f43eb18b5908001e5a", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE);
            }
        }

        /**
         * Runs when the stored version is lower than SCHEMA_VERSION. It drops every table and
         * recreates it empty, so all stored rows are lost, and no per-version migration is
         * attempted.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.isSupport(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "d6e657c8011fb6c8c424683684138ba1", new Class[]{Database.class, int.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "d6e657c8011fb6c8c424683684138ba1", new Class[]{Database.class, int.class, int.class}, Void.TYPE);
                return;
            }
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Must come before onCreate, because onCreate creates tables without IF NOT EXISTS and
            // any table left in place would make it fail.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps a raw Android database in the library's StandardDatabase and delegates, so DAO
     * registration happens only in the other constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
        if (PatchProxy.isSupportConstructor(new Object[]{db}, this, changeQuickRedirect, false, "00c9c56bbe061ba04a338fa7e77d5a1b", new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "00c9c56bbe061ba04a338fa7e77d5a1b", new Class[]{SQLiteDatabase.class}, Void.TYPE);
        }
    }

    /**
     * Registers each DAO class in daoConfigMap; sessions created later can serve only the classes
     * registered here.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        if (PatchProxy.isSupportConstructor(new Object[]{db}, this, changeQuickRedirect, false, "422eab66aaa1002b4ba3a9bff2840973", new Class[]{Database.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "422eab66aaa1002b4ba3a9bff2840973", new Class[]{Database.class}, Void.TYPE);
            // When a patch handles this constructor, it returns here and skips the three
            // registrations below.
            return;
        }
        registerDaoClass(RequestActionDao.class);
        registerDaoClass(OrderDishDao.class);
        registerDaoClass(OperationLogDao.class);

    }

    /**
     * With IdentityScopeType.Session, entities loaded through the same session are cached and come
     * back as the same object.
     */
    @Override
    public DaoSession newSession() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ad554fd614877a6371c04c7243afb7d", new Class[0], DaoSession.class)) {
            return (DaoSession) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ad554fd614877a6371c04c7243afb7d", new Class[0], DaoSession.class);
        }
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the identity scope, for example None to turn off entity caching for
     * that session.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "6c9372a18a6219ef7b1a6b13a3ea0b87", new Class[]{IdentityScopeType.class}, DaoSession.class)) {
            return (DaoSession) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "6c9372a18a6219ef7b1a6b13a3ea0b87", new Class[]{IdentityScopeType.class}, DaoSession.class);
        }
        return new DaoSession(db, type, daoConfigMap);
    }
}
