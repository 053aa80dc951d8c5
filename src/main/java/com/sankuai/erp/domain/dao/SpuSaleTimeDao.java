/*
 * Maps SpuSaleTime objects to and from rows of the SPU_SALE_TIME SQLite table on top of greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The bindValues pair writes an entity's
 * twelve fields into a prepared statement. The readKey and readEntity methods build or refill
 * entities from a cursor, and updateKeyAfterInsert, getKey and hasKey handle the Long primary key.
 * Everything hinges on one shared column order: Properties ordinals 0 to 11, statement indexes 1
 * to 12 and cursor positions offset+0 to offset+11 must stay aligned, so adding or moving a column
 * means editing all of them together. Every method and constructor first asks PatchProxy, through
 * changeQuickRedirect, whether to dispatch the call elsewhere.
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
 * Keys are Long values taken from the entity's id field and stored in the _id column; the base
 * class calls the overrides below while inserting, loading and updating.
 */
public class SpuSaleTimeDao extends AbstractDao<SpuSaleTime, Long> {

    /**
     * This constant is not used by the SQL in createTable or dropTable, which spell the quoted
     * table name out again, so a rename must touch all three places.
     */
    public static final String TABLENAME = "SPU_SALE_TIME";
    /**
     * This is a static field, so one value is shared by every instance and by the static schema
     * methods; it is passed into each PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity SpuSaleTime.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and the last is the SQL column name. Only Id
         * passes true, marking the primary key mapped to _id. Each ordinal equals the cursor
         * offset that readEntity adds and is one less than the statement index used in bindValues,
         * e.g. SaleWeek is ordinal 7, cursor offset+7 and bind index 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MenuId = new Property(1, Integer.class, "menuId", false, "MENU_ID");
        public final static Property SpuId = new Property(2, Integer.class, "spuId", false, "SPU_ID");
        public final static Property SaleBeginDate = new Property(3, Long.class, "saleBeginDate", false, "SALE_BEGIN_DATE");
        public final static Property SaleEndDate = new Property(4, Long.class, "saleEndDate", false, "SALE_END_DATE");
        public final static Property SaleBeginTime = new Property(5, Long.class, "saleBeginTime", false, "SALE_BEGIN_TIME");
        public final static Property SaleEndTime = new Property(6, Long.class, "saleEndTime", false, "SALE_END_TIME");
        public final static Property SaleWeek = new Property(7, Integer.class, "saleWeek", false, "SALE_WEEK");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(9, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property TenantId = new Property(10, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(11, Integer.class, "poiId", false, "POI_ID");
    }

    /**
     * The PatchProxy check comes after super(config) because a constructor cannot skip its
     * superclass call. There is no return, so any dispatched code runs in addition to the normal
     * construction, not instead of it.
     */
    public SpuSaleTimeDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "c7873922865415b6a2b16e9969862438", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "c7873922865415b6a2b16e9969862438", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * This is the same pattern as the single-argument constructor, with the session also handed to
     * the base class.
     */
    public SpuSaleTimeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7a71e0d539707bddc0ec302a6957925e", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7a71e0d539707bddc0ec302a6957925e", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean travels as a Byte of 1 or 0 in the argument array while the type list names
        // Boolean.TYPE. When dispatched, the method returns before any SQL runs.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "532d63aab1b52361fce0191de6bd6cdf", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "532d63aab1b52361fce0191de6bd6cdf", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "SPU_SALE_TIME",
        // so repeated calls do nothing; with false, a second call fails because the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is INTEGER, including the date and time fields, which are held as Long. In
        // SQLite only _id, declared INTEGER PRIMARY KEY, aliases the rowid. No column has NOT
        // NULL, so any null entity field can be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SPU_SALE_TIME\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MENU_ID\" INTEGER," + // 1: menuId
                "\"SPU_ID\" INTEGER," + // 2: spuId
                "\"SALE_BEGIN_DATE\" INTEGER," + // 3: saleBeginDate
                "\"SALE_END_DATE\" INTEGER," + // 4: saleEndDate
                "\"SALE_BEGIN_TIME\" INTEGER," + // 5: saleBeginTime
                "\"SALE_END_TIME\" INTEGER," + // 6: saleEndTime
                "\"SALE_WEEK\" INTEGER," + // 7: saleWeek
                "\"CREATE_TIME\" INTEGER," + // 8: createTime
                "\"MODIFY_TIME\" INTEGER," + // 9: modifyTime
                "\"TENANT_ID\" INTEGER," + // 10: tenantId
                "\"POI_ID\" INTEGER);"); // 11: poiId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7134b9ebe78750994ed620f4e6cb7238", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7134b9ebe78750994ed620f4e6cb7238", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example, ifExists true yields DROP TABLE IF EXISTS "SPU_SALE_TIME", which is
        // harmless when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPU_SALE_TIME\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SpuSaleTime entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "94a7c0996c8a005461e3420493d8616d", new Class[]{DatabaseStatement.class, SpuSaleTime.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "94a7c0996c8a005461e3420493d8616d", new Class[]{DatabaseStatement.class, SpuSaleTime.class}, Void.TYPE);
            return;
        }
        // Clearing first matters because a field skipped below as null must reach the database as
        // SQL NULL, not as a value left over from the previous entity bound to the same statement.
        stmt.clearBindings();

        // An unsaved entity has a null id, so index 1 stays NULL and SQLite assigns a fresh rowid
        // on insert, which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The Integer fields are unboxed and widened to long for bindLong; SQLite INTEGER holds
        // both, and readEntity narrows them back with getInt.
        Integer menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindLong(2, menuId);
        }

        Integer spuId = entity.getSpuId();
        if (spuId != null) {
            stmt.bindLong(3, spuId);
        }

        Long saleBeginDate = entity.getSaleBeginDate();
        if (saleBeginDate != null) {
            stmt.bindLong(4, saleBeginDate);
        }

        Long saleEndDate = entity.getSaleEndDate();
        if (saleEndDate != null) {
            stmt.bindLong(5, saleEndDate);
        }

        Long saleBeginTime = entity.getSaleBeginTime();
        if (saleBeginTime != null) {
            stmt.bindLong(6, saleBeginTime);
        }

        Long saleEndTime = entity.getSaleEndTime();
        if (saleEndTime != null) {
            stmt.bindLong(7, saleEndTime);
        }

        Integer saleWeek = entity.getSaleWeek();
        if (saleWeek != null) {
            stmt.bindLong(8, saleWeek);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(10, modifyTime);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(11, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(12, poiId);
        }
    }

    /**
     * This overload handles the Android SQLiteStatement form and must bind exactly the same
     * indexes as the DatabaseStatement version above; the two bodies are duplicated, so an edit to
     * one must be mirrored in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SpuSaleTime entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "81724bd397625ef074c71b942996d6dc", new Class[]{SQLiteStatement.class, SpuSaleTime.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "81724bd397625ef074c71b942996d6dc", new Class[]{SQLiteStatement.class, SpuSaleTime.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindLong(2, menuId);
        }

        Integer spuId = entity.getSpuId();
        if (spuId != null) {
            stmt.bindLong(3, spuId);
        }

        Long saleBeginDate = entity.getSaleBeginDate();
        if (saleBeginDate != null) {
            stmt.bindLong(4, saleBeginDate);
        }

        Long saleEndDate = entity.getSaleEndDate();
        if (saleEndDate != null) {
            stmt.bindLong(5, saleEndDate);
        }

        Long saleBeginTime = entity.getSaleBeginTime();
        if (saleBeginTime != null) {
            stmt.bindLong(6, saleBeginTime);
        }

        Long saleEndTime = entity.getSaleEndTime();
        if (saleEndTime != null) {
            stmt.bindLong(7, saleEndTime);
        }

        Integer saleWeek = entity.getSaleWeek();
        if (saleWeek != null) {
            stmt.bindLong(8, saleWeek);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(10, modifyTime);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(11, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(12, poiId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column at offset+0 is read. A NULL there yields null rather than 0, which
        // getLong would return for NULL.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d7899e9e0d3b49e8eba88d5d8b3ed6ce", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d7899e9e0d3b49e8eba88d5d8b3ed6ce", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);}

    @Override
    public SpuSaleTime readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional, so their order must match SpuSaleTime's
        // constructor parameters as well as the column order. The offset lets a row start partway
        // into a wider cursor: with offset 12, the id is read from column 12 and poiId from column
        // 23.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "8ae857d5f9d861a4a220673830538080", new Class[]{Cursor.class, Integer.TYPE}, SpuSaleTime.class) ? (SpuSaleTime) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "8ae857d5f9d861a4a220673830538080", new Class[]{Cursor.class, Integer.TYPE}, SpuSaleTime.class) : new SpuSaleTime(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // menuId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // spuId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // saleBeginDate
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // saleEndDate
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // saleBeginTime
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // saleEndTime
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // saleWeek
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createTime
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // modifyTime
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // tenantId
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // poiId
        );}

    @Override
    public void readEntity(Cursor cursor, SpuSaleTime entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "cbdd2cbfb35f6430defe7481584d6d1b", new Class[]{Cursor.class, SpuSaleTime.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "cbdd2cbfb35f6430defe7481584d6d1b", new Class[]{Cursor.class, SpuSaleTime.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This overwrites all twelve fields of an existing object in place rather than allocating
        // one, so the caller's reference stays valid. A NULL column sets its field to null instead
        // of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMenuId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSpuId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSaleBeginDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSaleEndDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setSaleBeginTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSaleEndTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSaleWeek(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setModifyTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTenantId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPoiId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
    }

    @Override
    public final Long updateKeyAfterInsert(SpuSaleTime entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "0859f55b5b92d041080617a5fc6933ca", new Class[]{SpuSaleTime.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "0859f55b5b92d041080617a5fc6933ca", new Class[]{SpuSaleTime.class, Long.TYPE}, Long.class);
        }
        // The rowId reported by the insert becomes the entity's id. After that, getKey and hasKey
        // treat the object as stored, and later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SpuSaleTime entity) {
        // A null entity gives a null key here rather than an exception. A non-null entity that was
        // never inserted also gives null, because its id is unset.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "58125280b2b3f771ed5eb449f040059d", new Class[]{SpuSaleTime.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "58125280b2b3f771ed5eb449f040059d", new Class[]{SpuSaleTime.class}, Long.class) : entity != null? entity.getId() : null;}

    @Override
    public boolean hasKey(SpuSaleTime entity) {
        // Unlike getKey, this dereferences entity directly, so it needs a non-null argument. It
        // returns true whenever an id is present, whether assigned by the caller or by
        // updateKeyAfterInsert.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "8626770025c418a51ea26a3df0eed14e", new Class[]{SpuSaleTime.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "8626770025c418a51ea26a3df0eed14e", new Class[]{SpuSaleTime.class}, Boolean.TYPE)).booleanValue() : null != entity.getId();
    }

    @Override
    public final boolean isEntityUpdateable() {
        // This always returns true and has no PatchProxy check, so entities of this type are
        // reported as updateable to the greenDAO base class.
        return true;
    }

}
