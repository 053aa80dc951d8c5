/*
 * Maps DishCateRel entities to rows of the DISH_CATE_REL SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates and loads rows. Properties fixes
 * each field's column position and name. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity into a prepared statement in that same column order, and
 * readKey and readEntity decode cursor columns starting at a caller-given offset. Because _id
 * autoincrements, updateKeyAfterInsert copies the new row id back into the entity. Most methods
 * first ask PatchProxy whether a redirect is registered in changeQuickRedirect and, if one is,
 * hand the call to it in place of their own body.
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
 * <pre>
 *  DAO for table "DISH_CATE_REL".
 * </pre>
 */
public class DishCateRelDao extends AbstractDao<DishCateRel, Long> {

    /**
     * The same table name is also written out in the SQL of createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "DISH_CATE_REL";

    /**
     * Properties of entity DishCateRel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, and it must agree with bindValues and
         * readEntity: SpuId is position 1, bound as parameter 2 and read at offset + 1. Id is the
         * only property marked as primary key, and it maps to the column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SpuId = new Property(1, Integer.class, "spuId", false, "SPU_ID");
        public final static Property CatId = new Property(2, Integer.class, "catId", false, "CAT_ID");
        public final static Property MenuId = new Property(3, Integer.class, "menuId", false, "MENU_ID");
        public final static Property Status = new Property(4, Integer.class, "status", false, "STATUS");
        public final static Property CreatedTime = new Property(5, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(6, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property TenantId = new Property(7, Integer.class, "tenantId", false, "TENANT_ID");

        /**
         * PoiId is the last column, position 8, bound as parameter 9 and read at offset + 8.
         */
        public final static Property PoiId = new Property(8, Integer.class, "poiId", false, "POI_ID");
    }


    /**
     * Static redirect slot passed to every PatchProxy check in this class, shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The superclass constructor always runs before the PatchProxy check, so a redirect can only
     * add work after greenDAO's setup and cannot replace it.
     */
    public DishCateRelDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "a4dec8feb1e9030a3e29312704fc3004", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "a4dec8feb1e9030a3e29312704fc3004", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the one-argument constructor, but it also hands the owning DaoSession to the
     * superclass.
     */
    public DishCateRelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "f0cdbcc99fc8eb7c935646bf3f462e80", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "f0cdbcc99fc8eb7c935646bf3f462e80", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean goes into the argument array as a Byte of 1 or 0, while the type list still
        // names Boolean.TYPE. The receiver is null because the method is static.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "00299474f1873201d86e84ff082164c8", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "00299474f1873201d86e84ff082164c8", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "DISH_CATE_REL"
            // (...), so running it against an existing table does nothing instead of failing.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Column order here must match Properties and the bind and read indices below. Since
            // _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns it whenever bindValues
            // leaves parameter 1 unbound.
            db.execSQL("CREATE TABLE " + constraint + "\"DISH_CATE_REL\" (" + //
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"SPU_ID\" INTEGER," + // 1: spuId
                    "\"CAT_ID\" INTEGER," + // 2: catId
                    "\"MENU_ID\" INTEGER," + // 3: menuId
                    "\"STATUS\" INTEGER," + // 4: status
                    "\"CREATED_TIME\" INTEGER," + // 5: createdTime
                    "\"MODIFY_TIME\" INTEGER," + // 6: modifyTime
                    "\"TENANT_ID\" INTEGER," + // 7: tenantId
                    "\"POI_ID\" INTEGER);"); // 8: poiId
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d2c0e36cc9ef42ab9f03f2a50d6f257c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d2c0e36cc9ef42ab9f03f2a50d6f257c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false, SQLite reports an error if the table is missing.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISH_CATE_REL\"";
            db.execSQL(sql);
        }
    }

    /**
     * Writes every column of the entity into a statement reached through greenDAO's Database
     * abstraction. The SQLiteStatement overload below repeats this mapping, so the two must change
     * together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DishCateRel entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "54b9451b51dda37d4ba178ff6bb25d92", new Class[]{DatabaseStatement.class, DishCateRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "54b9451b51dda37d4ba178ff6bb25d92", new Class[]{DatabaseStatement.class, DishCateRel.class}, Void.TYPE);
        } else {
            // A prepared statement can be reused, so old parameters are cleared first. A null
            // field is then simply skipped and stays NULL instead of keeping the previous entity's
            // value.
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                // Bind parameters are 1-based, one above the Properties position: id goes to 1 and
                // poiId to 9. A null id leaves the parameter unbound, so SQLite generates the key.
                stmt.bindLong(1, id);
            }

            Integer spuId = entity.getSpuId();
            if (spuId != null) {
                // Integer fields are widened to long for bindLong, and SQLite's INTEGER column
                // stores them unchanged.
                stmt.bindLong(2, spuId);
            }

            Integer catId = entity.getCatId();
            if (catId != null) {
                stmt.bindLong(3, catId);
            }

            Integer menuId = entity.getMenuId();
            if (menuId != null) {
                stmt.bindLong(4, menuId);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(5, status);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(6, createdTime);
            }

            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(7, modifyTime);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(8, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(9, poiId);
            }
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for paths that pass a raw Android
     * SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, DishCateRel entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "9b920ae3c252417372a16231cb99b6cd", new Class[]{SQLiteStatement.class, DishCateRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "9b920ae3c252417372a16231cb99b6cd", new Class[]{SQLiteStatement.class, DishCateRel.class}, Void.TYPE);
        } else {
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            Integer spuId = entity.getSpuId();
            if (spuId != null) {
                stmt.bindLong(2, spuId);
            }

            Integer catId = entity.getCatId();
            if (catId != null) {
                stmt.bindLong(3, catId);
            }

            Integer menuId = entity.getMenuId();
            if (menuId != null) {
                stmt.bindLong(4, menuId);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(5, status);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(6, createdTime);
            }

            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(7, modifyTime);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(8, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(9, poiId);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. Checking isNull first turns a NULL _id into
        // null rather than a number.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "2536c7e7c9846621e98fa963f86351e5", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "2536c7e7c9846621e98fa963f86351e5", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public DishCateRel readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row, so other columns can come
        // before them. For example, with offset 3, spuId is read from cursor column 4. Each column
        // is null-checked so that NULL becomes a null boxed field.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "b35ce49023c74b3802f0d7b9ebe1b4a0", new Class[]{Cursor.class, Integer.TYPE}, DishCateRel.class) ? (DishCateRel) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "b35ce49023c74b3802f0d7b9ebe1b4a0", new Class[]{Cursor.class, Integer.TYPE}, DishCateRel.class) : new DishCateRel( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), // spuId
                cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), // catId
                cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), // menuId
                cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), // status
                cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)), // createdTime
                cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)), // modifyTime
                cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), // tenantId
                cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)) // poiId
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DishCateRel entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructing
        // overload. It overwrites every field, id included.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "db0985c41bac0501c86bbf1c2ee2c091", new Class[]{Cursor.class, DishCateRel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "db0985c41bac0501c86bbf1c2ee2c091", new Class[]{Cursor.class, DishCateRel.class, Integer.TYPE}, Void.TYPE);
        } else {
            entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
            entity.setSpuId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
            entity.setCatId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
            entity.setMenuId(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
            entity.setStatus(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
            entity.setCreatedTime(cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
            entity.setModifyTime(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
            entity.setTenantId(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
            entity.setPoiId(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        }
    }


    @Override
    public final Long updateKeyAfterInsert(DishCateRel entity, long rowId) {
        // Once inserted, the entity takes the row id as its key, so later updates and deletes
        // address the same row. For example, rowId 42 sets id to 42 and returns 42.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "eb38c3be28793c44d346fbc0a6f104dc", new Class[]{DishCateRel.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "eb38c3be28793c44d346fbc0a6f104dc", new Class[]{DishCateRel.class, Long.TYPE}, Long.class);
        } else {
            entity.setId(rowId);
            return rowId;
        }
    }

    @Override
    public Long getKey(DishCateRel entity) {
        // Returns null both for a null entity and for one whose id is not yet set.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "64f2ef215e4647d0ea4b609598eabc17", new Class[]{DishCateRel.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "64f2ef215e4647d0ea4b609598eabc17", new Class[]{DishCateRel.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DishCateRel entity) {
        // Needs a non-null entity, since getId is called on it directly. It returns true once an
        // id is set, for example by updateKeyAfterInsert.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "4428fbf3227152ea6f4590a3eccbfa00", new Class[]{DishCateRel.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "4428fbf3227152ea6f4590a3eccbfa00", new Class[]{DishCateRel.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Allows entities to be changed and written back with update. This method runs without any
        // redirect check.
        return true;
    }

}
