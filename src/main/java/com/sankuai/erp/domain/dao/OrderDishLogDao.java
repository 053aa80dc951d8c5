/*
 * Maps OrderDishLog entities to and from rows of the SQLite table ORDER_DISH_LOG as the greenDAO
 * AbstractDao subclass, which the base class calls back during table setup, inserts, updates,
 * loads and key lookups. The Properties ordinals fix one column order that createTable, both
 * bindValues overloads and both readEntity methods follow: a statement parameter index is ordinal
 * plus one, and a cursor index is offset plus ordinal. Each method except isEntityUpdateable first
 * asks PatchProxy, through the shared static changeQuickRedirect, whether the call is dispatched
 * elsewhere; if it is, the dispatched result is returned and the local body is skipped. A null
 * field is stored as SQL NULL, and a NULL column is read back as null.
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
 * DAO for table "ORDER_DISH_LOG".
 */
public class OrderDishLogDao extends AbstractDao<OrderDishLog, Long> {

    /**
     * Table name exposed for callers; createTable and dropTable spell the same name as a literal,
     * so a rename has to change all three places together.
     */
    public static final String TABLENAME = "ORDER_DISH_LOG";

    /**
     * Properties of entity OrderDishLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property lists ordinal, Java type, entity field name, primary-key flag and column
         * name; Id is the only one flagged as key and maps to the "_id" column. An ordinal must
         * equal the column's position in createTable, because bindValues binds at ordinal + 1 and
         * readEntity reads at offset + ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LogId = new Property(1, String.class, "logId", false, "LOG_ID");
        public final static Property LocalId = new Property(2, String.class, "localId", false, "LOCAL_ID");
        /**
         * Integer-typed properties such as this one are stored as SQLite INTEGER, bound with
         * bindLong and read back with getInt.
         */
        public final static Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(4, Integer.class, "poiId", false, "POI_ID");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property SerialNo = new Property(6, Integer.class, "serialNo", false, "SERIAL_NO");
        public final static Property SkuId = new Property(7, Integer.class, "skuId", false, "SKU_ID");
        public final static Property SkuNo = new Property(8, String.class, "skuNo", false, "SKU_NO");
        public final static Property Specs = new Property(9, String.class, "specs", false, "SPECS");
        public final static Property Name = new Property(10, String.class, "name", false, "NAME");
        public final static Property Count = new Property(11, Integer.class, "count", false, "COUNT");
        public final static Property Price = new Property(12, Integer.class, "price", false, "PRICE");
        public final static Property ReviseType = new Property(13, Integer.class, "reviseType", false, "REVISE_TYPE");
        public final static Property RevisedPrice = new Property(14, Integer.class, "revisedPrice", false, "REVISED_PRICE");
        public final static Property ActualPrice = new Property(15, Integer.class, "actualPrice", false, "ACTUAL_PRICE");
        public final static Property TotalPrice = new Property(16, Integer.class, "totalPrice", false, "TOTAL_PRICE");
        public final static Property Comment = new Property(17, String.class, "comment", false, "COMMENT");
        public final static Property Reason = new Property(18, String.class, "reason", false, "REASON");
        /**
         * CreatedTime is the only non-key Long property, so it is bound with bindLong and read
         * with getLong, not getInt.
         */
        public final static Property CreatedTime = new Property(19, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property Creator = new Property(20, Integer.class, "creator", false, "CREATOR");
        /**
         * DishNo has the last ordinal, 21, so a row has 22 columns and the highest statement index
         * bound is 22.
         */
        public final static Property DishNo = new Property(21, String.class, "dishNo", false, "DISH_NO");
    }

