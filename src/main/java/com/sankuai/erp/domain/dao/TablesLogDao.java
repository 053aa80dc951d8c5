/*
 * Maps TablesLog objects to rows of the SQLite table TABLES_LOG through greenDAO's AbstractDao,
 * keyed by the Long id. createTable and dropTable manage the schema, the two bindValues overloads
 * write an entity's fields into a prepared statement, and readKey and the two readEntity overloads
 * turn a cursor row back into a key or an entity. All of them share one column order fixed by the
 * ordinals in Properties: ordinal n is cursor column offset + n and bind index n + 1. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, which is what then makes
 * hasKey true.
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
 * DAO for table "TABLES_LOG".
*/
public class TablesLogDao extends AbstractDao<TablesLog, Long> {

    public static final String TABLENAME = "TABLES_LOG";
    /**
     * Static hook checked by PatchProxy at the start of each constructor and method below; when
     * PatchProxy reports a redirect, the call goes there and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity TablesLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that fixes each column's cursor offset and bind index,
         * and only Id is marked as primary key, mapped to _id. Example: CreatorTime has ordinal 8,
         * so it is read at offset + 8 and bound at index 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
        public final static Property TableId = new Property(3, Integer.class, "tableId", false, "TABLE_ID");
        public final static Property VirtualNum = new Property(4, Integer.class, "virtualNum", false, "VIRTUAL_NUM");
        public final static Property Operation = new Property(5, Integer.class, "operation", false, "OPERATION");
        public final static Property IsSuccess = new Property(6, Integer.class, "isSuccess", false, "IS_SUCCESS");
        public final static Property Creator = new Property(7, Integer.class, "creator", false, "CREATOR");
        public final static Property CreatorTime = new Property(8, Long.class, "creatorTime", false, "CREATOR_TIME");
        /**
         * Declared Boolean but kept in an INTEGER column as 1 or 0.
         */
        public final static Property IsSynchronized = new Property(9, Boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }


