/*
 * Maps ReservationBase entities to rows of the SQLite table RESERVATION_BASE for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity's 17 fields into a statement, and readKey and the readEntity overloads rebuild entities
 * from cursor columns. All of these rely on one fixed column order, the ordinals declared in
 * Properties, so adding or moving a column means changing every one of them together. After an
 * insert, updateKeyAfterInsert copies the generated row id into the entity, and getKey and hasKey
 * then expose it, while every method except isEntityUpdateable first asks PatchProxy whether to
 * hand the call elsewhere.
 */
package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "RESERVATION_BASE".
*/
public class ReservationBaseDao extends AbstractDao<ReservationBase, Long> {

    /**
     * Static redirect handle passed to every PatchProxy check in the class; being static, one
     * value serves all instances and also the static createTable and dropTable, which pass null
     * instead of this as the target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The SQL in createTable and dropTable spells this name out again rather than using the
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "RESERVATION_BASE";

    /**
     * Properties of entity ReservationBase, used for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is also its cursor offset in
         * readEntity and, plus one, its bind index in bindValues; the fourth argument marks Id as
         * the only primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LocalId = new Property(1, String.class, "localId", false, "LOCAL_ID");
        public final static Property PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property ContractName = new Property(4, String.class, "contractName", false, "CONTRACT_NAME");
        public final static Property ContractPhone = new Property(5, String.class, "contractPhone", false, "CONTRACT_PHONE");
        public final static Property ConsumeTime = new Property(6, Long.class, "consumeTime", false, "CONSUME_TIME");
        public final static Property CustomerCount = new Property(7, Integer.class, "customerCount", false, "CUSTOMER_COUNT");
        public final static Property TableId = new Property(8, Integer.class, "tableId", false, "TABLE_ID");
        public final static Property Requirement = new Property(9, String.class, "requirement", false, "REQUIREMENT");
        public final static Property Comment = new Property(10, String.class, "comment", false, "COMMENT");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property CreatedTime = new Property(12, Long.class, "createdTime", false, "CREATED_TIME");
        /**
         * The field keeps its underscore in the accessor names as well (getModify_time,
         * setModify_time), while the column is MODIFY_TIME.
         */
        public final static Property Modify_time = new Property(13, Long.class, "modify_time", false, "MODIFY_TIME");
        public final static Property AreaName = new Property(14, String.class, "areaName", false, "AREA_NAME");
        public final static Property TableName = new Property(15, String.class, "tableName", false, "TABLE_NAME");
        /**
         * Stored as INTEGER; bindValues writes 1 or 0 and readEntity turns any nonzero value back
         * into true.
         */
        public final static Property IsSynchronized = new Property(16, Boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    /**
     * The superclass constructor runs before the PatchProxy check, as Java requires, so a
     * dispatched replacement always acts on a DAO that AbstractDao has already set up; the body
     * has nothing further to skip.
     */
    public ReservationBaseDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "b82d0a51aa1507a90eaa84ae5c0b0143", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "b82d0a51aa1507a90eaa84ae5c0b0143", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Same as the one-argument constructor, except that the DaoSession is also passed on to
     * AbstractDao.
     */
    public ReservationBaseDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "a7f449be90501f147a3fe6676e200a1b", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "a7f449be90501f147a3fe6676e200a1b", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE);
            return;
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The boolean argument is boxed as a Byte 1 or 0 to fit PatchProxy's Object array, while
        // the Class array still declares Boolean.TYPE; a redirected call returns without creating
        // anything here.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a9e5475a123bc4ea489463540c423adb", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a9e5475a123bc4ea489463540c423adb", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "RESERVATION_BASE"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, which bindValues and readEntity also
        // follow; AUTOINCREMENT on _id lets SQLite assign the id when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RESERVATION_BASE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOCAL_ID\" TEXT," + // 1: localId
                "\"POI_ID\" INTEGER," + // 2: poiId
                "\"TENANT_ID\" INTEGER," + // 3: tenantId
                "\"CONTRACT_NAME\" TEXT," + // 4: contractName
                "\"CONTRACT_PHONE\" TEXT," + // 5: contractPhone
                "\"CONSUME_TIME\" INTEGER," + // 6: consumeTime
                "\"CUSTOMER_COUNT\" INTEGER," + // 7: customerCount
                "\"TABLE_ID\" INTEGER," + // 8: tableId
                "\"REQUIREMENT\" TEXT," + // 9: requirement
                "\"COMMENT\" TEXT," + // 10: comment
                "\"STATUS\" INTEGER," + // 11: status
                "\"CREATED_TIME\" INTEGER," + // 12: createdTime
                "\"MODIFY_TIME\" INTEGER," + // 13: modify_time
                "\"AREA_NAME\" TEXT," + // 14: areaName
                "\"TABLE_NAME\" TEXT," + // 15: tableName
                "\"IS_SYNCHRONIZED\" INTEGER);"); // 16: isSynchronized
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "468df4728a0cf340f9724421113683dd", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "468df4728a0cf340f9724421113683dd", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false this is DROP TABLE "RESERVATION_BASE", which fails if the table is
        // missing; with true, a missing table is tolerated.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESERVATION_BASE\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a reused statement through greenDAO's DatabaseStatement wrapper; this
     * overload and the SQLiteStatement one must bind the same indices.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ReservationBase entity) {
        // When PatchProxy reports a replacement for this method, the arguments go to
        // accessDispatch and none of the binding below runs.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a8aab06965316adee74d61dcbc9667d6", new Class[]{DatabaseStatement.class, ReservationBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a8aab06965316adee74d61dcbc9667d6", new Class[]{DatabaseStatement.class, ReservationBase.class}, Void.TYPE);
            return;
        }
        // Clearing matters because the statement is reused: a field that is null now is simply not
        // bound, so without clearing it would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // Bind indices are 1-based, so each one is the Property ordinal plus one; for example
        // Status, ordinal 11, binds at 12 and IsSynchronized, ordinal 16, at 17.
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it is written as NULL and, on insert, SQLite
        // generates the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(2, localId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            // Integer fields go through bindLong because SQLite stores every integer as a 64-bit
            // value anyway.
            stmt.bindLong(3, poiId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }
 
        String contractName = entity.getContractName();
        if (contractName != null) {
            stmt.bindString(5, contractName);
        }
 
        String contractPhone = entity.getContractPhone();
        if (contractPhone != null) {
            stmt.bindString(6, contractPhone);
        }
 
        Long consumeTime = entity.getConsumeTime();
        if (consumeTime != null) {
            stmt.bindLong(7, consumeTime);
        }
 
        Integer customerCount = entity.getCustomerCount();
        if (customerCount != null) {
            stmt.bindLong(8, customerCount);
        }
 
        Integer tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(9, tableId);
        }
 
        String requirement = entity.getRequirement();
        if (requirement != null) {
            stmt.bindString(10, requirement);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(11, comment);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(13, createdTime);
        }
 
        Long modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindLong(14, modify_time);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(15, areaName);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(16, tableName);
        }
 
        // There is no boolean bind, so true is written as 1 and false as 0; null leaves the column
        // NULL.
        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindLong(17, isSynchronized ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for callers that hold a raw Android
     * SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ReservationBase entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "811f719c5c1eb68bc70fbf4b553b6732", new Class[]{SQLiteStatement.class, ReservationBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "811f719c5c1eb68bc70fbf4b553b6732", new Class[]{SQLiteStatement.class, ReservationBase.class}, Void.TYPE);
            return;
        }
        // Cleared for the same reason as in the other overload: unbound parameters must not carry
        // values left over from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(2, localId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, poiId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }
 
        String contractName = entity.getContractName();
        if (contractName != null) {
            stmt.bindString(5, contractName);
        }
 
        String contractPhone = entity.getContractPhone();
        if (contractPhone != null) {
            stmt.bindString(6, contractPhone);
        }
 
        Long consumeTime = entity.getConsumeTime();
        if (consumeTime != null) {
            stmt.bindLong(7, consumeTime);
        }
 
        Integer customerCount = entity.getCustomerCount();
        if (customerCount != null) {
            stmt.bindLong(8, customerCount);
        }
 
        Integer tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(9, tableId);
        }
 
        String requirement = entity.getRequirement();
        if (requirement != null) {
            stmt.bindString(10, requirement);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(11, comment);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }
 
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(13, createdTime);
        }
 
        Long modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindLong(14, modify_time);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(15, areaName);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(16, tableName);
        }
 
        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindLong(17, isSynchronized ? 1L: 0L);
        }
    }

    /**
     * Reads only the primary key, which is the first of this entity's columns; offset is where
     * those columns start in the cursor, nonzero when they follow other tables' columns in a
     * joined query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For methods with a result, the dispatched value is cast and returned in place of the one
        // computed below.
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "f165ed32132c8e57deda314cafb3a93e", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "f165ed32132c8e57deda314cafb3a93e", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // isNull is checked first because getLong on a NULL column returns 0, which would look
        // like a real id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from 17 consecutive cursor columns starting at offset; for example, with
     * offset 5 the id comes from column 5 and tableName from column 20.
     */
    @Override
    public ReservationBase readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9045489b9ff8e2d6a1f0db7807f9d395", new Class[]{Cursor.class, Integer.TYPE}, ReservationBase.class)) {
            return (ReservationBase) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9045489b9ff8e2d6a1f0db7807f9d395", new Class[]{Cursor.class, Integer.TYPE}, ReservationBase.class);
        }
        // Constructor arguments must follow the column order exactly. Each column is null-checked
        // so NULL stays null in the boxed fields rather than becoming 0 or false, and for
        // isSynchronized getShort(...) != 0 turns a stored 1 into true and 0 into false.
        ReservationBase entity = new ReservationBase(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // localId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // poiId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tenantId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contractName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // contractPhone
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // consumeTime
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // customerCount
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // tableId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // requirement
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // comment
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // createdTime
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // modify_time
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // areaName
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tableName
                cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0 // isSynchronized
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current cursor row, including setting
     * fields to null where the column is NULL, so none of the entity's old values survive.
     */
    @Override
    public void readEntity(Cursor cursor, ReservationBase entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "50b3fa52d2049404ff192615dcb36674", new Class[]{Cursor.class, ReservationBase.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "50b3fa52d2049404ff192615dcb36674", new Class[]{Cursor.class, ReservationBase.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocalId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPoiId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setContractName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContractPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConsumeTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCustomerCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setTableId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setRequirement(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setComment(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCreatedTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setModify_time(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setAreaName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTableName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Column 16 holds the 1 or 0 written by bindValues, so != 0 restores true for 1 and false
        // for 0.
        entity.setIsSynchronized(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
     }
    
    /**
     * Called after an insert with the row id SQLite returned; copying it into the entity lets
     * later updates and deletes find the row, so rowId 42 sets id to 42 and returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(ReservationBase entity, long rowId) {
        // This method keeps the dispatched or locally computed key in result and returns once at
        // the end; both paths give back the entity's key.
        Long result;

        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "bfaf2d9c57ea7cd73f8fd29c7fcc1e43", new Class[]{ReservationBase.class, Long.TYPE}, Long.class)) {
            result = (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "bfaf2d9c57ea7cd73f8fd29c7fcc1e43", new Class[]{ReservationBase.class, Long.TYPE}, Long.class);
        } else {
            entity.setId(rowId);
            result = rowId;
        }
        return result;
    }
    
    /**
     * Returns the entity's id, or null when the entity itself is null; an entity whose id has not
     * been set also yields null.
     */
    @Override
    public Long getKey(ReservationBase entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "216cd931e585e3c1ed773289252ee4e9", new Class[]{ReservationBase.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "216cd931e585e3c1ed773289252ee4e9", new Class[]{ReservationBase.class}, Long.class);
        }
        // The null entity case is handled here rather than passed on to getId.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when id is set, which is how an entity that has not been given a key is told apart
     * from one that has.
     */
    @Override    
    public boolean hasKey(ReservationBase entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "0aacbf1ce5ccbb9c973a79246d747957", new Class[]{ReservationBase.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "0aacbf1ce5ccbb9c973a79246d747957", new Class[]{ReservationBase.class}, Boolean.TYPE);
        }
        return entity.getId() != null;
    }

    /**
     * Has no PatchProxy check and always returns true, telling AbstractDao that entities of this
     * type may be changed after creation, such as having their key set by updateKeyAfterInsert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
