/*
 * Maps FixedComboSkuRel objects to rows of the FIXED_COMBO_SKU_REL SQLite table for greenDAO, with
 * a Long primary key stored in the _id column. The static createTable and dropTable methods manage
 * the schema. The two bindValues overloads copy an entity's eleven fields into an insert or update
 * statement, and readKey and both readEntity methods turn a cursor row back into a key or an
 * entity. All of these share one column order: the Properties ordinals, the CREATE TABLE column
 * list, the bind indexes (ordinal plus one) and the cursor columns (offset plus ordinal) must
 * change together. Every method and constructor except isEntityUpdateable first asks PatchProxy
 * whether changeQuickRedirect routes the call elsewhere, and a routed method returns the
 * dispatched result instead of running its own body.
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

public class FixedComboSkuRelDao extends AbstractDao<FixedComboSkuRel, Long> {

    /**
     * Static, so one redirect is shared by every instance and by the static schema methods. Each
     * call site passes it to PatchProxy together with its own method key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must equal the quoted table name in the CREATE and DROP statements below, which repeat the
     * name literally instead of using this constant.
     */
    public static final String TABLENAME = "FIXED_COMBO_SKU_REL";

    /**
     * Each Property's first argument is its ordinal. bindValues binds the property at index
     * ordinal + 1, and readEntity reads it from cursor column offset + ordinal. Reordering or
     * inserting a property therefore means changing both of those places and the CREATE TABLE
     * column list.
     */
    public static class Properties {
        /**
         * The only property marked as primary key (fourth argument true). It maps to the _id
         * column instead of an upper-case name, and its Long type is the DAO's key type.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property MenuId = new Property(1, Integer.class, "menuId", false, "MENU_ID");
        public static final Property SpuId = new Property(2, Integer.class, "spuId", false, "SPU_ID");
        public static final Property SkuId = new Property(3, Integer.class, "skuId", false, "SKU_ID");
        public static final Property ComboPrice = new Property(4, Integer.class, "comboPrice", false, "COMBO_PRICE");
        public static final Property Amount = new Property(5, Integer.class, "amount", false, "AMOUNT");
        public static final Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        /**
         * The two time fields are Long, so they are read with getLong and bound without
         * conversion. The Integer fields go through intValue and are widened to long for binding.
         */
        public static final Property CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
        public static final Property ModifyTime = new Property(8, Long.class, "modifyTime", false, "MODIFY_TIME");
        public static final Property TenantId = new Property(9, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property PoiId = new Property(10, Integer.class, "poiId", false, "POI_ID");
    }

    /**
     * Constructor without a session. super runs before the PatchProxy check, as Java requires, so
     * the base DAO is configured even when the call is dispatched.
     */
    public FixedComboSkuRelDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "33528c49b86b08e7eb409802e7d272c9", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "33528c49b86b08e7eb409802e7d272c9", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the one-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public FixedComboSkuRelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "62cc67b1f785f4cea0e76c029ce42ccd", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "62cc67b1f785f4cea0e76c029ce42ccd", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean reaches PatchProxy boxed as a Byte holding 1 for true and 0 for false, next
        // to a Boolean.TYPE entry in the type list. Static methods pass null as the target and
        // true as the static flag.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c54283b0087d2ea4e54160d9000f2584", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c54283b0087d2ea4e54160d9000f2584", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Every column is declared INTEGER, including both times. _id is INTEGER PRIMARY KEY,
        // which in SQLite makes it an alias of the rowid, so a row inserted without an id is
        // assigned one. With ifNotExists true, running this against an existing table does nothing
        // instead of failing.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"FIXED_COMBO_SKU_REL\" (\"_id\" INTEGER PRIMARY KEY ,\"MENU_ID\" INTEGER,\"SPU_ID\" INTEGER,\"SKU_ID\" INTEGER,\"COMBO_PRICE\" INTEGER,\"AMOUNT\" INTEGER,\"STATUS\" INTEGER,\"CREATE_TIME\" INTEGER,\"MODIFY_TIME\" INTEGER,\"TENANT_ID\" INTEGER,\"POI_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c01b6e981027bfd02d87e6f801988aa0", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c01b6e981027bfd02d87e6f801988aa0", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false, dropping a table that is not there makes execSQL throw an SQL
        // error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIXED_COMBO_SKU_REL\"");
    }

    /**
     * Fills a prepared statement whose eleven placeholders follow the Properties order, through
     * greenDAO's Database wrapper. The SQLiteStatement overload below does the same on the raw
     * Android statement, so the two must stay identical.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, FixedComboSkuRel fixedComboSkuRel) {
        if (PatchProxy.isSupport(new Object[]{statement, fixedComboSkuRel}, this, changeQuickRedirect, false, "ce65e4e9e5ef2ab38dbf657e261a0c1b", new Class[]{DatabaseStatement.class, FixedComboSkuRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, fixedComboSkuRel}, this, changeQuickRedirect, false, "ce65e4e9e5ef2ab38dbf657e261a0c1b", new Class[]{DatabaseStatement.class, FixedComboSkuRel.class}, Void.TYPE);
            return;
        }
        // Clearing first matters because statements are reused: any field skipped below for being
        // null stays NULL instead of keeping the previous entity's value. For example, an entity
        // with a null id leaves index 1 NULL, so SQLite assigns the rowid on insert.
        statement.clearBindings();
        Long id = fixedComboSkuRel.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer menuId = fixedComboSkuRel.getMenuId();
        if (menuId != null) {
            // Integer fields are widened to long because bindLong is the statement's integer
            // setter. The value does not change: a menuId of 17 binds as 17L.
            statement.bindLong(2, (long) menuId.intValue());
        }
        Integer spuId = fixedComboSkuRel.getSpuId();
        if (spuId != null) {
            statement.bindLong(3, (long) spuId.intValue());
        }
        Integer skuId = fixedComboSkuRel.getSkuId();
        if (skuId != null) {
            statement.bindLong(4, (long) skuId.intValue());
        }
        Integer comboPrice = fixedComboSkuRel.getComboPrice();
        if (comboPrice != null) {
            statement.bindLong(5, (long) comboPrice.intValue());
        }
        Integer amount = fixedComboSkuRel.getAmount();
        if (amount != null) {
            statement.bindLong(6, (long) amount.intValue());
        }
        Integer status = fixedComboSkuRel.getStatus();
        if (status != null) {
            statement.bindLong(7, (long) status.intValue());
        }
        Long createTime = fixedComboSkuRel.getCreateTime();
        if (createTime != null) {
            statement.bindLong(8, createTime.longValue());
        }
        Long modifyTime = fixedComboSkuRel.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(9, modifyTime.longValue());
        }
        Integer tenantId = fixedComboSkuRel.getTenantId();
        if (tenantId != null) {
            statement.bindLong(10, (long) tenantId.intValue());
        }
        Integer poiId = fixedComboSkuRel.getPoiId();
        if (poiId != null) {
            statement.bindLong(11, (long) poiId.intValue());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement statement, FixedComboSkuRel fixedComboSkuRel) {
        if (PatchProxy.isSupport(new Object[]{statement, fixedComboSkuRel}, this, changeQuickRedirect, false, "39061b9f12e10499d236fdba4815f737", new Class[]{SQLiteStatement.class, FixedComboSkuRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, fixedComboSkuRel}, this, changeQuickRedirect, false, "39061b9f12e10499d236fdba4815f737", new Class[]{SQLiteStatement.class, FixedComboSkuRel.class}, Void.TYPE);
            return;
        }
        // Same clearing rule as the other overload. Index n always holds the property with ordinal
        // n - 1.
        statement.clearBindings();
        Long id = fixedComboSkuRel.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer menuId = fixedComboSkuRel.getMenuId();
        if (menuId != null) {
            statement.bindLong(2, (long) menuId.intValue());
        }
        Integer spuId = fixedComboSkuRel.getSpuId();
        if (spuId != null) {
            statement.bindLong(3, (long) spuId.intValue());
        }
        Integer skuId = fixedComboSkuRel.getSkuId();
        if (skuId != null) {
            statement.bindLong(4, (long) skuId.intValue());
        }
        Integer comboPrice = fixedComboSkuRel.getComboPrice();
        if (comboPrice != null) {
            statement.bindLong(5, (long) comboPrice.intValue());
        }
        Integer amount = fixedComboSkuRel.getAmount();
        if (amount != null) {
            statement.bindLong(6, (long) amount.intValue());
        }
        Integer status = fixedComboSkuRel.getStatus();
        if (status != null) {
            statement.bindLong(7, (long) status.intValue());
        }
        Long createTime = fixedComboSkuRel.getCreateTime();
        if (createTime != null) {
            statement.bindLong(8, createTime.longValue());
        }
        Long modifyTime = fixedComboSkuRel.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(9, modifyTime.longValue());
        }
        Integer tenantId = fixedComboSkuRel.getTenantId();
        if (tenantId != null) {
            statement.bindLong(10, (long) tenantId.intValue());
        }
        Integer poiId = fixedComboSkuRel.getPoiId();
        if (poiId != null) {
            statement.bindLong(11, (long) poiId.intValue());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e68d42a24703b4aa3785d3082450f9a1", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e68d42a24703b4aa3785d3082450f9a1", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        } else if (cursor.isNull(offset + 0)) {
            return null;
        } else {
            return Long.valueOf(cursor.getLong(offset + 0));
        }
    }

    @Override
    public FixedComboSkuRel readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "cdfd7eaf25845ecfef9824af453b2b42", new Class[]{Cursor.class, Integer.TYPE}, FixedComboSkuRel.class)) {
            return (FixedComboSkuRel) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "cdfd7eaf25845ecfef9824af453b2b42", new Class[]{Cursor.class, Integer.TYPE}, FixedComboSkuRel.class);
        }
        // Each column is checked for NULL before it is read, so a NULL column stays null in the
        // entity. The constructor arguments run in Properties order. With offset 3, for instance,
        // id comes from column 3 and poiId from column 13, so the entity can be read from a cursor
        // whose columns for it start past position 0.
        return new FixedComboSkuRel(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)), cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)), cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)), cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)));
    }

    @Override
    public void readEntity(Cursor cursor, FixedComboSkuRel fixedComboSkuRel, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, fixedComboSkuRel, new Integer(offset)}, this, changeQuickRedirect, false, "c3bbf5631d46bae3d1766cb67ec01cef", new Class[]{Cursor.class, FixedComboSkuRel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, fixedComboSkuRel, new Integer(offset)}, this, changeQuickRedirect, false, "c3bbf5631d46bae3d1766cb67ec01cef", new Class[]{Cursor.class, FixedComboSkuRel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites every field of an existing entity in place, id included, using the same
        // column mapping and NULL handling as the constructor-based readEntity.
        fixedComboSkuRel.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        fixedComboSkuRel.setMenuId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        fixedComboSkuRel.setSpuId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        fixedComboSkuRel.setSkuId(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        fixedComboSkuRel.setComboPrice(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        fixedComboSkuRel.setAmount(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        fixedComboSkuRel.setStatus(cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)));
        fixedComboSkuRel.setCreateTime(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
        fixedComboSkuRel.setModifyTime(cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)));
        fixedComboSkuRel.setTenantId(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        fixedComboSkuRel.setPoiId(cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)));
    }

    @Override
    public final Long updateKeyAfterInsert(FixedComboSkuRel fixedComboSkuRel, long rowId) {
        if (PatchProxy.isSupport(new Object[]{fixedComboSkuRel, new Long(rowId)}, this, changeQuickRedirect, false, "d9f949c0fde5b0fcfc1ea3cb6d2e60b9", new Class[]{FixedComboSkuRel.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{fixedComboSkuRel, new Long(rowId)}, this, changeQuickRedirect, false, "d9f949c0fde5b0fcfc1ea3cb6d2e60b9", new Class[]{FixedComboSkuRel.class, Long.TYPE}, Long.class);
        }
        // rowId is the SQLite row id returned by the insert. Because _id is INTEGER PRIMARY KEY,
        // it equals the stored _id, so writing it back keeps the entity in step with its row. An
        // entity with a null id that receives rowId 42 ends with getId() returning 42, and this
        // method returns 42.
        fixedComboSkuRel.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(FixedComboSkuRel fixedComboSkuRel) {
        if (PatchProxy.isSupport(new Object[]{fixedComboSkuRel}, this, changeQuickRedirect, false, "fdd63fce6dd5ea30ad11b7d1b3e63b15", new Class[]{FixedComboSkuRel.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{fixedComboSkuRel}, this, changeQuickRedirect, false, "fdd63fce6dd5ea30ad11b7d1b3e63b15", new Class[]{FixedComboSkuRel.class}, Long.class);
        } else if (fixedComboSkuRel != null) {
            return fixedComboSkuRel.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FixedComboSkuRel fixedComboSkuRel) {
        if (PatchProxy.isSupport(new Object[]{fixedComboSkuRel}, this, changeQuickRedirect, false, "145be2e9f84e3a54a3bda1af56009ff6", new Class[]{FixedComboSkuRel.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fixedComboSkuRel}, this, changeQuickRedirect, false, "145be2e9f84e3a54a3bda1af56009ff6", new Class[]{FixedComboSkuRel.class}, Boolean.TYPE)).booleanValue();
        } else if (fixedComboSkuRel.getId() != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
