/*
 * Maps OrderDebtor objects to rows of the ORDER_DEBTOR SQLite table and back, as a greenDAO data
 * access class keyed by a Long row id. The static createTable and dropTable build and remove the
 * schema. The bindValues overloads write an entity's thirteen fields into a prepared statement,
 * and readKey and readEntity rebuild keys or entities from a query cursor. All of these agree on
 * one column order, fixed by the ordinals in Properties. Every method except isEntityUpdateable
 * first asks PatchProxy whether to hand the call to accessDispatch, and runs its own body only
 * when that check fails.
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
 * DAO for table "ORDER_DEBTOR".
 */
public class OrderDebtorDao extends AbstractDao<OrderDebtor, Long> {

    /**
     * Redirect handle passed to every PatchProxy guard in this class; being static, one value
     * governs all instances and the static schema methods alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Table name; it must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ORDER_DEBTOR";

    /**
     * Properties of entity OrderDebtor.
     */
    public static class Properties {
        /**
         * Each property's ordinal is its column position: it is the cursor offset read in
         * readEntity and, plus one, the bind index in bindValues. Id is the only property flagged
         * as primary key, stored in the _id column. Adding a field means extending this list, the
         * CREATE TABLE text, both bindValues overloads and both readEntity methods in the same
         * order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Contact = new Property(4, String.class, "contact", false, "CONTACT");
        public final static Property PoiId = new Property(5, Integer.class, "poiId", false, "POI_ID");
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
        public final static Property CompanyName = new Property(7, String.class, "companyName", false, "COMPANY_NAME");
        /**
         * The amount properties payDebtorAmount, limitAmount and debtAmount are Long and stored in
         * INTEGER columns, so they hold whole numbers only.
         */
        public final static Property PayDebtorAmount = new Property(8, Long.class, "payDebtorAmount", false, "PAY_DEBTOR_AMOUNT");
        public final static Property IndividualId = new Property(9, Integer.class, "individualId", false, "INDIVIDUAL_ID");
        public final static Property LimitType = new Property(10, Integer.class, "limitType", false, "LIMIT_TYPE");
        public final static Property LimitAmount = new Property(11, Long.class, "limitAmount", false, "LIMIT_AMOUNT");
        public final static Property DebtAmount = new Property(12, Long.class, "debtAmount", false, "DEBT_AMOUNT");
    }


