/*
 * Maps PrintJobBean objects to rows of the PRINT_JOB_BEAN SQLite table for greenDAO's AbstractDao,
 * which decides when each method is called. createTable and dropTable manage the schema, the two
 * bindValues overloads write an entity's 29 fields into a statement, and readKey and the two
 * readEntity overloads turn a cursor row back into fields. One column order is shared by the
 * Properties ordinals, the CREATE TABLE column list, the 1-based bind indexes and the 0-based
 * cursor offsets, so a field added or moved must change in all four together. After an insert,
 * updateKeyAfterInsert copies the generated row id into the entity, and getKey and hasKey later
 * report that id. Every method except isEntityUpdateable first asks PatchProxy, through
 * changeQuickRedirect, whether to divert the call to accessDispatch, and otherwise runs the body
 * shown.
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
 * The key type Long matches the nullable _id column; a null key marks an entity that has no row
 * yet, which is how bindValues and hasKey treat it.
 */
public class PrintJobBeanDao extends AbstractDao<PrintJobBean, Long> {

    /**
     * This static hook is shared by all instances and by the static methods, and it is passed to
     * PatchProxy on every call. Nothing in this class assigns it, so whatever PatchProxy finds in
     * it decides whether each call below is diverted.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * createTable and dropTable write this name literally in their SQL rather than using the
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PRINT_JOB_BEAN";

    /**
     * Properties of entity PrintJobBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues. The last argument is the
         * column name. Id is the only property marked as the primary key, by its fourth argument.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Status = new Property(1, int.class, "status", false, "STATUS");
        public static final Property Type = new Property(2, int.class, "type", false, "TYPE");
        public static final Property Data = new Property(3, String.class, "data", false, "DATA");
        public static final Property Tag = new Property(4, String.class, "tag", false, "TAG");
        public static final Property JobId = new Property(5, String.class, "jobId", false, "JOB_ID");
        public static final Property From = new Property(6, String.class, "from", false, "FROM");
        public static final Property Target = new Property(7, String.class, "target", false, "TARGET");
        public static final Property Reason = new Property(8, String.class, "reason", false, "REASON");
        /**
         * Boolean properties map to INTEGER NOT NULL columns that hold 1 or 0, which is how
         * bindValues writes them.
         */
        public static final Property IsBizz = new Property(9, boolean.class, "isBizz", false, "IS_BIZZ");
        public static final Property IsOpenBox = new Property(10, boolean.class, "isOpenBox", false, "IS_OPEN_BOX");
        public static final Property IsPrintCode = new Property(11, boolean.class, "isPrintCode", false, "IS_PRINT_CODE");
        public static final Property Timestamp = new Property(12, long.class, "timestamp", false, "TIMESTAMP");
        public static final Property IsCommand = new Property(13, boolean.class, "isCommand", false, "IS_COMMAND");
        public static final Property IsRePrint = new Property(14, boolean.class, "isRePrint", false, "IS_RE_PRINT");
        public static final Property IsSchedule = new Property(15, boolean.class, "isSchedule", false, "IS_SCHEDULE");
        /**
         * TenantId and PoiId use the boxed Integer type so that their columns can hold NULL; plain
         * int properties such as Status map to NOT NULL columns instead.
         */
        public static final Property TenantId = new Property(16, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property PoiId = new Property(17, Integer.class, "poiId", false, "POI_ID");
        /**
         * DELETE, like FROM and ACTION, is an SQL keyword, which is why createTable puts every
         * column name in double quotes.
         */
        public static final Property Delete = new Property(18, boolean.class, "delete", false, "DELETE");
        public static final Property DeviceId = new Property(19, String.class, "deviceId", false, "DEVICE_ID");
        public static final Property Template = new Property(20, String.class, "template", false, "TEMPLATE");
        public static final Property PrintTime = new Property(21, long.class, "printTime", false, "PRINT_TIME");
        public static final Property IsSuccess = new Property(22, boolean.class, "isSuccess", false, "IS_SUCCESS");
        public static final Property TableNo = new Property(23, String.class, "tableNo", false, "TABLE_NO");
        public static final Property Content = new Property(24, String.class, "content", false, "CONTENT");
        public static final Property Action = new Property(25, int.class, "action", false, "ACTION");
        public static final Property OrderId = new Property(26, String.class, "orderId", false, "ORDER_ID");
        public static final Property DataBean = new Property(27, String.class, "dataBean", false, "DATA_BEAN");
        public static final Property WmType = new Property(28, int.class, "wmType", false, "WM_TYPE");
    }

