/*
 * Maps OrderReceivingCache objects to and from rows of the ORDER_RECEIVING_CACHE table for
 * greenDAO. The untyped AbstractDao overrides at the top cast their Object argument and forward to
 * a typed method further down, so an argument of another type fails with ClassCastException.
 * Binding and reading both walk six columns in Properties order: orderId, dcorder, status,
 * orderType, tenantId, poiId. Each SQL parameter index is one higher than the matching cursor
 * column offset. The table has no key column, so key lookups give null and hasEntityKey reports
 * false. The constructors, the table methods and the bind and read methods first ask PatchProxy
 * whether to redirect the call, and only run their own body when it says no.
 */
package com.sankuai.erp.domain.client.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.Property;

public class OrderReceivingCacheDao extends org.greenrobot.greendao.AbstractDao {

    /**
     * Shared by every PatchProxy check in this class; each checked method passes it along so
     * PatchProxy can decide whether to dispatch elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Always false via hasEntityKey, since entities of this table carry no key.
     */
    @Override
    public boolean hasKey(Object entity) {
        return hasEntityKey((OrderReceivingCache) entity);
    }

    @Override
    public Object getKey(Object entity) {
        return keyOf((OrderReceivingCache) entity);
    }

    /**
     * Gives null for every row without reading the cursor, because there is no key column to read.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return readNullKey(cursor, offset);
    }

    /**
     * The SQLite row id is dropped and nothing is written back, because the entity has no key
     * property to receive it.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        return assignKeyAfterInsert((OrderReceivingCache) entity, rowId);
    }

    /**
     * Builds a new entity from the row, whereas the three-argument overload below refills one the
     * caller already has.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        return cursorToEntity(cursor, offset);
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        fillEntity(cursor, (OrderReceivingCache) entity, offset);
    }

    /**
     * Both bindValues flavours forward to bind methods that bind the same six parameters, so any
     * column change must be made in both bindEntity and bindStatement.
     */
    @Override
    public void bindValues(org.greenrobot.greendao.database.DatabaseStatement statement, Object entity) {
        bindEntity(statement, (OrderReceivingCache) entity);
    }

    @Override
    public void bindValues(SQLiteStatement statement, Object entity) {
        bindStatement(statement, (OrderReceivingCache) entity);
    }

    /**
     * createTable and dropTable hard-code the same quoted name instead of using this constant, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "ORDER_RECEIVING_CACHE";

    /**
     * 属性.
     */
    public static class Properties {
        /** 订单编号. */
        public final static Property orderId = new Property(0, String.class, "orderId", false, "ORDER_ID");
        /**
         * The first Property argument is the column ordinal, which is the cursor offset read in
         * cursorToEntity and fillEntity; bind methods use ordinal plus one, so DCORDER at ordinal
         * 1 binds to parameter 2.
         */
        public final static Property dcorder = new Property(1, String.class, "dcorder", false, "DCORDER");
        /** 状态. */
        public final static Property status = new Property(2, Integer.class, "status", false, "STATUS");
        /** 订单类型. */
        public final static Property orderType = new Property(3, Integer.class, "orderType", false, "ORDER_TYPE");;
        /** 租户编号. */
        public final static Property tenantId = new Property(4, Integer.class, "tenantId", false, "TENANT_ID");
        /** 门店编号. */
        public final static Property poiId = new Property(5, Integer.class, "poiId", false, "POI_ID");
    }

