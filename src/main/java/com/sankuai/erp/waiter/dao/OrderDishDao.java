/*
 * Maps OrderDish entities to and from rows of the ORDER_DISH SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates, loads and deletes entities.
 * Four things share one 25-column order: the Properties ordinals, the column list in createTable,
 * the 1-based bind indices in both bindValues methods, and the cursor offsets in both readEntity
 * methods. A new or moved column must therefore change all of them together. Every method except
 * isEntityUpdateable first asks the Robust PatchProxy whether changeQuickRedirect holds a
 * replacement; if so the replacement runs and the code in the else branch is skipped. Null fields
 * are written as SQL NULL and read back as null, so the wrapper-typed fields round-trip unchanged.
 */
package com.sankuai.erp.waiter.dao;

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
 * 订单商品信息的Dao,继承AbstractDao<实体，主键类型>
 */

public class OrderDishDao extends AbstractDao<OrderDish, Long> {

    /**
     * Robust patch hook shared by all instances and by the static methods; while it holds no patch
     * for a method, that method runs the code in its else branch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The SQL strings in createTable and dropTable spell the same table name again, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "ORDER_DISH";
    /**
     * Properties of entity OrderDish.
     * 订单详细的字段与数据库表中的字段，顺序一致
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to SQLite's "_id" column. Each
         * ordinal is also the cursor offset used in readEntity, and the ordinal plus one is the
         * bind index; for example Status at ordinal 24 is read from offset+24 and bound at index
         * 25.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property OrderTempId = new Property(2, String.class, "orderTempId", false, "ORDER_TEMP_ID");
        /**
         * Integer-typed properties are stored in INTEGER columns, bound with bindLong, which
         * widens the int, and read back with getInt.
         */
        public final static Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property SerialNo = new Property(4, Integer.class, "serialNo", false, "SERIAL_NO");
        public final static Property SkuId = new Property(5, Integer.class, "skuId", false, "SKU_ID");
        public final static Property SkuNo = new Property(6, String.class, "skuNo", false, "SKU_NO");
        public final static Property Specs = new Property(7, String.class, "specs", false, "SPECS");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property SpuId = new Property(9, Integer.class, "spuId", false, "SPU_ID");
        public final static Property SpuName = new Property(10, String.class, "spuName", false, "SPU_NAME");
        public final static Property IsCombo = new Property(11, Integer.class, "isCombo", false, "IS_COMBO");
        public final static Property Type = new Property(12, Integer.class, "type", false, "TYPE");
        public final static Property Serving = new Property(13, Integer.class, "serving", false, "SERVING");
        public final static Property Count = new Property(14, Integer.class, "count", false, "COUNT");
        public final static Property Price = new Property(15, Integer.class, "price", false, "PRICE");
        public final static Property ReviseType = new Property(16, Integer.class, "reviseType", false, "REVISE_TYPE");
        public final static Property RevisePrice = new Property(17, Integer.class, "revisePrice", false, "REVISE_PRICE");
        public final static Property ActualPrice = new Property(18, Integer.class, "actualPrice", false, "ACTUAL_PRICE");
        public final static Property TotalPrice = new Property(19, Integer.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property Comment = new Property(20, String.class, "comment", false, "COMMENT");
        /**
         * Apart from Id, CreatedTime and ModifyTime are the only Long properties; they are read
         * with getLong, so values beyond the int range survive a round trip.
         */
        public final static Property CreatedTime = new Property(21, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(22, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property GroupId = new Property(23, Integer.class, "groupId", false, "GROUP_ID");
        /**
         * Last ordinal, 24; createTable, both bindValues overloads and both readEntity methods all
         * end at this column.
         */
        public final static Property Status = new Property(24, Integer.class, "status", false, "STATUS");
    }


    /**
     * Java requires super(config) to run before the patch check, so a patch can add to
     * construction but cannot replace the AbstractDao setup.
     */
    public OrderDishDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "ba122b180290d20deba10199e2dcbb8b", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "ba122b180290d20deba10199e2dcbb8b", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Variant that also ties the DAO to a DaoSession, which is passed straight to AbstractDao
     * before the same kind of patch check.
     */
    public OrderDishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7fdba3c2b782d8ebed6001b6e8544405", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7fdba3c2b782d8ebed6001b6e8544405", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Because the method is static, the patch check passes null as the target and true as the
        // static flag; the boolean argument is boxed as a Byte of 1 or 0 for the argument array.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9fbf8b1226e0b5792740061f07c5e849", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9fbf8b1226e0b5792740061f07c5e849", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "ORDER_DISH"
            // (...) and does nothing on a database that already has the table; with false, a
            // second call makes SQLite raise an error.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // This column order must match the Properties ordinals, because readEntity reads
            // columns by position, not by name. AUTOINCREMENT on _id lets SQLite assign the key
            // when an insert leaves parameter 1 NULL, and it keeps SQLite from reusing the ids of
            // deleted rows.
            db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DISH\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"ORDER_ID\" TEXT," + // 1: orderId
                    "\"ORDER_TEMP_ID\" TEXT," + // 2: orderTempId
                    "\"TENANT_ID\" INTEGER," + // 3: tenantId
                    "\"SERIAL_NO\" INTEGER," + // 4: serialNo
                    "\"SKU_ID\" INTEGER," + // 5: skuId
                    "\"SKU_NO\" TEXT," + // 6: skuNo
                    "\"SPECS\" TEXT," + // 7: specs
                    "\"NAME\" TEXT," + // 8: name
                    "\"SPU_ID\" INTEGER," + // 9: spuId
                    "\"SPU_NAME\" TEXT," + // 10: spuName
                    "\"IS_COMBO\" INTEGER," + // 11: isCombo
                    "\"TYPE\" INTEGER," + // 12: type
                    "\"SERVING\" INTEGER," + // 13: serving
                    "\"COUNT\" INTEGER," + // 14: count
                    "\"PRICE\" INTEGER," + // 15: price
                    "\"REVISE_TYPE\" INTEGER," + // 16: reviseType
                    "\"REVISE_PRICE\" INTEGER," + // 17: revisePrice
                    "\"ACTUAL_PRICE\" INTEGER," + // 18: actualPrice
                    "\"TOTAL_PRICE\" INTEGER," + // 19: totalPrice
                    "\"COMMENT\" TEXT," + // 20: comment
                    "\"CREATED_TIME\" INTEGER," + // 21: createdTime
                    "\"MODIFY_TIME\" INTEGER," + // 22: modifyTime
                    "\"GROUP_ID\" INTEGER," + // 23: groupId
                    "\"STATUS\" INTEGER);"); // 24: status
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same static-method patch check as createTable, with ifExists boxed as a Byte.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2848b687e3b20e123a90c93b4c140f77", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2848b687e3b20e123a90c93b4c140f77", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists true this yields DROP TABLE IF EXISTS "ORDER_DISH", which does nothing
            // when the table is missing; with false, SQLite fails in that case. Dropping the table
            // discards every stored row.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DISH\"";
            db.execSQL(sql);
        }
    }
    /* 将OrderDish实体中的值绑定到DatabaseStatement的参数上 */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderDish entity) {
        // When a patch is installed, it receives the statement and entity and does all the binding
        // itself.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "bd83a87eb6dc961850e200d954dee4bb", new Class[]{DatabaseStatement.class, OrderDish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "bd83a87eb6dc961850e200d954dee4bb", new Class[]{DatabaseStatement.class, OrderDish.class}, Void.TYPE);
        } else {
            // The statement is reused across entities, so clearing first resets every parameter to
            // NULL. Without this, a null field would keep the value bound for the previous entity.
            stmt.clearBindings();
 
            // Each field follows one pattern: read the wrapper value, bind it only when it is
            // non-null, and otherwise leave the parameter NULL. The index is the Property ordinal
            // plus one, because SQLite parameters start at 1.
            Long id = entity.getId();
            if (id != null) {
                // When id is null, nothing is bound at index 1, so the AUTOINCREMENT column gets a
                // new key, which updateKeyAfterInsert then copies back into the entity.
                stmt.bindLong(1, id);
            }

            String orderId = entity.getOrderId();
            if (orderId != null) {
                stmt.bindString(2, orderId);
            }

            // orderId and orderTempId are separate nullable text columns, so either can be bound
            // while the other stays NULL.
            String orderTempId = entity.getOrderTempId();
            if (orderTempId != null) {
                stmt.bindString(3, orderTempId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                // bindLong takes a long, so the Integer is unboxed and widened; for example, a
                // tenantId of 1001 is stored as the INTEGER 1001.
                stmt.bindLong(4, tenantId);
            }

            Integer serialNo = entity.getSerialNo();
            if (serialNo != null) {
                stmt.bindLong(5, serialNo);
            }

            Integer skuId = entity.getSkuId();
            if (skuId != null) {
                stmt.bindLong(6, skuId);
            }

            String skuNo = entity.getSkuNo();
            if (skuNo != null) {
                stmt.bindString(7, skuNo);
            }

            String specs = entity.getSpecs();
            if (specs != null) {
                stmt.bindString(8, specs);
            }

            String name = entity.getName();
            if (name != null) {
                stmt.bindString(9, name);
            }

            Integer spuId = entity.getSpuId();
            if (spuId != null) {
                stmt.bindLong(10, spuId);
            }

            String spuName = entity.getSpuName();
            if (spuName != null) {
                stmt.bindString(11, spuName);
            }

            Integer isCombo = entity.getIsCombo();
            if (isCombo != null) {
                stmt.bindLong(12, isCombo);
            }

            Integer type = entity.getType();
            if (type != null) {
                stmt.bindLong(13, type);
            }

            Integer serving = entity.getServing();
            if (serving != null) {
                stmt.bindLong(14, serving);
            }

            Integer count = entity.getCount();
            if (count != null) {
                stmt.bindLong(15, count);
            }

            Integer price = entity.getPrice();
            if (price != null) {
                stmt.bindLong(16, price);
            }

            Integer reviseType = entity.getReviseType();
            if (reviseType != null) {
                stmt.bindLong(17, reviseType);
            }

            Integer revisePrice = entity.getRevisePrice();
            if (revisePrice != null) {
                stmt.bindLong(18, revisePrice);
            }

            Integer actualPrice = entity.getActualPrice();
            if (actualPrice != null) {
                stmt.bindLong(19, actualPrice);
            }

            Integer totalPrice = entity.getTotalPrice();
            if (totalPrice != null) {
                stmt.bindLong(20, totalPrice);
            }

            String comment = entity.getComment();
            if (comment != null) {
                stmt.bindString(21, comment);
            }

            // The time fields are Long and are bound without narrowing.
            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(22, createdTime);
            }

            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(23, modifyTime);
            }

            Integer groupId = entity.getGroupId();
            if (groupId != null) {
                stmt.bindLong(24, groupId);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                // Index 25 is the last parameter and matches the 25 columns greenDAO takes from
                // Properties. Adding a column means adding a bind like this in both overloads.
                stmt.bindLong(25, status);
            }
        }
    }
    /* 将OrderDish实体中的值绑定到SQLiteStatement的参数上 */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderDish entity) {
        // Overload for the platform SQLiteStatement. It binds exactly the same indices as the
        // DatabaseStatement version, and the two must change together so a row is written the same
        // way whichever overload AbstractDao calls.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "5eccd1d38107975f4076d70db02d2c20", new Class[]{SQLiteStatement.class, OrderDish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "5eccd1d38107975f4076d70db02d2c20", new Class[]{SQLiteStatement.class, OrderDish.class}, Void.TYPE);
        } else {
            // Cleared for the same reason as in the other overload: a reused statement would
            // otherwise keep stale values wherever a field is null.
            stmt.clearBindings();
 
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String orderId = entity.getOrderId();
            if (orderId != null) {
                stmt.bindString(2, orderId);
            }

            String orderTempId = entity.getOrderTempId();
            if (orderTempId != null) {
                stmt.bindString(3, orderTempId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(4, tenantId);
            }

            Integer serialNo = entity.getSerialNo();
            if (serialNo != null) {
                stmt.bindLong(5, serialNo);
            }

            Integer skuId = entity.getSkuId();
            if (skuId != null) {
                stmt.bindLong(6, skuId);
            }

            String skuNo = entity.getSkuNo();
            if (skuNo != null) {
                stmt.bindString(7, skuNo);
            }

            String specs = entity.getSpecs();
            if (specs != null) {
                stmt.bindString(8, specs);
            }

            String name = entity.getName();
            if (name != null) {
                stmt.bindString(9, name);
            }

            Integer spuId = entity.getSpuId();
            if (spuId != null) {
                stmt.bindLong(10, spuId);
            }

            String spuName = entity.getSpuName();
            if (spuName != null) {
                stmt.bindString(11, spuName);
            }

            Integer isCombo = entity.getIsCombo();
            if (isCombo != null) {
                stmt.bindLong(12, isCombo);
            }

            Integer type = entity.getType();
            if (type != null) {
                stmt.bindLong(13, type);
            }

            Integer serving = entity.getServing();
            if (serving != null) {
                stmt.bindLong(14, serving);
            }

            Integer count = entity.getCount();
            if (count != null) {
                stmt.bindLong(15, count);
            }

            Integer price = entity.getPrice();
            if (price != null) {
                stmt.bindLong(16, price);
            }

            Integer reviseType = entity.getReviseType();
            if (reviseType != null) {
                stmt.bindLong(17, reviseType);
            }

            Integer revisePrice = entity.getRevisePrice();
            if (revisePrice != null) {
                stmt.bindLong(18, revisePrice);
            }

            Integer actualPrice = entity.getActualPrice();
            if (actualPrice != null) {
                stmt.bindLong(19, actualPrice);
            }

            Integer totalPrice = entity.getTotalPrice();
            if (totalPrice != null) {
                stmt.bindLong(20, totalPrice);
            }

            String comment = entity.getComment();
            if (comment != null) {
                stmt.bindString(21, comment);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(22, createdTime);
            }

            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(23, modifyTime);
            }

            Integer groupId = entity.getGroupId();
            if (groupId != null) {
                stmt.bindLong(24, groupId);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(25, status);
            }
        }
    }

    /*从cursor读实体中的key */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0. The offset lets the row be read from a cursor
        // whose entity columns start later; for example, offset 3 reads _id from column 3. A SQL
        // NULL yields null rather than the 0 that getLong would return.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "943e49b60f270f4d2873e9e74b9d68fd", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "943e49b60f270f4d2873e9e74b9d68fd", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /*从cursor读出一个新的实体 */
    @Override
    public OrderDish readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the 25-argument constructor, with arguments in ordinal
        // order. Each cursor index is the offset plus the ordinal, and a SQL NULL becomes null
        // instead of 0 or an empty string.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "da1183a03cf69dbe4a47bc6ddb0c474f", new Class[]{Cursor.class, Integer.TYPE}, OrderDish.class) ? (OrderDish) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "da1183a03cf69dbe4a47bc6ddb0c474f", new Class[]{Cursor.class, Integer.TYPE}, OrderDish.class) : new OrderDish( // entity
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),// id: 0
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId: 1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // orderTempId: 2
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tenantId: 3
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // serialNo: 4
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // skuId: 5
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // skuNo: 6
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // specs: 7
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name: 8
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // spuId: 9
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // spuName: 10
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // isCombo: 11
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // type: 12
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // serving: 13
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // count: 14
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // price: 15
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // reviseType: 16
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // revisePrice: 17
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // actualPrice: 18
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // totalPrice: 19
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // comment: 20
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // createdTime: 21
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // modifyTime: 22
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // groupId: 23
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24) // status: 24
        );
    }
    
    /*从cursor读出的值填入已有的实体 */
    @Override
    public void readEntity(Cursor cursor, OrderDish entity, int offset) {
        // When a patch is installed, it fills the entity instead of the setters below.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "20305c59785d59d6400eac470c4235ec", new Class[]{Cursor.class, OrderDish.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "20305c59785d59d6400eac470c4235ec", new Class[]{Cursor.class, OrderDish.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Each setter receives null for a SQL NULL, so this overwrites every field of the
            // passed entity, including fields the row leaves empty; none of the entity's earlier
            // values survive.
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setOrderTempId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
            entity.setSerialNo(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
            entity.setSkuId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
            entity.setSkuNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
            entity.setSpecs(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
            entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
            entity.setSpuId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
            entity.setSpuName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
            entity.setIsCombo(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
            entity.setType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
            entity.setServing(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
            entity.setCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
            entity.setPrice(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
            entity.setReviseType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
            entity.setRevisePrice(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
            entity.setActualPrice(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
            entity.setTotalPrice(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
            entity.setComment(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
            entity.setCreatedTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
            entity.setModifyTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
            entity.setGroupId(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
            entity.setStatus(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        }
    }
    
    /*插入商品后，把行id设为实体的id*/
    @Override
    public final Long updateKeyAfterInsert(OrderDish entity, long rowId) {
        // A patched result comes back as an Object and is cast to Long.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "54fb7caee90f86b823a64af5a4ab51bf", new Class[]{OrderDish.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "54fb7caee90f86b823a64af5a4ab51bf", new Class[]{OrderDish.class, Long.TYPE}, Long.class);
        } else {
            // The rowId returned by the insert equals _id here, because an INTEGER PRIMARY KEY
            // column is SQLite's rowid alias. For example, an insert returning 57 sets the
            // entity's id to 57, so later updates and deletes find that row.
            entity.setId(rowId);
            return rowId;
        }
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet, so a
     * caller cannot tell the two apart from the result alone.
     */
    @Override
    public Long getKey(OrderDish entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "2a023d1f2dc252acdd6d8d306b58d38c", new Class[]{OrderDish.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "2a023d1f2dc252acdd6d8d306b58d38c", new Class[]{OrderDish.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * True once the entity has an id, whether the caller set it or updateKeyAfterInsert assigned
     * it. The id is read without a null guard on entity, so callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(OrderDish entity) {
        // A patched result comes back boxed as a Boolean and is unboxed before it is returned.
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "2fc5a9622d5696b66d1f8f7f99aa04de", new Class[]{OrderDish.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "2fc5a9622d5696b66d1f8f7f99aa04de", new Class[]{OrderDish.class}, Boolean.TYPE)).booleanValue();
        } else {
            return entity.getId() != null;
        }
    }

    /**
     * Returning true tells AbstractDao that update calls are allowed for this entity. There is no
     * patch check here, so a patch cannot change this answer.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
