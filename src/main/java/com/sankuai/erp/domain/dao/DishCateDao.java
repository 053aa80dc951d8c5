/*
 * Maps DishCate entities to the DISH_CATE SQLite table for greenDAO. It creates and drops the
 * table, binds an entity's ten fields to statement parameters, reads rows back into new or
 * existing entities, and keeps the _id primary key in step after inserts. The AbstractDao base
 * class drives these callbacks. Column position is the contract they share: Properties ordinals,
 * the CREATE TABLE column order, the 1-based bind indices and the 0-based cursor offsets must all
 * agree. Most methods first ask PatchProxy whether changeQuickRedirect carries a patch for them,
 * and if it does, they hand the call to it.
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
 * The Long key type matches the _id column, which is the only column flagged as primary key in
 * Properties.
 */
public class DishCateDao extends AbstractDao<DishCate, Long> {
    /**
     * Static, so one value covers every instance and the static table methods; each PatchProxy
     * check reads it to decide whether a call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "DISH_CATE";

    /**
     * The first Property argument is the column ordinal. The fields are declared alphabetically
     * but their ordinals follow table order. For example, Name has ordinal 4, so it is the fifth
     * column in CREATE TABLE, bind index 5 in bindValues, and cursor position offset + 4 in
     * readEntity.
     */
    public static class Properties {
        public static final Property CatId = new Property(1, Integer.class, "catId", false, "CAT_ID");
        public static final Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property MenuId = new Property(2, Integer.class, "menuId", false, "MENU_ID");
        public static final Property ModifyTime = new Property(7, Long.class, "modifyTime", false, "MODIFY_TIME");
        public static final Property Name = new Property(4, String.class, "name", false, "NAME");
        public static final Property PoiId = new Property(9, Integer.class, "poiId", false, "POI_ID");
        public static final Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public static final Property TenantId = new Property(8, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property Type = new Property(3, Integer.class, "type", false, "TYPE");
    }

    public DishCateDao(DaoConfig config) {
        super(config);
        // super(config) has already run and nothing follows, so a patch here can only add to
        // construction, not replace the base setup.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "ddf64d9c0812f716454b35e161274237", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "ddf64d9c0812f716454b35e161274237", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public DishCateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Same pattern as the one-argument constructor; the session is handed to the base class
        // before any patch runs.
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "580e9fc923e1056b66913f0e94f1eb59", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "580e9fc923e1056b66913f0e94f1eb59", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean flag is boxed as a Byte, 1 or 0, to fit the Object array, while the Class
        // array still declares Boolean.TYPE for the signature.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "35e0e6c23821dedb5b626e3b8c24def6", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "35e0e6c23821dedb5b626e3b8c24def6", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true, the statement does nothing when the table is already there. Only
        // _id has a constraint; AUTOINCREMENT lets SQLite assign it when it is inserted as NULL.
        // Every other column accepts NULL, matching the boxed nullable fields bound below.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DISH_CATE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"CAT_ID\" INTEGER," + "\"MENU_ID\" INTEGER," + "\"TYPE\" INTEGER," + "\"NAME\" TEXT," + "\"STATUS\" INTEGER," + "\"CREATE_TIME\" INTEGER," + "\"MODIFY_TIME\" INTEGER," + "\"TENANT_ID\" INTEGER," + "\"POI_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "bd5d6bc274b7d8185e206a3566e02613", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "bd5d6bc274b7d8185e206a3566e02613", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // passing silently.
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"DISH_CATE\"");
        db.execSQL(sb.toString());
    }

