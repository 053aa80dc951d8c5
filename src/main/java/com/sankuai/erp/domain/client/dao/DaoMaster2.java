/*
 * Sets up the greenDAO schema, at version 1, for the table behind SnackOrderDao and the table
 * behind OrderReceivingCacheDao. createDevSession opens the database through DevOpenHelper, builds
 * a DaoMaster2 on the writable handle and returns a ClientDaoSession. DevOpenHelper inherits
 * onCreate from DaoOpenHelper, which creates both tables, and adds an onUpgrade that drops and
 * recreates them. The DaoMaster2 constructor registers both DAO classes, and every session created
 * afterwards receives the resulting daoConfigMap. Most methods first ask PatchProxy whether a
 * replacement is registered; if one is, the call goes to accessDispatch and the body after the
 * check is skipped.
 */
package com.sankuai.erp.domain.client.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster2 extends AbstractDaoMaster {

    /**
     * Redirect handle that PatchProxy consults for this class's static methods, constructors and
     * instance methods; the nested helpers declare their own handles.
     */
    public static ChangeQuickRedirect patchRedirect;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false, beside
        // the declared parameter type boolean.class.
        if(PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte)1 : (byte)0)} , null , patchRedirect , true , "4472a0e36eeb03f7a8c9742e8f741eae" , new Class[]{org.greenrobot.greendao.database.Database.class, boolean.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte)1 : (byte)0)} , null , patchRedirect , true , "4472a0e36eeb03f7a8c9742e8f741eae" , new Class[]{org.greenrobot.greendao.database.Database.class, boolean.class} , void.class);
            return;
        }
        // Each DAO creates its own table; with ifNotExists false, a CREATE for a table that
        // already exists fails.
        SnackOrderDao.createTable(db, ifNotExists);
        OrderReceivingCacheDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // When dispatched, neither table is dropped by the code below.
        if(PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte)1 : (byte)0)} , null , patchRedirect , true , "ac39ac11c61d0a0cfee2b13d49a9ce18" , new Class[]{org.greenrobot.greendao.database.Database.class, boolean.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte)1 : (byte)0)} , null , patchRedirect , true , "ac39ac11c61d0a0cfee2b13d49a9ce18" , new Class[]{org.greenrobot.greendao.database.Database.class, boolean.class} , void.class);
            return;
        }
        // ifExists true adds IF EXISTS, so dropping a table that was never created does not throw;
        // with false, a missing table makes the statement fail.
        SnackOrderDao.dropTable(db, ifExists);
        OrderReceivingCacheDao.dropTable(db, ifExists);
    }
    
    /**
     * Passed both to the AbstractDaoMaster constructor and to the open helpers, so the session and
     * the version stored in the database file are compared against the same number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Opens the database through a DevOpenHelper and creates a fresh session on it. */
    public static ClientDaoSession createDevSession(Context context, String dbName) {
        // A dispatched call returns whatever session the replacement builds, and no helper or
        // database is opened here.
        if(PatchProxy.isSupport(new Object[]{context, dbName} , null , patchRedirect , true , "dca5fdcd3be25d18877361cadacb36f0" , new Class[]{Context.class, String.class} , ClientDaoSession.class)) {
            return (ClientDaoSession) PatchProxy.accessDispatch(new Object[]{context, dbName} , null , patchRedirect , true , "dca5fdcd3be25d18877361cadacb36f0" , new Class[]{Context.class, String.class} , ClientDaoSession.class);
        }
        // DevOpenHelper is used here, so a schema upgrade on this path drops both tables and every
        // row in them before recreating them.
        com.sankuai.erp.domain.client.dao.DaoMaster2.DevOpenHelper helper = new com.sankuai.erp.domain.client.dao.DaoMaster2.DevOpenHelper(context,dbName);
        // Getting the writable database is the point where Android's open helper creates the file
        // on first use or runs the upgrade step when the stored version is older than
        // SCHEMA_VERSION.
        org.greenrobot.greendao.database.Database db = helper.getWritableDb();
        com.sankuai.erp.domain.client.dao.DaoMaster2 daoMaster = new com.sankuai.erp.domain.client.dao.DaoMaster2(db);
        return daoMaster.createSession();
    }

    /**
     * Wraps the raw Android handle in a StandardDatabase and delegates to the other constructor,
     * which already registers both DAOs; the patch check here comes after that work and has
     * nothing left to skip.
     */
    public DaoMaster2(SQLiteDatabase db) {
        this(new StandardDatabase(db));
        if(PatchProxy.isSupportConstructor(new Object[]{db} , this , patchRedirect , false , "bf0f060fa09543268800561641be77dc" , new Class[]{SQLiteDatabase.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{db} , this , patchRedirect , false , "bf0f060fa09543268800561641be77dc" , new Class[]{SQLiteDatabase.class} , void.class);
            return;
        }
    }

    /**
     * super must run first, as Java requires, so the patch check can only skip the DAO
     * registration; a dispatched construction leaves daoConfigMap without these two entries unless
     * the replacement adds them.
     */
    public DaoMaster2(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        if(PatchProxy.isSupportConstructor(new Object[]{db} , this , patchRedirect , false , "829bf0dd27fd45bf9e04015ba3b4bc3c" , new Class[]{org.greenrobot.greendao.database.Database.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{db} , this , patchRedirect , false , "829bf0dd27fd45bf9e04015ba3b4bc3c" , new Class[]{org.greenrobot.greendao.database.Database.class} , void.class);
            return;
        }
        // Registration builds a DaoConfig per DAO class in daoConfigMap; sessions created later
        // read their DAOs from that map.
        registerDaoClass(SnackOrderDao.class);
        registerDaoClass((Class) OrderReceivingCacheDao.class);
    }

    /**
     * Both overrides return ClientDaoSession under the base type, so the generic greenDAO API also
     * produces the client-specific session.
     */
    @Override
    public AbstractDaoSession newSession() {
        return createSession();
    }
    
    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }
    
    /**
     * Defaults to IdentityScopeType.Session, so entities loaded twice through one session resolve
     * to the same cached object.
     */
    public ClientDaoSession createSession() {
        return PatchProxy.isSupport(new Object[0] , this , patchRedirect , false , "8353a82a554d6747ba26637f0e353754" , new Class[0] , ClientDaoSession.class) ? (ClientDaoSession) PatchProxy.accessDispatch(new Object[0] , this , patchRedirect , false , "8353a82a554d6747ba26637f0e353754" , new Class[0] , ClientDaoSession.class): new ClientDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to skip entity
     * caching.
     */
    public ClientDaoSession createSession(IdentityScopeType type) {
        return PatchProxy.isSupport(new Object[]{type} , this , patchRedirect , false , "fb8632474fc58bd7df93a794e67348c1" , new Class[]{IdentityScopeType.class} , ClientDaoSession.class) ? (ClientDaoSession) PatchProxy.accessDispatch(new Object[]{type} , this , patchRedirect , false , "fb8632474fc58bd7df93a794e67348c1" , new Class[]{IdentityScopeType.class} , ClientDaoSession.class): new ClientDaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Open helper that drops all tables on upgrade and then creates them again.
     */
    public static class DevOpenHelper extends DaoOpenHelper {
        /**
         * Separate redirect handle for this nested class, used by its constructors and by
         * onUpgrade.
         */
        public static ChangeQuickRedirect patchRedirect3;

        public DevOpenHelper(Context context, String name) {
            super(context, name);
            if(PatchProxy.isSupportConstructor(new Object[]{context, name} , this , patchRedirect3 , false , "491ff396ffed5198a4690bd7add93e89" , new Class[]{Context.class, String.class} , void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, name} , this , patchRedirect3 , false , "491ff396ffed5198a4690bd7add93e89" , new Class[]{Context.class, String.class} , void.class);
                return;
            }
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            if(PatchProxy.isSupportConstructor(new Object[]{context, name, factory} , this , patchRedirect3 , false , "285bba450bb9a4a2bdf972850eab7973" , new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class} , void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, name, factory} , this , patchRedirect3 , false , "285bba450bb9a4a2bdf972850eab7973" , new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class} , void.class);
                return;
            }
        }

        /**
         * Runs when Android finds a stored schema version older than SCHEMA_VERSION; data is not
         * migrated.
         */
        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            if(PatchProxy.isSupport(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)} , this , patchRedirect3 , false , "ff2c8bfaa2c99315bc525f608fdbc506" , new Class[]{org.greenrobot.greendao.database.Database.class, int.class, int.class} , void.class)) {
                PatchProxy.accessDispatch(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)} , this , patchRedirect3 , false , "ff2c8bfaa2c99315bc525f608fdbc506" , new Class[]{org.greenrobot.greendao.database.Database.class, int.class, int.class} , void.class);
                return;
            }
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS must come before onCreate, because createAllTables is called
            // there with ifNotExists false and would fail on any table still present.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    /**
     * Open helper that creates all tables in onCreate.
     */
    public static abstract class DaoOpenHelper extends DatabaseOpenHelper {
        /**
         * This handle shares the outer class's field name but is a separate static field of the
         * nested class.
         */
        public static ChangeQuickRedirect patchRedirect;

        public DaoOpenHelper(Context context, String name) {
            // Hands SCHEMA_VERSION to the greenDAO helper, and through it to Android, as the
            // version to store and compare on open.
            super(context, name, SCHEMA_VERSION);
            if(PatchProxy.isSupportConstructor(new Object[]{context, name} , this , patchRedirect , false , "62d827bba596c52aaf0b47dfbde35c9d" , new Class[]{Context.class, String.class} , void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, name} , this , patchRedirect , false , "62d827bba596c52aaf0b47dfbde35c9d" , new Class[]{Context.class, String.class} , void.class);
                return;
            }
        }

        public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
            if(PatchProxy.isSupportConstructor(new Object[]{context, name, factory} , this , patchRedirect , false , "96713e5b0aababebb23e82d7c42cc801" , new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class} , void.class)) {
                PatchProxy.accessDispatch(new Object[]{context, name, factory} , this , patchRedirect , false , "96713e5b0aababebb23e82d7c42cc801" , new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class} , void.class);
                return;
            }
        }

        /**
         * Called on the first open of a database file that has no stored version yet, and by
         * DevOpenHelper.onUpgrade after both tables are dropped.
         */
        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            if(PatchProxy.isSupport(new Object[]{db} , this , patchRedirect , false , "1b650afd4a1ce9e0e675e449d48d6243" , new Class[]{org.greenrobot.greendao.database.Database.class} , void.class)) {
                PatchProxy.accessDispatch(new Object[]{db} , this , patchRedirect , false , "1b650afd4a1ce9e0e675e449d48d6243" , new Class[]{org.greenrobot.greendao.database.Database.class} , void.class);
                return;
            }
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because both tables are expected to be absent at this point.
            createAllTables(db, false);
        }
    }

}
