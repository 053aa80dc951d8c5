/*
 * Maps OrderCampaign objects to rows of the ORDER_CAMPAIGN SQLite table through greenDAO's
 * AbstractDao, with a Long key held in the autoincrement _id column. The static createTable and
 * dropTable manage the schema. On writes, the base DAO calls bindValues to copy the 22 fields into
 * a prepared statement, then updateKeyAfterInsert to store the generated row id. On reads, it
 * calls readKey and one of the readEntity overloads to turn cursor columns back into fields. All
 * of these share one fixed column order, which is also the ordinal order in Properties, so schema,
 * bind positions (ordinal plus one) and cursor positions (offset plus ordinal) must change
 * together.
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
 * Every method and constructor first offers its call to PatchProxy with the shared
 * changeQuickRedirect field, and runs its own body only when isSupport or isSupportConstructor
 * returns false.
 */
public class OrderCampaignDao extends AbstractDao<OrderCampaign, Long> {

    /**
     * The SQL in createTable and dropTable spells the quoted table name out instead of using this
     * constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "ORDER_CAMPAIGN";
    /**
     * Static, so one value is shared by every instance and by the static methods; this class only
     * reads it and passes it to each PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderCampaignDao(DaoConfig config) {
        super(config);
        // Unlike the methods below there is no return after dispatch, because the super call has
        // already run and the constructor has no further body either way.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "436b79cc244a5ec6b284cb9d7536e89f", new Class[]{DaoConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "436b79cc244a5ec6b284cb9d7536e89f", new Class[]{DaoConfig.class}, void.class);
        }
    }

    /**
     * Same as the single-argument constructor, but the owning DaoSession is also handed to the
     * base class.
     */
    public OrderCampaignDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "b214f08d05ef2b46c895f3b4530e5904", new Class[]{DaoConfig.class, DaoSession.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "b214f08d05ef2b46c895f3b4530e5904", new Class[]{DaoConfig.class, DaoSession.class}, void.class);
        }
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Static methods pass null as the target and true as the static flag, and the boolean
        // argument is boxed as a Byte of 1 or 0 so it fits the Object array PatchProxy takes.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e6f4010130b5d30a2f29d71727091760", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e6f4010130b5d30a2f29d71727091760", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ORDER_CAMPAIGN"
        // (...), so running it on a database that already has the table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TYPE is the only NOT NULL column, which matches the primitive int type field; every
        // other column accepts NULL and maps to a null wrapper or String in the entity. Leaving
        // _id NULL on insert lets SQLite AUTOINCREMENT choose a new row id that is higher than any
        // used before.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_CAMPAIGN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"SOURCE\" INTEGER," + // 2: source
                "\"CAMPAIGN_ID\" INTEGER," + // 3: campaignId
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"REDUCE_TYPE\" INTEGER," + // 5: reduceType
                "\"REDUCE_RULE\" TEXT," + // 6: reduceRule
                "\"TARGET_TYPE\" INTEGER," + // 7: targetType
                "\"PREFERENCE_TYPE\" INTEGER," + // 8: preferenceType
                "\"PREFERENCE_VALUE\" INTEGER," + // 9: preferenceValue
                "\"CONDITION_SERIAL_NO\" TEXT," + // 10: conditionSerialNo
                "\"PREFERENCE_SERIAL_NO\" TEXT," + // 11: preferenceSerialNo
                "\"IS_TARGET_EXCLUSION\" INTEGER," + // 12: isTargetExclusion
                "\"CAMPAIGN_NAME\" TEXT," + // 13: campaignName
                "\"CAMPAIGN_REASON\" TEXT," + // 14: campaignReason
                "\"TRADE_NO\" INTEGER," + // 15: tradeNo
                "\"STATUS\" INTEGER," + // 16: status
                "\"REDUCE_AMOUNT\" INTEGER," + // 17: reduce_amount
                "\"CREATED_TIME\" INTEGER," + // 18: createdTime
                "\"MODIFY_TIME\" INTEGER," + // 19: modifyTime
                "\"BACKUP_CONDITION_SERIAL_NO\" TEXT," + // 20: backupConditionSerialNo
                "\"BACKUP_PREFERENCE_SERIAL_NO\" TEXT);"); // 21: backupPreferenceSerialNo
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9e668cb1de9d499cd9f63f52e245f156", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9e668cb1de9d499cd9f63f52e245f156", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false this yields DROP TABLE "ORDER_CAMPAIGN", which fails with an SQL
        // error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_CAMPAIGN\"";
        db.execSQL(sql);
    }

    /**
     * Fills bind positions 1 to 22 in column order, so a field at ordinal n goes to position n +
     * 1; for example, orderId (ordinal 1) goes to position 2. Nullable fields are bound only when
     * non-null, so an absent value stays NULL in the row.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderCampaign entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "32dabe76d2563618e9e1cd37a1579efc", new Class[]{DatabaseStatement.class, OrderCampaign.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "32dabe76d2563618e9e1cd37a1579efc", new Class[]{DatabaseStatement.class, OrderCampaign.class}, Void.TYPE);
            return;
        }
        // The statement is reused across entities, and null fields are skipped rather than bound;
        // without this clear, a null field here would silently keep the value bound for the
        // previous entity.
        stmt.clearBindings();

        // A null id leaves position 1 as NULL so SQLite assigns the key; a non-null id is written
        // exactly as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(3, source);
        }

        Long campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindLong(4, campaignId);
        }
        // type is a primitive and cannot be null, so it is always bound, which keeps the NOT NULL
        // constraint on TYPE satisfied.
        stmt.bindLong(5, entity.getType());

        Integer reduceType = entity.getReduceType();
        if (reduceType != null) {
            stmt.bindLong(6, reduceType);
        }

        String reduceRule = entity.getReduceRule();
        if (reduceRule != null) {
            stmt.bindString(7, reduceRule);
        }

        Integer targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindLong(8, targetType);
        }

        Integer preferenceType = entity.getPreferenceType();
        if (preferenceType != null) {
            stmt.bindLong(9, preferenceType);
        }

        Integer preferenceValue = entity.getPreferenceValue();
        if (preferenceValue != null) {
            stmt.bindLong(10, preferenceValue);
        }

        String conditionSerialNo = entity.getConditionSerialNo();
        if (conditionSerialNo != null) {
            stmt.bindString(11, conditionSerialNo);
        }

        String preferenceSerialNo = entity.getPreferenceSerialNo();
        if (preferenceSerialNo != null) {
            stmt.bindString(12, preferenceSerialNo);
        }

        // Stored as 1 or 0 in an INTEGER column; readEntity maps any nonzero value back to true.
        Boolean isTargetExclusion = entity.getIsTargetExclusion();
        if (isTargetExclusion != null) {
            stmt.bindLong(13, isTargetExclusion ? 1L : 0L);
        }

        String campaignName = entity.getCampaignName();
        if (campaignName != null) {
            stmt.bindString(14, campaignName);
        }

        String campaignReason = entity.getCampaignReason();
        if (campaignReason != null) {
            stmt.bindString(15, campaignReason);
        }

        Long tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindLong(16, tradeNo);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }

        Integer reduce_amount = entity.getReduce_amount();
        if (reduce_amount != null) {
            stmt.bindLong(18, reduce_amount);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(19, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(20, modifyTime);
        }

        String backupConditionSerialNo = entity.getBackupConditionSerialNo();
        if (backupConditionSerialNo != null) {
            stmt.bindString(21, backupConditionSerialNo);
        }

        String backupPreferenceSerialNo = entity.getBackupPreferenceSerialNo();
        if (backupPreferenceSerialNo != null) {
            stmt.bindString(22, backupPreferenceSerialNo);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but against an Android
     * SQLiteStatement; the base DAO may call either one, so any column change has to be made in
     * both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderCampaign entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "4ed02030fe4b1f6b42309b8a9b819a43", new Class[]{SQLiteStatement.class, OrderCampaign.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "4ed02030fe4b1f6b42309b8a9b819a43", new Class[]{SQLiteStatement.class, OrderCampaign.class}, Void.TYPE);
            return;
        }
        // Clearing is needed for the same reason as in the other overload: skipped null fields
        // must not inherit the previous entity's bindings.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(3, source);
        }

        Long campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindLong(4, campaignId);
        }
        stmt.bindLong(5, entity.getType());

        Integer reduceType = entity.getReduceType();
        if (reduceType != null) {
            stmt.bindLong(6, reduceType);
        }

        String reduceRule = entity.getReduceRule();
        if (reduceRule != null) {
            stmt.bindString(7, reduceRule);
        }

        Integer targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindLong(8, targetType);
        }

        Integer preferenceType = entity.getPreferenceType();
        if (preferenceType != null) {
            stmt.bindLong(9, preferenceType);
        }

        Integer preferenceValue = entity.getPreferenceValue();
        if (preferenceValue != null) {
            stmt.bindLong(10, preferenceValue);
        }

        String conditionSerialNo = entity.getConditionSerialNo();
        if (conditionSerialNo != null) {
            stmt.bindString(11, conditionSerialNo);
        }

        String preferenceSerialNo = entity.getPreferenceSerialNo();
        if (preferenceSerialNo != null) {
            stmt.bindString(12, preferenceSerialNo);
        }

        Boolean isTargetExclusion = entity.getIsTargetExclusion();
        if (isTargetExclusion != null) {
            stmt.bindLong(13, isTargetExclusion ? 1L : 0L);
        }

        String campaignName = entity.getCampaignName();
        if (campaignName != null) {
            stmt.bindString(14, campaignName);
        }

        String campaignReason = entity.getCampaignReason();
        if (campaignReason != null) {
            stmt.bindString(15, campaignReason);
        }

        Long tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindLong(16, tradeNo);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(17, status);
        }

        Integer reduce_amount = entity.getReduce_amount();
        if (reduce_amount != null) {
            stmt.bindLong(18, reduce_amount);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(19, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(20, modifyTime);
        }

        String backupConditionSerialNo = entity.getBackupConditionSerialNo();
        if (backupConditionSerialNo != null) {
            stmt.bindString(21, backupConditionSerialNo);
        }

        String backupPreferenceSerialNo = entity.getBackupPreferenceSerialNo();
        if (backupPreferenceSerialNo != null) {
            stmt.bindString(22, backupPreferenceSerialNo);
        }
    }

    /**
     * Reads only the primary key from column offset + 0, without building an entity, and returns
     * null when that column is NULL. offset is where this entity's columns begin in the row, so
     * with offset 0 _id is column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "66499977e5755ae60e80ec9f1e3f2e6f", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "66499977e5755ae60e80ec9f1e3f2e6f", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from the 22 columns starting at offset. Each nullable column is checked
     * with isNull first, because primitive Cursor getters cannot return null. With offset 3, for
     * example, campaignName (ordinal 13) is read from column 16.
     */
    @Override
    public OrderCampaign readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "c6741e9740a250a0e316280843e05e79", new Class[]{Cursor.class, Integer.TYPE}, OrderCampaign.class)) {
            return (OrderCampaign) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "c6741e9740a250a0e316280843e05e79", new Class[]{Cursor.class, Integer.TYPE}, OrderCampaign.class);
        }
        // Arguments must follow the OrderCampaign constructor's parameter order. Swapping
        // neighbours of the same type, such as conditionSerialNo and preferenceSerialNo, would
        // still compile but would store each value in the other field.
        OrderCampaign entity = new OrderCampaign(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // source
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // campaignId
                cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // reduceType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reduceRule
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // targetType
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // preferenceType
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // preferenceValue
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // conditionSerialNo
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // preferenceSerialNo
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isTargetExclusion
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // campaignName
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // campaignReason
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // tradeNo
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // status
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // reduce_amount
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // createdTime
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // modifyTime
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // backupConditionSerialNo
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // backupPreferenceSerialNo
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing object from the cursor row, so it can be reloaded in
     * place instead of being replaced by a new instance.
     */
    @Override
    public void readEntity(Cursor cursor, OrderCampaign entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "fb018f566ce2c02348e92849d5cc5987", new Class[]{Cursor.class, OrderCampaign.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "fb018f566ce2c02348e92849d5cc5987", new Class[]{Cursor.class, OrderCampaign.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // NULL columns are written as null rather than skipped, so no value from the object's
        // earlier state survives the reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCampaignId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        // No isNull check here because TYPE is NOT NULL and the field is a primitive int.
        entity.setType(cursor.getInt(offset + 4));
        entity.setReduceType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setReduceRule(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTargetType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPreferenceType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPreferenceValue(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setConditionSerialNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPreferenceSerialNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // getShort != 0 turns 1 into true and 0 into false, and any other nonzero value stored in
        // the column also reads as true.
        entity.setIsTargetExclusion(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setCampaignName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCampaignReason(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTradeNo(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setReduce_amount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCreatedTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setModifyTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setBackupConditionSerialNo(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBackupPreferenceSerialNo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    /**
     * The row id returned by the insert becomes both the entity's id and the returned key, so an
     * entity inserted with a null id holds its generated id afterwards; rowId 42 leaves getId()
     * returning 42.
     */
    @Override
    public final Long updateKeyAfterInsert(OrderCampaign entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "756d506918d7f197d30f18e9a39e94ed", new Class[]{OrderCampaign.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "756d506918d7f197d30f18e9a39e94ed", new Class[]{OrderCampaign.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns the entity's id, which is still null for an object that has not been inserted and
     * had no id set.
     */
    @Override
    public Long getKey(OrderCampaign entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "14d3a00997c19c2e57b4bae9b8605cc6", new Class[]{OrderCampaign.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "14d3a00997c19c2e57b4bae9b8605cc6", new Class[]{OrderCampaign.class}, Long.class);
        }
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether a key is present, judged only by a non-null id; a new object with no id
     * assigned gives false until updateKeyAfterInsert sets one.
     */
    @Override
    public boolean hasKey(OrderCampaign entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "a0ab70883e7e42cf35336b2dc311356e", new Class[]{OrderCampaign.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "a0ab70883e7e42cf35336b2dc311356e", new Class[]{OrderCampaign.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Only a null id counts as missing; any number, including 0, counts as a key.
            return entity.getId() != null;
        }
    }

    /**
     * Always returns true, telling the base DAO that OrderCampaign objects can be changed in
     * place, for example by the three-argument readEntity and by updateKeyAfterInsert.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity OrderCampaign and their column names.
     */
    public static class Properties {
        /**
         * For each Property, the first argument is the ordinal, which equals the cursor offset
         * used in readEntity and the bind position minus one. The fourth argument marks the
         * primary key, and only Id has it set. The last argument is the column name from
         * createTable that greenDAO uses when building queries on this property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property Source = new Property(2, Integer.class, "source", false, "SOURCE");
        public final static Property CampaignId = new Property(3, Long.class, "campaignId", false, "CAMPAIGN_ID");
        /**
         * Type is the only property declared with a primitive class, matching the NOT NULL TYPE
         * column and the unchecked getInt in both readEntity overloads.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property ReduceType = new Property(5, Integer.class, "reduceType", false, "REDUCE_TYPE");
        public final static Property ReduceRule = new Property(6, String.class, "reduceRule", false, "REDUCE_RULE");
        public final static Property TargetType = new Property(7, Integer.class, "targetType", false, "TARGET_TYPE");
        public final static Property PreferenceType = new Property(8, Integer.class, "preferenceType", false, "PREFERENCE_TYPE");
        public final static Property PreferenceValue = new Property(9, Integer.class, "preferenceValue", false, "PREFERENCE_VALUE");
        public final static Property ConditionSerialNo = new Property(10, String.class, "conditionSerialNo", false, "CONDITION_SERIAL_NO");
        public final static Property PreferenceSerialNo = new Property(11, String.class, "preferenceSerialNo", false, "PREFERENCE_SERIAL_NO");
        /**
         * Declared as Boolean while the column is INTEGER; the 1/0 conversion happens in
         * bindValues and readEntity, not in the Property.
         */
        public final static Property IsTargetExclusion = new Property(12, Boolean.class, "isTargetExclusion", false, "IS_TARGET_EXCLUSION");
        public final static Property CampaignName = new Property(13, String.class, "campaignName", false, "CAMPAIGN_NAME");
        public final static Property CampaignReason = new Property(14, String.class, "campaignReason", false, "CAMPAIGN_REASON");
        public final static Property TradeNo = new Property(15, Long.class, "tradeNo", false, "TRADE_NO");
        public final static Property Status = new Property(16, Integer.class, "status", false, "STATUS");
        /**
         * Reduce_amount keeps the underscore used by the entity's getter and setter, and its
         * column is REDUCE_AMOUNT.
         */
        public final static Property Reduce_amount = new Property(17, Integer.class, "reduce_amount", false, "REDUCE_AMOUNT");
        public final static Property CreatedTime = new Property(18, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(19, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property BackupConditionSerialNo = new Property(20, String.class, "backupConditionSerialNo", false, "BACKUP_CONDITION_SERIAL_NO");
        /**
         * As the last ordinal, 21, this property goes to bind position 22 and cursor column offset
         * + 21, the final entries in every mapping method.
         */
        public final static Property BackupPreferenceSerialNo = new Property(21, String.class, "backupPreferenceSerialNo", false, "BACKUP_PREFERENCE_SERIAL_NO");
    }

}
