/*
 * Maps OperationLog objects to rows of the OPERATION_LOG SQLite table for the greenDAO AbstractDao
 * base class, which calls these methods when it inserts, updates, loads and refreshes rows. The
 * nested Properties list, the createTable statement, both bindValues methods and both readEntity
 * methods share one fixed column order: the key _id first, then 21 value columns ending with
 * STATUS. bindValues writes an entity into statement parameters 1 to 22, updateKeyAfterInsert
 * stores the new row id back on the object, and readEntity turns a cursor row back into an object.
 * Every method except isEntityUpdateable first asks PatchProxy.isSupport whether to hand the call
 * to PatchProxy.accessDispatch.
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

public class OperationLogDao extends AbstractDao<OperationLog, Long> {
    /**
     * Table name without quotes; the SQL in createTable and dropTable repeats it inside double
     * quotes, so a rename must change all three places.
     */
    public static final String TABLENAME = "OPERATION_LOG";
    /**
     * Static and never assigned in this class; it is passed to every PatchProxy.isSupport and
     * accessDispatch call, together with a per-method string and the parameter and return types,
     * so each method's dispatch check is keyed separately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Column metadata used to build queries: each Property holds the ordinal, the Java type, the
     * field name, whether it is the primary key and the column name. The ordinal must equal the
     * cursor offset that readEntity reads and be one less than the parameter position bindValues
     * uses, for example Status is ordinal 21, read at offset + 21 and bound at position 22.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; it maps to the "_id" column, which createTable
         * declares as INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DeviceId = new Property(1, Integer.class, "deviceId", false, "DEVICE_ID");
        public static final Property Uuid = new Property(2, String.class, "uuid", false, "UUID");
        public static final Property Version = new Property(3, String.class, "version", false, "VERSION");
        public static final Property Role = new Property(4, String.class, "role", false, "ROLE");
        public static final Property OsType = new Property(5, Integer.class, "osType", false, "OS_TYPE");
        public static final Property Os = new Property(6, String.class, "os", false, "OS");
        public static final Property TenantId = new Property(7, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property Platform = new Property(8, Integer.class, "platform", false, "PLATFORM");
        public static final Property PoiId = new Property(9, Integer.class, "poiId", false, "POI_ID");
        public static final Property LogId = new Property(10, String.class, "logId", false, "LOG_ID");
        public static final Property OperationId = new Property(11, String.class, "operationId", false, "OPERATION_ID");
        public static final Property Operator = new Property(12, Integer.class, "operator", false, "OPERATOR");
        public static final Property OperateTime = new Property(13, Long.class, "operateTime", false, "OPERATE_TIME");
        public static final Property Operation = new Property(14, Integer.class, "operation", false, "OPERATION");
        public static final Property Reason = new Property(15, String.class, "reason", false, "REASON");
        public static final Property OperationStatus = new Property(16, Integer.class, "operationStatus", false, "OPERATION_STATUS");
        /**
         * The TABLE and ORDER columns share their names with SQL keywords, which is why
         * createTable and the greenDAO query builder quote every column name in double quotes.
         */
        public static final Property Table = new Property(17, String.class, "table", false, "TABLE");
        public static final Property Order = new Property(18, String.class, "order", false, "ORDER");
        public static final Property SellingOffs = new Property(19, String.class, "sellingOffs", false, "SELLING_OFFS");
        public static final Property OrderId = new Property(20, String.class, "orderId", false, "ORDER_ID");
        public static final Property Status = new Property(21, Integer.class, "status", false, "STATUS");
    }

    /**
     * Returns a fixed true to AbstractDao, marking OperationLog instances as updatable in place;
     * the three-argument readEntity below is the method that overwrites an existing object's
     * fields.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds the DAO from a config alone, without a session. The dispatch check runs after
     * super(config), so the base class is always set up first; there is no body left to skip.
     */
    public OperationLogDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "771dfe1f4bf1aa6b2159c3bff9c98dbf", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "771dfe1f4bf1aa6b2159c3bff9c98dbf", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor but also passes the DaoSession to AbstractDao, which
     * keeps it for session-level features.
     */
    public OperationLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "4a2709562f04ca1e7b5ebc9c3898206d", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "4a2709562f04ca1e7b5ebc9c3898206d", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the OPERATION_LOG table with 22 columns in the shared column order. The boolean is
     * wrapped as a Byte of 1 or 0 for the dispatch check. With ifNotExists true the statement
     * becomes CREATE TABLE IF NOT EXISTS, so running it against an existing table does nothing
     * instead of failing; with false an existing table makes execSQL throw.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "097ae9e9daa193a94e2e921f411cc42d", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "097ae9e9daa193a94e2e921f411cc42d", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Integer and Long fields become INTEGER columns and String fields become TEXT. Every name
        // is double-quoted because TABLE and ORDER would otherwise be read as SQL keywords and the
        // statement would not parse.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"OPERATION_LOG\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DEVICE_ID\" INTEGER,\"UUID\" TEXT,\"VERSION\" TEXT,\"ROLE\" TEXT,\"OS_TYPE\" INTEGER,\"OS\" TEXT,\"TENANT_ID\" INTEGER,\"PLATFORM\" INTEGER,\"POI_ID\" INTEGER,\"LOG_ID\" TEXT,\"OPERATION_ID\" TEXT,\"OPERATOR\" INTEGER,\"OPERATE_TIME\" INTEGER,\"OPERATION\" INTEGER,\"REASON\" TEXT,\"OPERATION_STATUS\" INTEGER,\"TABLE\" TEXT,\"ORDER\" TEXT,\"SELLING_OFFS\" TEXT,\"ORDER_ID\" TEXT,\"STATUS\" INTEGER);");
    }

    /**
     * Drops the table and all its rows. With ifExists true a missing table is ignored; with false
     * execSQL throws when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fdd2f917a6a103e0bf0a4823f07abd5b", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "fdd2f917a6a103e0bf0a4823f07abd5b", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OPERATION_LOG\"");
    }

    /**
     * Copies one entity into an insert or update statement through greenDAO's DatabaseStatement
     * wrapper. Parameter positions are 1-based and follow the column order: id at 1, deviceId at
     * 2, through status at 22.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OperationLog entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "c3b704a2e5f92886a39c34325d95c189", new Class[]{DatabaseStatement.class, OperationLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "c3b704a2e5f92886a39c34325d95c189", new Class[]{DatabaseStatement.class, OperationLog.class}, Void.TYPE);
            return;
        }
        // Bindings stay on a reused statement between executions, so without clearing them a field
        // that is null here would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite stores NULL in the AUTOINCREMENT key and
        // picks a new row id; a non-null id writes that exact key.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Integer deviceId = entity.getDeviceId();
        if (deviceId != null) {
            // Integer fields are bound with bindLong, the value widening from int to long; SQLite
            // stores both the same way in an INTEGER column.
            stmt.bindLong(2, deviceId.intValue());
        }
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(5, role);
        }
        Integer osType = entity.getOsType();
        if (osType != null) {
            stmt.bindLong(6, osType.intValue());
        }
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(7, os);
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(8, tenantId.intValue());
        }
        Integer platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindLong(9, platform.intValue());
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(10, poiId.intValue());
        }
        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(11, logId);
        }
        String operationId = entity.getOperationId();
        if (operationId != null) {
            stmt.bindString(12, operationId);
        }
        Integer operator = entity.getOperator();
        if (operator != null) {
            stmt.bindLong(13, operator.intValue());
        }
        Long operateTime = entity.getOperateTime();
        if (operateTime != null) {
            // operateTime is a Long, so it is bound directly as a long without narrowing.
            stmt.bindLong(14, operateTime.longValue());
        }
        Integer operation = entity.getOperation();
        if (operation != null) {
            stmt.bindLong(15, operation.intValue());
        }
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(16, reason);
        }
        Integer operationStatus = entity.getOperationStatus();
        if (operationStatus != null) {
            stmt.bindLong(17, operationStatus.intValue());
        }
        String table = entity.getTable();
        if (table != null) {
            stmt.bindString(18, table);
        }
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(19, order);
        }
        String sellingOffs = entity.getSellingOffs();
        if (sellingOffs != null) {
            stmt.bindString(20, sellingOffs);
        }
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(21, orderId);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            // Status is the last column; positions 1 to 22 cover all 22 columns, so adding a field
            // means extending this method, the SQLiteStatement overload, createTable, Properties
            // and both readEntity methods in the same order.
            stmt.bindLong(22, status.intValue());
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but on Android's SQLiteStatement; the two
     * must bind identical positions, or rows written through one path would read back shifted.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OperationLog entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "920c5ac7bf91544d2c6bc2b1766c1b1c", new Class[]{SQLiteStatement.class, OperationLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "920c5ac7bf91544d2c6bc2b1766c1b1c", new Class[]{SQLiteStatement.class, OperationLog.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Integer deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId.intValue());
        }
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
        String role = entity.getRole();
        if (role != null) {
            stmt.bindString(5, role);
        }
        Integer osType = entity.getOsType();
        if (osType != null) {
            stmt.bindLong(6, osType.intValue());
        }
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(7, os);
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(8, tenantId.intValue());
        }
        Integer platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindLong(9, platform.intValue());
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(10, poiId.intValue());
        }
        String logId = entity.getLogId();
        if (logId != null) {
            stmt.bindString(11, logId);
        }
        String operationId = entity.getOperationId();
        if (operationId != null) {
            stmt.bindString(12, operationId);
        }
        Integer operator = entity.getOperator();
        if (operator != null) {
            stmt.bindLong(13, operator.intValue());
        }
        Long operateTime = entity.getOperateTime();
        if (operateTime != null) {
            stmt.bindLong(14, operateTime.longValue());
        }
        Integer operation = entity.getOperation();
        if (operation != null) {
            stmt.bindLong(15, operation.intValue());
        }
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(16, reason);
        }
        Integer operationStatus = entity.getOperationStatus();
        if (operationStatus != null) {
            stmt.bindLong(17, operationStatus.intValue());
        }
        String table = entity.getTable();
        if (table != null) {
            stmt.bindString(18, table);
        }
        String order = entity.getOrder();
        if (order != null) {
            stmt.bindString(19, order);
        }
        String sellingOffs = entity.getSellingOffs();
        if (sellingOffs != null) {
            stmt.bindString(20, sellingOffs);
        }
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(21, orderId);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(22, status.intValue());
        }
    }

    /**
     * Called after an insert with the row id SQLite assigned; it writes that id onto the entity
     * and returns it as the key. Example: an entity inserted with a null id that lands in row 7
     * gets id 7 and 7 is returned.
     */
    @Override
    public final Long updateKeyAfterInsert(OperationLog entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "5c8b020c18eb1d77d135a01e66c4ea93", new Class[]{OperationLog.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "5c8b020c18eb1d77d135a01e66c4ea93", new Class[]{OperationLog.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns the entity's id as its key, or null when the entity itself is null; a new entity
     * that has not been inserted also yields null because its id is unset.
     */
    @Override
    public Long getKey(OperationLog entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "c9adbd950011fa40198d99d7ed95dffc", new Class[]{OperationLog.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "c9adbd950011fa40198d99d7ed95dffc", new Class[]{OperationLog.class}, Long.class);
        } else if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True only when the id is set; an entity whose id is null counts as having no key yet.
     */
    @Override
    public boolean hasKey(OperationLog entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "12142c6ff6d0dd11d7c754519a15fec5", new Class[]{OperationLog.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "12142c6ff6d0dd11d7c754519a15fec5", new Class[]{OperationLog.class}, Boolean.TYPE)).booleanValue();
        } else if (entity.getId() != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the key from column offset + 0, returning null when that column is NULL rather than
     * the 0 that getLong would give.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "408ee87b412301cc1b9a3a5a30ea13db", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "408ee87b412301cc1b9a3a5a30ea13db", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * Builds a new OperationLog from the 22 columns starting at offset, for example offset 3 reads
     * id from column 3 and status from column 24. Each column is first checked with isNull because
     * getInt, getLong and getString would turn a NULL into 0 or a default instead of null.
     */
    @Override
    public OperationLog readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "3584b5bf13bdfe4f4ff724783b1fd9c5", new Class[]{Cursor.class, Integer.TYPE}, OperationLog.class)) {
            return (OperationLog) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "3584b5bf13bdfe4f4ff724783b1fd9c5", new Class[]{Cursor.class, Integer.TYPE}, OperationLog.class);
        }
        Long id = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        Integer deviceId = cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1));
        String uuid = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        String version = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        String role = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        Integer osType = cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5));
        String os = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        Integer tenantId = cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7));
        Integer platform = cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8));
        Integer poiId = cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9));
        String logId = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        String operationId = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        Integer operator = cursor.isNull(offset + 12) ? null : Integer.valueOf(cursor.getInt(offset + 12));
        Long operateTime = cursor.isNull(offset + 13) ? null : Long.valueOf(cursor.getLong(offset + 13));
        Integer operation = cursor.isNull(offset + 14) ? null : Integer.valueOf(cursor.getInt(offset + 14));
        String reason = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        Integer operationStatus = cursor.isNull(offset + 16) ? null : Integer.valueOf(cursor.getInt(offset + 16));
        String table = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        String order = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        String sellingOffs = cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19);
        String orderId = cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20);
        // The constructor takes all 22 values in column order; the status value from offset + 21
        // is read inline as the last argument.
        return new OperationLog(id, deviceId, uuid, version, role, osType, os, tenantId, platform, poiId, logId, operationId, operator, operateTime, operation, reason, operationStatus, table, order, sellingOffs, orderId, cursor.isNull(offset + 21) ? null : Integer.valueOf(cursor.getInt(offset + 21)));
    }

    /**
     * Refreshes an existing object from a cursor row instead of creating one, setting all 22
     * fields through their setters with the same offsets and NULL handling as the two-argument
     * readEntity. Every field is overwritten, so a NULL column clears any value the object held
     * before.
     */
    @Override
    public void readEntity(Cursor cursor, OperationLog entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "853e905ddccf6b8af45fe83058506de7", new Class[]{Cursor.class, OperationLog.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "853e905ddccf6b8af45fe83058506de7", new Class[]{Cursor.class, OperationLog.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The id is overwritten as well, so after this call the object carries the key of the row
        // just read.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRole(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOsType(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        entity.setOs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTenantId(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        entity.setPlatform(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        entity.setPoiId(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        entity.setLogId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOperationId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOperator(cursor.isNull(offset + 12) ? null : Integer.valueOf(cursor.getInt(offset + 12)));
        entity.setOperateTime(cursor.isNull(offset + 13) ? null : Long.valueOf(cursor.getLong(offset + 13)));
        entity.setOperation(cursor.isNull(offset + 14) ? null : Integer.valueOf(cursor.getInt(offset + 14)));
        entity.setReason(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOperationStatus(cursor.isNull(offset + 16) ? null : Integer.valueOf(cursor.getInt(offset + 16)));
        entity.setTable(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOrder(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSellingOffs(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOrderId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : Integer.valueOf(cursor.getInt(offset + 21)));
    }
}
