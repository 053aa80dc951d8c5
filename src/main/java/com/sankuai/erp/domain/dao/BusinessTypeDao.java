/*
 * Maps BusinessType objects to the BUSINESS_TYPE table through greenDAO's AbstractDao: four
 * columns, _id, POI_ID, TENANT_ID and BUSINESS_TYPE, at cursor offsets 0 to 3 and statement
 * indexes 1 to 4. The base class uses bindValues for writes, readKey and readEntity for reads, and
 * updateKeyAfterInsert to store the assigned id. createTable and dropTable build the schema. Most
 * methods first check PatchProxy against changeQuickRedirect and, when a replacement is
 * registered, return its result instead of running their own body.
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

public class BusinessTypeDao extends AbstractDao<BusinessType, Long> {
    /**
     * Holds the static default null unless assigned elsewhere; each PatchProxy check below passes
     * it, and it decides whether the local body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must stay equal to the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "BUSINESS_TYPE";

    /**
     * Properties of entity BusinessType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset in readEntity and one less than the bind index,
         * so Id at 0 binds at 1 and BusinessType at 3 binds at 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PoiId = new Property(1, Integer.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        /**
         * Inside Properties this name refers to the Property field, not the entity class; callers
         * write Properties.BusinessType to reach the column.
         */
        public final static Property BusinessType = new Property(3, Integer.class, "businessType", false, "BUSINESS_TYPE");
    }


    /**
     * super(config) must run before the patch check, so base setup always happens.
     */
    public BusinessTypeDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "45b10d0c41b479b124a8b643f7aa805c", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "45b10d0c41b479b124a8b643f7aa805c", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Like the single-argument constructor, but also passes the session to the base class.
     */
    public BusinessTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "4e7ed525312b65cd56543670dd77974c", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "4e7ed525312b65cd56543670dd77974c", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3fef67bcaee621fd34c8bb316830c65a", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3fef67bcaee621fd34c8bb316830c65a", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the prefix makes the statement a no-op when BUSINESS_TYPE already
        // exists; with false an existing table makes it fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id has a constraint; the three INTEGER columns accept NULL, matching the boxed,
        // nullable fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POI_ID\" INTEGER," + // 1: poiId
                "\"TENANT_ID\" INTEGER," + // 2: tenantId
                "\"BUSINESS_TYPE\" INTEGER);"); // 3: businessType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ddc36d1131a4185f22d26a5039847716", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ddc36d1131a4185f22d26a5039847716", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false, dropping a table that is absent fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUSINESS_TYPE\"";
        db.execSQL(sql);
    }

    /**
     * Binds in column order; the SQLiteStatement overload below must stay identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BusinessType entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "6d9ff3e978a5ce5044b0a02c3cd464e7", new Class[]{DatabaseStatement.class, BusinessType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "6d9ff3e978a5ce5044b0a02c3cd464e7", new Class[]{DatabaseStatement.class, BusinessType.class}, Void.TYPE);
            return;
        }
        // Null fields are skipped rather than bound, so clearing first ensures those parameters
        // are NULL and not left over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id lets AUTOINCREMENT choose the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            // The Integer is widened to long for bindLong; readEntity narrows it back with getInt.
            stmt.bindLong(2, poiId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // A null tenantId leaves parameter 3 NULL.
            stmt.bindLong(3, tenantId);
        }

        Integer businessType = entity.getBusinessType();
        if (businessType != null) {
            // The stored value is not checked against the BusinessType constants, so any Integer
            // is written.
            stmt.bindLong(4, businessType);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for raw Android statements.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BusinessType entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "3586e5700ebb60e2dc1c2991734894b8", new Class[]{SQLiteStatement.class, BusinessType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "3586e5700ebb60e2dc1c2991734894b8", new Class[]{SQLiteStatement.class, BusinessType.class}, Void.TYPE);
            return;
        }
        // Cleared for the same reason as the other overload: skipped nulls must not keep earlier
        // values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(2, poiId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId);
        }

        Integer businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindLong(4, businessType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check returns null for a NULL _id; getLong alone would return 0, which could
        // look like a real key.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d580acf38b8ae4144a2ab98521588ca0", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d580acf38b8ae4144a2ab98521588ca0", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BusinessType readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "6e1034009d771cd60365a0de75acb748", new Class[]{Cursor.class, Integer.TYPE}, BusinessType.class)) {
            return (BusinessType) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "6e1034009d771cd60365a0de75acb748", new Class[]{Cursor.class, Integer.TYPE}, BusinessType.class);
        }
        // With offset 4 the columns read are 4 to 7: id, poiId, tenantId and businessType in that
        // order; each NULL becomes a null field.
        BusinessType entity = new BusinessType(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // poiId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // businessType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BusinessType entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "a6a7f3c588459230e51a98e802ec6ea6", new Class[]{Cursor.class, BusinessType.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "a6a7f3c588459230e51a98e802ec6ea6", new Class[]{Cursor.class, BusinessType.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites all four fields in place, so a NULL column clears the value the entity held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPoiId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBusinessType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

    @Override
    public final Long updateKeyAfterInsert(BusinessType entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "739b825d3d985745ef31b3de463a5615", new Class[]{BusinessType.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "739b825d3d985745ef31b3de463a5615", new Class[]{BusinessType.class, Long.TYPE}, Long.class);
        }
        // Stores the new row id on the entity so later updates and deletes target that row, and
        // returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BusinessType entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "a499a1f6e9baaca79bc5455ff2019f1f", new Class[]{BusinessType.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "a499a1f6e9baaca79bc5455ff2019f1f", new Class[]{BusinessType.class}, Long.class);
        }
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BusinessType entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "6cd8d84b4f645d1e4d5e0cff2e0733ec", new Class[]{BusinessType.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "6cd8d84b4f645d1e4d5e0cff2e0733ec", new Class[]{BusinessType.class}, Boolean.TYPE);
        }
        // The entity must be non-null; the result is false until an id has been set or assigned by
        // insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write the row id back through updateKeyAfterInsert
        // after inserts.
        return true;

    }

}