    /**
     * This constructor is used without a session; the DaoConfig passed on to the base class
     * supplies the database and table metadata.
     */
    public PrintJobBeanDao(DaoConfig config) {
        super(config);
        // The dispatch runs only after super(config) has finished, so a redirect can add work but
        // cannot skip the base-class setup.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "6056c6d561823ea3aef9ae9700f3ecab", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "6056c6d561823ea3aef9ae9700f3ecab", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the one-argument constructor, but it also hands the DaoSession to the base class.
     */
    public PrintJobBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "622d35859c3be2f84f4d5084a59f3ce5", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "622d35859c3be2f84f4d5084a59f3ce5", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // This is a static method, so the target passed is null and the static flag is true; the
        // boolean is boxed as a Byte of 1 or 0 for the argument array.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ebc8edc9ec0a2e88c18875d563acc7f2", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ebc8edc9ec0a2e88c18875d563acc7f2", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
            // against an existing table does nothing instead of failing. The column order here
            // must match the Properties ordinals. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so
            // SQLite assigns the key when an insert binds NULL, and it does not reuse the ids of
            // deleted rows.
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PRINT_JOB_BEAN\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                    "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                    "\"DATA\" TEXT," + // 3: data
                    "\"TAG\" TEXT," + // 4: tag
                    "\"JOB_ID\" TEXT," + // 5: jobId
                    "\"FROM\" TEXT," + // 6: from
                    "\"TARGET\" TEXT," + // 7: target
                    "\"REASON\" TEXT," + // 8: reason
                    "\"IS_BIZZ\" INTEGER NOT NULL ," + // 9: isBizz
                    "\"IS_OPEN_BOX\" INTEGER NOT NULL ," + // 10: isOpenBox
                    "\"IS_PRINT_CODE\" INTEGER NOT NULL ," + // 11: isPrintCode
                    "\"TIMESTAMP\" INTEGER NOT NULL ," + // 12: timestamp
                    "\"IS_COMMAND\" INTEGER NOT NULL ," + // 13: isCommand
                    "\"IS_RE_PRINT\" INTEGER NOT NULL ," + // 14: isRePrint
                    "\"IS_SCHEDULE\" INTEGER NOT NULL ," + // 15: isSchedule
                    "\"TENANT_ID\" INTEGER," + // 16: tenantId
                    "\"POI_ID\" INTEGER," + // 17: poiId
                    "\"DELETE\" INTEGER NOT NULL ," + // 18: delete
                    "\"DEVICE_ID\" TEXT," + // 19: deviceId
                    "\"TEMPLATE\" TEXT," + // 20: template
                    "\"PRINT_TIME\" INTEGER NOT NULL ," + // 21: printTime
                    "\"IS_SUCCESS\" INTEGER NOT NULL ," + // 22: isSuccess
                    "\"TABLE_NO\" TEXT," + // 23: tableNo
                    "\"CONTENT\" TEXT," + // 24: content
                    "\"ACTION\" INTEGER NOT NULL ," + // 25: action
                    "\"ORDER_ID\" TEXT," + // 26: orderId
                    "\"DATA_BEAN\" TEXT," + // 27: dataBean
                    "\"WM_TYPE\" INTEGER NOT NULL );"); // 28: wmType
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e84b65dd53f1fd60b08fd044cf1e393e", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e84b65dd53f1fd60b08fd044cf1e393e", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false, dropping a table that does not exist fails with an SQL error;
            // with true it is a no-op. Either way, every stored print job is lost.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRINT_JOB_BEAN\"";
            db.execSQL(sql);
        }
    }

    /**
     * Fills a prepared statement from the entity through greenDAO's DatabaseStatement wrapper. The
     * bind index is the Property ordinal plus one: Status, ordinal 1, binds at 2, and WmType,
     * ordinal 28, binds at 29.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PrintJobBean entity) {
        // When the redirect handles the call, the method returns at once and leaves the
        // statement's bindings untouched.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "c66604d3c30a30e25fb2c19924468775", new Class[]{DatabaseStatement.class, PrintJobBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "c66604d3c30a30e25fb2c19924468775", new Class[]{DatabaseStatement.class, PrintJobBean.class}, Void.TYPE);
            return;
        }
        // greenDAO reuses prepared statements from one entity to the next, so clearing first
        // resets every slot to NULL. Each null check below can then simply skip its bind, and the
        // column gets NULL rather than a value left over from the previous entity.
        stmt.clearBindings();

        // A null id leaves slot 1 as NULL, which on insert lets SQLite generate the key;
        // updateKeyAfterInsert then stores that key back on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are always bound, because their columns are NOT NULL and the
        // getters cannot return null.
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getType());

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }

        String jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindString(6, jobId);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(7, from);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(8, target);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(9, reason);
        }
        // Each boolean is stored as 1L or 0L; readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getIsBizz() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsOpenBox() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsPrintCode() ? 1L : 0L);
        // Timestamp is a primitive long, so it is always bound and this column never holds NULL.
        stmt.bindLong(13, entity.getTimestamp());
        stmt.bindLong(14, entity.getIsCommand() ? 1L : 0L);
        stmt.bindLong(15, entity.getIsRePrint() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsSchedule() ? 1L : 0L);

        // The value is unboxed to a long only when it is present. A null tenant id stays NULL in
        // the column, and readEntity returns it as null rather than 0.
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(17, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(18, poiId);
        }
        // Slot 19 is the quoted DELETE column.
        stmt.bindLong(19, entity.getDelete() ? 1L : 0L);

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(20, deviceId);
        }

        String template = entity.getTemplate();
        if (template != null) {
            stmt.bindString(21, template);
        }
        stmt.bindLong(22, entity.getPrintTime());
        stmt.bindLong(23, entity.getIsSuccess() ? 1L : 0L);

        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(24, tableNo);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(25, content);
        }
        stmt.bindLong(26, entity.getAction());

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(27, orderId);
        }

        String dataBean = entity.getDataBean();
        if (dataBean != null) {
            stmt.bindString(28, dataBean);
        }
        // WmType is the last of the 29 columns, so 29 is the highest bind index. A new column
        // needs the next index after it, both here and in the SQLiteStatement overload.
        stmt.bindLong(29, entity.getWmType());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but against Android's
     * SQLiteStatement directly. The two must stay identical, or rows written through one path
     * would differ from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PrintJobBean entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "0b720cfae0bc60bfc8a89254d650e607", new Class[]{SQLiteStatement.class, PrintJobBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "0b720cfae0bc60bfc8a89254d650e607", new Class[]{SQLiteStatement.class, PrintJobBean.class}, Void.TYPE);
            return;
        }
        // The bindings are cleared here for the same reason as in the other overload: slots that
        // are skipped must end up NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getType());

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }

        String jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindString(6, jobId);
        }

        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(7, from);
        }

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(8, target);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(9, reason);
        }
        stmt.bindLong(10, entity.getIsBizz() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsOpenBox() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsPrintCode() ? 1L : 0L);
        stmt.bindLong(13, entity.getTimestamp());
        stmt.bindLong(14, entity.getIsCommand() ? 1L : 0L);
        stmt.bindLong(15, entity.getIsRePrint() ? 1L : 0L);
        stmt.bindLong(16, entity.getIsSchedule() ? 1L : 0L);

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(17, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(18, poiId);
        }
        stmt.bindLong(19, entity.getDelete() ? 1L : 0L);

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(20, deviceId);
        }

        String template = entity.getTemplate();
        if (template != null) {
            stmt.bindString(21, template);
        }
        stmt.bindLong(22, entity.getPrintTime());
        stmt.bindLong(23, entity.getIsSuccess() ? 1L : 0L);

        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(24, tableNo);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(25, content);
        }
        stmt.bindLong(26, entity.getAction());

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(27, orderId);
        }

        String dataBean = entity.getDataBean();
        if (dataBean != null) {
            stmt.bindString(28, dataBean);
        }
        stmt.bindLong(29, entity.getWmType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at the given offset, and returns null for a NULL _id instead
        // of a number.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "3cf7cbd50c200473a69ad436e4186a26", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "3cf7cbd50c200473a69ad436e4186a26", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PrintJobBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // the column order. offset is where this entity's columns begin in the cursor: with offset
        // 5, status comes from column 6 and wmType from column 33. Nullable columns go through
        // isNull, so String, Long and Integer fields come back as null, and each boolean is read
        // as getShort(...) != 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "39726faa780afec9c43c0ac13ed255ba", new Class[]{Cursor.class, Integer.TYPE}, PrintJobBean.class) ? (PrintJobBean) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "39726faa780afec9c43c0ac13ed255ba", new Class[]{Cursor.class, Integer.TYPE}, PrintJobBean.class) : new PrintJobBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // status
                cursor.getInt(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // data
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // jobId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // from
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // target
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // reason
                cursor.getShort(offset + 9) != 0, // isBizz
                cursor.getShort(offset + 10) != 0, // isOpenBox
                cursor.getShort(offset + 11) != 0, // isPrintCode
                cursor.getLong(offset + 12), // timestamp
                cursor.getShort(offset + 13) != 0, // isCommand
                cursor.getShort(offset + 14) != 0, // isRePrint
                cursor.getShort(offset + 15) != 0, // isSchedule
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // tenantId
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // poiId
                cursor.getShort(offset + 18) != 0, // delete
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // deviceId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // template
                cursor.getLong(offset + 21), // printTime
                cursor.getShort(offset + 22) != 0, // isSuccess
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tableNo
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // content
                cursor.getInt(offset + 25), // action
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // orderId
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // dataBean
                cursor.getInt(offset + 28) // wmType
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PrintJobBean entity, int offset) {
        // A redirected call returns without touching the entity.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "da0ffdbf0c7a1eaeabfd227764c12b05", new Class[]{Cursor.class, PrintJobBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "da0ffdbf0c7a1eaeabfd227764c12b05", new Class[]{Cursor.class, PrintJobBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // handling as the constructing readEntity. Because every field is set, nothing from the
        // entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJobId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFrom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTarget(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReason(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsBizz(cursor.getShort(offset + 9) != 0);
        entity.setIsOpenBox(cursor.getShort(offset + 10) != 0);
        entity.setIsPrintCode(cursor.getShort(offset + 11) != 0);
        entity.setTimestamp(cursor.getLong(offset + 12));
        entity.setIsCommand(cursor.getShort(offset + 13) != 0);
        entity.setIsRePrint(cursor.getShort(offset + 14) != 0);
        entity.setIsSchedule(cursor.getShort(offset + 15) != 0);
        // A NULL tenant or poi column sets the field to null, so a value cleared in the table is
        // also cleared on the object.
        entity.setTenantId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPoiId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDelete(cursor.getShort(offset + 18) != 0);
        entity.setDeviceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTemplate(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPrintTime(cursor.getLong(offset + 21));
        entity.setIsSuccess(cursor.getShort(offset + 22) != 0);
        entity.setTableNo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setContent(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAction(cursor.getInt(offset + 25));
        entity.setOrderId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDataBean(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setWmType(cursor.getInt(offset + 28));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(PrintJobBean entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "1edb3a59c53d4699ffb7bb67b4b6bab6", new Class[]{PrintJobBean.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "1edb3a59c53d4699ffb7bb67b4b6bab6", new Class[]{PrintJobBean.class, Long.TYPE}, Long.class);
        } else {
            // For a table whose key is INTEGER PRIMARY KEY, the rowId of the new row is its _id
            // value, so the entity now carries its real key. The same value is also returned to
            // the caller.
            entity.setId(rowId);
            return rowId;

        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PrintJobBean entity) {
        // Returns null both for a null entity and for one that has not been inserted yet, so the
        // result alone cannot tell these two cases apart.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "92dadcd1496eca2db290135305a38c2f", new Class[]{PrintJobBean.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "92dadcd1496eca2db290135305a38c2f", new Class[]{PrintJobBean.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PrintJobBean entity) {
        // The entity must not be null here, because getId is called on it directly. The result is
        // true once an id is set, for example after updateKeyAfterInsert.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "256f33bddf1e5eb4ca25417e8a5163a6", new Class[]{PrintJobBean.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "256f33bddf1e5eb4ca25417e8a5163a6", new Class[]{PrintJobBean.class}, Boolean.TYPE) : entity.getId() != null;
    }

    /**
     * The greenDAO base class checks this flag after an insert before calling
     * updateKeyAfterInsert, so returning true is what writes the generated _id back onto the
     * entity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
