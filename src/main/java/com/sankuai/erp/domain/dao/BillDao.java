/*
 * Maps Bill objects to rows of the SQLite table "BILL" for greenDAO's AbstractDao, with a Long
 * "_id" primary key. createTable and dropTable manage the schema, the two bindValues methods copy
 * an entity's fields into a prepared statement, and readKey and both readEntity methods turn a
 * cursor row back into a Bill. Properties, the CREATE TABLE column list, the bind indices and the
 * cursor offsets all follow one column order. Changing a column means changing all four together.
 * Every method except isEntityUpdateable first asks PatchProxy.isSupport (or isSupportConstructor)
 * with changeQuickRedirect and, if it returns true, hands the call to PatchProxy.accessDispatch
 * and skips its own body.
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
 * DAO for table "BILL".
 * 账单
 */
public class BillDao extends AbstractDao<Bill, Long> {
    /**
     * Shared by every PatchProxy check in this class and passed to each of them; nothing in this
     * class assigns it, so it holds whatever other code sets.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Table name for greenDAO; createTable and dropTable write the same name into their SQL
     * themselves rather than reading this constant.
     */
    public static final String TABLENAME = "BILL";

    /**
     * Properties of entity Bill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, from 0 to 12. It matches the cursor offset
         * in readEntity, and that number plus one is the bind index in bindValues. The true flag
         * marks "_id" as the primary key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property BillId = new Property(1, String.class, "billId", false, "BILL_ID");
        public static final Property OrderId = new Property(2, String.class, "orderId", false, "ORDER_ID");
        public static final Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property PoiId = new Property(4, Integer.class, "poiId", false, "POI_ID");
        public static final Property OrderStatus = new Property(5, Integer.class, "orderStatus", false, "ORDER_STATUS");
        public static final Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public static final Property Amount = new Property(7, Integer.class, "amount", false, "AMOUNT");
        public static final Property Receivable = new Property(8, Integer.class, "receivable", false, "RECEIVABLE");
        public static final Property Payed = new Property(9, Integer.class, "payed", false, "PAYED");
        /**
         * CREATED_TIME is the one column besides _id that holds a Long, so it is read with getLong
         * while the other number columns use getInt.
         */
        public static final Property CreatedTime = new Property(10, Long.class, "createdTime", false, "CREATED_TIME");
        public static final Property Creator = new Property(11, Integer.class, "creator", false, "CREATOR");
        public static final Property IsSynchronized = new Property(12, Integer.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    /**
     * Java requires super(config) to come first, so the PatchProxy check runs after the base class
     * is set up. Since the body is otherwise empty, dispatching changes nothing else here.
     */
    public BillDao(DaoConfig config) {
        super(config);
        // Both constructors pass their arguments and their Class types to PatchProxy as two
        // parallel arrays, and the order must match in both.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false,
                "527bfe9c21b399aa508978184d5015fb", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false,
                    "527bfe9c21b399aa508978184d5015fb", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Variant that also hands the DaoSession to the base class.
     */
    public BillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false,
                "302e693c6c674b1aac37b5fb66e2981c", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false,
                    "302e693c6c674b1aac37b5fb66e2981c", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // A static method, so null is passed in place of this. The boolean goes in as a Byte of 1
        // or 0, while the type array still declares Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, "0cf06c37cc1c30c588c0adcaa3b37128", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                    true, "0cf06c37cc1c30c588c0adcaa3b37128", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // One prefix serves both statements. With ifNotExists true, the SQL becomes "CREATE
            // TABLE IF NOT EXISTS "BILL" (...)" and "CREATE INDEX IF NOT EXISTS IDX_BILL_ORDER_ID
            // ...". With false, either statement fails if its object already exists.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid, so an insert whose _id
            // is NULL gets a new, never reused id. The second statement adds an ascending index on
            // ORDER_ID for lookups by order.
            db.execSQL("CREATE TABLE " + constraint + "\"BILL\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"BILL_ID\" TEXT," + // 1: billId
                    "\"ORDER_ID\" TEXT," + // 2: orderId
                    "\"TENANT_ID\" INTEGER," + // 3: tenantId
                    "\"POI_ID\" INTEGER," + // 4: poiId
                    "\"ORDER_STATUS\" INTEGER," + // 5: orderStatus
                    "\"STATUS\" INTEGER," + // 6: status
                    "\"AMOUNT\" INTEGER," + // 7: amount
                    "\"RECEIVABLE\" INTEGER," + // 8: receivable
                    "\"PAYED\" INTEGER," + // 9: payed
                    "\"CREATED_TIME\" INTEGER," + // 10: createdTime
                    "\"CREATOR\" INTEGER," + // 11: creator
                    "\"IS_SYNCHRONIZED\" INTEGER);"); // 12: isSynchronized
            // 创建索引
            db.execSQL("CREATE INDEX " + constraint + "IDX_BILL_ORDER_ID ON BILL (\"ORDER_ID\" ASC);");
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Same Byte encoding of the flag as in createTable.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, "bd9963d6247dd1995ca2f9383c77e8c3", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                    true, "bd9963d6247dd1995ca2f9383c77e8c3", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Only the table is dropped by name. SQLite also deletes a table's indices when it
            // drops the table, so IDX_BILL_ORDER_ID goes with it.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL\"";
            db.execSQL(sql);
        }
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update. The bind index is the Properties
     * position plus one; for example, amount has position 7 and binds at index 8. A null field is
     * left unbound, and SQLite then stores NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Bill entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                "609ebf0db42b35c1350f79130bbf70e5", new Class[]{DatabaseStatement.class, Bill.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                    "609ebf0db42b35c1350f79130bbf70e5", new Class[]{DatabaseStatement.class, Bill.class}, Void.TYPE);
        } else {
            // The statement is reused across rows. Without clearing, a field that is null in this
            // Bill would keep the value bound for the previous row instead of becoming NULL.
            stmt.clearBindings();

            // If id is null, _id stays unbound, SQLite treats it as NULL and assigns a new rowid.
            // updateKeyAfterInsert then writes that rowid back into the entity.
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String billId = entity.getBillId();
            if (billId != null) {
                stmt.bindString(2, billId);
            }

            String orderId = entity.getOrderId();
            if (orderId != null) {
                stmt.bindString(3, orderId);
            }

            // Integer values are widened to long by bindLong, because SQLite statements have no
            // int binding.
            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(4, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(5, poiId);
            }

            Integer orderStatus = entity.getOrderStatus();
            if (orderStatus != null) {
                stmt.bindLong(6, orderStatus);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(7, status);
            }

            Integer amount = entity.getAmount();
            if (amount != null) {
                stmt.bindLong(8, amount);
            }

            Integer receivable = entity.getReceivable();
            if (receivable != null) {
                stmt.bindLong(9, receivable);
            }

            Integer payed = entity.getPayed();
            if (payed != null) {
                stmt.bindLong(10, payed);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(11, createdTime);
            }

            Integer creator = entity.getCreator();
            if (creator != null) {
                stmt.bindLong(12, creator);
            }

            // This is the last binding, index 13, and it must match the 13 columns in createTable.
            Integer isSynchronized = entity.getIsSynchronized();
            if (isSynchronized != null) {
                stmt.bindLong(13, isSynchronized);
            }
        }
    }

    /**
     * Same mapping as the DatabaseStatement version, written against Android's SQLiteStatement
     * directly. The two bodies must be kept identical when a column changes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Bill entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                "de35a9db05f00bc482bf6ccfd7d85f81", new Class[]{SQLiteStatement.class, Bill.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                    "de35a9db05f00bc482bf6ccfd7d85f81", new Class[]{SQLiteStatement.class, Bill.class}, Void.TYPE);
        } else {
            // Clears bindings for the same reason as in the other bindValues: left-over values
            // from the previous row would otherwise survive into fields that are now null.
            stmt.clearBindings();

            // Here too, an unbound _id lets SQLite pick the key.
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String billId = entity.getBillId();
            if (billId != null) {
                stmt.bindString(2, billId);
            }

            String orderId = entity.getOrderId();
            if (orderId != null) {
                stmt.bindString(3, orderId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(4, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(5, poiId);
            }

            Integer orderStatus = entity.getOrderStatus();
            if (orderStatus != null) {
                stmt.bindLong(6, orderStatus);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(7, status);
            }

            Integer amount = entity.getAmount();
            if (amount != null) {
                stmt.bindLong(8, amount);
            }

            Integer receivable = entity.getReceivable();
            if (receivable != null) {
                stmt.bindLong(9, receivable);
            }

            Integer payed = entity.getPayed();
            if (payed != null) {
                stmt.bindLong(10, payed);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(11, createdTime);
            }

            Integer creator = entity.getCreator();
            if (creator != null) {
                stmt.bindLong(12, creator);
            }

            Integer isSynchronized = entity.getIsSynchronized();
            if (isSynchronized != null) {
                stmt.bindLong(13, isSynchronized);
            }
        }
    }

    /**
     * Reads only the primary key, from column offset + 0, and returns null when that column is
     * NULL. offset lets the caller point at where this table's columns begin inside a wider cursor
     * row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The value from accessDispatch is cast to Long, so a dispatched result must have that
        // type.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                "79970da16ff8bd8f54fbf331f1b57c9e", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ?
                (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                        "79970da16ff8bd8f54fbf331f1b57c9e", new Class[]{Cursor.class, Integer.TYPE}, Long.class) :
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new Bill from 13 consecutive cursor columns starting at offset. Each SQL NULL
     * becomes a Java null rather than 0. For example, with offset 13, amount is read from column
     * 20.
     */
    @Override
    public Bill readEntity(Cursor cursor, int offset) {
        // The arguments are passed to the Bill constructor in column order, so that constructor's
        // parameter order must match Properties.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                "7b24ca37ad7c070de97e608aef248fe7", new Class[]{Cursor.class, Integer.TYPE}, Bill.class) ?
                (Bill) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                        "7b24ca37ad7c070de97e608aef248fe7", new Class[]{Cursor.class, Integer.TYPE}, Bill.class) :
                new Bill(
                        cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                        cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billId
                        cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderId
                        cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tenantId
                        cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // poiId
                        cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // orderStatus
                        cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
                        cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // amount
                        cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // receivable
                        cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // payed
                        cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // createdTime
                        cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // creator
                        cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // isSynchronized
                );
    }

    /**
     * Overwrites every field of an existing Bill from the cursor. Columns that are NULL set the
     * field to null, so no earlier value survives.
     */
    @Override
    public void readEntity(Cursor cursor, Bill entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                "593802b6e691dde770502462798aee67", new Class[]{Cursor.class, Bill.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                    "593802b6e691dde770502462798aee67", new Class[]{Cursor.class, Bill.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Each setter uses the same offset-plus-position rule as the constructor-based
            // readEntity, and the two must stay in step.
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setBillId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
            entity.setPoiId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
            entity.setOrderStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
            entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
            entity.setAmount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
            entity.setReceivable(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
            entity.setPayed(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
            entity.setCreatedTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
            entity.setCreator(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
            entity.setIsSynchronized(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        }
    }

    /**
     * Called with the rowid SQLite assigned to the inserted row. It stores that rowid as the
     * entity's id and returns it as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(Bill entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false,
                "514902314b234ca9d3c4c2c231b30d50", new Class[]{Bill.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false,
                    "514902314b234ca9d3c4c2c231b30d50", new Class[]{Bill.class, Long.TYPE}, Long.class);
        } else {
            // Because _id is the rowid, this value equals the stored _id, so the entity and its
            // row agree after an insert that left id null.
            entity.setId(rowId);
            return rowId;
        }
    }

    /**
     * Returns null for a null entity, and also for a Bill that has not yet been given an id.
     */
    @Override
    public Long getKey(Bill entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "a17c0d67098ac5f3d7205105e85b2412", new Class[]{Bill.class}, Long.class) ?
                (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                        "a17c0d67098ac5f3d7205105e85b2412", new Class[]{Bill.class}, Long.class) :
                entity != null ? entity.getId() : null;
    }

    /**
     * A Bill counts as having a key exactly when getId() is not null. This is true after
     * updateKeyAfterInsert or after a read from the table.
     */
    @Override
    public boolean hasKey(Bill entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "0bfc4f86a266934dbc5ca146266163e5", new Class[]{Bill.class}, Boolean.TYPE) ?
                ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                        "0bfc4f86a266934dbc5ca146266163e5", new Class[]{Bill.class}, Boolean.TYPE)).booleanValue() :
                entity.getId() != null;
    }

    /**
     * Unlike the other methods, this one has no PatchProxy check, so it always returns true.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
