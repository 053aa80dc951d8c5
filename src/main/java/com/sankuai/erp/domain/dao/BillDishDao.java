/*
 * Maps BillDish objects to rows of the BILL_DISH SQLite table for greenDAO's AbstractDao. The
 * static createTable and dropTable calls build and remove the schema. The two bindValues overloads
 * copy an entity into an insert or update statement, and the readEntity overloads and readKey
 * rebuild it from a cursor. Column order is shared by Properties, the CREATE TABLE text, the bind
 * indexes and the cursor offsets. Every method first asks PatchProxy whether a patch covers it
 * and, if so, hands the call over and skips the body.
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
 * The key type is Long, taken from the autoincrement "_id" column, so getKey, readKey and
 * updateKeyAfterInsert all deal in Long values.
 */
public class BillDishDao extends AbstractDao<BillDish, Long> {

    /**
     * Properties of entity BillDish.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal: the cursor reads it at offset +
         * ordinal and the statement binds it at ordinal + 1. For example Price is 13, read at
         * offset + 13 and bound at 14. Only Id carries the primary-key flag, and it maps to "_id"
         * rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BillId = new Property(1, String.class, "billId", false, "BILL_ID");
        public final static Property OrderId = new Property(2, String.class, "orderId", false, "ORDER_ID");
        public final static Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(4, Integer.class, "poiId", false, "POI_ID");
        public final static Property SerialNo = new Property(5, Integer.class, "serialNo", false, "SERIAL_NO");
        public final static Property SkuId = new Property(6, Integer.class, "skuId", false, "SKU_ID");
        public final static Property SpuId = new Property(7, Integer.class, "spuId", false, "SPU_ID");
        public final static Property IsCombo = new Property(8, Integer.class, "isCombo", false, "IS_COMBO");
        public final static Property Type = new Property(9, Integer.class, "type", false, "TYPE");
        public final static Property Temp = new Property(10, Integer.class, "temp", false, "TEMP");
        public final static Property Count = new Property(11, Integer.class, "count", false, "COUNT");
        /**
         * WeightCount is the only Double column; it is stored as REAL and goes through bindDouble
         * and getDouble, while the other numeric columns use the long or int calls.
         */
        public final static Property WeightCount = new Property(12, Double.class, "weightCount", false, "WEIGHT_COUNT");
        public final static Property Price = new Property(13, Integer.class, "price", false, "PRICE");
        public final static Property ActualPrice = new Property(14, Integer.class, "actualPrice", false, "ACTUAL_PRICE");
        public final static Property TotalPrice = new Property(15, Integer.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property GroupId = new Property(16, Integer.class, "groupId", false, "GROUP_ID");
        public final static Property Status = new Property(17, Integer.class, "status", false, "STATUS");
        public final static Property SpuCount = new Property(18, Integer.class, "spuCount", false, "SPU_COUNT");
        public final static Property ApportionPrice = new Property(19, Integer.class, "apportionPrice", false, "APPORTION_PRICE");
        /**
         * CreatedTime is a Long rather than an Integer, so it is read with getLong and keeps its
         * full 64-bit range.
         */
        public final static Property CreatedTime = new Property(20, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property DishNo = new Property(21, String.class, "dishNo", false, "DISH_NO");
        public final static Property ParentDishNo = new Property(22, String.class, "parentDishNo", false, "PARENT_DISH_NO");
        public final static Property ParentType = new Property(23, String.class, "parentType", false, "PARENT_TYPE");
    }

    /**
     * Must match the quoted name used in createTable, dropTable and the index statement.
     */
    public static final String TABLENAME = "BILL_DISH";
    /**
     * Static hook passed into every PatchProxy check in this class, including those in the static
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Standard basic constructor.
     */
    public BillDishDao(DaoConfig config) {
        // Java requires super to run first, so the patch check below can only act after the base
        // DAO is built. With no else branch, a patch can add to construction but not replace it.
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "002a4888ba95b85cfe4ac978b01314f1", new Class[]{DaoConfig.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "002a4888ba95b85cfe4ac978b01314f1", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Constructor with a session.
     */
    public BillDishDao(DaoConfig config, DaoSession daoSession) {
        // Same as the one-argument constructor, but also gives the base DAO the session.
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "c1a33f1f4231cc016ef8612522b21f99", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "c1a33f1f4231cc016ef8612522b21f99", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the patch call, and the receiver
        // is null because the method is static.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "ad94e23e1c63a8261101c8657c065297", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "ad94e23e1c63a8261101c8657c065297", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Applied to both statements. With true, the sequence becomes CREATE TABLE IF NOT
            // EXISTS "BILL_DISH" followed by CREATE INDEX IF NOT EXISTS IDX_BILL_DISH_BILL_ID.
            // With false, execSQL fails if the table or index already exists.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Column order here must stay identical to the Properties ordinals, since bindValues
            // and readEntity address columns by position, not by name.
            db.execSQL("CREATE TABLE " + constraint + "\"BILL_DISH\" (" + //
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"BILL_ID\" TEXT," + // 1: billId
                    "\"ORDER_ID\" TEXT," + // 2: orderId
                    "\"TENANT_ID\" INTEGER," + // 3: tenantId
                    "\"POI_ID\" INTEGER," + // 4: poiId
                    "\"SERIAL_NO\" INTEGER," + // 5: serialNo
                    "\"SKU_ID\" INTEGER," + // 6: skuId
                    "\"SPU_ID\" INTEGER," + // 7: spuId
                    "\"IS_COMBO\" INTEGER," + // 8: isCombo
                    "\"TYPE\" INTEGER," + // 9: type
                    "\"TEMP\" INTEGER," + // 10: temp
                    "\"COUNT\" INTEGER," + // 11: count
                    "\"WEIGHT_COUNT\" REAL," + // 12: weightCount
                    "\"PRICE\" INTEGER," + // 13: price
                    "\"ACTUAL_PRICE\" INTEGER," + // 14: actualPrice
                    "\"TOTAL_PRICE\" INTEGER," + // 15: totalPrice
                    "\"GROUP_ID\" INTEGER," + // 16: groupId
                    "\"STATUS\" INTEGER," + // 17: status
                    "\"SPU_COUNT\" INTEGER," + // 18: spuCount
                    "\"APPORTION_PRICE\" INTEGER," + // 19: apportionPrice
                    "\"CREATED_TIME\" INTEGER," + // 20: createdTime
                    "\"DISH_NO\" TEXT," + // 21: dishNo
                    "\"PARENT_DISH_NO\" TEXT," + // 22: parentDishNo
                    "\"PARENT_TYPE\" TEXT);"); // 23: parentType
            // Indexes BILL_ID ascending so lookups and ordering by bill do not scan the whole
            // table.
            db.execSQL("CREATE INDEX " + constraint + "IDX_BILL_DISH_BILL_ID ON BILL_DISH" +
                    " (\"BILL_ID\" ASC);");
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // The flag is boxed as a Byte for the patch call, the same way as in createTable.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "eb3bf350716bdee961055c9f064bdaa3", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "eb3bf350716bdee961055c9f064bdaa3", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists true, a missing table is not an error; with false, SQLite raises one.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_DISH\"";
            db.execSQL(sql);
        }
    }

    /**
     * Fills statement parameters in column order for greenDAO's own DatabaseStatement wrapper. It
     * must match the SQLiteStatement overload below field for field.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BillDish entity) {
        // A patched version receives the same statement and entity and does all the binding
        // itself, so the early return skips every bind below.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "74f32d15c6bcc3ce78afb5dac46a4990", new Class[]{DatabaseStatement.class, BillDish.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "74f32d15c6bcc3ce78afb5dac46a4990", new Class[]{DatabaseStatement.class, BillDish.class}, Void.TYPE);
            return;
        }
        // The statement may be reused across entities, so earlier values are cleared first.
        // Otherwise a field that is null now would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, which inserts NULL into the INTEGER PRIMARY KEY
        // AUTOINCREMENT column so SQLite assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each field below follows the same rule: a null getter result leaves its parameter
        // unbound and the column is written as NULL; a non-null value is bound at its ordinal plus
        // one.
        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(2, billId);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(3, orderId);
        }

        // Integer values are unboxed and widened to long for bindLong, since the statement API has
        // no int binder.
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        Integer serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindLong(6, serialNo);
        }

        Integer skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindLong(7, skuId);
        }

        Integer spuId = entity.getSpuId();
        if (spuId != null) {
            stmt.bindLong(8, spuId);
        }

        Integer isCombo = entity.getIsCombo();
        if (isCombo != null) {
            stmt.bindLong(9, isCombo);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(10, type);
        }

        Integer temp = entity.getTemp();
        if (temp != null) {
            stmt.bindLong(11, temp);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(12, count);
        }

        // The one bindDouble call, matching the REAL column at ordinal 12.
        Double weightCount = entity.getWeightCount();
        if (weightCount != null) {
            stmt.bindDouble(13, weightCount);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(14, price);
        }

        Integer actualPrice = entity.getActualPrice();
        if (actualPrice != null) {
            stmt.bindLong(15, actualPrice);
        }

        Integer totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindLong(16, totalPrice);
        }

        Integer groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(17, groupId);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(18, status);
        }

        Integer spuCount = entity.getSpuCount();
        if (spuCount != null) {
            stmt.bindLong(19, spuCount);
        }

        Integer apportionPrice = entity.getApportionPrice();
        if (apportionPrice != null) {
            stmt.bindLong(20, apportionPrice);
        }

        // createdTime is already a Long and is bound without any narrowing.
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(21, createdTime);
        }

        String dishNo = entity.getDishNo();
        if (dishNo != null) {
            stmt.bindString(22, dishNo);
        }

        String parentDishNo = entity.getParentDishNo();
        if (parentDishNo != null) {
            stmt.bindString(23, parentDishNo);
        }

        // Parameter 24 is the last placeholder, matching the 24 columns from "_id" to PARENT_TYPE.
        String parentType = entity.getParentType();
        if (parentType != null) {
            stmt.bindString(24, parentType);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; any
     * column change has to be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BillDish entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "6a4208fc943498460cb0a1a7f6114def", new Class[]{SQLiteStatement.class, BillDish.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "6a4208fc943498460cb0a1a7f6114def", new Class[]{SQLiteStatement.class, BillDish.class}, Void.TYPE);
            return;
        }
        // Clears parameters left from the last entity bound with this statement, as in the other
        // overload.
        stmt.clearBindings();

        // As above, a null id lets SQLite generate the key on insert.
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

        Integer serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindLong(6, serialNo);
        }

        Integer skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindLong(7, skuId);
        }

        Integer spuId = entity.getSpuId();
        if (spuId != null) {
            stmt.bindLong(8, spuId);
        }

        Integer isCombo = entity.getIsCombo();
        if (isCombo != null) {
            stmt.bindLong(9, isCombo);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(10, type);
        }

        Integer temp = entity.getTemp();
        if (temp != null) {
            stmt.bindLong(11, temp);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(12, count);
        }

        Double weightCount = entity.getWeightCount();
        if (weightCount != null) {
            stmt.bindDouble(13, weightCount);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(14, price);
        }

        Integer actualPrice = entity.getActualPrice();
        if (actualPrice != null) {
            stmt.bindLong(15, actualPrice);
        }

        Integer totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindLong(16, totalPrice);
        }

        Integer groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindLong(17, groupId);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(18, status);
        }

        Integer spuCount = entity.getSpuCount();
        if (spuCount != null) {
            stmt.bindLong(19, spuCount);
        }

        Integer apportionPrice = entity.getApportionPrice();
        if (apportionPrice != null) {
            stmt.bindLong(20, apportionPrice);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(21, createdTime);
        }

        String dishNo = entity.getDishNo();
        if (dishNo != null) {
            stmt.bindString(22, dishNo);
        }

        String parentDishNo = entity.getParentDishNo();
        if (parentDishNo != null) {
            stmt.bindString(23, parentDishNo);
        }

        String parentType = entity.getParentType();
        if (parentType != null) {
            stmt.bindString(24, parentType);
        }
    }

    /**
     * Reads only the primary key, which sits at the first column of this entity's block in the
     * cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset + 0 is the "_id" column; a NULL there gives a null key rather than 0, because
        // isNull is checked before getLong.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "7e009dad4bd7a30c57555b6f6dade955", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy
                .accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "7e009dad4bd7a30c57555b6f6dade955", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new BillDish from a cursor row whose entity columns start at offset, so the same
     * code works whether the entity's columns begin at position 0 or further into a wider row.
     */
    @Override
    public BillDish readEntity(Cursor cursor, int offset) {
        // Arguments go to the BillDish constructor in column order 0 to 23. Each one is null when
        // the column is NULL; otherwise it is read with the getter matching its Java type, for
        // example offset + 12 with getDouble for weightCount.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "34b584da19c393e0bc7169b1cb0d2820", new Class[]{Cursor.class, Integer.TYPE}, BillDish.class) ? (BillDish) PatchProxy
                .accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "34b584da19c393e0bc7169b1cb0d2820", new Class[]{Cursor.class, Integer.TYPE}, BillDish.class) : new BillDish( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // billId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tenantId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // poiId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // serialNo
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // skuId
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // spuId
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // isCombo
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // type
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // temp
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // count
                cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // weightCount
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // price
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // actualPrice
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // totalPrice
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // groupId
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // status
                cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // spuCount
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // apportionPrice
                cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // createdTime
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // dishNo
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // parentDishNo
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // parentType
        );
    }

    /**
     * Overwrites every field of an existing entity from the cursor instead of allocating one. This
     * is the path enabled by isEntityUpdateable returning true.
     */
    @Override
    public void readEntity(Cursor cursor, BillDish entity, int offset) {
        // When a patch handles the refresh, the entity is left to it and none of the setters below
        // run.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "3da05c465a04c99a194d5c42405a1a7b", new Class[]{Cursor.class, BillDish.class, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "3da05c465a04c99a194d5c42405a1a7b", new Class[]{Cursor.class, BillDish.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // All 24 setters run unconditionally, so a NULL column resets that field to null rather
        // than keeping the entity's old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBillId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPoiId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSerialNo(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSkuId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSpuId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setIsCombo(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setTemp(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        // The same ordinal-to-offset mapping as the constructor path; weightCount is the only
        // field read with getDouble.
        entity.setWeightCount(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setPrice(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setActualPrice(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setTotalPrice(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setGroupId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setStatus(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setSpuCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setApportionPrice(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        // createdTime is read with getLong; the Integer fields around it use getInt.
        entity.setCreatedTime(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setDishNo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setParentDishNo(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setParentType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
    }

    /**
     * Called after an insert with the row id SQLite produced; copying it into the entity lets
     * later updates and deletes find the row.
     */
    @Override
    public final Long updateKeyAfterInsert(BillDish entity, long rowId) {
        // A patched version returns its own Long, and the entity is not changed here.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "2981a1da194e759aac3b2451448233d9", new Class[]{BillDish.class, Long.TYPE}, Long.class)){
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "2981a1da194e759aac3b2451448233d9", new Class[]{BillDish.class, Long.TYPE}, Long.class);
        }
        // rowId is a primitive long and is boxed into the Long id; the same value is returned as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns the entity's id, or null when the entity itself is null or has not been inserted
     * yet.
     */
    @Override
    public Long getKey(BillDish entity) {
        // The null check covers only the entity; a non-null entity with no id also yields null.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "f4494fd4103f6d82741a155074cd5d12", new Class[]{BillDish.class}, Long.class) ? (Long) PatchProxy
                .accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "f4494fd4103f6d82741a155074cd5d12", new Class[]{BillDish.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * Reports whether the entity already has a primary key. Unlike getKey, it calls getId
     * directly, so the entity must be non-null.
     */
    @Override
    public boolean hasKey(BillDish entity) {
        // The patched result comes back as a Boolean and is unboxed with booleanValue to fit the
        // primitive return type.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "0e9d43343897b761dcf1669fa00165a2", new Class[]{BillDish.class}, Boolean.TYPE) ? ((Boolean) PatchProxy
                .accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "0e9d43343897b761dcf1669fa00165a2", new Class[]{BillDish.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao refresh existing BillDish objects in place through the
     * three-argument readEntity. Unlike the other methods, this one has no PatchProxy check.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
