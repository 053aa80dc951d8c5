/*
 * Maps BillPay objects to the BILL_PAY SQLite table through greenDAO's AbstractDao, keyed by the
 * Long id in the _id column. The static createTable and dropTable manage the schema, and
 * bindValues writes an entity's eleven fields into a statement. readEntity and readKey read rows
 * back from a cursor, and updateKeyAfterInsert stores the new row id on the entity. Column order
 * is shared by Properties, the CREATE TABLE text, bind positions 1 to 11 and cursor offsets 0 to
 * 10. A column added or moved must therefore change all of them together. Each overridden method
 * first lets PatchProxy hand the call to a registered patch.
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

public class BillPayDao extends AbstractDao<BillPay, Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "BILL_PAY";

    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name.
     * The ordinal equals the cursor offset readEntity uses for that field. Only Id is flagged as
     * key, and it maps to the _id column.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property BillId = new Property(1, String.class, "billId", false, "BILL_ID");
        public static final Property OrderId = new Property(2, String.class, "orderId", false, "ORDER_ID");
        public static final Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property PoiId = new Property(4, Integer.class, "poiId", false, "POI_ID");
        public static final Property PayTypeId = new Property(5, Integer.class, "payTypeId", false, "PAY_TYPE_ID");
        public static final Property Payed = new Property(6, Integer.class, "payed", false, "PAYED");
        public static final Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public static final Property TradeNo = new Property(8, String.class, "tradeNo", false, "TRADE_NO");
        public static final Property DebtIndividual = new Property(9, Integer.class, "debtIndividual", false, "DEBT_INDIVIDUAL");
        public static final Property CreatedTime = new Property(10, Long.class, "createdTime", false, "CREATED_TIME");
    }

    /**
     * super(config) must run first in Java, so the patch check comes after it and a patch cannot
     * replace the superclass setup.
     */
    public BillPayDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "bc3655e15df7a66776b6936649bbd4be", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "bc3655e15df7a66776b6936649bbd4be", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Passes the DaoSession on to AbstractDao along with the config; otherwise it behaves like the
     * one-argument constructor.
     */
    public BillPayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "2020e9b2b3ea2d7c6e1cc7d63fd3df42", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "2020e9b2b3ea2d7c6e1cc7d63fd3df42", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * With ifNotExists true, both the table and its index use IF NOT EXISTS, so a repeat call on
     * an existing schema changes nothing. With false, a second call fails because the table
     * already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a7039b90bb2d3c5cc0eafe2092b4f702", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a7039b90bb2d3c5cc0eafe2092b4f702", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when NULL is inserted,
        // and the row's rowid equals _id. No column is NOT NULL, matching the nullable boxed
        // fields of BillPay.
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_PAY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"BILL_ID\" TEXT,\"ORDER_ID\" TEXT,\"TENANT_ID\" INTEGER,\"POI_ID\" INTEGER,\"PAY_TYPE_ID\" INTEGER,\"PAYED\" INTEGER,\"STATUS\" INTEGER,\"TRADE_NO\" TEXT,\"DEBT_INDIVIDUAL\" INTEGER,\"CREATED_TIME\" INTEGER);");
        // The ascending index on BILL_ID speeds queries that filter or sort on that column. The
        // same IF NOT EXISTS prefix applies, so it is created together with the table or skipped
        // together with it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_BILL_PAY_BILL_ID ON BILL_PAY (\"BILL_ID\" ASC);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2e32b411404770d474a7382745903108", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2e32b411404770d474a7382745903108", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Only the table is named; SQLite removes IDX_BILL_PAY_BILL_ID together with it.
        db.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"BILL_PAY\"").toString());
    }

    /**
     * Writes one entity into a statement whose parameters follow column order. Positions are
     * 1-based, so the field at cursor offset n binds at position n + 1; tenantId, offset 3, binds
     * at 4.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BillPay entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "f06708842aeea81aa81e50a576b1b093", new Class[]{DatabaseStatement.class, BillPay.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "f06708842aeea81aa81e50a576b1b093", new Class[]{DatabaseStatement.class, BillPay.class}, Void.TYPE);
            return;
        }
        // Statements can be reused across entities. Without clearing, a field that is null now
        // would keep the previous entity's bound value instead of being written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound and so goes in as NULL, which lets SQLite choose the next _id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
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
            // Integer fields are widened to long because bindLong is the integer binder offered;
            // the value is unchanged, so 42 binds as 42L.
            stmt.bindLong(4, (long) tenantId.intValue());
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, (long) poiId.intValue());
        }
        Integer payTypeId = entity.getPayTypeId();
        if (payTypeId != null) {
            stmt.bindLong(6, (long) payTypeId.intValue());
        }
        Integer payed = entity.getPayed();
        if (payed != null) {
            stmt.bindLong(7, (long) payed.intValue());
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, (long) status.intValue());
        }
        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(9, tradeNo);
        }
        Integer debtIndividual = entity.getDebtIndividual();
        if (debtIndividual != null) {
            stmt.bindLong(10, (long) debtIndividual.intValue());
        }
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(11, createdTime.longValue());
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement. Both
     * overloads must change together whenever a column changes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BillPay entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "b5b389fc29f826d8b8da854547508712", new Class[]{SQLiteStatement.class, BillPay.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "b5b389fc29f826d8b8da854547508712", new Class[]{SQLiteStatement.class, BillPay.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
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
            stmt.bindLong(4, (long) tenantId.intValue());
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, (long) poiId.intValue());
        }
        Integer payTypeId = entity.getPayTypeId();
        if (payTypeId != null) {
            stmt.bindLong(6, (long) payTypeId.intValue());
        }
        Integer payed = entity.getPayed();
        if (payed != null) {
            stmt.bindLong(7, (long) payed.intValue());
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, (long) status.intValue());
        }
        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(9, tradeNo);
        }
        Integer debtIndividual = entity.getDebtIndividual();
        if (debtIndividual != null) {
            stmt.bindLong(10, (long) debtIndividual.intValue());
        }
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(11, createdTime.longValue());
        }
    }

    /**
     * Reads the key from the first column of this entity's block at offset + 0. offset is nonzero
     * when the BILL_PAY columns start later in a wider cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "8fe9e4c4cbe1f2d945296e9f6a79e04e", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "8fe9e4c4cbe1f2d945296e9f6a79e04e", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        } else if (cursor.isNull(offset + 0)) {
            // Checked before getLong so that a NULL _id becomes a null key rather than whatever
            // getLong yields for NULL.
            return null;
        } else {
            return Long.valueOf(cursor.getLong(offset + 0));
        }
    }

    @Override
    public BillPay readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9e722365c8389f0f4986a36d55124197", new Class[]{Cursor.class, Integer.TYPE}, BillPay.class)) {
            return (BillPay) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9e722365c8389f0f4986a36d55124197", new Class[]{Cursor.class, Integer.TYPE}, BillPay.class);
        }
        // Each column is null-checked before reading, so NULL becomes a null field instead of a
        // primitive default, and arguments follow constructor order. With offset 2, payTypeId is
        // read from cursor column 2 + 5 = 7 and createdTime from column 12.
        return new BillPay(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)), cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));
    }

    /**
     * Overwrites every field of an existing entity, writing null for NULL columns, so none of its
     * earlier state survives. It reads the same offsets as the overload that creates a new
     * BillPay.
     */
    @Override
    public void readEntity(Cursor cursor, BillPay entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "0c129639b094bf888ff52bd51894b3bd", new Class[]{Cursor.class, BillPay.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "0c129639b094bf888ff52bd51894b3bd", new Class[]{Cursor.class, BillPay.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setBillId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setPoiId(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setPayTypeId(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        entity.setPayed(cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)));
        entity.setStatus(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        entity.setTradeNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDebtIndividual(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        entity.setCreatedTime(cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));
    }

    /**
     * rowId is the rowid of the inserted row. Since _id is an INTEGER PRIMARY KEY, that rowid is
     * the _id value, so it becomes both the entity's id and the returned key.
     */
    @Override
    public final Long updateKeyAfterInsert(BillPay entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "2d8cf2df6fe5d2bb5863232f48e5f824", new Class[]{BillPay.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "2d8cf2df6fe5d2bb5863232f48e5f824", new Class[]{BillPay.class, Long.TYPE}, Long.class);
        }
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(BillPay entity) {
        // A null entity yields a null key here, whereas hasKey would throw NullPointerException on
        // the same input.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "3f34b240bc01bc6123388d0874e486d6", new Class[]{BillPay.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "3f34b240bc01bc6123388d0874e486d6", new Class[]{BillPay.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BillPay entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "6476a2ee1d32ac19e11acc29d7e29ec3", new Class[]{BillPay.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "6476a2ee1d32ac19e11acc29d7e29ec3", new Class[]{BillPay.class}, Boolean.TYPE)).booleanValue();
        }
        // True only once id is set, either by the caller or by updateKeyAfterInsert; a null entity
        // throws NullPointerException.
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated in their existing
     * rows.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
