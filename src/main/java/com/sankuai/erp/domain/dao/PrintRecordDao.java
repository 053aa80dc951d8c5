/*
 * Maps PrintRecord entities to rows of the PRINT_RECORD SQLite table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into statement parameters for writing, and readKey
 * and the two readEntity overloads rebuild values from a cursor for reading. All 20 columns share
 * one fixed order across the CREATE TABLE text, the 1-based bind positions, the 0-based cursor
 * offsets and the Properties ordinals, so a column added or moved in one place must be changed in
 * all of them. Every method except isEntityUpdateable first asks PatchProxy, using the shared
 * changeQuickRedirect field, whether to divert the call, and skips its own body when it does.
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

public class PrintRecordDao extends AbstractDao<PrintRecord, Long> {

    /**
     * createTable and dropTable spell the same table name inline in their SQL, so a rename has to
     * touch this constant and both statements.
     */
    public static final String TABLENAME = "PRINT_RECORD";

    /**
     * Static and shared by every instance; each method passes it to PatchProxy together with the
     * call's arguments, a fixed method string and the parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * AbstractDao receives the config before anything else runs, because Java requires the super
     * call first; the PatchProxy check after it has no further body to skip.
     */
    public PrintRecordDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "621d46db86abf1cb13a4f9726026a2aa", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "621d46db86abf1cb13a4f9726026a2aa", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor, but also hands AbstractDao the DaoSession this DAO
     * belongs to.
     */
    public PrintRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "3ed5773db98e55869e0c9e5fa3af934e", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "3ed5773db98e55869e0c9e5fa3af934e", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on a
     * database that already has the table does nothing instead of failing. Columns for primitive
     * fields (the four flags, printTime, action, printerId, instruction) are NOT NULL, matching
     * bindValues, which always binds them; the other columns may hold NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean flag is boxed as a Byte of 1 or 0 so it fits the Object[] of arguments; if
        // PatchProxy takes the call, the method returns without running any SQL.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8f9cda80ed6df7d4f89aab59dab24ec5", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8f9cda80ed6df7d4f89aab59dab24ec5", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the id when an insert
        // leaves it NULL, and it never hands out an id at or below one already used, even after
        // rows are deleted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PRINT_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TENANT_ID\" INTEGER," + // 1: tenantId
                "\"POI_ID\" INTEGER," + // 2: poiId
                "\"PRINT_JOB_ID\" TEXT," + // 3: printJobId
                "\"IS_PRINT_SUCCESS\" INTEGER NOT NULL ," + // 4: isPrintSuccess
                "\"PRINT_TIME\" INTEGER NOT NULL ," + // 5: printTime
                "\"TABLE_NO\" TEXT," + // 6: tableNo
                "\"ACTION\" INTEGER NOT NULL ," + // 7: action
                "\"CONTENT\" TEXT," + // 8: content
                "\"PRINT_DATA\" TEXT," + // 9: printData
                "\"PRINTER_ID\" INTEGER NOT NULL ," + // 10: printerId
                "\"PRINTER_NAME\" TEXT," + // 11: printerName
                "\"PHYC_PRINTER_NAME\" TEXT," + // 12: phycPrinterName
                "\"IS_BIZZ\" INTEGER NOT NULL ," + // 13: isBizz
                "\"IS_OPEN_BOX\" INTEGER NOT NULL ," + // 14: isOpenBox
                "\"IS_PRINT_CODE\" INTEGER NOT NULL ," + // 15: isPrintCode
                "\"ORDER_ID\" TEXT," + // 16: orderId
                "\"UUID\" TEXT," + // 17: uuid
                "\"INSTRUCTION\" INTEGER NOT NULL ," + // 18: instruction
                "\"DEVICE_ID\" TEXT);"); // 19: deviceId
    }

    /**
     * Removes the table together with all its rows; with ifExists true the IF EXISTS clause makes
     * the call a no-op when the table is absent, otherwise the statement fails on a missing table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cdc1fbf116715500495c02690549df5b", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "cdc1fbf116715500495c02690549df5b", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRINT_RECORD\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared statement for the greenDAO Database wrapper. Each bind
     * position is one greater than the field's Properties ordinal and cursor offset: tenantId is
     * ordinal 1 and position 2. Nullable fields are bound only when set, so for a record whose
     * tableNo is null, position 7 keeps what clearBindings left, which is NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PrintRecord entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "74f41f73eb54f9f377d08636683bd3f2", new Class[]{DatabaseStatement.class, PrintRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "74f41f73eb54f9f377d08636683bd3f2", new Class[]{DatabaseStatement.class, PrintRecord.class}, Void.TYPE);
            return;
        }
        // A statement may be reused for several entities, so without this reset a nullable field
        // skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id leaves position 1 unbound, so an insert stores NULL there and SQLite assigns
        // the next row id, which updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, poiId);
        }

        String printJobId = entity.getPrintJobId();
        if (printJobId != null) {
            stmt.bindString(4, printJobId);
        }
        // Flags are stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(5, entity.getIsPrintSuccess() ? 1l : 0l);
        // Primitive fields are bound unconditionally because they cannot be null; a record with
        // printTime 0 stores 0, not NULL.
        stmt.bindLong(6, entity.getPrintTime());

        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(7, tableNo);
        }
        stmt.bindLong(8, entity.getAction());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String printData = entity.getPrintData();
        if (printData != null) {
            stmt.bindString(10, printData);
        }
        stmt.bindLong(11, entity.getPrinterId());

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(12, printerName);
        }

        String phycPrinterName = entity.getPhycPrinterName();
        if (phycPrinterName != null) {
            stmt.bindString(13, phycPrinterName);
        }
        stmt.bindLong(14, entity.getIsBizz() ? 1l : 0l);
        stmt.bindLong(15, entity.getIsOpenBox() ? 1l : 0l);
        stmt.bindLong(16, entity.getIsPrintCode() ? 1l : 0l);

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(17, orderId);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(18, uuid);
        }
        stmt.bindLong(19, entity.getInstruction());

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(20, deviceId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Both
     * bodies must use the same positions in the same order, or rows written through one path will
     * read back differently from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PrintRecord entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "2c3962bd3948fdb5252f522decc5b708", new Class[]{SQLiteStatement.class, PrintRecord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "2c3962bd3948fdb5252f522decc5b708", new Class[]{SQLiteStatement.class, PrintRecord.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, poiId);
        }

        String printJobId = entity.getPrintJobId();
        if (printJobId != null) {
            stmt.bindString(4, printJobId);
        }
        stmt.bindLong(5, entity.getIsPrintSuccess() ? 1l : 0l);
        stmt.bindLong(6, entity.getPrintTime());

        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(7, tableNo);
        }
        stmt.bindLong(8, entity.getAction());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String printData = entity.getPrintData();
        if (printData != null) {
            stmt.bindString(10, printData);
        }
        stmt.bindLong(11, entity.getPrinterId());

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(12, printerName);
        }

        String phycPrinterName = entity.getPhycPrinterName();
        if (phycPrinterName != null) {
            stmt.bindString(13, phycPrinterName);
        }
        stmt.bindLong(14, entity.getIsBizz() ? 1l : 0l);
        stmt.bindLong(15, entity.getIsOpenBox() ? 1l : 0l);
        stmt.bindLong(16, entity.getIsPrintCode() ? 1l : 0l);

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(17, orderId);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(18, uuid);
        }
        stmt.bindLong(19, entity.getInstruction());

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(20, deviceId);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor, and _id is the first of them,
     * hence offset + 0; a NULL _id yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "f9f78eeb1b4ce999a3011cdeb3b702b4", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "f9f78eeb1b4ce999a3011cdeb3b702b4", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new PrintRecord from 20 consecutive columns starting at offset, passed in column
     * order. Nullable columns are checked with isNull so NULL becomes a Java null. NOT NULL
     * columns are read directly, and flags use getShort != 0, so a stored 1 gives true and 0 gives
     * false.
     */
    @Override
    public PrintRecord readEntity(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "103d6664e3f049be50768a049e1f7ad0", new Class[]{Cursor.class, Integer.TYPE}, PrintRecord.class) ? (PrintRecord) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "103d6664e3f049be50768a049e1f7ad0", new Class[]{Cursor.class, Integer.TYPE}, PrintRecord.class) : new PrintRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tenantId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // poiId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // printJobId
                cursor.getShort(offset + 4) != 0, // isPrintSuccess
                cursor.getLong(offset + 5), // printTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tableNo
                cursor.getInt(offset + 7), // action
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // printData
                cursor.getInt(offset + 10), // printerId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // printerName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // phycPrinterName
                cursor.getShort(offset + 13) != 0, // isBizz
                cursor.getShort(offset + 14) != 0, // isOpenBox
                cursor.getShort(offset + 15) != 0, // isPrintCode
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // orderId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uuid
                cursor.getInt(offset + 18), // instruction
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // deviceId
        );
    }

    /**
     * Overwrites every field of an existing entity, id included, from the same 20 columns and with
     * the same null and flag handling as the constructing readEntity, so the object is refreshed
     * in place instead of a new one being built.
     */
    @Override
    public void readEntity(Cursor cursor, PrintRecord entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "c564147c85105dbaea8818195b2417c8", new Class[]{Cursor.class, PrintRecord.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "c564147c85105dbaea8818195b2417c8", new Class[]{Cursor.class, PrintRecord.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPoiId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPrintJobId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsPrintSuccess(cursor.getShort(offset + 4) != 0);
        entity.setPrintTime(cursor.getLong(offset + 5));
        entity.setTableNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAction(cursor.getInt(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrintData(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPrinterId(cursor.getInt(offset + 10));
        entity.setPrinterName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhycPrinterName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsBizz(cursor.getShort(offset + 13) != 0);
        entity.setIsOpenBox(cursor.getShort(offset + 14) != 0);
        entity.setIsPrintCode(cursor.getShort(offset + 15) != 0);
        entity.setOrderId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUuid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInstruction(cursor.getInt(offset + 18));
        entity.setDeviceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    /**
     * Receives the row id SQLite returned for an insert, writes it into the entity and returns it
     * as the key. For example, inserting a record with a null id when the highest id used so far
     * is 41 gives rowId 42, after which getId() returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(PrintRecord entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "8ac818aad8ea9fe16381c5dae6af5fda", new Class[]{PrintRecord.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "8ac818aad8ea9fe16381c5dae6af5fda", new Class[]{PrintRecord.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null either when the entity itself is null or when it has no id yet.
     */
    @Override
    public Long getKey(PrintRecord entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "fb1121e5d3489095de46a73824e0b5c7", new Class[]{PrintRecord.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "fb1121e5d3489095de46a73824e0b5c7", new Class[]{PrintRecord.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * True exactly when the entity carries a non-null id, for instance after readEntity loaded it
     * or after updateKeyAfterInsert stored its row id.
     */
    @Override
    public boolean hasKey(PrintRecord entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "af3bb0a24e819f54234611b720c6c1f5", new Class[]{PrintRecord.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "af3bb0a24e819f54234611b720c6c1f5", new Class[]{PrintRecord.class}, Boolean.TYPE) : entity.getId() != null;
    }

    /**
     * Reports to AbstractDao that PrintRecord rows may be changed in place; unlike the other
     * methods it has no PatchProxy check and always returns true.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity PrintRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor offset that readEntity uses, and only Id is flagged
         * as the key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
        public final static Property PrintJobId = new Property(3, String.class, "printJobId", false, "PRINT_JOB_ID");
        /**
         * Primitive types here (boolean, long, int) correspond to the NOT NULL columns; boxed and
         * String types correspond to columns that may hold NULL.
         */
        public final static Property IsPrintSuccess = new Property(4, boolean.class, "isPrintSuccess", false, "IS_PRINT_SUCCESS");
        public final static Property PrintTime = new Property(5, long.class, "printTime", false, "PRINT_TIME");
        public final static Property TableNo = new Property(6, String.class, "tableNo", false, "TABLE_NO");
        public final static Property Action = new Property(7, int.class, "action", false, "ACTION");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property PrintData = new Property(9, String.class, "printData", false, "PRINT_DATA");
        public final static Property PrinterId = new Property(10, int.class, "printerId", false, "PRINTER_ID");
        public final static Property PrinterName = new Property(11, String.class, "printerName", false, "PRINTER_NAME");
        public final static Property PhycPrinterName = new Property(12, String.class, "phycPrinterName", false, "PHYC_PRINTER_NAME");
        public final static Property IsBizz = new Property(13, boolean.class, "isBizz", false, "IS_BIZZ");
        public final static Property IsOpenBox = new Property(14, boolean.class, "isOpenBox", false, "IS_OPEN_BOX");
        public final static Property IsPrintCode = new Property(15, boolean.class, "isPrintCode", false, "IS_PRINT_CODE");
        public final static Property OrderId = new Property(16, String.class, "orderId", false, "ORDER_ID");
        public final static Property Uuid = new Property(17, String.class, "uuid", false, "UUID");
        public final static Property Instruction = new Property(18, int.class, "instruction", false, "INSTRUCTION");
        public final static Property DeviceId = new Property(19, String.class, "deviceId", false, "DEVICE_ID");
    }

}