    /**
     * Java requires super first, so AbstractDao is already set up from config before the
     * PatchProxy check runs.
     */
    public TablesLogDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "694426127d33412d4e38fdabe1c6700f", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "694426127d33412d4e38fdabe1c6700f", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Same as the one-argument form, but also hands the DaoSession to AbstractDao.
     */
    public TablesLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "b0d2a6f9aaefca328896851d57bfff7b", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "b0d2a6f9aaefca328896851d57bfff7b", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d214b0545123d017a3a20cdfdf6b1b48", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d214b0545123d017a3a20cdfdf6b1b48", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true, an existing table is left in place instead of the statement
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it unbound gets
        // a fresh id from SQLite; every other column is a nullable INTEGER, the Boolean
        // IS_SYNCHRONIZED included, and the order must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLES_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TENANT_ID\" INTEGER," + // 1: tenantId
                "\"POI_ID\" INTEGER," + // 2: poiId
                "\"TABLE_ID\" INTEGER," + // 3: tableId
                "\"VIRTUAL_NUM\" INTEGER," + // 4: virtualNum
                "\"OPERATION\" INTEGER," + // 5: operation
                "\"IS_SUCCESS\" INTEGER," + // 6: isSuccess
                "\"CREATOR\" INTEGER," + // 7: creator
                "\"CREATOR_TIME\" INTEGER," + // 8: creatorTime
                "\"IS_SYNCHRONIZED\" INTEGER);"); // 9: isSynchronized
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d957b6ae5098c8e9e23154ca52acadae", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d957b6ae5098c8e9e23154ca52acadae", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // IF EXISTS makes dropping an absent table a no-op; without it SQLite reports an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLES_LOG\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TablesLog entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ad3a60a887da97934f8bb57f21f94512", new Class[]{DatabaseStatement.class, TablesLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ad3a60a887da97934f8bb57f21f94512", new Class[]{DatabaseStatement.class, TablesLog.class}, Void.TYPE);
            return;
        }
        // A prepared statement can be reused for many entities, so old values are cleared first;
        // otherwise a null field here would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Each field is bound only when non-null, and an unbound parameter is NULL, so a null id
        // lets the table assign one; bind indexes are one-based, ordinal plus one.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // Integer values widen to long for bindLong and come back through getInt in
            // readEntity, so their range stays that of int.
            stmt.bindLong(2, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, poiId);
        }
 
        Integer tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(4, tableId);
        }
 
        Integer virtualNum = entity.getVirtualNum();
        if (virtualNum != null) {
            stmt.bindLong(5, virtualNum);
        }
 
        Integer operation = entity.getOperation();
        if (operation != null) {
            stmt.bindLong(6, operation);
        }
 
        Integer isSuccess = entity.getIsSuccess();
        if (isSuccess != null) {
            stmt.bindLong(7, isSuccess);
        }
 
        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(8, creator);
        }
 
        Long creatorTime = entity.getCreatorTime();
        if (creatorTime != null) {
            stmt.bindLong(9, creatorTime);
        }
 
        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            // true is written as 1 and false as 0; reading treats any non-zero value as true.
            stmt.bindLong(10, isSynchronized ? 1L: 0L);
        }
    }

    /**
     * Twin of the DatabaseStatement overload for Android's SQLiteStatement; both bodies are
     * identical, so a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TablesLog entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "88d8ebe69b714586d811b28ecba3af10", new Class[]{SQLiteStatement.class, TablesLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "88d8ebe69b714586d811b28ecba3af10", new Class[]{SQLiteStatement.class, TablesLog.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, poiId);
        }
 
        Integer tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(4, tableId);
        }
 
        Integer virtualNum = entity.getVirtualNum();
        if (virtualNum != null) {
            stmt.bindLong(5, virtualNum);
        }
 
        Integer operation = entity.getOperation();
        if (operation != null) {
            stmt.bindLong(6, operation);
        }
 
        Integer isSuccess = entity.getIsSuccess();
        if (isSuccess != null) {
            stmt.bindLong(7, isSuccess);
        }
 
        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(8, creator);
        }
 
        Long creatorTime = entity.getCreatorTime();
        if (creatorTime != null) {
            stmt.bindLong(9, creatorTime);
        }
 
        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindLong(10, isSynchronized ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the id from the column at offset, or null when that column is NULL; offset is
        // where this entity's columns start in the cursor row.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "102d244f1d892b5af21dbfa89ac770da", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "102d244f1d892b5af21dbfa89ac770da", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }    

    /** @inheritdoc */
    @Override
    public TablesLog readEntity(Cursor cursor, int offset) {
        // Builds a new TablesLog from ten consecutive columns starting at offset, in constructor
        // order, with each NULL column becoming null. Example: with offset 3, tenantId comes from
        // column 4 and isSynchronized from column 12, where a stored 1 gives true and 0 gives
        // false.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e662c6c5be1b1e3b463ea40a14f554f4", new Class[]{Cursor.class, Integer.TYPE}, TablesLog.class) ? (TablesLog) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e662c6c5be1b1e3b463ea40a14f554f4", new Class[]{Cursor.class, Integer.TYPE}, TablesLog.class) : new TablesLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tenantId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // poiId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tableId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // virtualNum
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // operation
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // isSuccess
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // creator
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // creatorTime
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // isSynchronized
        );
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TablesLog entity, int offset) {
        // When not redirected, every one of the ten fields is overwritten, set to null where its
        // column is NULL, so no earlier value survives.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "04b6bef84c6e693ffce3d65602d03769", new Class[]{Cursor.class, TablesLog.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "04b6bef84c6e693ffce3d65602d03769", new Class[]{Cursor.class, TablesLog.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPoiId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTableId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVirtualNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setOperation(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsSuccess(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreator(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreatorTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        // getShort reads back the 1 or 0 written by bindValues; any non-zero value maps to true.
        entity.setIsSynchronized(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(TablesLog entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "64e3efe682b6e04292cb4d796cf9885a", new Class[]{TablesLog.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "64e3efe682b6e04292cb4d796cf9885a", new Class[]{TablesLog.class, Long.TYPE}, Long.class);
        }
        // Stores the row id SQLite assigned into the entity and returns it as the key, so the
        // object in memory matches the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TablesLog entity) {
        // Gives null for a null entity or one whose id was never filled by updateKeyAfterInsert or
        // setId.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "cb92cc41001d005c5cf66ac3c5626d5a", new Class[]{TablesLog.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "cb92cc41001d005c5cf66ac3c5626d5a", new Class[]{TablesLog.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TablesLog entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "7ac0cf394a530f1bfe18cbb1531f897a", new Class[]{TablesLog.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "7ac0cf394a530f1bfe18cbb1531f897a", new Class[]{TablesLog.class}, Boolean.TYPE)).booleanValue();
        }
        // An entity counts as keyed exactly when its id is non-null; this does not check that a
        // row with that id exists.
        return entity.getId() != null;
    }

    /**
     * Returns true unconditionally, declaring TablesLog entities updatable to AbstractDao.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
