/*
 * Maps OrderSelfCheckout entities to and from the ORDER_SELF_CHECKOUT SQLite table for greenDAO,
 * with a Long primary key kept in the _id column. The static createTable and dropTable methods
 * manage the schema. The two bindValues overloads copy an entity's thirteen fields into a
 * statement, and readEntity and readKey rebuild them from a cursor row. Column position is the
 * shared contract: Properties ordinal n, cursor column offset + n and statement parameter n + 1
 * all mean the same field, so the schema, the binders and the readers must be edited together.
 * Every method except isEntityUpdateable first asks PatchProxy whether a patch takes over, and if
 * so uses the patched result instead of its own body.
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
 * The Long key type matches the _id column and the return types of readKey, getKey and
 * updateKeyAfterInsert; AbstractDao calls the overridden methods below while it inserts, loads,
 * updates and deletes rows.
 */
public class OrderSelfCheckoutDao extends AbstractDao<OrderSelfCheckout, Long> {

    /**
     * createTable, dropTable and the index statement write this name out again as literals instead
     * of using the constant, so renaming the table means changing all of those places.
     */
    public static final String TABLENAME = "ORDER_SELF_CHECKOUT";
    /**
     * Every PatchProxy check in this class reads this static field; when a check reports support,
     * the call goes to PatchProxy.accessDispatch instead of the code written here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 实体属性与表列的对应关系
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name;
         * each ordinal equals that column's position in CREATE TABLE and its cursor offset in
         * readEntity, so reordering one list requires reordering all of them.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, Long.class, "orderId", false,
                "ORDER_ID");
        public final static Property LocalId = new Property(2, String.class, "localId", false,
                "LOCAL_ID");
        /**
         * tenantId and poiId are declared as primitive int, so unlike the boxed properties they
         * have no null state; their columns are NOT NULL, and the binders and readers skip null
         * checks for both.
         */
        public final static Property TenantId = new Property(3, int.class, "tenantId", false,
                "TENANT_ID");
        public final static Property PoiId = new Property(4, int.class, "poiId", false,
                "POI_ID");
        public final static Property TableNo = new Property(5, String.class, "tableNo",
                false, "TABLE_NO");
        public final static Property OrderReceivable = new Property(6, Integer.class,
                "orderReceivable", false, "ORDER_RECEIVABLE");
        public final static Property Payed = new Property(7, Integer.class, "payed", false,
                "PAYED");
        public final static Property Status = new Property(8, Integer.class, "status", false,
                "STATUS");
        public final static Property PayTradeNo = new Property(9, String.class, "payTradeNo",
                false, "PAY_TRADE_NO");
        public final static Property Message = new Property(10, String.class, "message",
                false, "MESSAGE");
        public final static Property CreatedTime = new Property(11, Long.class, "createdTime",
                false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(12, Long.class, "modifyTime",
                false, "MODIFY_TIME");
    }


