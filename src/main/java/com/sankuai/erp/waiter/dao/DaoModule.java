/*
 * Wires the waiter database into Dagger injection. One WaiterOpenHelper over "waiter.db" is built
 * from the application instance, one DaoMaster is created over its writable database, and every
 * injection gets a fresh DaoSession from that master. WaiterOpenHelper drops and recreates every
 * table whenever the stored schema version differs from DaoMaster.SCHEMA_VERSION in either
 * direction, so any version change clears all local data.
 */
package com.sankuai.erp.waiter.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.WaiterApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@Module
public class DaoModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String DATABASE_NAME = "waiter.db";
    public static final boolean ENCRYPTED = false;

    public DaoModule() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "49dcda7003ac931f43bccae578d0b3d5", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49dcda7003ac931f43bccae578d0b3d5", new Class[0], Void.TYPE);
        }
    }

    @Provides
    @Singleton
    public DaoMaster.OpenHelper provideOpenHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c7c41516eeb66ffed48903dea814ef8", new Class[0], DaoMaster.OpenHelper.class)) {
            return (DaoMaster.OpenHelper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c7c41516eeb66ffed48903dea814ef8", new Class[0], DaoMaster.OpenHelper.class);
        }
        return new WaiterOpenHelper(WaiterApplication.getInstance(), DATABASE_NAME, null);
    }

    @Provides
    @Singleton
    public DaoMaster provideDaoMaster(DaoMaster.OpenHelper helper) {
        if (PatchProxy.isSupport(new Object[]{helper}, this, changeQuickRedirect, false, "0652a4b4919ba8003e9a6ce172895e48", new Class[]{DaoMaster.OpenHelper.class}, DaoMaster.class)) {
            return (DaoMaster) PatchProxy.accessDispatch(new Object[]{helper}, this, changeQuickRedirect, false, "0652a4b4919ba8003e9a6ce172895e48", new Class[]{DaoMaster.OpenHelper.class}, DaoMaster.class);
        }
        // Outside the test environment, a failure to open the database propagates to the injector;
        // under test it is logged and null is returned instead.
        if (!TestEnvironment.isTestEnabled()) {
            Database db = helper.getWritableDb();
            return new DaoMaster(db);
        }
        try {
            Database db = helper.getWritableDb();
            return new DaoMaster(db);
        } catch (Exception e) {
            ErpLog.error("数据库报错", e);
        }
        return null;
    }

    @Provides
    public DaoSession provideDaoSession(DaoMaster daoMaster) {
        if (PatchProxy.isSupport(new Object[]{daoMaster}, this, changeQuickRedirect, false, "d9cbbe5061a809449c56606ed3d51992", new Class[]{DaoMaster.class}, DaoSession.class)) {
            return (DaoSession) PatchProxy.accessDispatch(new Object[]{daoMaster}, this, changeQuickRedirect, false, "d9cbbe5061a809449c56606ed3d51992", new Class[]{DaoMaster.class}, DaoSession.class);
        }
        return daoMaster.newSession();
    }

    /**
     * 升级或降级时删除所有表后重建
     */
    public static class WaiterOpenHelper extends DaoMaster.OpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WaiterOpenHelper(Context context, String dbName) {
            super(context, dbName);
            if (PatchProxy.isSupportConstructor(new Object[]{context, dbName}, this, changeQuickRedirect, false, "3ad95fc3f281f966469a38367209107e", new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, dbName}, this, changeQuickRedirect, false, "3ad95fc3f281f966469a38367209107e", new Class[]{Context.class, String.class}, Void.TYPE);
            }
        }

        public WaiterOpenHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory) {
            super(context, dbName, factory);
            if (PatchProxy.isSupportConstructor(new Object[]{context, dbName, factory}, this, changeQuickRedirect, false, "4809dd05c38cac48ea51f2aa39f88297", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, dbName, factory}, this, changeQuickRedirect, false, "4809dd05c38cac48ea51f2aa39f88297", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE);
            }
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.isSupport(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "efc53828d9e34a3d4a27a18fa2555b19", new Class[]{Database.class, int.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "efc53828d9e34a3d4a27a18fa2555b19", new Class[]{Database.class, int.class, int.class}, Void.TYPE);
                return;
            }
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (PatchProxy.isSupport(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "be0158c6645d3cccc9be4094eaebe812", new Class[]{SQLiteDatabase.class, int.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "be0158c6645d3cccc9be4094eaebe812", new Class[]{SQLiteDatabase.class, int.class, int.class}, Void.TYPE);
                return;
            }
            Log.i("greenDAO", "Downgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The Android callback supplies a raw SQLiteDatabase, so it is wrapped into the
            // library's Database type that dropAllTables takes.
            DaoMaster.dropAllTables(wrap(db), true);
            onCreate(db);
        }
    }
}