    /**
     * Builds the DAO from a config alone, with no session; the PatchProxy guard runs after super,
     * so the base class is set up whichever path is taken.
     */
    public OrderDebtorDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "e36526f0f133b72a8f2849265c5efcc3", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "e36526f0f133b72a8f2849265c5efcc3", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Session variant; the DaoSession is handed to the base class together with the config before
     * the guard runs.
     */
    public OrderDebtorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "868674fb269b08668f76fc95d42d5148", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "868674fb269b08668f76fc95d42d5148", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array,
        // while the Class array still names Boolean.TYPE; the instance argument is null and the
        // static flag true because this method is static.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e549a07bef03e6bb78417da23666054d", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e549a07bef03e6bb78417da23666054d", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "ORDER_DEBTOR"
            // (...), so calling it when the table exists does nothing; with false an existing
            // table makes the statement fail.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a fresh id when none is
            // bound and does not reuse ids of deleted rows; the other twelve columns accept NULL.
            db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DEBTOR\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"ORDER_ID\" TEXT," + // 1: orderId
                    "\"TENANT_ID\" INTEGER," + // 2: tenantId
                    "\"NAME\" TEXT," + // 3: name
                    "\"CONTACT\" TEXT," + // 4: contact
                    "\"POI_ID\" INTEGER," + // 5: poiId
                    "\"TYPE\" INTEGER," + // 6: type
                    "\"COMPANY_NAME\" TEXT," + // 7: companyName
                    "\"PAY_DEBTOR_AMOUNT\" INTEGER," + // 8: payDebtorAmount
                    "\"INDIVIDUAL_ID\" INTEGER," + // 9: individualId
                    "\"LIMIT_TYPE\" INTEGER," + // 10: limitType
                    "\"LIMIT_AMOUNT\" INTEGER," + // 11: limitAmount
                    "\"DEBT_AMOUNT\" INTEGER);"); // 12: debtAmount
        }
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "15a015576fa8865dc0da2935efb5476a", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "15a015576fa8865dc0da2935efb5476a", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists true the SQL becomes DROP TABLE IF EXISTS "ORDER_DEBTOR", which
            // tolerates a missing table; with false a missing table makes the statement fail.
            // Stored rows are lost either way.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DEBTOR\"";
            db.execSQL(sql);
        }
    }

    /**
     * Writes the entity into a prepared statement through greenDAO's DatabaseStatement wrapper;
     * the SQLiteStatement overload below does the same work, and the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderDebtor entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "d0fdab6ea25039fe5457acc288a8b71f", new Class[]{DatabaseStatement.class, OrderDebtor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "d0fdab6ea25039fe5457acc288a8b71f", new Class[]{DatabaseStatement.class, OrderDebtor.class}, Void.TYPE);
        } else {
            // Statements are reused across entities, so old bindings are cleared first; without
            // this a null field here would keep the previous entity's value instead of becoming
            // NULL.
            stmt.clearBindings();

            // Bind index is property ordinal plus one, since SQL parameters count from 1: id binds
            // at 1, tenantId (ordinal 2) at 3, debtAmount (ordinal 12) at 13. A null id is left
            // unbound, so an insert gets an AUTOINCREMENT id.
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String orderId = entity.getOrderId();
            if (orderId != null) {
                stmt.bindString(2, orderId);
            }

            // Integer fields go through bindLong, which widens them to long; the statement has no
            // separate int binder.
            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(3, tenantId);
            }

            String name = entity.getName();
            if (name != null) {
                stmt.bindString(4, name);
            }

            String contact = entity.getContact();
            if (contact != null) {
                stmt.bindString(5, contact);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(6, poiId);
            }

            Integer type = entity.getType();
            if (type != null) {
                stmt.bindLong(7, type);
            }

            String companyName = entity.getCompanyName();
            if (companyName != null) {
                stmt.bindString(8, companyName);
            }

            Long payDebtorAmount = entity.getPayDebtorAmount();
            if (payDebtorAmount != null) {
                stmt.bindLong(9, payDebtorAmount);
            }

            Integer individualId = entity.getIndividualId();
            if (individualId != null) {
                stmt.bindLong(10, individualId);
            }

            Integer limitType = entity.getLimitType();
            if (limitType != null) {
                stmt.bindLong(11, limitType);
            }

            Long limitAmount = entity.getLimitAmount();
            if (limitAmount != null) {
                stmt.bindLong(12, limitAmount);
            }

            Long debtAmount = entity.getDebtAmount();
            if (debtAmount != null) {
                stmt.bindLong(13, debtAmount);
            }
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement, with identical indexes and null handling as
     * the DatabaseStatement overload.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderDebtor entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "7f5f459bec699f1f2be301ffbc0bf4f8", new Class[]{SQLiteStatement.class, OrderDebtor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "7f5f459bec699f1f2be301ffbc0bf4f8", new Class[]{SQLiteStatement.class, OrderDebtor.class}, Void.TYPE);
        } else {
            // Clearing matters here for the same reason: a skipped null field must end up as NULL,
            // not a value left from the last entity.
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

            String name = entity.getName();
            if (name != null) {
                stmt.bindString(4, name);
            }

            String contact = entity.getContact();
            if (contact != null) {
                stmt.bindString(5, contact);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(6, poiId);
            }

            Integer type = entity.getType();
            if (type != null) {
                stmt.bindLong(7, type);
            }

            String companyName = entity.getCompanyName();
            if (companyName != null) {
                stmt.bindString(8, companyName);
            }

            Long payDebtorAmount = entity.getPayDebtorAmount();
            if (payDebtorAmount != null) {
                stmt.bindLong(9, payDebtorAmount);
            }

            Integer individualId = entity.getIndividualId();
            if (individualId != null) {
                stmt.bindLong(10, individualId);
            }

            Integer limitType = entity.getLimitType();
            if (limitType != null) {
                stmt.bindLong(11, limitType);
            }

            Long limitAmount = entity.getLimitAmount();
            if (limitAmount != null) {
                stmt.bindLong(12, limitAmount);
            }

            Long debtAmount = entity.getDebtAmount();
            if (debtAmount != null) {
                stmt.bindLong(13, debtAmount);
            }
        }
    }

    /**
     * Reads only the primary key, found in the first column of the entity's block; offset shifts
     * that block when the entity's columns do not start at column 0. isNull is checked first so a
     * NULL _id yields null rather than whatever getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "5d1d82d1aaa3303c4e812dab77eb1f15", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "5d1d82d1aaa3303c4e812dab77eb1f15", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new OrderDebtor from one cursor row, reading column offset+i for property ordinal
     * i; with offset 0, payDebtorAmount comes from column 8 and debtAmount from column 12. Each
     * column is tested with isNull so SQL NULL becomes a Java null rather than a number. Arguments
     * are passed by position, so the constructor's parameter order must match the property order.
     */
    @Override
    public OrderDebtor readEntity(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0b8215156d6101e8870e72829b073230", new Class[]{Cursor.class, Integer.TYPE}, OrderDebtor.class) ? (OrderDebtor) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0b8215156d6101e8870e72829b073230", new Class[]{Cursor.class, Integer.TYPE}, OrderDebtor.class) : new OrderDebtor(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contact
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // poiId
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // type
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // companyName
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // payDebtorAmount
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // individualId
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // limitType
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // limitAmount
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // debtAmount
        );
    }

    /**
     * Refreshes an existing entity in place from the same columns, so the caller keeps the same
     * object. Every field is overwritten, with null where the column is NULL, so no stale value
     * from the object survives.
     */
    @Override
    public void readEntity(Cursor cursor, OrderDebtor entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "7800b4e19f7138a3f1dd2a510d9f69bc", new Class[]{Cursor.class, OrderDebtor.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "7800b4e19f7138a3f1dd2a510d9f69bc", new Class[]{Cursor.class, OrderDebtor.class, Integer.TYPE}, Void.TYPE);
        } else {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
            entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
            entity.setContact(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
            entity.setPoiId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
            entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
            entity.setCompanyName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
            entity.setPayDebtorAmount(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
            entity.setIndividualId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
            entity.setLimitType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
            entity.setLimitAmount(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
            entity.setDebtAmount(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        }
    }


    /**
     * Receives the row id SQLite assigned after an insert; writing it into the entity lets getKey
     * and hasKey see the saved row. For rowId 42 the entity's id becomes 42 and 42 is returned as
     * the key.
     */
    @Override
    public final Long updateKeyAfterInsert(OrderDebtor entity, long rowId) {
        // Starts null and is filled by exactly one branch: the dispatched patch result or the row
        // id.
        Long objectKey = null;
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "ff884e2a6bb3095e44a640907f08d2fb", new Class[]{OrderDebtor.class, Long.TYPE}, Long.class)) {
            objectKey = (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "ff884e2a6bb3095e44a640907f08d2fb", new Class[]{OrderDebtor.class, Long.TYPE}, Long.class);
        } else {
            entity.setId(rowId);
            objectKey = rowId;
        }
        return objectKey;
    }

    @Override
    public Long getKey(OrderDebtor entity) {
        // Returns null for a null entity as well as for an entity whose id is not yet set.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "d23549dc7632cb99742cb47364e18118", new Class[]{OrderDebtor.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "d23549dc7632cb99742cb47364e18118", new Class[]{OrderDebtor.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OrderDebtor entity) {
        // True once the entity has an id, whether set by the caller or written by
        // updateKeyAfterInsert; an unsaved entity with a null id reports false.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "c38524623d160408cebda5fed5f0a72e", new Class[]{OrderDebtor.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "c38524623d160408cebda5fed5f0a72e", new Class[]{OrderDebtor.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    /**
     * Tells the base class that entities of this type may be updated; unlike the other methods it
     * has no PatchProxy guard.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