    @Override
    public final void bindValues(SQLiteStatement statement, DishCate dishCate) {
        if (PatchProxy.isSupport(new Object[]{statement, dishCate}, this, changeQuickRedirect, false, "92cee5f92010994f7a0e10b0f090b7bf", new Class[]{SQLiteStatement.class, DishCate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, dishCate}, this, changeQuickRedirect, false, "92cee5f92010994f7a0e10b0f090b7bf", new Class[]{SQLiteStatement.class, DishCate.class}, Void.TYPE);
            return;
        }
        // Statements are reused across entities, so old bindings must be cleared. Otherwise a
        // field that is null now would keep the previous entity's value, because null fields are
        // skipped below and left as unbound parameters, which SQLite treats as NULL.
        statement.clearBindings();
        // A new entity usually has a null id. The _id parameter is then NULL and SQLite assigns
        // the row id, which updateKeyAfterInsert later writes back.
        Long id = dishCate.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer catId = dishCate.getCatId();
        if (catId != null) {
            // Integer fields are widened to long because the statement only binds 64-bit integers;
            // SQLite stores them in INTEGER columns.
            statement.bindLong(2, (long) catId.intValue());
        }
        Integer menuId = dishCate.getMenuId();
        if (menuId != null) {
            statement.bindLong(3, (long) menuId.intValue());
        }
        Integer type = dishCate.getType();
        if (type != null) {
            statement.bindLong(4, (long) type.intValue());
        }
        String name = dishCate.getName();
        if (name != null) {
            statement.bindString(5, name);
        }
        Integer status = dishCate.getStatus();
        if (status != null) {
            statement.bindLong(6, (long) status.intValue());
        }
        Long createTime = dishCate.getCreateTime();
        if (createTime != null) {
            statement.bindLong(7, createTime.longValue());
        }
        Long modifyTime = dishCate.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(8, modifyTime.longValue());
        }
        Integer tenantId = dishCate.getTenantId();
        if (tenantId != null) {
            statement.bindLong(9, (long) tenantId.intValue());
        }
        Integer poiId = dishCate.getPoiId();
        if (poiId != null) {
            statement.bindLong(10, (long) poiId.intValue());
        }
    }

    @Override
    public final void bindValues(DatabaseStatement statement, DishCate dishCate) {
        if (PatchProxy.isSupport(new Object[]{statement, dishCate}, this, changeQuickRedirect, false, "0f6ac26889755a31bd561a395a3f5fd2", new Class[]{DatabaseStatement.class, DishCate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, dishCate}, this, changeQuickRedirect, false, "0f6ac26889755a31bd561a395a3f5fd2", new Class[]{DatabaseStatement.class, DishCate.class}, Void.TYPE);
            return;
        }
        statement.clearBindings();
        Long id = dishCate.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer catId = dishCate.getCatId();
        if (catId != null) {
            statement.bindLong(2, (long) catId.intValue());
        }
        Integer menuId = dishCate.getMenuId();
        if (menuId != null) {
            statement.bindLong(3, (long) menuId.intValue());
        }
        Integer type = dishCate.getType();
        if (type != null) {
            statement.bindLong(4, (long) type.intValue());
        }
        String name = dishCate.getName();
        if (name != null) {
            statement.bindString(5, name);
        }
        Integer status = dishCate.getStatus();
        if (status != null) {
            statement.bindLong(6, (long) status.intValue());
        }
        Long createTime = dishCate.getCreateTime();
        if (createTime != null) {
            statement.bindLong(7, createTime.longValue());
        }
        Long modifyTime = dishCate.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(8, modifyTime.longValue());
        }
        Integer tenantId = dishCate.getTenantId();
        if (tenantId != null) {
            statement.bindLong(9, (long) tenantId.intValue());
        }
        Integer poiId = dishCate.getPoiId();
        if (poiId != null) {
            statement.bindLong(10, (long) poiId.intValue());
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns a constant with no patch check; it tells the base class that stored DishCate
        // rows may be updated in place.
        return true;
    }

    @Override
    public Long getKey(DishCate dishCate) {
        if (PatchProxy.isSupport(new Object[]{dishCate}, this, changeQuickRedirect, false, "31064ac334f24e9a5552b902ccf85956", new Class[]{DishCate.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{dishCate}, this, changeQuickRedirect, false, "31064ac334f24e9a5552b902ccf85956", new Class[]{DishCate.class}, Long.class);
        } else if (dishCate != null) {
            return dishCate.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DishCate dishCate) {
        if (PatchProxy.isSupport(new Object[]{dishCate}, this, changeQuickRedirect, false, "086d4948aec0055c67a103d84e3775e1", new Class[]{DishCate.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dishCate}, this, changeQuickRedirect, false, "086d4948aec0055c67a103d84e3775e1", new Class[]{DishCate.class}, Boolean.TYPE)).booleanValue();
        } else if (dishCate.getId() != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the column where this entity's columns start in the cursor row. The key is
        // the first of them, at offset + 0.
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "00ea811cbaad3634cd2eaa0921637455", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "00ea811cbaad3634cd2eaa0921637455", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        } else if (cursor.isNull(offset + 0)) {
            return null;
        } else {
            return Long.valueOf(cursor.getLong(offset + 0));
        }
    }

    @Override
    public DishCate readEntity(Cursor cursor, int offset) {
        Integer poiId;
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "23bfe0122fb1aaba18f06a3590d7dbdd", new Class[]{Cursor.class, Integer.TYPE}, DishCate.class)) {
            return (DishCate) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "23bfe0122fb1aaba18f06a3590d7dbdd", new Class[]{Cursor.class, Integer.TYPE}, DishCate.class);
        }
        // Each column gets the same treatment: a NULL column becomes a null field, and otherwise
        // the value is read with the getter for its Java type.
        Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        Integer catId = cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1));
        Integer menuId = cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2));
        Integer type = cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3));
        String name = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        Integer status = cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5));
        Long createTime = cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6));
        Long modifyTime = cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7));
        Integer tenantId = cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8));
        // poiId, the tenth and last column at offset + 9, follows the same NULL rule, written as
        // an if/else on a precomputed index.
        int poiIdIndex = offset + 9;
        if (cursor.isNull(poiIdIndex)) {
            poiId = null;
        } else {
            poiId = Integer.valueOf(cursor.getInt(poiIdIndex));
        }
        // The values are passed in column order, id first and poiId last.
        return new DishCate(id, catId, menuId, type, name, status, createTime, modifyTime, tenantId, poiId);
    }

    @Override
    public void readEntity(Cursor cursor, DishCate dishCate, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, dishCate, new Integer(offset)}, this, changeQuickRedirect, false, "617493fedee8c4f219f47955148e7455", new Class[]{Cursor.class, DishCate.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, dishCate, new Integer(offset)}, this, changeQuickRedirect, false, "617493fedee8c4f219f47955148e7455", new Class[]{Cursor.class, DishCate.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every setter is called, including with null, so no field of the reused instance keeps a
        // value from an earlier row.
        dishCate.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        dishCate.setCatId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        dishCate.setMenuId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        dishCate.setType(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        dishCate.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        dishCate.setStatus(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        dishCate.setCreateTime(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
        dishCate.setModifyTime(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
        dishCate.setTenantId(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        dishCate.setPoiId(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
    }

    @Override
    public final Long updateKeyAfterInsert(DishCate dishCate, long rowId) {
        if (PatchProxy.isSupport(new Object[]{dishCate, new Long(rowId)}, this, changeQuickRedirect, false, "1fa387216da938a2e216966ab5c763f3", new Class[]{DishCate.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{dishCate, new Long(rowId)}, this, changeQuickRedirect, false, "1fa387216da938a2e216966ab5c763f3", new Class[]{DishCate.class, Long.TYPE}, Long.class);
        }
        // The row id SQLite returns becomes the entity's id. For example, a row id of 7 sets id to
        // 7 and returns 7, after which hasKey reports true and getKey gives 7.
        dishCate.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }
}
