/*
 * Maps DishSellingOff entities to the DISH_SELLING_OFF SQLite table for greenDAO's AbstractDao.
 * The Properties ordinals fix one column order, and createTable, both bindValues overloads,
 * readKey and both readEntity methods depend on it, so they must change together. On insert,
 * greenDAO binds the entity into a statement, executes it, then calls updateKeyAfterInsert to copy
 * the new row id back into the entity; getKey and hasKey report that id. Each constructor and most
 * methods first ask PatchProxy, through the shared static changeQuickRedirect, whether to dispatch
 * the call elsewhere; the body below runs only when it declines.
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

public class DishSellingOffDao extends AbstractDao<DishSellingOff, Long> {

    /**
     * Static and shared by every instance and by the static createTable and dropTable; each
     * PatchProxy check in this class passes it along.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * createTable and dropTable spell this name directly in their SQL instead of using the
     * constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "DISH_SELLING_OFF";


    /**
     * Column metadata in ordinal order. The ordinal is the cursor column relative to offset, and
     * ordinal plus one is the statement binding index. For example, SellingOffNum has ordinal 5,
     * is bound at index 6 and is read from offset + 5.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property TenantId;
        public static final Property PoiId;
        public static final Property EntryId;
        public static final Property Type;
        public static final Property SellingOffNum;
        public static final Property CreatedTime;
        public static final Property ModifyTime;

        static {
            // The only property flagged as primary key; it maps to the "_id" column that
            // createTable declares INTEGER PRIMARY KEY AUTOINCREMENT.
            Id = new Property(0, Long.class, "id", true, "_id");
            TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
            PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
            EntryId = new Property(3, Integer.class, "entryId", false, "ENTRY_ID");
            Type = new Property(4, Integer.class, "type", false, "TYPE");
            SellingOffNum = new Property(5, Double.class, "sellingOffNum", false, "SELLING_OFF_NUM");
            CreatedTime = new Property(6, Long.class, "createdTime", false, "CREATED_TIME");
            ModifyTime = new Property(7, Long.class, "modifyTime", false, "MODIFY_TIME");
        }
    }

    /**
     * super runs before the PatchProxy check; because nothing follows the dispatch, the
     * constructor behaves the same whether or not it is taken.
     */
    public DishSellingOffDao(DaoConfig daoConfig) {
        super(daoConfig);
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig}, this, changeQuickRedirect, false, "997c1924c530c6bb8fbb11b5d723842c", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig}, this, changeQuickRedirect, false, "997c1924c530c6bb8fbb11b5d723842c", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor, but also hands the session to AbstractDao.
     */
    public DishSellingOffDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "60bfafe781cab77e1909cc41f41165e1", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "60bfafe781cab77e1909cc41f41165e1", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * The boolean is passed to PatchProxy as a Byte of 1 or 0, with a null target because the
     * method is static. With ifNotExists true the statement is a no-op if the table already
     * exists; with false, SQLite fails when the table exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "58268ca0a1f1bcba0666d476aa8fdaa5", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "58268ca0a1f1bcba0666d476aa8fdaa5", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Column order here must match the Properties ordinals, because readEntity reads by
            // position. Integer fields go to INTEGER columns and sellingOffNum goes to REAL.
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DISH_SELLING_OFF\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TENANT_ID\" INTEGER,\"POI_ID\" INTEGER,\"ENTRY_ID\" INTEGER,\"TYPE\" INTEGER,\"SELLING_OFF_NUM\" REAL,\"CREATED_TIME\" INTEGER,\"MODIFY_TIME\" INTEGER);");
        }
    }

    /**
     * With ifExists false, SQLite fails if the table is missing; with true, a missing table is
     * ignored.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dc606252a6ac100306315d3a2b3cf066", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dc606252a6ac100306315d3a2b3cf066", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISH_SELLING_OFF\"");
        }
    }

    /**
     * Version for greenDAO's Database abstraction; the SQLiteStatement overload below has the same
     * body and must stay in step with it.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(DatabaseStatement stmt, DishSellingOff dishSellingOff) {
        if (PatchProxy.isSupport(new Object[]{stmt, dishSellingOff}, this, changeQuickRedirect, false, "9e88dc069d12235ec7c8dbd7a28b490f", new Class[]{DatabaseStatement.class, DishSellingOff.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, dishSellingOff}, this, changeQuickRedirect, false, "9e88dc069d12235ec7c8dbd7a28b490f", new Class[]{DatabaseStatement.class, DishSellingOff.class}, Void.TYPE);
            return;
        }
        // Statements are reused across rows, so old bindings are cleared first. A null field is
        // skipped and its parameter stays NULL; without the clear, it would keep the previous
        // row's value.
        stmt.clearBindings();
        Long id = dishSellingOff.getId();
        // A null id leaves _id bound as NULL, so SQLite assigns the next row id on insert.
        // updateKeyAfterInsert then writes that id back.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Integer tenantId = dishSellingOff.getTenantId();
        if (tenantId != null) {
            // Integer fields are widened to long, because bindLong is the only integer binder;
            // readEntity narrows them back with getInt.
            stmt.bindLong(2, (long) tenantId.intValue());
        }
        Integer poiId = dishSellingOff.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, (long) poiId.intValue());
        }
        Integer entryId = dishSellingOff.getEntryId();
        if (entryId != null) {
            stmt.bindLong(4, (long) entryId.intValue());
        }
        Integer type = dishSellingOff.getType();
        if (type != null) {
            stmt.bindLong(5, (long) type.intValue());
        }
        Double sellingOffNum = dishSellingOff.getSellingOffNum();
        if (sellingOffNum != null) {
            stmt.bindDouble(6, sellingOffNum.doubleValue());
        }
        Long createdTime = dishSellingOff.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(7, createdTime.longValue());
        }
        Long modifyTime = dishSellingOff.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(8, modifyTime.longValue());
        }
    }

    /**
     * Same binding order and null handling as the DatabaseStatement overload above, applied to a
     * raw SQLiteStatement.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(SQLiteStatement statement, DishSellingOff dishSellingOff) {
        if (PatchProxy.isSupport(new Object[]{statement, dishSellingOff}, this, changeQuickRedirect, false, "8f8121f7b15d2b5cc0743ed8016b43af", new Class[]{SQLiteStatement.class, DishSellingOff.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, dishSellingOff}, this, changeQuickRedirect, false, "8f8121f7b15d2b5cc0743ed8016b43af", new Class[]{SQLiteStatement.class, DishSellingOff.class}, Void.TYPE);
            return;
        }
        statement.clearBindings();
        Long id = dishSellingOff.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer tenantId = dishSellingOff.getTenantId();
        if (tenantId != null) {
            statement.bindLong(2, (long) tenantId.intValue());
        }
        Integer poiId = dishSellingOff.getPoiId();
        if (poiId != null) {
            statement.bindLong(3, (long) poiId.intValue());
        }
        Integer entryId = dishSellingOff.getEntryId();
        if (entryId != null) {
            statement.bindLong(4, (long) entryId.intValue());
        }
        Integer type = dishSellingOff.getType();
        if (type != null) {
            statement.bindLong(5, (long) type.intValue());
        }
        Double sellingOffNum = dishSellingOff.getSellingOffNum();
        if (sellingOffNum != null) {
            statement.bindDouble(6, sellingOffNum.doubleValue());
        }
        Long createdTime = dishSellingOff.getCreatedTime();
        if (createdTime != null) {
            statement.bindLong(7, createdTime.longValue());
        }
        Long modifyTime = dishSellingOff.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(8, modifyTime.longValue());
        }
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "768b9f1496dfe04f6d0990c47eadc87b", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "768b9f1496dfe04f6d0990c47eadc87b", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // Reads only the _id column at the row offset; a NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public DishSellingOff readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e17752a2d045396c4820b921b211cbae", new Class[]{Cursor.class, Integer.TYPE}, DishSellingOff.class)) {
            return (DishSellingOff) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e17752a2d045396c4820b921b211cbae", new Class[]{Cursor.class, Integer.TYPE}, DishSellingOff.class);
        }
        // offset points to the row's _id column, and the other columns follow it in ordinal order.
        // For example, with offset = 2, SELLING_OFF_NUM is read from column 7. SQL NULL becomes a
        // null field rather than 0.
        return new DishSellingOff(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(offset + 5) ? null : Double.valueOf(cursor.getDouble(offset + 5)), cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)), cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
    }

    /**
     * Overwrites every field of an existing entity, including id, from the same column positions
     * used by the constructor-based readEntity. A NULL column sets the field to null, so no old
     * value survives.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, DishSellingOff dishSellingOff, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, dishSellingOff, new Integer(offset)}, this, changeQuickRedirect, false, "2551ef2d41e164610e13300aaa0b2875", new Class[]{Cursor.class, DishSellingOff.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, dishSellingOff, new Integer(offset)}, this, changeQuickRedirect, false, "2551ef2d41e164610e13300aaa0b2875", new Class[]{Cursor.class, DishSellingOff.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dishSellingOff.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        dishSellingOff.setTenantId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        dishSellingOff.setPoiId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        dishSellingOff.setEntryId(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        dishSellingOff.setType(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        dishSellingOff.setSellingOffNum(cursor.isNull(offset + 5) ? null : Double.valueOf(cursor.getDouble(offset + 5)));
        dishSellingOff.setCreatedTime(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
        dishSellingOff.setModifyTime(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
    }

    /**
     * Receives the row id returned by the insert. For example, if SQLite assigns rowId 42, the
     * entity's id becomes 42 and 42 is returned as the key.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final Long updateKeyAfterInsert(DishSellingOff dishSellingOff, long rowId) {
        if (PatchProxy.isSupport(new Object[]{dishSellingOff, new Long(rowId)}, this, changeQuickRedirect, false, "50333afdc722c62defe50c8ed42972ec", new Class[]{DishSellingOff.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{dishSellingOff, new Long(rowId)}, this, changeQuickRedirect, false, "50333afdc722c62defe50c8ed42972ec", new Class[]{DishSellingOff.class, Long.TYPE}, Long.class);
        }
        dishSellingOff.setId(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * A null entity yields a null key; otherwise the entity's id is returned as stored, which may
     * itself be null before insert.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public Long getKey(DishSellingOff dishSellingOff) {
        if (PatchProxy.isSupport(new Object[]{dishSellingOff}, this, changeQuickRedirect, false, "6193067de0fb6c083449a15de414df34", new Class[]{DishSellingOff.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{dishSellingOff}, this, changeQuickRedirect, false, "6193067de0fb6c083449a15de414df34", new Class[]{DishSellingOff.class}, Long.class);
        } else if (dishSellingOff != null) {
            return dishSellingOff.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the entity already carries an id. Unlike getKey, there is no null check on
     * the entity, so a null argument reaches getId directly.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(DishSellingOff dishSellingOff) {
        return PatchProxy.isSupport(new Object[]{dishSellingOff}, this, changeQuickRedirect, false, "fd416b3b40ea45852fc89858ce6791c9", new Class[]{DishSellingOff.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{dishSellingOff}, this, changeQuickRedirect, false, "fd416b3b40ea45852fc89858ce6791c9", new Class[]{DishSellingOff.class}, Boolean.TYPE)).booleanValue() : dishSellingOff.getId() != null;
    }

    /**
     * The result is a constant and skips the PatchProxy check.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        // True, so refreshing an existing entity in place through readEntity(cursor, entity,
        // offset) is allowed.
        return true;
    }
}
