/*
 * Maps CrmVersion objects to the CRM_VERSION table for greenDAO's AbstractDao with Void as the key
 * type, since the table has no primary-key column. createTable and dropTable issue the DDL,
 * bindValues writes the three ints by 1-based parameter index, and readEntity reads them back by
 * 0-based column position plus an offset. The order POI_ID, TENANT_ID, CRM_VERSION must match
 * across the Properties ordinals, the DDL, the binds and the reads. The four key methods return
 * null or false without consulting PatchProxy, so this DAO reports no key for any row.
 */
package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CRM_VERSION".
 */
public class CrmVersionDao extends AbstractDao<CrmVersion, Void> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "CRM_VERSION";

    /**
     * Properties of entity CrmVersion.
     */
    public static class Properties {
        /**
         * All three properties have the key flag false. Their ordinals 0 to 2 are the column
         * positions used by the reads and are one less than the bind indexes.
         */
        public final static Property PoiId = new Property(0, int.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(1, int.class, "tenantId", false, "TENANT_ID");
        public final static Property CrmVersion = new Property(2, int.class, "crmVersion", false, "CRM_VERSION");
    }


    /**
     * AbstractDao is initialised by super(config) before the patch check, whatever the check
     * returns.
     */
    public CrmVersionDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "8a6aa3a4f5698b17bf7aea91f80c6c63", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "8a6aa3a4f5698b17bf7aea91f80c6c63", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public CrmVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "58e8132fb6553badad9ef777ea9def3f", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "58e8132fb6553badad9ef777ea9def3f", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "70be7aa2d07c1f6ca4e8620e737f9b8c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "70be7aa2d07c1f6ca4e8620e737f9b8c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true an existing table is left as is; with false, creating it again
        // makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All three columns are NOT NULL and there is no key column, so only SQLite's implicit
        // rowid distinguishes rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CRM_VERSION\" (" + //
                "\"POI_ID\" INTEGER NOT NULL ," + // 0: poiId
                "\"TENANT_ID\" INTEGER NOT NULL ," + // 1: tenantId
                "\"CRM_VERSION\" INTEGER NOT NULL );"); // 2: crmVersion
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "600def9b298dcde811f658818f732f12", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "600def9b298dcde811f658818f732f12", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRM_VERSION\"";
        db.execSQL(sql);
    }

    /**
     * All fields are primitive ints, so every parameter is bound each time with no null checks:
     * poiId goes to index 1, tenantId to 2 and crmVersion to 3.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CrmVersion entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "aff2354a66bcb09e9d69569405d30877", new Class[]{DatabaseStatement.class, CrmVersion.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "aff2354a66bcb09e9d69569405d30877", new Class[]{DatabaseStatement.class, CrmVersion.class}, Void.TYPE);
            return;
        }
        // Resets any parameters left from an earlier use of the statement before the three binds.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPoiId());
        stmt.bindLong(2, entity.getTenantId());
        stmt.bindLong(3, entity.getCrmVersion());
    }

    /**
     * Must bind exactly as the DatabaseStatement form does.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CrmVersion entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "bbcd5bb51892cbe0ee466bdafa13c6d1", new Class[]{SQLiteStatement.class, CrmVersion.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "bbcd5bb51892cbe0ee466bdafa13c6d1", new Class[]{SQLiteStatement.class, CrmVersion.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPoiId());
        stmt.bindLong(2, entity.getTenantId());
        stmt.bindLong(3, entity.getCrmVersion());
    }

    /**
     * There is no key column, so nothing is read and the result is null for any cursor and offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * With offset 0 the fields come from columns 0, 1 and 2; with offset 4 they come from columns
     * 4, 5 and 6.
     */
    @Override
    public CrmVersion readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e534891a9c3e1d3cc32be0c7a6011cca", new Class[]{Cursor.class, Integer.TYPE}, CrmVersion.class)) {
            return (CrmVersion) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e534891a9c3e1d3cc32be0c7a6011cca", new Class[]{Cursor.class, Integer.TYPE}, CrmVersion.class);
        }
        CrmVersion entity = new CrmVersion( //
                cursor.getInt(offset + 0), // poiId
                cursor.getInt(offset + 1), // tenantId
                cursor.getInt(offset + 2) // crmVersion
        );
        return entity;
    }

    /**
     * Overwrites all three fields of the given entity using the same column positions as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, CrmVersion entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "af771e3b36d7f990692558900d37526e", new Class[]{Cursor.class, CrmVersion.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "af771e3b36d7f990692558900d37526e", new Class[]{Cursor.class, CrmVersion.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setPoiId(cursor.getInt(offset + 0));
        entity.setTenantId(cursor.getInt(offset + 1));
        entity.setCrmVersion(cursor.getInt(offset + 2));
    }

    /**
     * The rowid from the insert is ignored and nothing is set on the entity, since it has no key
     * field.
     */
    @Override
    public final Void updateKeyAfterInsert(CrmVersion entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(CrmVersion entity) {
        return null;
    }

    /**
     * Returns false for every entity, including one that was just inserted.
     */
    @Override
    public boolean hasKey(CrmVersion entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
