/*
 * Defines the entry point for a greenDAO database of 62 entity tables at schema version 26. Static
 * helpers create or drop every table, and the constructor registers each DAO class so that
 * sessions can build DAOs from the shared daoConfigMap. The nested open helpers tie table creation
 * and a destructive upgrade to the database open callbacks. A typical path is DevOpenHelper
 * opening the file, which runs onCreate or onUpgrade, then a DaoMaster wrapping the returned
 * Database and handing out DaoSession objects. Every method and constructor first asks PatchProxy
 * whether to dispatch the call elsewhere through a changeQuickRedirect field; when it does, the
 * normal body is bypassed.
 */
package com.sankuai.erp.domain.dao;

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

/**
 * Master of DAO (schema version 26): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The constructors and helpers in this class do not read this constant; they pass the literal
     * 26 themselves. Raising the schema version means changing this constant, the three literals
     * passed to the superclasses and the onCreate log text together.
     */
    public static final int SCHEMA_VERSION = 26;
    /**
     * Public and static, so it can be assigned from outside. Every PatchProxy check in DaoMaster's
     * own methods passes this field, while the nested helpers pass their own fields of the same
     * name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0, while the signature array declares
        // Boolean.TYPE. When PatchProxy reports support, the call goes to accessDispatch and this
        // method creates no table.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "155fd233ab1c2b69ffa87889c5833b6f", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "155fd233ab1c2b69ffa87889c5833b6f", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Each DAO's static createTable issues the CREATE statement for its one table. With
        // ifNotExists false, an existing table makes the statement fail, so that setting assumes
        // an empty database, as in OpenHelper.onCreate. A new entity must be added here, in
        // dropAllTables and in the constructor's registrations.
        AccountRoleRelDao.createTable(db, ifNotExists);
        AuthorizationLogDao.createTable(db, ifNotExists);
        BillDao.createTable(db, ifNotExists);
        BillDishDao.createTable(db, ifNotExists);
        BillPayDao.createTable(db, ifNotExists);
        BusinessSettingDao.createTable(db, ifNotExists);
        BusinessTypeDao.createTable(db, ifNotExists);
        CampaignBaseDao.createTable(db, ifNotExists);
        CampaignPreferenceRuleDao.createTable(db, ifNotExists);
        CampaignPreferenceRuleDishDao.createTable(db, ifNotExists);
        ComboGroupDao.createTable(db, ifNotExists);
        ComboGroupSkuRelDao.createTable(db, ifNotExists);
        CrmCampaignsDao.createTable(db, ifNotExists);
        CrmVersionDao.createTable(db, ifNotExists);
        DebtorDao.createTable(db, ifNotExists);
        DishCateDao.createTable(db, ifNotExists);
        DishCateRelDao.createTable(db, ifNotExists);
        DishSellingOffDao.createTable(db, ifNotExists);
        DishSkuDao.createTable(db, ifNotExists);
        DishSpuDao.createTable(db, ifNotExists);
        ErpCampaignsDao.createTable(db, ifNotExists);
        ErpOffDao.createTable(db, ifNotExists);
        FixedComboSkuRelDao.createTable(db, ifNotExists);
        OperationLogDao.createTable(db, ifNotExists);
        OrderBaseDao.createTable(db, ifNotExists);
        OrderCampaignDao.createTable(db, ifNotExists);
        OrderDebtorDao.createTable(db, ifNotExists);
        OrderDishDao.createTable(db, ifNotExists);
        OrderDishLogDao.createTable(db, ifNotExists);
        OrderInvoiceDao.createTable(db, ifNotExists);
        OrderLogDao.createTable(db, ifNotExists);
        OrderPayDao.createTable(db, ifNotExists);
        OrderReceivingDao.createTable(db, ifNotExists);
        OrderSelfCheckoutDao.createTable(db, ifNotExists);
        OrderTableDao.createTable(db, ifNotExists);
        OrderVipDao.createTable(db, ifNotExists);
        PermissionDao.createTable(db, ifNotExists);
        PermissionDecorateDao.createTable(db, ifNotExists);
        PosBeanDao.createTable(db, ifNotExists);
        PosConfigMirrorDao.createTable(db, ifNotExists);
        PrintActionRelationDao.createTable(db, ifNotExists);
        PrinterBeanDao.createTable(db, ifNotExists);
        PrinterBindBeanDao.createTable(db, ifNotExists);
        PrintJobBeanDao.createTable(db, ifNotExists);
        PrintPlanBeanDao.createTable(db, ifNotExists);
        PrintRecordDao.createTable(db, ifNotExists);
        ReservationBaseDao.createTable(db, ifNotExists);
        ResponseCacheDao.createTable(db, ifNotExists);
        RoleDao.createTable(db, ifNotExists);
        RolePermissionRelDao.createTable(db, ifNotExists);
        RotaDao.createTable(db, ifNotExists);
        RotaUserDao.createTable(db, ifNotExists);
        SpuSaleTimeDao.createTable(db, ifNotExists);
        StaffDao.createTable(db, ifNotExists);
        StaffRoleRelDao.createTable(db, ifNotExists);
        TablesDao.createTable(db, ifNotExists);
        TablesAreaDao.createTable(db, ifNotExists);
        TablesLogDao.createTable(db, ifNotExists);
        TenantPayConfigDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        // These two entries sit after the alphabetical run in all three lists; keeping the same
        // order everywhere makes the lists easy to compare entry by entry.
        SnackOrderDao.createTable(db, ifNotExists);
        OrderReceivingCacheDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Same PatchProxy gate as createAllTables, with ifExists boxed as a Byte in the same way.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "83ef429aa2153c17e811a8c79bdc3fb2", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "83ef429aa2153c17e811a8c79bdc3fb2", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists true, as DevOpenHelper.onUpgrade passes it, a table missing from an older
        // schema is skipped instead of failing the drop. Every existing table's rows are lost
        // either way.
        AccountRoleRelDao.dropTable(db, ifExists);
        AuthorizationLogDao.dropTable(db, ifExists);
        BillDao.dropTable(db, ifExists);
        BillDishDao.dropTable(db, ifExists);
        BillPayDao.dropTable(db, ifExists);
        BusinessSettingDao.dropTable(db, ifExists);
        BusinessTypeDao.dropTable(db, ifExists);
        CampaignBaseDao.dropTable(db, ifExists);
        CampaignPreferenceRuleDao.dropTable(db, ifExists);
        CampaignPreferenceRuleDishDao.dropTable(db, ifExists);
        ComboGroupDao.dropTable(db, ifExists);
        ComboGroupSkuRelDao.dropTable(db, ifExists);
        CrmCampaignsDao.dropTable(db, ifExists);
        CrmVersionDao.dropTable(db, ifExists);
        DebtorDao.dropTable(db, ifExists);
        DishCateDao.dropTable(db, ifExists);
        DishCateRelDao.dropTable(db, ifExists);
        DishSellingOffDao.dropTable(db, ifExists);
        DishSkuDao.dropTable(db, ifExists);
        DishSpuDao.dropTable(db, ifExists);
        ErpCampaignsDao.dropTable(db, ifExists);
        ErpOffDao.dropTable(db, ifExists);
        FixedComboSkuRelDao.dropTable(db, ifExists);
        OperationLogDao.dropTable(db, ifExists);
        OrderBaseDao.dropTable(db, ifExists);
        OrderCampaignDao.dropTable(db, ifExists);
        OrderDebtorDao.dropTable(db, ifExists);
        OrderDishDao.dropTable(db, ifExists);
        OrderDishLogDao.dropTable(db, ifExists);
        OrderInvoiceDao.dropTable(db, ifExists);
        OrderLogDao.dropTable(db, ifExists);
        OrderPayDao.dropTable(db, ifExists);
        OrderReceivingDao.dropTable(db, ifExists);
        OrderSelfCheckoutDao.dropTable(db, ifExists);
        OrderTableDao.dropTable(db, ifExists);
        OrderVipDao.dropTable(db, ifExists);
        PermissionDao.dropTable(db, ifExists);
        PermissionDecorateDao.dropTable(db, ifExists);
        PosBeanDao.dropTable(db, ifExists);
        PosConfigMirrorDao.dropTable(db, ifExists);
        PrintActionRelationDao.dropTable(db, ifExists);
        PrinterBeanDao.dropTable(db, ifExists);
        PrinterBindBeanDao.dropTable(db, ifExists);
        PrintJobBeanDao.dropTable(db, ifExists);
        PrintPlanBeanDao.dropTable(db, ifExists);
        PrintRecordDao.dropTable(db, ifExists);
        ReservationBaseDao.dropTable(db, ifExists);
        ResponseCacheDao.dropTable(db, ifExists);
        RoleDao.dropTable(db, ifExists);
        RolePermissionRelDao.dropTable(db, ifExists);
        RotaDao.dropTable(db, ifExists);
        RotaUserDao.dropTable(db, ifExists);
        SpuSaleTimeDao.dropTable(db, ifExists);
        StaffDao.dropTable(db, ifExists);
        StaffRoleRelDao.dropTable(db, ifExists);
        TablesDao.dropTable(db, ifExists);
        TablesAreaDao.dropTable(db, ifExists);
        TablesLogDao.dropTable(db, ifExists);
        TenantPayConfigDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        SnackOrderDao.dropTable(db, ifExists);
        OrderReceivingCacheDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Holds either the dispatched result or a freshly built session, so one return serves both
        // branches.
        DaoSession newDevSession;
        if (PatchProxy.isSupport(new Object[]{context, name}, null, changeQuickRedirect, true, "b91cfc81680a07db67132cf346fb7b5a", new Class[]{Context.class, String.class}, DaoSession.class)) {
            newDevSession = (DaoSession) PatchProxy.accessDispatch(new Object[]{context, name}, null, changeQuickRedirect, true, "b91cfc81680a07db67132cf346fb7b5a", new Class[]{Context.class, String.class}, DaoSession.class);
        } else {
            // getWritableDb opens or creates the named database file. That is when DevOpenHelper
            // runs onCreate for a new file, or onUpgrade for a file stored at a lower version,
            // wiping its data in the second case. A new helper is built on every call and is not
            // kept.
            Database db = new DevOpenHelper(context, name).getWritableDb();
            // The no-argument newSession gives this session IdentityScopeType.Session.
            newDevSession = new DaoMaster(db).newSession();
        }
        return newDevSession;
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase and delegates to the
     * Database constructor, so DAO registration happens there. The PatchProxy check runs only
     * after that delegation has finished, because this(...) must be the first statement.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
        if (PatchProxy.isSupportConstructor(new Object[]{db}, this, changeQuickRedirect, false, "0a7dd816e6ac0341ff122a9e2500f276", new Class[]{SQLiteDatabase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "0a7dd816e6ac0341ff122a9e2500f276", new Class[]{SQLiteDatabase.class}, Void.TYPE);
        }
    }

    public DaoMaster(Database db) {
        // Passes schema version 26 to AbstractDaoMaster, which keeps db and daoConfigMap for the
        // newSession methods.
        super(db, 26);
        if (PatchProxy.isSupportConstructor(new Object[]{db}, this, changeQuickRedirect, false, "7284869b47c05d8c2c0b45f99d10155c", new Class[]{Database.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "7284869b47c05d8c2c0b45f99d10155c", new Class[]{Database.class}, Void.TYPE);
            // Returning here skips every registerDaoClass call below, so on this path the
            // constructor registers no DAO class.
            return;
        }
        // registerDaoClass builds a DaoConfig for the DAO and stores it in daoConfigMap, keyed by
        // the DAO class. Each DaoSession builds its DAOs from these entries, so a DAO missing here
        // is unavailable in sessions even if its table exists.
        registerDaoClass(AccountRoleRelDao.class);
        registerDaoClass(AuthorizationLogDao.class);
        registerDaoClass(BillDao.class);
        registerDaoClass(BillDishDao.class);
        registerDaoClass(BillPayDao.class);
        registerDaoClass(BusinessSettingDao.class);
        registerDaoClass(BusinessTypeDao.class);
        registerDaoClass(CampaignBaseDao.class);
        registerDaoClass(CampaignPreferenceRuleDao.class);
        registerDaoClass(CampaignPreferenceRuleDishDao.class);
        registerDaoClass(ComboGroupDao.class);
        registerDaoClass(ComboGroupSkuRelDao.class);
        registerDaoClass(CrmCampaignsDao.class);
        registerDaoClass(CrmVersionDao.class);
        registerDaoClass(DebtorDao.class);
        registerDaoClass(DishCateDao.class);
        registerDaoClass(DishCateRelDao.class);
        registerDaoClass(DishSellingOffDao.class);
        registerDaoClass(DishSkuDao.class);
        registerDaoClass(DishSpuDao.class);
        registerDaoClass(ErpCampaignsDao.class);
        registerDaoClass(ErpOffDao.class);
        registerDaoClass(FixedComboSkuRelDao.class);
        registerDaoClass(OperationLogDao.class);
        registerDaoClass(OrderBaseDao.class);
        registerDaoClass(OrderCampaignDao.class);
        registerDaoClass(OrderDebtorDao.class);
        registerDaoClass(OrderDishDao.class);
        registerDaoClass(OrderDishLogDao.class);
        registerDaoClass(OrderInvoiceDao.class);
        registerDaoClass(OrderLogDao.class);
        registerDaoClass(OrderPayDao.class);
        registerDaoClass(OrderReceivingDao.class);
        registerDaoClass(OrderSelfCheckoutDao.class);
        registerDaoClass(OrderTableDao.class);
        registerDaoClass(OrderVipDao.class);
        registerDaoClass(PermissionDao.class);
        registerDaoClass(PermissionDecorateDao.class);
        registerDaoClass(PosBeanDao.class);
        registerDaoClass(PosConfigMirrorDao.class);
        registerDaoClass(PrintActionRelationDao.class);
        registerDaoClass(PrinterBeanDao.class);
        registerDaoClass(PrinterBindBeanDao.class);
        registerDaoClass(PrintJobBeanDao.class);
        registerDaoClass(PrintPlanBeanDao.class);
        registerDaoClass(PrintRecordDao.class);
        registerDaoClass(ReservationBaseDao.class);
        registerDaoClass(ResponseCacheDao.class);
        registerDaoClass(RoleDao.class);
        registerDaoClass(RolePermissionRelDao.class);
        registerDaoClass(RotaDao.class);
        registerDaoClass(RotaUserDao.class);
        registerDaoClass(SpuSaleTimeDao.class);
        registerDaoClass(StaffDao.class);
        registerDaoClass(StaffRoleRelDao.class);
        registerDaoClass(TablesDao.class);
        registerDaoClass(TablesAreaDao.class);
        registerDaoClass(TablesLogDao.class);
        registerDaoClass(TenantPayConfigDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(SnackOrderDao.class);
        registerDaoClass(OrderReceivingCacheDao.class);
    }

    /**
     * Uses IdentityScopeType.Session: within one returned session, loading the same row twice
     * yields the same cached entity object. Each call gives a separate session with its own cache
     * over the shared db.
     */
    @Override
    public DaoSession newSession() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9e13ccad0005c148d0f3ebfa85a9431", new Class[0], DaoSession.class)) {
            // When dispatched, the object returned by accessDispatch is cast to DaoSession and
            // replaces the default session.
            return (DaoSession) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9e13ccad0005c148d0f3ebfa85a9431", new Class[0], DaoSession.class);
        }
        return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None, which loads a
     * fresh object on every query. db and daoConfigMap are shared with every other session from
     * this master.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "b0e7155289045565c5194e2fcaf797a7", new Class[]{IdentityScopeType.class}, DaoSession.class)) {
            return (DaoSession) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "b0e7155289045565c5194e2fcaf797a7", new Class[]{IdentityScopeType.class}, DaoSession.class);
        }
        return new DaoSession(this.db, type, this.daoConfigMap);
    }

    /**
     * Creates all tables when the database is first created.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        /**
         * Separate from DaoMaster.changeQuickRedirect; the PatchProxy checks inside OpenHelper use
         * this field, and DevOpenHelper declares yet another one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Registers this helper for schema version 26 with greenDAO's DatabaseOpenHelper, which
         * calls onCreate for a newly created database and onUpgrade when the stored version is
         * lower. This class supplies only onCreate and leaves upgrade behavior to subclasses.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, 26);
            // A dispatched call does not return early here, but nothing follows the check in this
            // constructor anyway.
            if (PatchProxy.isSupportConstructor(new Object[]{context, name}, this, changeQuickRedirect, false, "81a04139479850e3cdabaf84fc0dc232", new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, name}, this, changeQuickRedirect, false, "81a04139479850e3cdabaf84fc0dc232", new Class[]{Context.class, String.class}, Void.TYPE);
            }
        }

        /**
         * Same as the two-argument form, but lets the caller supply a CursorFactory for queries
         * run through this helper.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 26);
            if (PatchProxy.isSupportConstructor(new Object[]{context, name, factory}, this, changeQuickRedirect, false, "874cb84808c83caecd8415a3894cdcc4", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, name, factory}, this, changeQuickRedirect, false, "874cb84808c83caecd8415a3894cdcc4", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE);
            }
        }

        /**
         * Runs for a newly created database file. createAllTables with false issues CREATE
         * statements without IF NOT EXISTS, which succeed only because no tables exist yet.
         * DevOpenHelper.onUpgrade also calls this right after dropping everything.
         */
        @Override
        public void onCreate(Database db) {
            if (PatchProxy.isSupport(new Object[]{db}, this, changeQuickRedirect, false, "29570d69ac3a40530960d494d9043bb8", new Class[]{Database.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{db}, this, changeQuickRedirect, false, "29570d69ac3a40530960d494d9043bb8", new Class[]{Database.class}, Void.TYPE);
                return;
            }
            Log.i("greenDAO", "Creating tables for schema version 26");
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Example usage:
     * <pre>
     * SQLiteDatabase db = helper.getWritableDatabase();
     * DaoMaster daoMaster = new DaoMaster(db);
     * </pre>
     */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Shadows OpenHelper.changeQuickRedirect; the checks in DevOpenHelper's constructors and
         * onUpgrade read this field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Only passes its arguments up to OpenHelper. The PatchProxy check runs after super, since
         * the superclass call must come first.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
            if (PatchProxy.isSupportConstructor(new Object[]{context, name}, this, changeQuickRedirect, false, "2269bdff0b432e7a0c1820f254867e1a", new Class[]{Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, name}, this, changeQuickRedirect, false, "2269bdff0b432e7a0c1820f254867e1a", new Class[]{Context.class, String.class}, Void.TYPE);
            }
        }

        /**
         * CursorFactory variant; like the other constructor, it only forwards to OpenHelper before
         * the PatchProxy check.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            if (PatchProxy.isSupportConstructor(new Object[]{context, name, factory}, this, changeQuickRedirect, false, "50dcffb7cf98f6b37a9bae18ac65aec4", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, name, factory}, this, changeQuickRedirect, false, "50dcffb7cf98f6b37a9bae18ac65aec4", new Class[]{Context.class, String.class, SQLiteDatabase.CursorFactory.class}, Void.TYPE);
            }
        }

        /**
         * Destructive upgrade. For example, a file stored at version 25 opened by this helper
         * arrives with oldVersion 25 and newVersion 26, and all 62 tables are dropped and
         * recreated empty, whatever the gap between versions. oldVersion and newVersion are used
         * only in the log message.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            if (PatchProxy.isSupport(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "72488099c128b70a741f4de464dfaa1a", new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, changeQuickRedirect, false, "72488099c128b70a741f4de464dfaa1a", new Class[]{Database.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop pass over tables that an older schema never had.
            // onCreate must come after this drop, since its CREATE statements without IF NOT
            // EXISTS would fail on any table left behind.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
