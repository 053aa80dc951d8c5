/*
 * Maps RequestAction objects to rows of the REQUEST_ACTION SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, updates, loads or deletes rows.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's
 * twenty fields into statement parameters 1 to 20. readKey and both readEntity methods read those
 * fields back from cursor columns offset to offset+19, and updateKeyAfterInsert stores the
 * generated row id in the entity. The same column order is used by the CREATE TABLE text, the bind
 * indexes, the cursor offsets and the Properties ordinals, so a change to one must be made in all
 * four. Every method except isEntityUpdateable first offers its call to PatchProxy; if the call is
 * taken there, the method returns the dispatched result and skips its own body.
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
 * The key type is Long to match the nullable _id column. A null key means the entity has not been
 * inserted yet, which is what hasKey reports.
 */
public class RequestActionDao extends AbstractDao<RequestAction, Long> {

    /**
     * Must match the quoted table name written out by hand in createTable and dropTable, because
     * those statements do not use this constant.
     */
    public static final String TABLENAME = "REQUEST_ACTION";

    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Java requires super to run first, so the patch check here can only act after the base DAO is
     * built and cannot replace that setup.
     */
    public RequestActionDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false,
                "c837399934b8140c5a327f7415b013ea", new Class[]{DaoConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false,
                    "c837399934b8140c5a327f7415b013ea", new Class[]{DaoConfig.class}, void.class);
        }
    }

    /**
     * Same as the single-argument constructor, except that the session is passed to the base class
     * as well.
     */
    public RequestActionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false,
                "48ea5729d4fde40f7ad5d92d45011ef8", new Class[]{DaoConfig.class, DaoSession.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false,
                    "48ea5729d4fde40f7ad5d92d45011ef8", new Class[]{DaoConfig.class, DaoSession.class}, void.class);
        }
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean flag is passed to the dispatcher as a Byte of 1 or 0, and null is passed in
        // place of the receiver because the method is static.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "3e9c419abc152c2c8db13ec66700c33b",
                new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, "3e9c419abc152c2c8db13ec66700c33b",
                    new Class[]{Database.class, boolean.class}, void.class);
            return;
        }
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS "REQUEST_ACTION",
        // so it is a no-op on an existing table. With false, SQLite reports an error if the table
        // already exists. The trailing space keeps the keyword apart from the quoted name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow Properties ordinals 0 to 19. AUTOINCREMENT on _id lets SQLite choose the
        // key when none is bound. Every NOT NULL column holds a primitive field, while the other
        // TEXT and INTEGER columns hold String or Integer fields that may be null. Booleans are
        // stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_ACTION\" (" + // 表名
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 主键，自增
                "\"ACTION_ID\" TEXT," +
                "\"ACTION_TYPE\" INTEGER," +
                "\"DATA\" TEXT," +
                "\"POI_ID\" INTEGER," +
                "\"SOURCE\" INTEGER," +
                "\"HAS_RESPONSE\" INTEGER NOT NULL ," +
                "\"HAS_RESULT\" INTEGER NOT NULL ," +
                "\"RESULT\" TEXT," +
                "\"AREA_ID\" INTEGER NOT NULL ," +
                "\"TABLE_ID\" INTEGER NOT NULL ," +
                "\"VIRTUAL_NUM\" INTEGER NOT NULL ," +
                "\"AREA_NAME\" TEXT," +
                "\"TABLE_NAME\" TEXT," +
                "\"CUSTOMERS_COUNT\" INTEGER NOT NULL ," +
                "\"ORDER_ID\" TEXT," +
                "\"ORDER_TEMP_NO\" INTEGER NOT NULL ," +
                "\"ORDER_TEMPVERSION\" INTEGER NOT NULL ," +
                "\"REQUEST_TIME\" INTEGER NOT NULL ," +
                "\"IS_TIME_OUT\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dispatched like createTable, with the flag encoded as a Byte and no receiver.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "11b92c16d92278deb43a074c7fe94145",
                new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null,
                    changeQuickRedirect, true, "11b92c16d92278deb43a074c7fe94145",
                    new Class[]{Database.class, boolean.class}, void.class);
            return;
        }
        // With ifExists false, dropping a missing table makes SQLite report an error; with true,
        // it is a no-op. All stored rows are lost in either case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_ACTION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, RequestAction entity) {
        // Used with greenDAO's statement wrapper. Parameter n always holds the field whose
        // Properties ordinal is n-1.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                "ced33d85a98b7756445230b8332f72a0", new Class[]{DatabaseStatement.class, RequestAction.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                    "ced33d85a98b7756445230b8332f72a0", new Class[]{DatabaseStatement.class, RequestAction.class},
                    void.class);
            return;
        }
        // Statements are reused across entities, so clearing first resets every parameter to NULL.
        // Without this, a null field in this entity would silently keep the previous entity's
        // value.
        stmt.clearBindings();

        // Parameters count from 1 while ordinals count from 0; for example, actionId has ordinal 1
        // and goes to parameter 2. A null id is left unbound, so an insert writes _id as NULL and
        // SQLite assigns the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindString(2, actionId);
        }

        // Integer wrappers are bound only when present, so a missing actionType, poiId or source
        // is stored as SQL NULL rather than 0.
        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(3, actionType);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(6, source);
        }
        // Booleans are written as 1 or 0, and readEntity turns any non-zero value back into true.
        // These primitive fields are bound without a null check, which keeps the NOT NULL columns
        // filled.
        stmt.bindLong(7, entity.getHasResponse() ? 1L : 0L);
        stmt.bindLong(8, entity.getHasResult() ? 1L : 0L);

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(9, result);
        }
        // The int values widen to long for bindLong with no loss.
        stmt.bindLong(10, entity.getAreaId());
        stmt.bindLong(11, entity.getTableId());
        stmt.bindLong(12, entity.getVirtualNum());

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(13, areaName);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(14, tableName);
        }
        stmt.bindLong(15, entity.getCustomersCount());

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(16, orderId);
        }
        // orderTempNO and orderTempversion go to parameters 17 and 18, in the same order as
        // ORDER_TEMP_NO and ORDER_TEMPVERSION in the table.
        stmt.bindLong(17, entity.getOrderTempNO());
        stmt.bindLong(18, entity.getOrderTempversion());
        stmt.bindLong(19, entity.getRequestTime());
        // Parameter 20 is the last column, so the parameter count matches the twenty columns of
        // the CREATE TABLE statement.
        stmt.bindLong(20, entity.getIsTimeOut() ? 1L : 0L);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, RequestAction entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a raw Android
        // SQLiteStatement. The two must stay identical, or rows written through one path would
        // differ from rows written through the other.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                "6613a86f61a8311b519fdf0ed5722ac3", new Class[]{SQLiteStatement.class, RequestAction.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                    "6613a86f61a8311b519fdf0ed5722ac3", new Class[]{SQLiteStatement.class, RequestAction.class},
                    void.class);
            return;
        }
        // Cleared for the same reason as in the other overload, so unbound nullable fields become
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindString(2, actionId);
        }

        Integer actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindLong(3, actionType);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(6, source);
        }
        stmt.bindLong(7, entity.getHasResponse() ? 1L : 0L);
        stmt.bindLong(8, entity.getHasResult() ? 1L : 0L);

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(9, result);
        }
        stmt.bindLong(10, entity.getAreaId());
        stmt.bindLong(11, entity.getTableId());
        stmt.bindLong(12, entity.getVirtualNum());

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(13, areaName);
        }

        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(14, tableName);
        }
        stmt.bindLong(15, entity.getCustomersCount());

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(16, orderId);
        }
        stmt.bindLong(17, entity.getOrderTempNO());
        stmt.bindLong(18, entity.getOrderTempversion());
        stmt.bindLong(19, entity.getRequestTime());
        stmt.bindLong(20, entity.getIsTimeOut() ? 1L : 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Dispatched with offset boxed as an Integer, and the result is cast back to Long.
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                "4088a2cbf8eb18e4807d5072e2337bd3", new Class[]{Cursor.class, int.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this,
                    changeQuickRedirect, false, "4088a2cbf8eb18e4807d5072e2337bd3",
                    new Class[]{Cursor.class, int.class}, Long.class);
        }
        // offset is the index of this entity's first column in the cursor, which is non-zero when
        // these columns follow others in the same row. A NULL _id is returned as null rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public RequestAction readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                "505d09259dbdd622a181616f397fb62c", new Class[]{Cursor.class, int.class}, RequestAction.class)) {
            return (RequestAction) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this,
                    changeQuickRedirect, false, "505d09259dbdd622a181616f397fb62c",
                    new Class[]{Cursor.class, int.class}, RequestAction.class);
        }
        // Arguments follow the RequestAction constructor's parameter order, which matches the
        // column order. Nullable columns are checked with isNull so that SQL NULL becomes a Java
        // null, while NOT NULL columns are read directly. For example, with offset 0, a row whose
        // SOURCE is NULL and whose HAS_RESULT is 1 gives source null and hasResult true.
        RequestAction entity = new RequestAction(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // actionType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // poiId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // source
                cursor.getShort(offset + 6) != 0, // hasResponse
                cursor.getShort(offset + 7) != 0, // hasResult
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // result
                cursor.getInt(offset + 9), // areaId
                cursor.getInt(offset + 10), // tableId
                cursor.getInt(offset + 11), // virtualNum
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // areaName
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tableName
                cursor.getInt(offset + 14), // customersCount
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orderId
                cursor.getInt(offset + 16), // orderTempNO
                cursor.getInt(offset + 17), // orderTempversion
                cursor.getLong(offset + 18), // requestTime
                cursor.getShort(offset + 19) != 0 // isTimeOut
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RequestAction entity, int offset) {
        // Refills an existing object in place rather than building a new one.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                "70571a8168c90a53d2f0dacde4095602", new Class[]{Cursor.class, RequestAction.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect,
                    false, "70571a8168c90a53d2f0dacde4095602",
                    new Class[]{Cursor.class, RequestAction.class, int.class}, void.class);
            return;
        }
        // Uses the same mapping as the constructing overload, so the two must change together.
        // Every field is overwritten, including id, so no value from the entity's previous state
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPoiId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSource(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Any non-zero stored value reads as true, matching the 1 or 0 written by bindValues.
        entity.setHasResponse(cursor.getShort(offset + 6) != 0);
        entity.setHasResult(cursor.getShort(offset + 7) != 0);
        entity.setResult(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAreaId(cursor.getInt(offset + 9));
        entity.setTableId(cursor.getInt(offset + 10));
        entity.setVirtualNum(cursor.getInt(offset + 11));
        entity.setAreaName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTableName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustomersCount(cursor.getInt(offset + 14));
        entity.setOrderId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOrderTempNO(cursor.getInt(offset + 16));
        entity.setOrderTempversion(cursor.getInt(offset + 17));
        // requestTime is read with getLong because it is a long field, so values beyond int range
        // survive the round trip.
        entity.setRequestTime(cursor.getLong(offset + 18));
        entity.setIsTimeOut(cursor.getShort(offset + 19) != 0);
    }

    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RequestAction entity, long rowId) {
        // Dispatched with rowId boxed as a Long.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false,
                "d00f6409401c6b042468c129823efcfb", new Class[]{RequestAction.class, long.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this,
                    changeQuickRedirect, false, "d00f6409401c6b042468c129823efcfb",
                    new Class[]{RequestAction.class, long.class}, Long.class);
        }
        // Called after an insert with the row id SQLite produced. For example, an entity inserted
        // with a null id that lands as row 42 gets id 42 and 42 is returned, so later updates and
        // deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(RequestAction entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "10f53e316c7d39af4835485460badfba", new Class[]{RequestAction.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                    "10f53e316c7d39af4835485460badfba", new Class[]{RequestAction.class}, Long.class);
        }
        // A null entity gives a null key here instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RequestAction entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "8a72d122d62ed644aeabc2f90619ca2c", new Class[]{RequestAction.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                    "8a72d122d62ed644aeabc2f90619ca2c", new Class[]{RequestAction.class}, boolean.class);
        }
        // Unlike getKey, this reads entity directly, so the argument must not be null. A false
        // result means the entity has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true with no patch check, unlike every other method in this class.
        return true;
    }

    /** Properties of entity RequestAction.<br/> Can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each Property pairs an ordinal, which is also the cursor offset and one less than the
         * bind index, with the Java type, field name, primary-key flag and quoted column name.
         * Only Id has the primary-key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionId = new Property(1, String.class, "actionId", false, "ACTION_ID");
        public final static Property ActionType = new Property(2, Integer.class, "actionType", false, "ACTION_TYPE");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
        public final static Property PoiId = new Property(4, Integer.class, "poiId", false, "POI_ID");
        public final static Property Source = new Property(5, Integer.class, "source", false, "SOURCE");
        /**
         * Declared as boolean.class to match the primitive field, while the column itself stores
         * INTEGER 0 or 1.
         */
        public final static Property HasResponse = new Property(6, boolean.class, "hasResponse", false, "HAS_RESPONSE");
        public final static Property HasResult = new Property(7, boolean.class, "hasResult", false, "HAS_RESULT");
        public final static Property Result = new Property(8, String.class, "result", false, "RESULT");
        /**
         * Declared as int.class for a NOT NULL column, unlike ActionType and PoiId, which are
         * Integer to allow null.
         */
        public final static Property AreaId = new Property(9, int.class, "areaId", false, "AREA_ID");
        public final static Property TableId = new Property(10, int.class, "tableId", false, "TABLE_ID");
        public final static Property VirtualNum = new Property(11, int.class, "virtualNum", false, "VIRTUAL_NUM");
        public final static Property AreaName = new Property(12, String.class, "areaName", false, "AREA_NAME");
        public final static Property TableName = new Property(13, String.class, "tableName", false, "TABLE_NAME");
        public final static Property CustomersCount = new Property(14, int.class, "customersCount", false, "CUSTOMERS_COUNT");
        public final static Property OrderId = new Property(15, String.class, "orderId", false, "ORDER_ID");
        public final static Property OrderTempNO = new Property(16, int.class, "orderTempNO", false, "ORDER_TEMP_NO");
        public final static Property OrderTempversion = new Property(17, int.class, "orderTempversion", false, "ORDER_TEMPVERSION");
        /**
         * Besides Id, this is the only property typed as a long, matching its getLong read and
         * bindLong write.
         */
        public final static Property RequestTime = new Property(18, long.class, "requestTime", false, "REQUEST_TIME");
        /**
         * Ordinal 19 is the last one, so Properties covers all twenty columns of the table.
         */
        public final static Property IsTimeOut = new Property(19, boolean.class, "isTimeOut", false, "IS_TIME_OUT");
    }
}