    /**
     * Static hook consulted by each PatchProxy check in this class, shared by all instances and by
     * the static createTable and dropTable.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the DAO from the configuration alone, without a session.
     */
    public OrderDishLogDao(DaoConfig config) {
        super(config);
        // The patch check runs only after super(config) has set up the base DAO, and nothing
        // follows it, so a dispatched call cannot skip that setup.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "7d6954cae51a5c10911cab1c56f19270", new Class[]{DaoConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "7d6954cae51a5c10911cab1c56f19270", new Class[]{DaoConfig.class}, void.class);
        }
    }

    /**
     * Session-aware constructor; the session goes straight to the base class, and the patch check
     * again runs after it.
     */
    public OrderDishLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "59d5b68cbfc0499e6d1dca5db6f04ddc", new Class[]{DaoConfig.class, DaoSession.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "59d5b68cbfc0499e6d1dca5db6f04ddc", new Class[]{DaoConfig.class, DaoSession.class}, void.class);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 to fit the Object argument array; when
        // dispatched, no SQL runs here.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fc313f8626c51476bfb562a01222b23e", new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fc313f8626c51476bfb562a01222b23e", new Class[]{Database.class, boolean.class}, void.class);
            return;
        }
        // The same prefix goes into both CREATE TABLE and CREATE INDEX, so with ifNotExists true a
        // repeat call on an existing schema leaves both as they are instead of failing on either
        // statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a new
        // rowid above any used before, and no other column has a NOT NULL constraint, matching the
        // nullable fields. A second statement then creates an ascending index on LOCAL_ID for
        // lookups by localId.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DISH_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOG_ID\" TEXT," + // 1: logId
                "\"LOCAL_ID\" TEXT," + // 2: localId
                "\"TENANT_ID\" INTEGER," + // 3: tenantId
                "\"POI_ID\" INTEGER," + // 4: poiId
                "\"TYPE\" INTEGER," + // 5: type
                "\"SERIAL_NO\" INTEGER," + // 6: serialNo
                "\"SKU_ID\" INTEGER," + // 7: skuId
                "\"SKU_NO\" TEXT," + // 8: skuNo
                "\"SPECS\" TEXT," + // 9: specs
                "\"NAME\" TEXT," + // 10: name
                "\"COUNT\" INTEGER," + // 11: count
                "\"PRICE\" INTEGER," + // 12: price
                "\"REVISE_TYPE\" INTEGER," + // 13: reviseType
                "\"REVISED_PRICE\" INTEGER," + // 14: revisedPrice
                "\"ACTUAL_PRICE\" INTEGER," + // 15: actualPrice
                "\"TOTAL_PRICE\" INTEGER," + // 16: totalPrice
                "\"COMMENT\" TEXT," + // 17: comment
                "\"REASON\" TEXT," + // 18: reason
                "\"CREATED_TIME\" INTEGER," + // 19: createdTime
                "\"CREATOR\" INTEGER," + // 20: creator
                "\"DISH_NO\" TEXT);"); // 21: dishNo
        // 添加索引：
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_DISH_LOG_LOCAL_ID ON ORDER_DISH_LOG" +
                " (\"LOCAL_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Same Byte boxing of the flag as in createTable; a dispatched call skips the DROP
        // statement.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b5f8778952feee57809bd18e6b2183e2", new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b5f8778952feee57809bd18e6b2183e2", new Class[]{Database.class, boolean.class}, void.class);
            return;
        }
        // With ifExists false, dropping an absent table makes execSQL throw; SQLite removes the
        // LOCAL_ID index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DISH_LOG\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement supplied by the base class with this entity's fields in column
     * order; the SQLiteStatement overload below does the same and the two must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderDishLog entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "40d366defc55746a381d190467ebfce4", new Class[]{DatabaseStatement.class, OrderDishLog.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "40d366defc55746a381d190467ebfce4", new Class[]{DatabaseStatement.class, OrderDishLog.class}, void.class);
            return;
        }
        // Statements are reused across entities, so clearing first makes every field left unbound
        // below become NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        // A null id stays unbound, so an insert gets a NULL "_id" and SQLite assigns one; a
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(2, logId);
        }

        // localId goes to index 3, the LOCAL_ID column covered by the index from createTable.
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(3, localId);
        }

        // Integer values are widened to long for bindLong; SQLite keeps them as INTEGER.
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        Integer serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindLong(7, serialNo);
        }

        Integer skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindLong(8, skuId);
        }

        String skuNo = entity.getSkuNo();
        if (skuNo != null) {
            stmt.bindString(9, skuNo);
        }

        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(10, specs);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }

        // count has ordinal 11, so it binds at index 12; each index below follows the same ordinal
        // + 1 rule.
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(12, count);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(13, price);
        }

        Integer reviseType = entity.getReviseType();
        if (reviseType != null) {
            stmt.bindLong(14, reviseType);
        }

        Integer revisedPrice = entity.getRevisedPrice();
        if (revisedPrice != null) {
            stmt.bindLong(15, revisedPrice);
        }

        Integer actualPrice = entity.getActualPrice();
        if (actualPrice != null) {
            stmt.bindLong(16, actualPrice);
        }

        Integer totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindLong(17, totalPrice);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(18, comment);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(19, reason);
        }

        // createdTime is already a Long and binds at index 20.
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(20, createdTime);
        }

        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(21, creator);
        }

        // dishNo has ordinal 21 and so binds at the final index, 22.
        String dishNo = entity.getDishNo();
        if (dishNo != null) {
            stmt.bindString(22, dishNo);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; any
     * column added or reordered must be changed in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderDishLog entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "c9275587c2afad8f163aca642849e0f3", new Class[]{SQLiteStatement.class, OrderDishLog.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "c9275587c2afad8f163aca642849e0f3", new Class[]{SQLiteStatement.class, OrderDishLog.class}, void.class);
            return;
        }
        // Clearing is needed for the same reuse reason as in the other overload: a null field must
        // not inherit an earlier binding.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(2, logId);
        }

        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(3, localId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        Integer serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindLong(7, serialNo);
        }

        Integer skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindLong(8, skuId);
        }

        String skuNo = entity.getSkuNo();
        if (skuNo != null) {
            stmt.bindString(9, skuNo);
        }

        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(10, specs);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }

        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(12, count);
        }

        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(13, price);
        }

        Integer reviseType = entity.getReviseType();
        if (reviseType != null) {
            stmt.bindLong(14, reviseType);
        }

        Integer revisedPrice = entity.getRevisedPrice();
        if (revisedPrice != null) {
            stmt.bindLong(15, revisedPrice);
        }

        Integer actualPrice = entity.getActualPrice();
        if (actualPrice != null) {
            stmt.bindLong(16, actualPrice);
        }

        Integer totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindLong(17, totalPrice);
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(18, comment);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(19, reason);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(20, createdTime);
        }

        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(21, creator);
        }

        String dishNo = entity.getDishNo();
        if (dishNo != null) {
            stmt.bindString(22, dishNo);
        }
    }

    /**
     * Reads only the primary key, which sits at the first column of the entity's block; offset
     * lets that block start anywhere in the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "c5dfdd8d540cc543e80450092c989c00", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "c5dfdd8d540cc543e80450092c989c00", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // A NULL "_id" yields null instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public OrderDishLog readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 22 columns that start at offset, returning the dispatched
        // result instead when patched.
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d6706b6fb42beb386ad307f21209e6e1", new Class[]{Cursor.class, Integer.TYPE}, OrderDishLog.class)) {
            return (OrderDishLog) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d6706b6fb42beb386ad307f21209e6e1", new Class[]{Cursor.class, Integer.TYPE}, OrderDishLog.class);
        }
        // Arguments are positional and follow the ordinals, so swapping two of the same type, such
        // as count and price, would still compile but would load data into the wrong fields. With
        // offset 3, for example, name is read from cursor column 3 + 10 = 13.
        OrderDishLog entity = new OrderDishLog( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // logId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tenantId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // poiId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // serialNo
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // skuId
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // skuNo
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // specs
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // count
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // price
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // reviseType
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // revisedPrice
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // actualPrice
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // totalPrice
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // comment
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // reason
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // createdTime
                cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // creator
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // dishNo
        );
        // Each field is null exactly where its column was NULL.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OrderDishLog entity, int offset) {
        // Refreshes an existing entity in place from the cursor instead of allocating a new one.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "789dd94ede0faae9fab3c331ebdbc37c", new Class[]{Cursor.class, OrderDishLog.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "789dd94ede0faae9fab3c331ebdbc37c", new Class[]{Cursor.class, OrderDishLog.class, Integer.TYPE}, void.class);
            return;
        }
        // Every setter runs, the id included, so a NULL column overwrites any value the entity
        // held with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPoiId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSerialNo(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSkuId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSkuNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSpecs(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setPrice(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setReviseType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setRevisedPrice(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setActualPrice(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setTotalPrice(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setComment(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReason(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // createdTime uses getLong to match its Long property; the Integer columns around it use
        // getInt.
        entity.setCreatedTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCreator(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        // Reads the last column at offset + 21, matching DishNo's ordinal.
        entity.setDishNo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(OrderDishLog entity, long rowId) {
        // Called after an insert with the row id SQLite reports.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "0b12dba5e3a080e3939739abe9a2e0bb", new Class[]{OrderDishLog.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "0b12dba5e3a080e3939739abe9a2e0bb", new Class[]{OrderDishLog.class, Long.TYPE}, Long.class);
        }
        // Because "_id" is INTEGER PRIMARY KEY it is the rowid itself, so the entity's id becomes
        // the stored key; rowId 42, for example, sets getId() to 42 and 42 is returned.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(OrderDishLog entity) {
        // Returns the entity's key, or null for a null entity or one whose id is still unset.
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "d6bf1ecf3eb4041e82e54eaa51b31390", new Class[]{OrderDishLog.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "d6bf1ecf3eb4041e82e54eaa51b31390", new Class[]{OrderDishLog.class}, Long.class);
        }
        // Checking entity for null lets callers pass null and get null back instead of an
        // exception.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrderDishLog entity) {
        // Reports whether the entity already carries an id.
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "3b0e1db3026b1cb846f360a1d9f6cf6b", new Class[]{OrderDishLog.class}, Boolean.TYPE)) {
            return (java.lang.Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "3b0e1db3026b1cb846f360a1d9f6cf6b", new Class[]{OrderDishLog.class}, Boolean.TYPE);
        }
        // Unlike getKey, entity is dereferenced directly, so a null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    /**
     * Has no patch check and reports true on every call, so the base class treats this entity's
     * rows as updatable in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
