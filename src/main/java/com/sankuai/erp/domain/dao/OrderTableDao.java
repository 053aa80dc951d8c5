/*
 * Maps OrderTable entities to rows of the SQLite table ORDER_TABLE through greenDAO: it creates
 * and drops the table, binds entity fields into statements, reads cursor rows back into entities,
 * and loads each entity together with its linked OrderBase through a LEFT JOIN. One column order
 * is shared by the Properties ordinals, the createTable column list, the 1-based bind indices and
 * the 0-based cursor offsets, so all four must change together. Each method except
 * isEntityUpdateable first asks PatchProxy whether changeQuickRedirect has a redirect for that
 * method's key string; if so, it returns the dispatched result and skips the body. The deep
 * loaders reach the OrderBase DAO through the DaoSession given to the two-argument constructor.
 */
package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "ORDER_TABLE".
 */
public class OrderTableDao extends AbstractDao<OrderTable, Long> {

    /**
     * Static, so one redirect holder is shared by every instance; each PatchProxy check in this
     * class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "ORDER_TABLE";

    /**
     * Properties of entity OrderTable.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which is also the cursor offset of the
         * column in a row, and one less than its bind index; for example, OrderId has ordinal 1,
         * is read at offset + 1 and is bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property TableId = new Property(3, Integer.class, "tableId", false, "TABLE_ID");
        public final static Property PoiId = new Property(4, Integer.class, "poiId", false, "POI_ID");
        public final static Property VirtualId = new Property(5, Integer.class, "virtualId", false, "VIRTUAL_ID");
        public final static Property TableNo = new Property(6, String.class, "tableNo", false, "TABLE_NO");
        public final static Property CreatedTime = new Property(7, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(8, Long.class, "modifyTime", false, "MODIFY_TIME");
    }

    /**
     * Set only by the two-argument constructor when no redirect is taken; attachEntity,
     * getSelectDeep and loadCurrentDeep all read it.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession null, because only the two-argument constructor assigns it.
     */
    public OrderTableDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "7224f8741cb4dbc73c578e2e3919b31c", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "7224f8741cb4dbc73c578e2e3919b31c", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public OrderTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "65b4fe10cf54db6ce51c228d6506fe14", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "65b4fe10cf54db6ce51c228d6506fe14", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        } else {
            // Assigned only on the non-redirected path, so a dispatched constructor leaves
            // daoSession null.
            this.daoSession = daoSession;
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1ce3dc41737c3e1ba90f1b499a697ab4", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1ce3dc41737c3e1ba90f1b499a697ab4", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The same prefix is used for both the table and the index, so a single flag governs both
        // statements.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TABLE\" (" +
                        "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                        "\"ORDER_ID\" TEXT," + // 1: orderId
                        "\"TENANT_ID\" INTEGER," + // 2: tenantId
                        "\"TABLE_ID\" INTEGER," + // 3: tableId
                        "\"POI_ID\" INTEGER," + // 4: poiId
                        "\"VIRTUAL_ID\" INTEGER," + // 5: virtualId
                        "\"TABLE_NO\" TEXT," + // 6: tableNo
                        "\"CREATED_TIME\" INTEGER," + // 7: createdTime
                        "\"MODIFY_TIME\" INTEGER);"); // 8: modifyTime
        // The index on ORDER_ID covers the column that getSelectDeep joins on, as well as lookups
        // by order id.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TABLE_ORDER_ID" +
                " ON ORDER_TABLE" +
                " (\"ORDER_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dcfb151a0935d25911fde0c4a8af4a5d", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "dcfb151a0935d25911fde0c4a8af4a5d", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // SQLite removes the ORDER_ID index together with the table, so no separate DROP INDEX is
        // issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TABLE\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reusable greenDAO statement from the entity, with indices 1 to 9 following the
     * column order of createTable.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderTable entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "434cc6cae97319157e34d53c434b91f4", new Class[]{DatabaseStatement.class, OrderTable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "434cc6cae97319157e34d53c434b91f4", new Class[]{DatabaseStatement.class, OrderTable.class}, Void.TYPE);
            return;
        }
        // Statements are reused across rows, and null fields are skipped below rather than bound.
        // Clearing therefore makes every skipped parameter NULL instead of leaving the previous
        // row's value in place.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL, so the AUTOINCREMENT primary key assigns a
            // new row id on insert.
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // The Integer is unboxed and widened to long, because SQLite binds all integer types
            // as 64-bit values.
            stmt.bindLong(3, tenantId);
        }

        Integer tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(4, tableId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        Integer virtualId = entity.getVirtualId();
        if (virtualId != null) {
            stmt.bindLong(6, virtualId);
        }

        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(7, tableNo);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(8, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(9, modifyTime);
        }
    }

    /**
     * Repeats the DatabaseStatement overload for a raw SQLiteStatement, using the same indices and
     * the same null rules; keep the two in step.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderTable entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "705a4d7004f763366536aa6d804644c5", new Class[]{SQLiteStatement.class, OrderTable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "705a4d7004f763366536aa6d804644c5", new Class[]{SQLiteStatement.class, OrderTable.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId);
        }

        Integer tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(4, tableId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        Integer virtualId = entity.getVirtualId();
        if (virtualId != null) {
            stmt.bindLong(6, virtualId);
        }

        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(7, tableNo);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(8, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(9, modifyTime);
        }
    }

    @Override
    public final void attachEntity(OrderTable entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "ccbec87500e4bb1e6432e364b288a2c9", new Class[]{OrderTable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "ccbec87500e4bb1e6432e364b288a2c9", new Class[]{OrderTable.class}, Void.TYPE);
            return;
        }
        super.attachEntity(entity);
        // After the base class has attached the entity, it receives this DAO's session so it can
        // resolve related objects later.
        entity.__setDaoSession(daoSession);
    }

    /**
     * The primary key is column 0 of the entity's block, read at offset + 0; a NULL value gives
     * null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "2774decfa58410ab579eb91217946dcd", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "2774decfa58410ab579eb91217946dcd", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the nine columns that start at offset. A nonzero offset lets the
     * entity's columns sit after others in a row, and each NULL column becomes a null field.
     */
    @Override
    public OrderTable readEntity(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d9a9e321fd3d7cbdbdd17ad5995c7a1f", new Class[]{Cursor.class, Integer.TYPE}, OrderTable.class) ? (OrderTable) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d9a9e321fd3d7cbdbdd17ad5995c7a1f", new Class[]{Cursor.class, Integer.TYPE}, OrderTable.class) : new OrderTable(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tableId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // poiId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // virtualId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tableNo
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createdTime
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // modifyTime
        );
    }

    /**
     * Overwrites every field of an existing entity from the row, including setting fields to null
     * for NULL columns; it uses the same offsets as the constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, OrderTable entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "f38a314db563406c0a3917b00eca497d", new Class[]{Cursor.class, OrderTable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "f38a314db563406c0a3917b00eca497d", new Class[]{Cursor.class, OrderTable.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTableId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPoiId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVirtualId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTableNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatedTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setModifyTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    /**
     * The row id that SQLite returns after an insert is the value of _id, because _id is declared
     * INTEGER PRIMARY KEY. It is written back into the entity and also returned as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(OrderTable entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "e96ef41c8d1caab33ddec4460b7c61e5", new Class[]{OrderTable.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "e96ef41c8d1caab33ddec4460b7c61e5", new Class[]{OrderTable.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key instead of failing.
     */
    @Override
    public Long getKey(OrderTable entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "3edb2bd4ca3faba75b36bf2a14151c3a", new Class[]{OrderTable.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "3edb2bd4ca3faba75b36bf2a14151c3a", new Class[]{OrderTable.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this dereferences the entity, so callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(OrderTable entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "9faef9eb2103d7a4c394c599b73d0a2c", new Class[]{OrderTable.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "9faef9eb2103d7a4c394c599b73d0a2c", new Class[]{OrderTable.class}, Boolean.TYPE) : entity.getId() != null;
    }

    /**
     * Tells greenDAO that existing entity instances may be refreshed in place, which
     * readEntity(Cursor, OrderTable, int) supports.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Caches the joined SELECT prefix built by getSelectDeep.
     */
    private String selectDeep;

    public String getSelectDeep() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b66588a1f3d5fc2eaa422073c220220", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b66588a1f3d5fc2eaa422073c220220", new Class[0], String.class);
        }
        // The SQL is built lazily on first use and then reused. Two threads racing here would both
        // build identical text, so the last assignment is harmless.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            // The comma separates the ORDER_TABLE columns (alias T) from the ORDER_BASE columns
            // (alias T0), which continue in the same row.
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOrderBaseDao().getAllColumns());
            builder.append(" FROM ORDER_TABLE T");
            // A LEFT JOIN keeps order tables that have no matching ORDER_BASE row; for those rows
            // every T0 column is NULL. The match compares this table's ORDER_ID with ORDER_BASE's
            // LOCAL_ID.
            builder.append(" LEFT JOIN ORDER_BASE T0 ON T.\"ORDER_ID\"=T0.\"LOCAL_ID\"");
            // The trailing space lets callers append a clause such as "WHERE ..." directly, as
            // loadDeep and queryDeep do.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    /**
     * Reads one joined row positioned by a query built on getSelectDeep. It fills the OrderTable
     * from the leading columns and the OrderBase from the columns that follow.
     */
    public OrderTable loadCurrentDeep(Cursor cursor, boolean lock) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0679f3664dd3dc5197c2072826234202", new Class[]{Cursor.class, Boolean.TYPE}, OrderTable.class)) {
            return (OrderTable) PatchProxy.accessDispatch(new Object[]{cursor, new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0679f3664dd3dc5197c2072826234202", new Class[]{Cursor.class, Boolean.TYPE}, OrderTable.class);
        }
        // The lock flag is passed to loadCurrent. Callers that already hold the identity scope
        // lock pass false.
        OrderTable entity = loadCurrent(cursor, 0, lock);
        // The ORDER_TABLE block has nine columns, so the OrderBase columns start at offset 9.
        int offset = getAllColumns().length;

        OrderBase orderBase = loadCurrentOther(daoSession.getOrderBaseDao(), cursor, offset);
        entity.setOrderBase(orderBase);

        return entity;
    }

    /**
     * Loads a single OrderTable by primary key, with its OrderBase filled from the join. It
     * returns null for a null key or when no row matches.
     */
    public OrderTable loadDeep(Long key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "5ea1a0ba32bd8c5f31d6546101386683", new Class[]{Long.class}, OrderTable.class)) {
            return (OrderTable) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "5ea1a0ba32bd8c5f31d6546101386683", new Class[]{Long.class}, OrderTable.class);
        }
        // The lookup below binds a single key value, so it requires a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();

        // The key is passed as a string selection argument for the "?" that appendColumnsEqValue
        // adds; for example, key 42 gives {"42"} and matches T."_id" = 42.
        String[] keyArray = new String[]{key.toString()};
        Cursor cursor = db.rawQuery(sql, keyArray);

        try {
            boolean available = cursor.moveToFirst();
            // No row gives null. More than one row for a primary key lookup throws, reporting the
            // row count, before any entity is built.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes true because no outer identity scope lock is held here. The finally block
            // closes the cursor on every path, including the throw.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }


    /**
     * Reads all available rows from the given cursor and returns a list of new OrderTable objects.
     */
    public List<OrderTable> loadAllDeepFromCursor(Cursor cursor) {
        // The cursor must come from a query built on getSelectDeep. It is not closed here, so the
        // caller still owns it.
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "bda67928cdc52e5f6d55c796f6430a68", new Class[]{Cursor.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "bda67928cdc52e5f6d55c796f6430a68", new Class[]{Cursor.class}, List.class);
        }
        // The list is sized to the row count so it does not grow while rows are added; an empty
        // cursor returns an empty list without taking the lock.
        int count = cursor.getCount();
        List<OrderTable> list = new ArrayList<OrderTable>(count);

        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, and room is reserved for all
            // rows. For this reason, loadCurrentDeep is called with lock set to false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }

    /**
     * Same result as loadAllDeepFromCursor, but it also closes the cursor afterwards, even when
     * reading fails.
     */
    public List<OrderTable> loadDeepAllAndCloseCursor(Cursor cursor) {
        if (PatchProxy.isSupport(new Object[]{cursor}, this, changeQuickRedirect, false, "93c13b523b6c22af9c67dced7579501c", new Class[]{Cursor.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{cursor}, this, changeQuickRedirect, false, "93c13b523b6c22af9c67dced7579501c", new Class[]{Cursor.class}, List.class);
        }
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }


    /**
     * A raw-style query where you can pass any WHERE clause and arguments.
     */
    public List<OrderTable> queryDeep(String where, String... selectionArg) {
        // The where text is appended directly after the trailing space of the SELECT prefix, so it
        // must include its own keyword and should qualify columns with the aliases T or T0; for
        // example, queryDeep("WHERE T.\"TABLE_ID\"=?", "5"). The cursor is closed after all rows
        // are read.
        return PatchProxy.isSupport(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, "2f50e4a143a7c21c0250bad33d010d72", new Class[]{String.class, String[].class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{where, selectionArg}, this, changeQuickRedirect, false, "2f50e4a143a7c21c0250bad33d010d72", new Class[]{String.class, String[].class}, List.class) : loadDeepAllAndCloseCursor(db.rawQuery(getSelectDeep() + where, selectionArg));
    }

}