    /**
     * super(config) runs before the PatchProxy check, so the DAO is always set up by AbstractDao
     * and any dispatched patch runs in addition to that setup rather than instead of it.
     */
    public OrderSelfCheckoutDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "1972d6f2ad92571bb778592eae1748fe", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "1972d6f2ad92571bb778592eae1748fe", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument form, except that it also hands daoSession to AbstractDao.
     */
    public OrderSelfCheckoutDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7e880379527f50393ef608f57b392fc3", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7e880379527f50393ef608f57b392fc3", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * 创建表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When a patch answers for this method, it returns here and neither the table nor the
        // index below is created.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "701a0153ae2e9255f7207880d1017b78", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "701a0153ae2e9255f7207880d1017b78", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The same prefix is reused for the index. For example, ifNotExists true yields "CREATE
        // TABLE IF NOT EXISTS" and "CREATE INDEX IF NOT EXISTS", so calling this twice does not
        // fail, while false makes a second call throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets an id
        // from SQLite that is larger than any id used before, even after deletes. Only TENANT_ID
        // and POI_ID reject NULL.
        db.execSQL("CREATE TABLE " + constraint
                + "\"ORDER_SELF_CHECKOUT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER," + // 1: orderId
                "\"LOCAL_ID\" TEXT," + // 2: localId
                "\"TENANT_ID\" INTEGER NOT NULL ," + // 3: tenantId
                "\"POI_ID\" INTEGER NOT NULL ," + // 4: poiId
                "\"TABLE_NO\" TEXT," + // 5: tableNo
                "\"ORDER_RECEIVABLE\" INTEGER," + // 6: orderReceivable
                "\"PAYED\" INTEGER," + // 7: payed
                "\"STATUS\" INTEGER," + // 8: status
                "\"PAY_TRADE_NO\" TEXT," + // 9: payTradeNo
                "\"MESSAGE\" TEXT," + // 10: message
                "\"CREATED_TIME\" INTEGER," + // 11: createdTime
                "\"MODIFY_TIME\" INTEGER);"); // 12: modifyTime
        // 创建索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_SELF_CHECKOUT_LOCAL_ID ON ORDER_SELF_CHECKOUT"
                + " (\"LOCAL_ID\" ASC);");

    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "56e3fe3175b0739ec7ed1d59483a9589", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "56e3fe3175b0739ec7ed1d59483a9589", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // SQLite removes IDX_ORDER_SELF_CHECKOUT_LOCAL_ID together with the table. With ifExists
        // false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_SELF_CHECKOUT\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are one-based and follow column order. For example, localId binds to 3
     * because LOCAL_ID is the third column, at ordinal 2.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderSelfCheckout entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "0389e0ca62a1ff0fbfa2eebd072683f6", new Class[]{DatabaseStatement.class, OrderSelfCheckout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "0389e0ca62a1ff0fbfa2eebd072683f6", new Class[]{DatabaseStatement.class, OrderSelfCheckout.class}, Void.TYPE);
            return;
        }
        // Statements are reused across entities, and null fields below are skipped rather than
        // bound. Without this clear, a skipped parameter would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A new entity has a null id, so parameter 1 stays NULL and the AUTOINCREMENT column
        // assigns the key. An entity with id 7 binds 7 and targets that row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }

        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(3, localId);
        }
        // Always bound, since the getters return plain ints. A new entity whose tenant was never
        // set is stored with 0, never NULL.
        stmt.bindLong(4, entity.getTenantId());
        stmt.bindLong(5, entity.getPoiId());

        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(6, tableNo);
        }

        Integer orderReceivable = entity.getOrderReceivable();
        if (orderReceivable != null) {
            stmt.bindLong(7, orderReceivable);
        }

        Integer payed = entity.getPayed();
        if (payed != null) {
            stmt.bindLong(8, payed);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        String payTradeNo = entity.getPayTradeNo();
        if (payTradeNo != null) {
            stmt.bindString(10, payTradeNo);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(11, message);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(12, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(13, modifyTime);
        }
    }

    /**
     * Gives the same mapping as the DatabaseStatement overload for callers that pass an Android
     * SQLiteStatement directly. The two bodies must stay identical, or rows would differ depending
     * on which path wrote them.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderSelfCheckout entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "bbae5c6cb0b9a0ab56de3ba0d8704bbb", new Class[]{SQLiteStatement.class, OrderSelfCheckout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "bbae5c6cb0b9a0ab56de3ba0d8704bbb", new Class[]{SQLiteStatement.class, OrderSelfCheckout.class}, Void.TYPE);
            return;
        }
        // Cleared for the same reason as in the other overload, so that skipped null fields are
        // stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }

        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(3, localId);
        }
        stmt.bindLong(4, entity.getTenantId());
        stmt.bindLong(5, entity.getPoiId());

        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(6, tableNo);
        }

        Integer orderReceivable = entity.getOrderReceivable();
        if (orderReceivable != null) {
            stmt.bindLong(7, orderReceivable);
        }

        Integer payed = entity.getPayed();
        if (payed != null) {
            stmt.bindLong(8, payed);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        String payTradeNo = entity.getPayTradeNo();
        if (payTradeNo != null) {
            stmt.bindString(10, payTradeNo);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(11, message);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(12, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(13, modifyTime);
        }
    }

    /**
     * Reads only the key column. offset is where this entity's columns begin in the row, so offset
     * 0 reads column 0, and offset 13 reads column 13 when a joined query places these thirteen
     * columns after another entity's thirteen.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ba52b89267e4af8b81b0e1891f1e5f15", new Class[]{Cursor.class, Integer.TYPE}, Long.class)
                ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ba52b89267e4af8b81b0e1891f1e5f15", new Class[]{Cursor.class, Integer.TYPE}, Long.class)
                : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * The constructor arguments are passed in column order 0 to 12, and each nullable column is
     * checked with isNull first. Calling getLong or getInt on a NULL column would not give null,
     * which is why these checks are needed.
     */
    @Override
    public OrderSelfCheckout readEntity(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "65ad155f1626e901a2766e01fd988f60", new Class[]{Cursor.class, Integer.TYPE}, OrderSelfCheckout.class)
                ? (OrderSelfCheckout) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "65ad155f1626e901a2766e01fd988f60", new Class[]{Cursor.class, Integer.TYPE}, OrderSelfCheckout.class)
                : new OrderSelfCheckout(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getInt(offset + 3),
                cursor.getInt(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12)
        );
    }

    /**
     * Overwrites every field of an existing entity, including its id. A NULL column sets the field
     * to null rather than leaving its old value, so after the call the object matches the row
     * exactly.
     */
    @Override
    public void readEntity(Cursor cursor, OrderSelfCheckout entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "0abcd45a9277b065e1e888cc7dfa52df", new Class[]{Cursor.class, OrderSelfCheckout.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "0abcd45a9277b065e1e888cc7dfa52df", new Class[]{Cursor.class, OrderSelfCheckout.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLocalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check, because TENANT_ID and POI_ID are NOT NULL and these setters take plain
        // ints.
        entity.setTenantId(cursor.getInt(offset + 3));
        entity.setPoiId(cursor.getInt(offset + 4));
        entity.setTableNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderReceivable(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPayed(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPayTradeNo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMessage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatedTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setModifyTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
    }

    /**
     * rowId is the rowid SQLite returned for the insert. Because _id is INTEGER PRIMARY KEY it is
     * the same value as _id, so storing it makes the entity's key match its row; the first insert
     * into a new table gives 1.
     */
    @Override
    public final Long updateKeyAfterInsert(OrderSelfCheckout entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "410c39a9b9bab3bb03049ba36850766e", new Class[]{OrderSelfCheckout.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "410c39a9b9bab3bb03049ba36850766e", new Class[]{OrderSelfCheckout.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity as well as for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(OrderSelfCheckout entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "4b3b6b42240534e3e7129e189aa0d2aa", new Class[]{OrderSelfCheckout.class}, Long.class)
                ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "4b3b6b42240534e3e7129e189aa0d2aa", new Class[]{OrderSelfCheckout.class}, Long.class)
                : entity != null ? entity.getId() : null;
    }

    /**
     * The entity must be non-null here. A freshly built entity whose id has never been set returns
     * false, and one that has been through updateKeyAfterInsert or readEntity returns true.
     */
    @Override
    public boolean hasKey(OrderSelfCheckout entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "32473db5033d2291d4f35dbfb3619412", new Class[]{OrderSelfCheckout.class}, Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "32473db5033d2291d4f35dbfb3619412", new Class[]{OrderSelfCheckout.class}, Boolean.TYPE)).booleanValue()
                : entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated and refreshed in
     * place, which is why readEntity(cursor, entity, offset) can rewrite an existing object.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
