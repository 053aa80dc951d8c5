/*
 * Maps DishSpu entities to and from the SQLite table DISH_SPU for greenDAO, which calls these
 * overrides to create or drop the table, bind an entity's fields into insert and update
 * statements, rebuild entities from cursor rows, and read or write back the row key. The
 * Properties ordinals, the column order in createTable, the bind indexes and the cursor offsets
 * all describe the same 21 columns in the same order, with the Long _id key first. Every method
 * first asks PatchProxy whether the shared static changeQuickRedirect handles the call; if it
 * does, the result comes from accessDispatch and the body below is skipped.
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
 * DAO(数据库操作抽象类) for table "DISH_SPU".
 */
public class DishSpuDao extends AbstractDao<DishSpu, Long> {
    /**
     * Static and shared by every instance and by the static methods; each method hands it to
     * PatchProxy.isSupport, and only when that check succeeds does the call go to
     * PatchProxy.accessDispatch instead of the column code that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Table name used by the class; createTable and dropTable spell the same name out inside their
     * SQL strings, so a rename must touch all three places.
     */
    public static final String TABLENAME = "DISH_SPU";

    /**
     * Properties of entity DishSpu.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property is its column position: cursor offset offset + ordinal in
         * readEntity, and SQL bind index ordinal + 1 in bindValues. Only Id is marked as the
         * primary key, and it maps to column "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SpuId = new Property(1, Integer.class, "spuId", false, "SPU_ID");
        public final static Property MenuId = new Property(2, Integer.class, "menuId", false, "MENU_ID");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
        public final static Property Code = new Property(7, String.class, "code", false, "CODE");
        public final static Property No = new Property(8, String.class, "no", false, "NO");
        public final static Property Unit = new Property(9, String.class, "unit", false, "UNIT");
        public final static Property MinCount = new Property(10, Integer.class, "minCount", false, "MIN_COUNT");
        public final static Property AttrValue = new Property(11, String.class, "attrValue", false, "ATTR_VALUE");
        public final static Property SpuExtend = new Property(12, Integer.class, "spuExtend", false, "SPU_EXTEND");
        public final static Property ShowLimit = new Property(13, Integer.class, "showLimit", false, "SHOW_LIMIT");
        public final static Property Status = new Property(14, Integer.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(15, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(16, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property TenantId = new Property(17, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(18, Integer.class, "poiId", false, "POI_ID");
        /**
         * Both Boolean properties are stored in INTEGER columns as 1 or 0 and are read back as
         * true for any non-zero value.
         */
        public final static Property SideDish = new Property(19, Boolean.class, "sideDish", false, "SIDE_DISH");
        public final static Property HaveSideDish = new Property(20, Boolean.class, "haveSideDish", false, "HAVE_SIDE_DISH");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session; greenDAO's base class takes the
     * table and column metadata from the config.
     */
    public DishSpuDao(DaoConfig config) {
        super(config);
        // The redirect check can only run after super(config), because Java requires the super
        // call first, so the base DAO is already set up even when the call is dispatched and the
        // method returns early.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "b729dc1de7d3808fecc3ab1e4e18e70a", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "b729dc1de7d3808fecc3ab1e4e18e70a", new Class[]{DaoConfig.class}, Void.TYPE);
            return;
        }

    }

    /**
     * Same as the one-argument constructor, but also passes the DaoSession to the base class; the
     * redirect check again runs after the base constructor.
     */
    public DishSpuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7cf04bd987e0e1de2feb4c4f3e409d81", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7cf04bd987e0e1de2feb4c4f3e409d81", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
            return;
        }

    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For static methods the target passed to PatchProxy is null and the static flag is true;
        // the primitive boolean is boxed as a Byte, 1 for true and 0 for false, to travel in the
        // Object array.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3dd43bf2707b323052d7dc7cb54259cd", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3dd43bf2707b323052d7dc7cb54259cd", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "DISH_SPU", so
        // calling it on a database that already has the table does nothing; with false the prefix
        // is empty and SQLite raises an error if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns get no NOT NULL constraints, so any of them may hold NULL, which matches
        // bindValues leaving null fields unbound. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so
        // SQLite picks a new, never reused key when the id is NULL on insert. The column order
        // here must stay in step with the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"DISH_SPU\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPU_ID\" INTEGER," + // 1: spuId
                "\"MENU_ID\" INTEGER," + // 2: menuId
                "\"TYPE\" INTEGER," + // 3: type
                "\"NAME\" TEXT," + // 4: name
                "\"DESC\" TEXT," + // 5: desc
                "\"IMG\" TEXT," + // 6: img
                "\"CODE\" TEXT," + // 7: code
                "\"NO\" TEXT," + // 8: no
                "\"UNIT\" TEXT," + // 9: unit
                "\"MIN_COUNT\" INTEGER," + // 10: minCount
                "\"ATTR_VALUE\" TEXT," + // 11: attrValue
                "\"SPU_EXTEND\" INTEGER," + // 12: spuExtend
                "\"SHOW_LIMIT\" INTEGER," + // 13: showLimit
                "\"STATUS\" INTEGER," + // 14: status
                "\"CREATE_TIME\" INTEGER," + // 15: createTime
                "\"MODIFY_TIME\" INTEGER," + // 16: modifyTime
                "\"TENANT_ID\" INTEGER," + // 17: tenantId
                "\"POI_ID\" INTEGER," + // 18: poiId
                "\"SIDE_DISH\" INTEGER," + // 19: sideDish
                "\"HAVE_SIDE_DISH\" INTEGER);"); // 20: haveSideDish
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "50defa49a47daec9662a842e32b78490", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "50defa49a47daec9662a842e32b78490", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        // With ifExists true this yields DROP TABLE IF EXISTS "DISH_SPU", which is silent when the
        // table is missing; with false, dropping a missing table fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISH_SPU\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, DishSpu entity) {
        // Fills a greenDAO DatabaseStatement with the entity's 21 fields, using bind index ordinal
        // + 1, since SQL parameters count from 1.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "4829140f7a6498823a4aac57e41f7a09", new Class[]{DatabaseStatement.class, DishSpu.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "4829140f7a6498823a4aac57e41f7a09", new Class[]{DatabaseStatement.class, DishSpu.class}, Void.TYPE);
            return;
        }

        // Statements are reused across entities, so old bindings are cleared first; any null field
        // below is then skipped and stays NULL, rather than keeping the value bound for the entity
        // before.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns a fresh key, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer spuId = entity.getSpuId();
        if (spuId != null) {
            // Integer fields are unboxed and widened to long, because the statement only offers
            // bindLong for whole numbers; for example a spuId of 7 is bound as 7L.
            stmt.bindLong(2, spuId);
        }

        Integer menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindLong(3, menuId);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(9, no);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }

        Integer minCount = entity.getMinCount();
        if (minCount != null) {
            stmt.bindLong(11, minCount);
        }

        String attrValue = entity.getAttrValue();
        if (attrValue != null) {
            stmt.bindString(12, attrValue);
        }

        Integer spuExtend = entity.getSpuExtend();
        if (spuExtend != null) {
            stmt.bindLong(13, spuExtend);
        }

        Integer showLimit = entity.getShowLimit();
        if (showLimit != null) {
            stmt.bindLong(14, showLimit);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(16, createTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(17, modifyTime);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(18, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(19, poiId);
        }

        Boolean sideDish = entity.getSideDish();
        if (sideDish != null) {
            // Boolean fields are stored as 1L for true and 0L for false; readEntity turns them
            // back into Booleans with getShort != 0.
            stmt.bindLong(20, sideDish ? 1L: 0L);
        }

        Boolean haveSideDish = entity.getHaveSideDish();
        if (haveSideDish != null) {
            stmt.bindLong(21, haveSideDish ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, DishSpu entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement, in
        // the same order with the same null handling; any column change must be made in both
        // overloads.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "74d1640eca70ddd0d7093a0b455cb289", new Class[]{SQLiteStatement.class, DishSpu.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "74d1640eca70ddd0d7093a0b455cb289", new Class[]{SQLiteStatement.class, DishSpu.class}, Void.TYPE);
            return;
        }

        // Cleared for the same reason as in the other overload, so skipped null fields bind as
        // NULL and not as values from the entity bound before.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer spuId = entity.getSpuId();
        if (spuId != null) {
            stmt.bindLong(2, spuId);
        }

        Integer menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindLong(3, menuId);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(8, code);
        }

        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(9, no);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(10, unit);
        }

        Integer minCount = entity.getMinCount();
        if (minCount != null) {
            stmt.bindLong(11, minCount);
        }

        String attrValue = entity.getAttrValue();
        if (attrValue != null) {
            stmt.bindString(12, attrValue);
        }

        Integer spuExtend = entity.getSpuExtend();
        if (spuExtend != null) {
            stmt.bindLong(13, spuExtend);
        }

        Integer showLimit = entity.getShowLimit();
        if (showLimit != null) {
            stmt.bindLong(14, showLimit);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }

        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(16, createTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(17, modifyTime);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(18, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(19, poiId);
        }

        Boolean sideDish = entity.getSideDish();
        if (sideDish != null) {
            stmt.bindLong(20, sideDish ? 1L: 0L);
        }

        Boolean haveSideDish = entity.getHaveSideDish();
        if (haveSideDish != null) {
            stmt.bindLong(21, haveSideDish ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when that column is NULL. The
        // offset lets greenDAO read an entity whose columns start partway along a wider row, such
        // as a joined query.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "742bd25d7a605510314a3b3dfbaef4f7", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "742bd25d7a605510314a3b3dfbaef4f7", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }


    /** @inheritdoc */
    @Override
    public DishSpu readEntity(Cursor cursor, int offset) {
        // Builds a new DishSpu from 21 columns in a row, starting at offset, and passes them to
        // the constructor in Properties order. A NULL column becomes a null argument rather than 0
        // or false. For example, with offset 3 the name is read from cursor column 7 and
        // haveSideDish from column 23.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "03a143e9cc2550bdf409a777603af5c1", new Class[]{Cursor.class, Integer.TYPE}, DishSpu.class) ? (DishSpu) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "03a143e9cc2550bdf409a777603af5c1", new Class[]{Cursor.class, Integer.TYPE}, DishSpu.class) : new DishSpu(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // spuId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // menuId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // img
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // code
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // no
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // unit
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // minCount
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // attrValue
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // spuExtend
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // showLimit
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // status
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // createTime
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // modifyTime
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // tenantId
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // poiId
                cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // sideDish
                cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0 // haveSideDish
        );
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DishSpu entity, int offset) {
        // Refreshes an existing entity in place from the cursor row, using the same offsets and
        // conversions as the overload that creates a new entity.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "71f41e78f546cf61b13a4da4e7eb9605", new Class[]{Cursor.class, DishSpu.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "71f41e78f546cf61b13a4da4e7eb9605", new Class[]{Cursor.class, DishSpu.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Each setter is called even when the column is NULL, so a field set in memory but NULL in
        // the row is reset to null, not left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpuId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMenuId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUnit(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMinCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setAttrValue(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSpuExtend(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setShowLimit(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCreateTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setModifyTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setTenantId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setPoiId(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        // Any non-zero stored value reads as true, so 2 or -1 also give true; only 0 gives false.
        entity.setSideDish(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setHaveSideDish(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DishSpu entity, long rowId) {
        // Called after an insert with the rowid SQLite returned; with INTEGER PRIMARY KEY that
        // rowid is the _id value, so an insert that returns 42 sets the entity's id to 42 and
        // returns 42L as its key.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "0dde444759ebe3962f996b74ee8056a1", new Class[]{DishSpu.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "0dde444759ebe3962f996b74ee8056a1", new Class[]{DishSpu.class, Long.TYPE}, Long.class);
        } else {
            entity.setId(rowId);
            return rowId;
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DishSpu entity) {
        // Returns null both for a null entity and for an entity that has no id yet, such as one
        // not yet inserted.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "7156bde3bdcc3bc9f8923fe216396b7f", new Class[]{DishSpu.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "7156bde3bdcc3bc9f8923fe216396b7f", new Class[]{DishSpu.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DishSpu entity) {

        // True only when the entity already has an id; an entity with a null id gives false.
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "1a6f523605d61ae40957140191545182", new Class[]{DishSpu.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "1a6f523605d61ae40957140191545182", new Class[]{DishSpu.class}, Boolean.TYPE);
        } else {
            return entity.getId() != null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, so greenDAO lets entities of this type be updated and refreshed, not only
        // inserted and loaded.
        return true;
    }

}
