/*
 * Maps OrderPay objects to and from rows of the ORDER_PAY SQLite table for greenDAO: the
 * Properties list, the CREATE TABLE column list, both bindValues overloads and the readEntity pair
 * all use one column order, ordinal 0 (_id) through 15 (DEBT_INDIVIDUAL). greenDAO calls
 * createTable or dropTable on the Database, then bindValues to fill insert statements, readKey and
 * readEntity to turn cursor rows back into objects, and updateKeyAfterInsert to copy the new row
 * id back into the object. Each method first asks PatchProxy whether to hand the call to
 * accessDispatch, and runs its own body only when that check is false.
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
 * The Long key type is the _id column, so getKey, readKey and updateKeyAfterInsert all deal in the
 * entity's id.
 */
public class OrderPayDao extends AbstractDao<OrderPay, Long> {

    /**
     * createTable, dropTable and the index statement spell the table name out themselves, so
     * changing this constant alone does not rename the table they create or drop.
     */
    public static final String TABLENAME = "ORDER_PAY";
    /**
     * Shared by every method and both constructors as the argument to the PatchProxy checks; no
     * code in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each Property's ordinal is the column's position in the cursor row relative to offset, and
     * one less than its bind index in bindValues; for example PayTypeId has ordinal 4, is read
     * from offset + 4 and is bound at index 5.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, stored in the _id column that createTable
         * declares INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id",
                true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(3, Integer.class, "poiId", false, "POI_ID");
        public final static Property PayTypeId = new Property(4, Integer.class, "payTypeId", false, "PAY_TYPE_ID");
        public final static Property PayTypeName = new Property(5, String.class, "payTypeName", false, "PAY_TYPE_NAME");
        public final static Property Payed = new Property(6, Integer.class, "payed", false, "PAYED");
        public final static Property CreatedTime = new Property(7, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(8, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        /**
         * Declared Boolean here but stored in an INTEGER column as 1 or 0; see bindValues and
         * readEntity.
         */
        public final static Property Online = new Property(10, Boolean.class, "online", false, "ONLINE");
        public final static Property TradeNo = new Property(11, String.class, "tradeNo", false, "TRADE_NO");
        public final static Property Type = new Property(12, Integer.class, "type", false, "TYPE");
        public final static Property DeviceId = new Property(13, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property AuthorId = new Property(14, String.class, "authorId", false, "AUTHOR_ID");
        public final static Property DebtIndividual = new Property(15, Integer.class, "debtIndividual", false, "DEBT_INDIVIDUAL");
    }