    /**
     * super(config) runs before the PatchProxy check, so the base DAO is always set up even when
     * the call is redirected.
     */
    public OrderReceivingCacheDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "0b9492f32392ff8da303be45b086d929", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "0b9492f32392ff8da303be45b086d929", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor, but the session is also handed to the base class.
     */
    public OrderReceivingCacheDao(org.greenrobot.greendao.internal.DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "9a37312463a7a241997ee72480a4484e", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, ClientDaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "9a37312463a7a241997ee72480a4484e", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, ClientDaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f6f8cb7314a633c99ec5ad6cc5b68746", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f6f8cb7314a633c99ec5ad6cc5b68746", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
            // "ORDER_RECEIVING_CACHE" (...), so running it against an existing table does nothing
            // instead of raising an SQL error.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Column order here must match the Property ordinals. No column is declared PRIMARY
            // KEY or NOT NULL, so every column accepts NULL and duplicate rows are allowed.
            db.execSQL("CREATE TABLE " + constraint + "\"ORDER_RECEIVING_CACHE\" (" + "\"ORDER_ID\" TEXT," // 0: orderId
                        + "\"DCORDER\" TEXT," // 1: dcorder
                        + "\"STATUS\" INTEGER," // 2: status
                        + "\"ORDER_TYPE\" INTEGER," // 3: orderType
                        + "\"TENANT_ID\" INTEGER," // 4: tenantId
                        + "\"POI_ID\" INTEGER" // 5: poiId
                        + ");");
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "297c710430d68d1941a404b3dcf2ab2c", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "297c710430d68d1941a404b3dcf2ab2c", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false this yields DROP TABLE "ORDER_RECEIVING_CACHE", which raises an
            // error when the table is absent.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_RECEIVING_CACHE\"";
            db.execSQL(sql);
        }
    }

    /**
     * Marks the entity to the base class as updateable rather than read-only.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    public final void bindEntity(org.greenrobot.greendao.database.DatabaseStatement stmt, OrderReceivingCache entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ed1f0932f30c97285fae35609240c726", new Class[]{org.greenrobot.greendao.database.DatabaseStatement.class, OrderReceivingCache.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ed1f0932f30c97285fae35609240c726", new Class[]{org.greenrobot.greendao.database.DatabaseStatement.class, OrderReceivingCache.class}, Void.TYPE);
        } else {
            // Clearing first matters because a null field is simply not bound. Its parameter then
            // stays unbound and SQLite treats it as NULL, instead of keeping the previous entity's
            // value.
            stmt.clearBindings();

            String orderId = entity.getOrderId();
            if (orderId != null) {
                // Parameter 1 is orderId, column ordinal 0 plus one.
                stmt.bindString(1, orderId);
            }

            String dcorderId = entity.getDcorder();
            if (dcorderId != null) {
                stmt.bindString(2, dcorderId);
            }

            java.lang.Integer status = entity.getStatus();
            if (status != null) {
                // Integer fields are widened to long for bindLong; a null skips the bind, so the
                // column stores NULL.
                stmt.bindLong(3, status.intValue());
            }

            java.lang.Integer orderType = entity.getOrderType();
            if (orderType != null) {
                stmt.bindLong(4, orderType.intValue());
            }

            java.lang.Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(5, tenantId.intValue());
            }

            java.lang.Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(6, poiId.intValue());
            }
        }
    }

    public final void bindStatement(android.database.sqlite.SQLiteStatement stmt, OrderReceivingCache entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "58667d60a7019b4960ab9070d7f4069d", new Class[]{SQLiteStatement.class, OrderReceivingCache.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "58667d60a7019b4960ab9070d7f4069d", new Class[]{SQLiteStatement.class, OrderReceivingCache.class}, Void.TYPE);
        } else {
            // Same binding sequence as bindEntity, applied to the platform SQLiteStatement type.
            stmt.clearBindings();

            String orderId = entity.getOrderId();
            if (orderId != null) {
                stmt.bindString(1, orderId);
            }

            String dcorderId = entity.getDcorder();
            if (dcorderId != null) {
                stmt.bindString(2, dcorderId);
            }

            java.lang.Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(3, status.intValue());
            }

            java.lang.Integer orderType = entity.getOrderType();
            if (orderType != null) {
                stmt.bindLong(4, orderType.intValue());
            }

            java.lang.Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(5, tenantId.intValue());
            }

            java.lang.Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(6, poiId.intValue());
            }
        }
    }

    /**
     * No key column exists, so the cursor and offset are ignored.
     */
    public java.lang.Void readNullKey(Cursor cursor, int offset) {

        return null;
    }

    public OrderReceivingCache cursorToEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0a18991576ef3309c6c863133ecd5a4f", new Class[]{Cursor.class, Integer.TYPE}, OrderReceivingCache.class)) {
            return (OrderReceivingCache) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0a18991576ef3309c6c863133ecd5a4f", new Class[]{Cursor.class, Integer.TYPE}, OrderReceivingCache.class);
        } else {
            // offset is where this entity's first column sits in the cursor, so offset+k reads
            // ordinal k. With offset 2, orderId comes from column 2 and poiId from column 7. Each
            // column is tested with isNull first so that SQL NULL becomes a null String or Integer
            // rather than a default value. Arguments are passed in ordinal order.
            OrderReceivingCache entity = new OrderReceivingCache( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dcorder
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // status
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // orderType
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tenantId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // poiId
            );
            return entity;
        }
    }

    public void fillEntity(Cursor cursor, OrderReceivingCache entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "b54ab14acdaf7015276a173878e68225", new Class[]{Cursor.class, OrderReceivingCache.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "b54ab14acdaf7015276a173878e68225", new Class[]{Cursor.class, OrderReceivingCache.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Every field is overwritten, including with null, so nothing from the entity's
            // earlier state survives the refill.
            entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setDcorder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
            entity.setOrderType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
            entity.setTenantId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
            entity.setPoiId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        }

    }

    /**
     * Returns null and leaves the entity untouched; rowId is unused because there is no key to
     * assign.
     */
    public final java.lang.Void assignKeyAfterInsert(OrderReceivingCache entity, long rowId) {

        return null;
    }

    /**
     * No key exists, so every entity reports null as its key.
     */
    public java.lang.Void keyOf(OrderReceivingCache entity) {

        return null;
    }

    /**
     * Always false, so the base class never treats an entity of this table as having a key.
     */
    public boolean hasEntityKey(OrderReceivingCache entity) {

        return false;
    }
}
