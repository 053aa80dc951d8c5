package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROTA", in the form of the other DAOs of this schema.
 */
public class RotaDao extends AbstractDao<Rota, Long> {

    public static final String TABLENAME = "ROTA";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OperateId = new Property(1, String.class, "operateId", false, "OPERATE_ID");
        public final static Property RotaId = new Property(2, String.class, "rotaId", false, "ROTA_ID");
        public final static Property Cashier = new Property(3, Integer.class, "cashier", false, "CASHIER");
        public final static Property OrderSummary = new Property(4, String.class, "orderSummary", false, "ORDER_SUMMARY");
        public final static Property PaySummary = new Property(5, String.class, "paySummary", false, "PAY_SUMMARY");
        public final static Property RefundSummary = new Property(6, String.class, "refundSummary", false, "REFUND_SUMMARY");
        public final static Property ReduceSummary = new Property(7, String.class, "reduceSummary", false, "REDUCE_SUMMARY");
        public final static Property DishSummary = new Property(8, String.class, "dishSummary", false, "DISH_SUMMARY");
        public final static Property DishCateSummary = new Property(9, String.class, "dishCateSummary", false, "DISH_CATE_SUMMARY");
        public final static Property OpenRotaTime = new Property(10, Long.class, "openRotaTime", false, "OPEN_ROTA_TIME");
        public final static Property CloseRotaTime = new Property(11, Long.class, "closeRotaTime", false, "CLOSE_ROTA_TIME");
        public final static Property CreatedTime = new Property(12, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property Creator = new Property(13, Integer.class, "creator", false, "CREATOR");
        public final static Property ModifyTime = new Property(14, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Modifier = new Property(15, Integer.class, "modifier", false, "MODIFIER");
        public final static Property TenantId = new Property(16, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(17, Integer.class, "poiId", false, "POI_ID");
        public final static Property IsSynchronized = new Property(18, Boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
        public final static Property Status = new Property(19, Integer.class, "status", false, "STATUS");
    }

    public RotaDao(DaoConfig config) {
        super(config);
    }

    public RotaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROTA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OPERATE_ID\" TEXT," + // 1: operateId
                "\"ROTA_ID\" TEXT," + // 2: rotaId
                "\"CASHIER\" INTEGER," + // 3: cashier
                "\"ORDER_SUMMARY\" TEXT," + // 4: orderSummary
                "\"PAY_SUMMARY\" TEXT," + // 5: paySummary
                "\"REFUND_SUMMARY\" TEXT," + // 6: refundSummary
                "\"REDUCE_SUMMARY\" TEXT," + // 7: reduceSummary
                "\"DISH_SUMMARY\" TEXT," + // 8: dishSummary
                "\"DISH_CATE_SUMMARY\" TEXT," + // 9: dishCateSummary
                "\"OPEN_ROTA_TIME\" INTEGER," + // 10: openRotaTime
                "\"CLOSE_ROTA_TIME\" INTEGER," + // 11: closeRotaTime
                "\"CREATED_TIME\" INTEGER," + // 12: createdTime
                "\"CREATOR\" INTEGER," + // 13: creator
                "\"MODIFY_TIME\" INTEGER," + // 14: modifyTime
                "\"MODIFIER\" INTEGER," + // 15: modifier
                "\"TENANT_ID\" INTEGER," + // 16: tenantId
                "\"POI_ID\" INTEGER," + // 17: poiId
                "\"IS_SYNCHRONIZED\" INTEGER," + // 18: isSynchronized
                "\"STATUS\" INTEGER);"); // 19: status
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROTA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Rota entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String operateId = entity.getOperateId();
        if (operateId != null) {
            stmt.bindString(2, operateId);
        }
        String rotaId = entity.getRotaId();
        if (rotaId != null) {
            stmt.bindString(3, rotaId);
        }
        Integer cashier = entity.getCashier();
        if (cashier != null) {
            stmt.bindLong(4, cashier);
        }
        String orderSummary = entity.getOrderSummary();
        if (orderSummary != null) {
            stmt.bindString(5, orderSummary);
        }
        String paySummary = entity.getPaySummary();
        if (paySummary != null) {
            stmt.bindString(6, paySummary);
        }
        String refundSummary = entity.getRefundSummary();
        if (refundSummary != null) {
            stmt.bindString(7, refundSummary);
        }
        String reduceSummary = entity.getReduceSummary();
        if (reduceSummary != null) {
            stmt.bindString(8, reduceSummary);
        }
        String dishSummary = entity.getDishSummary();
        if (dishSummary != null) {
            stmt.bindString(9, dishSummary);
        }
        String dishCateSummary = entity.getDishCateSummary();
        if (dishCateSummary != null) {
            stmt.bindString(10, dishCateSummary);
        }
        Long openRotaTime = entity.getOpenRotaTime();
        if (openRotaTime != null) {
            stmt.bindLong(11, openRotaTime);
        }
        Long closeRotaTime = entity.getCloseRotaTime();
        if (closeRotaTime != null) {
            stmt.bindLong(12, closeRotaTime);
        }
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(13, createdTime);
        }
        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(14, creator);
        }
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(15, modifyTime);
        }
        Integer modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindLong(16, modifier);
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(17, tenantId);
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(18, poiId);
        }
        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindLong(19, isSynchronized ? 1L : 0L);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(20, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Rota entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String operateId = entity.getOperateId();
        if (operateId != null) {
            stmt.bindString(2, operateId);
        }
        String rotaId = entity.getRotaId();
        if (rotaId != null) {
            stmt.bindString(3, rotaId);
        }
        Integer cashier = entity.getCashier();
        if (cashier != null) {
            stmt.bindLong(4, cashier);
        }
        String orderSummary = entity.getOrderSummary();
        if (orderSummary != null) {
            stmt.bindString(5, orderSummary);
        }
        String paySummary = entity.getPaySummary();
        if (paySummary != null) {
            stmt.bindString(6, paySummary);
        }
        String refundSummary = entity.getRefundSummary();
        if (refundSummary != null) {
            stmt.bindString(7, refundSummary);
        }
        String reduceSummary = entity.getReduceSummary();
        if (reduceSummary != null) {
            stmt.bindString(8, reduceSummary);
        }
        String dishSummary = entity.getDishSummary();
        if (dishSummary != null) {
            stmt.bindString(9, dishSummary);
        }
        String dishCateSummary = entity.getDishCateSummary();
        if (dishCateSummary != null) {
            stmt.bindString(10, dishCateSummary);
        }
        Long openRotaTime = entity.getOpenRotaTime();
        if (openRotaTime != null) {
            stmt.bindLong(11, openRotaTime);
        }
        Long closeRotaTime = entity.getCloseRotaTime();
        if (closeRotaTime != null) {
            stmt.bindLong(12, closeRotaTime);
        }
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(13, createdTime);
        }
        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(14, creator);
        }
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(15, modifyTime);
        }
        Integer modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindLong(16, modifier);
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(17, tenantId);
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(18, poiId);
        }
        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            stmt.bindLong(19, isSynchronized ? 1L : 0L);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(20, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Rota readEntity(Cursor cursor, int offset) {
        return new Rota(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // operateId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rotaId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // cashier
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderSummary
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paySummary
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // refundSummary
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // reduceSummary
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dishSummary
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dishCateSummary
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // openRotaTime
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // closeRotaTime
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // createdTime
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // creator
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // modifyTime
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // modifier
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // tenantId
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // poiId
                cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isSynchronized
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19) // status
        );
    }

    @Override
    public void readEntity(Cursor cursor, Rota entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOperateId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRotaId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCashier(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setOrderSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaySummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRefundSummary(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReduceSummary(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDishSummary(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDishCateSummary(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOpenRotaTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCloseRotaTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreatedTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCreator(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setModifyTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setModifier(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTenantId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPoiId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsSynchronized(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setStatus(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(Rota entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Rota entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Rota entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
