package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_VIP", in the form of the other DAOs of this schema.
 */
public class OrderVipDao extends AbstractDao<OrderVip, Long> {

    public static final String TABLENAME = "ORDER_VIP";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(3, Integer.class, "poiId", false, "POI_ID");
        public final static Property VipId = new Property(4, Long.class, "vipId", false, "VIP_ID");
        public final static Property VipNo = new Property(5, String.class, "vipNo", false, "VIP_NO");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(7, String.class, "mobile", false, "MOBILE");
        public final static Property CreatedTime = new Property(8, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(9, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property TradeNo = new Property(10, Long.class, "tradeNo", false, "TRADE_NO");
        public final static Property Type = new Property(11, Integer.class, "type", false, "TYPE");
        public final static Property IsVip2 = new Property(12, Boolean.class, "isVip2", false, "IS_VIP2");
    }

    public OrderVipDao(DaoConfig config) {
        super(config);
    }

    public OrderVipDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_VIP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"TENANT_ID\" INTEGER," + // 2: tenantId
                "\"POI_ID\" INTEGER," + // 3: poiId
                "\"VIP_ID\" INTEGER," + // 4: vipId
                "\"VIP_NO\" TEXT," + // 5: vipNo
                "\"NAME\" TEXT," + // 6: name
                "\"MOBILE\" TEXT," + // 7: mobile
                "\"CREATED_TIME\" INTEGER," + // 8: createdTime
                "\"MODIFY_TIME\" INTEGER," + // 9: modifyTime
                "\"TRADE_NO\" INTEGER," + // 10: tradeNo
                "\"TYPE\" INTEGER," + // 11: type
                "\"IS_VIP2\" INTEGER);"); // 12: isVip2
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_VIP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderVip entity) {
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
        Long vipId = entity.getVipId();
        if (vipId != null) {
            stmt.bindLong(5, vipId);
        }
        String vipNo = entity.getVipNo();
        if (vipNo != null) {
            stmt.bindString(6, vipNo);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(9, createdTime);
        }
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(10, modifyTime);
        }
        Long tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindLong(11, tradeNo);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(12, type);
        }
        Boolean isVip2 = entity.getIsVip2();
        if (isVip2 != null) {
            stmt.bindLong(13, isVip2 ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderVip entity) {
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
        Long vipId = entity.getVipId();
        if (vipId != null) {
            stmt.bindLong(5, vipId);
        }
        String vipNo = entity.getVipNo();
        if (vipNo != null) {
            stmt.bindString(6, vipNo);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(8, mobile);
        }
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(9, createdTime);
        }
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(10, modifyTime);
        }
        Long tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindLong(11, tradeNo);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(12, type);
        }
        Boolean isVip2 = entity.getIsVip2();
        if (isVip2 != null) {
            stmt.bindLong(13, isVip2 ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OrderVip readEntity(Cursor cursor, int offset) {
        return new OrderVip(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // poiId
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // vipId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vipNo
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mobile
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createdTime
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // modifyTime
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // tradeNo
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // type
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0 // isVip2
        );
    }

    @Override
    public void readEntity(Cursor cursor, OrderVip entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPoiId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVipId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setVipNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMobile(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreatedTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setModifyTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTradeNo(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsVip2(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderVip entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderVip entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OrderVip entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
