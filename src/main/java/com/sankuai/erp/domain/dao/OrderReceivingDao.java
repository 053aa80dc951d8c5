package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_RECEIVING", in the form of the other DAOs of this schema.
 */
public class OrderReceivingDao extends AbstractDao<OrderReceiving, Long> {

    public static final String TABLENAME = "ORDER_RECEIVING";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property Dcorder = new Property(2, String.class, "dcorder", false, "DCORDER");
        public final static Property Status = new Property(3, Integer.class, "status", false, "STATUS");
        public final static Property OrderType = new Property(4, Integer.class, "orderType", false, "ORDER_TYPE");
        public final static Property TenantId = new Property(5, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(6, Integer.class, "poiId", false, "POI_ID");
    }

    public OrderReceivingDao(DaoConfig config) {
        super(config);
    }

    public OrderReceivingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_RECEIVING\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"DCORDER\" TEXT," + // 2: dcorder
                "\"STATUS\" INTEGER," + // 3: status
                "\"ORDER_TYPE\" INTEGER," + // 4: orderType
                "\"TENANT_ID\" INTEGER," + // 5: tenantId
                "\"POI_ID\" INTEGER);"); // 6: poiId
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_RECEIVING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderReceiving entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        String dcorder = entity.getDcorder();
        if (dcorder != null) {
            stmt.bindString(3, dcorder);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(4, status);
        }
        Integer orderType = entity.getOrderType();
        if (orderType != null) {
            stmt.bindLong(5, orderType);
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(6, tenantId);
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(7, poiId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderReceiving entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        String dcorder = entity.getDcorder();
        if (dcorder != null) {
            stmt.bindString(3, dcorder);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(4, status);
        }
        Integer orderType = entity.getOrderType();
        if (orderType != null) {
            stmt.bindLong(5, orderType);
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(6, tenantId);
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(7, poiId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderReceiving readEntity(Cursor cursor, int offset) {
        return new OrderReceiving(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dcorder
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // status
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // orderType
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // tenantId
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // poiId
        );
    }

    @Override
    public void readEntity(Cursor cursor, OrderReceiving entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDcorder(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setOrderType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTenantId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPoiId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderReceiving entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderReceiving entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OrderReceiving entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