    /**
     * The PatchProxy check runs after super(config), so the base DAO is already set up whichever
     * way the check goes.
     */
    public OrderPayDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false,
                "2ff154edf845dd98266fdf39bf7678d2", new Class[]{DaoConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false,
                    "2ff154edf845dd98266fdf39bf7678d2", new Class[]{DaoConfig.class}, void.class);
        }
    }

    /**
     * Same as the one-argument constructor but also passes the session to the base DAO.
     */
    public OrderPayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false,
                "f8f1327e599f669fcf9a7661230c2130", new Class[]{DaoConfig.class, DaoSession.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false,
                    "f8f1327e599f669fcf9a7661230c2130", new Class[]{DaoConfig.class, DaoSession.class}, void.class);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When the check returns true, the patched call runs instead and the return below skips
        // the SQL entirely; the boolean travels as a Byte 1 or 0 in the argument array.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "42c027a31c545d83ffa05eae8836711b",
                new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, "42c027a31c545d83ffa05eae8836711b",
                    new Class[]{Database.class, boolean.class}, void.class);
            return;
        }
        // The same prefix is used for both the table and the index, so with ifNotExists true a
        // repeated call creates neither, while with false a second call fails on the existing
        // table before the index statement runs.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must stay in step with the Properties ordinals, the bind indexes
        // in both bindValues methods and the cursor offsets in both readEntity methods, or values
        // land in the wrong columns.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_PAY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"TENANT_ID\" INTEGER," + // 2: tenantId
                "\"POI_ID\" INTEGER," + // 3: poiId
                "\"PAY_TYPE_ID\" INTEGER," + // 4: payTypeId
                "\"PAY_TYPE_NAME\" TEXT," + // 5: payTypeName
                "\"PAYED\" INTEGER," + // 6: payed
                "\"CREATED_TIME\" INTEGER," + // 7: createdTime
                "\"MODIFY_TIME\" INTEGER," + // 8: modifyTime
                "\"STATUS\" INTEGER," + // 9: status
                "\"ONLINE\" INTEGER," + // 10: online
                "\"TRADE_NO\" TEXT," + // 11: tradeNo
                "\"TYPE\" INTEGER," + // 12: type
                "\"DEVICE_ID\" TEXT," + // 13: deviceId
                "\"AUTHOR_ID\" TEXT," + // 14: authorId
                "\"DEBT_INDIVIDUAL\" INTEGER);"); // 15: debtIndividual
        // An ascending index on ORDER_ID only; no other column is indexed.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_PAY_ORDER_ID"
                + " ON " + "ORDER_PAY" + " (" +
                "\"ORDER_ID\" ASC" +
                ");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "f96a8996c760608cc977152e03e5a0f2",
                new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, "f96a8996c760608cc977152e03e5a0f2",
                    new Class[]{Database.class, boolean.class}, void.class);
            return;
        }
        // With ifExists false, dropping a table that is not there makes SQLite raise an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_PAY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement for this table from the entity, binding each field at its ordinal
     * plus one; a field that is null is left unbound.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderPay entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                "cd7fe618717a54da97f496177112a239", new Class[]{DatabaseStatement.class, OrderPay.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                    "cd7fe618717a54da97f496177112a239", new Class[]{DatabaseStatement.class, OrderPay.class},
                    void.class);
            return;
        }
        // Clearing first matters because statements are reused: without it a null field would keep
        // the value bound for the previous entity instead of becoming SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite sees NULL for the INTEGER PRIMARY KEY column and
        // assigns a fresh row id, which updateKeyAfterInsert then writes back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }

        // Integer fields are bound through bindLong, which widens them without loss; a tenantId of
        // 42 is stored as 42.
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(4, poiId);
        }

        Integer payTypeId = entity.getPayTypeId();
        if (payTypeId != null) {
            stmt.bindLong(5, payTypeId);
        }

        String payTypeName = entity.getPayTypeName();
        if (payTypeName != null) {
            stmt.bindString(6, payTypeName);
        }

        Integer payed = entity.getPayed();
        if (payed != null) {
            stmt.bindLong(7, payed);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(8, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(9, modifyTime);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }

        Boolean online = entity.getOnline();
        if (online != null) {
            // Stored as 1 for true and 0 for false, the form readEntity turns back into a Boolean
            // with the nonzero test.
            stmt.bindLong(11, online ? 1L : 0L);
        }

        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(12, tradeNo);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(13, type);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(14, deviceId);
        }

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(15, authorId);
        }

        // Index 16 is the last of the sixteen columns, matching ordinal 15 in Properties and the
        // final column in createTable.
        Integer debtIndividual = entity.getDebtIndividual();
        if (debtIndividual != null) {
            stmt.bindLong(16, debtIndividual);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but against an Android SQLiteStatement
     * directly; any change to one overload has to be made to the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderPay entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                "8f7f813bb881d17b19171f33e22aa9b9", new Class[]{SQLiteStatement.class, OrderPay.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                    "8f7f813bb881d17b19171f33e22aa9b9", new Class[]{SQLiteStatement.class, OrderPay.class},
                    void.class);
            return;
        }
        // Cleared for the same reason as in the other overload, so a null field ends up as SQL
        // NULL rather than a stale value.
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

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(4, poiId);
        }

        Integer payTypeId = entity.getPayTypeId();
        if (payTypeId != null) {
            stmt.bindLong(5, payTypeId);
        }

        String payTypeName = entity.getPayTypeName();
        if (payTypeName != null) {
            stmt.bindString(6, payTypeName);
        }

        Integer payed = entity.getPayed();
        if (payed != null) {
            stmt.bindLong(7, payed);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(8, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(9, modifyTime);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }

        Boolean online = entity.getOnline();
        if (online != null) {
            stmt.bindLong(11, online ? 1L : 0L);
        }

        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(12, tradeNo);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(13, type);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(14, deviceId);
        }

        String authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindString(15, authorId);
        }

        Integer debtIndividual = entity.getDebtIndividual();
        if (debtIndividual != null) {
            stmt.bindLong(16, debtIndividual);
        }
    }

    /**
     * Reads only the primary key from the row, letting the caller look up an entity by id without
     * building the whole object.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                "8d48f45f61800faedc05a878fde532fb", new Class[]{Cursor.class, int.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this,
                    changeQuickRedirect, false, "8d48f45f61800faedc05a878fde532fb",
                    new Class[]{Cursor.class, int.class}, Long.class);
        }
        // The offset is where this entity's columns begin in the row: with offset 0 the id is
        // column 0, with offset 16 it is column 16; a NULL id comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public OrderPay readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                "a88ea7c49fc7283d691fe29251f16f13", new Class[]{Cursor.class, int.class}, OrderPay.class)) {
            return (OrderPay) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this,
                    changeQuickRedirect, false, "a88ea7c49fc7283d691fe29251f16f13",
                    new Class[]{Cursor.class, int.class}, OrderPay.class);
        }
        // Builds a new entity from sixteen consecutive columns starting at offset, checking isNull
        // before each read so that SQL NULL becomes a Java null instead of the cursor's 0 or empty
        // default.
        OrderPay entity = new OrderPay(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // poiId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // payTypeId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // payTypeName
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // payed
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createdTime
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // modifyTime
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // status
                cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // online
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tradeNo
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // type
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deviceId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // authorId
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // debtIndividual
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OrderPay entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect,
                false, "9503e59ce33c3ade2c07260ee6562ed6", new Class[]{Cursor.class, OrderPay.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect,
                    false, "9503e59ce33c3ade2c07260ee6562ed6", new Class[]{Cursor.class, OrderPay.class, int.class},
                    void.class);
            return;
        }
        // Overwrites every field of an existing entity from the row, using the same offsets and
        // null checks as the constructing readEntity, so a NULL column clears the field rather
        // than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPoiId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPayTypeId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPayTypeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPayed(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreatedTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setModifyTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        // Uses the same nonzero test as the constructing readEntity, so the two stay consistent.
        entity.setOnline(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setTradeNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDeviceId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAuthorId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDebtIndividual(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
    }

    /**
     * Called with the row id SQLite assigned on insert; the entity's id is set to it and the same
     * value is returned, so an insert with a null id leaves the object holding its new key.
     */
    @Override
    public final Long updateKeyAfterInsert(OrderPay entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false,
                "3be04b704bf5415fc17e185f2a5e1c65", new Class[]{OrderPay.class, long.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this,
                    changeQuickRedirect, false, "3be04b704bf5415fc17e185f2a5e1c65",
                    new Class[]{OrderPay.class, long.class}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than throwing.
     */
    @Override
    public Long getKey(OrderPay entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "0a6b2f3b0aceb88dec0e3a78b6073332", new Class[]{OrderPay.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                    "0a6b2f3b0aceb88dec0e3a78b6073332", new Class[]{OrderPay.class}, Long.class);
        }
        return (entity != null) ? entity.getId() : null;
    }

    /**
     * True when the id is set; unlike getKey, this reads the id without a null check, so the
     * entity must be non-null.
     */
    @Override
    public boolean hasKey(OrderPay entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "71bdb14b659be07eb3f9d4d135fc17ad", new Class[]{OrderPay.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                    "71bdb14b659be07eb3f9d4d135fc17ad", new Class[]{OrderPay.class}, boolean.class);
        }
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO run updates against rows of this table.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
