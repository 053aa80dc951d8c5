/*
 * Stores OrderReceivingCache objects in the SQLite table ORDER_RECEIVING_CACHE and reads them
 * back, by filling in greenDAO's AbstractDao hooks. The table has six nullable columns and no
 * primary key, so the key type is Void and every key hook reports that there is no key. Three
 * things share one fixed column order: bindValues writes fields to statement parameters 1–6,
 * readEntity reads cursor columns offset to offset+5, and Properties numbers them 0–5. Changing
 * one without the others misaligns the data. Each non-trivial method first asks Robust's
 * PatchProxy whether a patch replaces it; if so, the call goes to accessDispatch instead of the
 * local body.
 */
package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.client.dao.OrderReceivingCache;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class OrderReceivingCacheDao extends AbstractDao<OrderReceivingCache, Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ORDER_RECEIVING_CACHE";

    public OrderReceivingCacheDao(org.greenrobot.greendao.internal.DaoConfig daoConfig) {
        super(daoConfig);
        // The body after this check is empty, so a patched or unpatched constructor ends up in the
        // same state once super has run.
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig}, this, changeQuickRedirect, false, "068f95886626932226006060feb2695e", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig}, this, changeQuickRedirect, false, "068f95886626932226006060feb2695e", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor, but also passes the DaoSession to AbstractDao.
     */
    public OrderReceivingCacheDao(org.greenrobot.greendao.internal.DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "bc120afe03e8ebea004ce21997f1d123", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "bc120afe03e8ebea004ce21997f1d123", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The boolean argument is boxed as a Byte, 1 or 0, so it fits the Object[] handed to the
        // patch check.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "69e07f4e069efbb92c65394de8fdff23", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "69e07f4e069efbb92c65394de8fdff23", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The columns carry no PRIMARY KEY and no NOT NULL, so duplicate rows and all-null rows
        // are both accepted. With ifNotExists true, calling this on an existing table does nothing
        // instead of failing.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ORDER_RECEIVING_CACHE\" (" + "\"ORDER_ID\" TEXT," + "\"DCORDER\" TEXT," + "\"STATUS\" INTEGER," + "\"ORDER_TYPE\" INTEGER," + "\"TENANT_ID\" INTEGER," + "\"POI_ID\" INTEGER);");
    }

    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8238f5a2456ca839ff7803476c6aff47", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8238f5a2456ca839ff7803476c6aff47", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // For example, ifExists true gives DROP TABLE IF EXISTS "ORDER_RECEIVING_CACHE"; with
            // false, dropping a missing table raises an SQL error.
            db.execSQL(new StringBuilder().append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"ORDER_RECEIVING_CACHE\"").toString());
        }
    }

    /**
     * Binds against the raw Android statement; its steps must match the DatabaseStatement overload
     * below.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(SQLiteStatement stmt, OrderReceivingCache entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "71a0bb8261cb812c6c3f77b1424942c3", new Class[]{SQLiteStatement.class, OrderReceivingCache.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "71a0bb8261cb812c6c3f77b1424942c3", new Class[]{SQLiteStatement.class, OrderReceivingCache.class}, Void.TYPE);
            return;
        }
        // Clearing first matters because the statement is reused. A null field is then left
        // unbound and stored as SQL NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
        String order_id = entity.getOrderId();
        if (order_id != null) {
            stmt.bindString(1, order_id);
        }
        String dcorder = entity.getDcorder();
        if (dcorder != null) {
            stmt.bindString(2, dcorder);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            // Integer fields are unboxed and widened to long, since SQLite integer parameters bind
            // only through bindLong.
            stmt.bindLong(3, status.intValue());
        }
        Integer order_type = entity.getOrderType();
        if (order_type != null) {
            stmt.bindLong(4, order_type.intValue());
        }
        Integer tenant_id = entity.getTenantId();
        if (tenant_id != null) {
            stmt.bindLong(5, tenant_id.intValue());
        }
        Integer po_id = entity.getPoiId();
        if (po_id != null) {
            stmt.bindLong(6, po_id.intValue());
        }
    }

    /**
     * Same binding as above, through greenDAO's Database wrapper; keep the two overloads
     * identical.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, OrderReceivingCache entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "b6f52d2652229079145518f0099dcf02", new Class[]{org.greenrobot.greendao.database.DatabaseStatement.class, OrderReceivingCache.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "b6f52d2652229079145518f0099dcf02", new Class[]{org.greenrobot.greendao.database.DatabaseStatement.class, OrderReceivingCache.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        String order_id = entity.getOrderId();
        if (order_id != null) {
            stmt.bindString(1, order_id);
        }
        String dcorder = entity.getDcorder();
        if (dcorder != null) {
            stmt.bindString(2, dcorder);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status.intValue());
        }
        Integer order_type = entity.getOrderType();
        if (order_type != null) {
            stmt.bindLong(4, order_type.intValue());
        }
        Integer tenant_id = entity.getTenantId();
        if (tenant_id != null) {
            stmt.bindLong(5, tenant_id.intValue());
        }
        Integer po_id = entity.getPoiId();
        if (po_id != null) {
            stmt.bindLong(6, po_id.intValue());
        }
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read from a row.
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public OrderReceivingCache readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "64b8ad91b4adbd0b34870caeac53e40b", new Class[]{Cursor.class, Integer.TYPE}, OrderReceivingCache.class)) {
            return (OrderReceivingCache) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "64b8ad91b4adbd0b34870caeac53e40b", new Class[]{Cursor.class, Integer.TYPE}, OrderReceivingCache.class);
        }
        // Each isNull check keeps SQL NULL as Java null, because getInt would return 0 for it. For
        // example, at offset 0 a row with STATUS NULL and ORDER_TYPE 2 gives status null and
        // orderType 2.
        return new OrderReceivingCache(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(5 + offset) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, OrderReceivingCache entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "894c2cca4ddbf934644fcbecfe6fb0eb", new Class[]{Cursor.class, OrderReceivingCache.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "894c2cca4ddbf934644fcbecfe6fb0eb", new Class[]{Cursor.class, OrderReceivingCache.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Fills an existing object in place, in the same column order, and writes null into fields
        // whose column is NULL.
        entity.setOrderId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDcorder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setOrderType(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setTenantId(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setPoiId(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final Void updateKeyAfterInsert(OrderReceivingCache entity, long rowId) {
        // The SQLite rowid from an insert is discarded, because the entity has no key field to
        // receive it.
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Void getKey(OrderReceivingCache entity) {
        // Returns null for every entity, so nothing can be looked up or deleted by key.
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(OrderReceivingCache entity) {
        // Always false, so greenDAO treats every entity as having no key.
        return false;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Each Property index is the cursor offset used in readEntity and the column name used in
     * createTable; queries use these to name columns.
     */
    public static class Properties {
        public static final Property OrderId = new Property(0, String.class, "orderId", false, "ORDER_ID");
        public static final Property Dcorder = new Property(1, String.class, "dcorder", false, "DCORDER");
        public static final Property Status = new Property(2, Integer.class, "status", false, "STATUS");
        public static final Property OrderType = new Property(3, Integer.class, "orderType", false, "ORDER_TYPE");
        public static final Property TenantId = new Property(4, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property PoiId = new Property(5, Integer.class, "poiId", false, "POI_ID");

        public Properties() {
        }
    }
}
