/*
 * Maps PrintPlanBean to the SQLite table PRINT_PLAN_BEAN on top of greenDAO's AbstractDao, with
 * the Long id as key. createTable and dropTable manage the schema, and bindValues writes a bean's
 * fields into a statement. readEntity and readKey turn a cursor row back into a bean or a key, and
 * updateKeyAfterInsert stores the generated row id on the bean. Three orderings must stay aligned:
 * Property ordinals 0 to 16, the column order in createTable, and the bind index (ordinal plus
 * one) and cursor position (offset plus ordinal) used below. Every method except
 * isEntityUpdateable first offers its call to PatchProxy and returns the patch's result when one
 * handles it.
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
 * Key type Long matches the _id column; a null key means the bean has not yet been inserted.
 */
public class PrintPlanBeanDao extends AbstractDao<PrintPlanBean, Long> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same name as the quoted literal in createTable and dropTable. Those strings don't read this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "PRINT_PLAN_BEAN";

    /**
     * Properties of entity PrintPlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is flagged as the key, and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlanId = new Property(1, Integer.class, "planId", false, "PLAN_ID");
        public final static Property PrinterID = new Property(2, String.class, "printerID", false, "PRINTER_ID");
        public final static Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(4, Integer.class, "poiId", false, "POI_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Data = new Property(6, String.class, "data", false, "DATA");
        /**
         * Properties with primitive types line up with the NOT NULL columns in createTable.
         */
        public final static Property Cate = new Property(7, int.class, "cate", false, "CATE");
        public final static Property Action = new Property(8, int.class, "action", false, "ACTION");
        public final static Property Num = new Property(9, int.class, "num", false, "NUM");
        public final static Property IsDish = new Property(10, int.class, "isDish", false, "IS_DISH");
        public final static Property AreaType = new Property(11, int.class, "areaType", false, "AREA_TYPE");
        public final static Property SpuIds = new Property(12, String.class, "spuIds", false, "SPU_IDS");
        public final static Property AreaIds = new Property(13, String.class, "areaIds", false, "AREA_IDS");
        /**
         * Typed boolean but stored as an INTEGER of 0 or 1 in column 14.
         */
        public final static Property IsBuzze = new Property(14, boolean.class, "isBuzze", false, "IS_BUZZE");
        public final static Property PrintType = new Property(15, int.class, "printType", false, "PRINT_TYPE");
        public final static Property IsCombine = new Property(16, int.class, "isCombine", false, "IS_COMBINE");
    }

    /**
     * Java requires super to run first, so dispatch here happens after AbstractDao is already set
     * up from config.
     */
    public PrintPlanBeanDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "890358632a798f6acc25bc2ad41ded62", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "890358632a798f6acc25bc2ad41ded62", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Variant that also hands the DaoSession straight to AbstractDao.
     */
    public PrintPlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "5dfaf18d2c7e7cfe5393861fc3fecf77", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "5dfaf18d2c7e7cfe5393861fc3fecf77", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8d7046d18ebbc7af774f31453ab5e097", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8d7046d18ebbc7af774f31453ab5e097", new Class[]{Database.class, boolean.class}, Void.TYPE);
            return;
        }
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "PRINT_PLAN_BEAN". Repeated calls on an existing table then do nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert without an id gets a new row id.
        // Columns backed by primitives are NOT NULL, while boxed and String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PRINT_PLAN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PLAN_ID\" INTEGER," +
                "\"PRINTER_ID\" TEXT," +
                "\"TENANT_ID\" INTEGER," +
                "\"POI_ID\" INTEGER," +
                "\"NAME\" TEXT," +
                "\"DATA\" TEXT," +
                "\"CATE\" INTEGER NOT NULL ," +
                "\"ACTION\" INTEGER NOT NULL ," +
                "\"NUM\" INTEGER NOT NULL ," +
                "\"IS_DISH\" INTEGER NOT NULL ," +
                "\"AREA_TYPE\" INTEGER NOT NULL ," +
                "\"SPU_IDS\" TEXT," +
                "\"AREA_IDS\" TEXT," +
                "\"IS_BUZZE\" INTEGER NOT NULL ," +
                "\"PRINT_TYPE\" INTEGER NOT NULL ," +
                "\"IS_COMBINE\" INTEGER NOT NULL );");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ff1954553784c49bb773f3ebcb7b96b9", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ff1954553784c49bb773f3ebcb7b96b9", new Class[]{Database.class, boolean.class}, Void.TYPE);
            return;
        }
        // With ifExists true, dropping a table that is absent does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRINT_PLAN_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PrintPlanBean entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "15ecc2c880b6ec42bd14a14e578fd39b", new Class[]{DatabaseStatement.class, PrintPlanBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "15ecc2c880b6ec42bd14a14e578fd39b", new Class[]{DatabaseStatement.class, PrintPlanBean.class}, Void.TYPE);
            return;
        }
        // Statements can be reused across entities, so clearing first resets every parameter to
        // NULL. A null field skipped below then stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // Bind indices are 1-based and equal ordinal plus one: Id (ordinal 0) binds at 1, and Cate
        // (ordinal 7) at 8. A null id leaves parameter 1 NULL, so SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Integer values widen to long for bindLong; a null planId is simply not bound.
        Integer planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindLong(2, planId);
        }

        String printerID = entity.getPrinterID();
        if (printerID != null) {
            stmt.bindString(3, printerID);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(7, data);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(8, entity.getCate());
        stmt.bindLong(9, entity.getAction());
        stmt.bindLong(10, entity.getNum());
        stmt.bindLong(11, entity.getIsDish());
        stmt.bindLong(12, entity.getAreaType());

        String spuIds = entity.getSpuIds();
        if (spuIds != null) {
            stmt.bindString(13, spuIds);
        }

        String areaIds = entity.getAreaIds();
        if (areaIds != null) {
            stmt.bindString(14, areaIds);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readEntity maps any
        // non-zero value back to true.
        stmt.bindLong(15, entity.getIsBuzze() ? 1L : 0L);
        stmt.bindLong(16, entity.getPrintType());
        stmt.bindLong(17, entity.getIsCombine());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PrintPlanBean entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "b7bf19f138ec895f51b27bb63ca797b5", new Class[]{SQLiteStatement.class, PrintPlanBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "b7bf19f138ec895f51b27bb63ca797b5", new Class[]{SQLiteStatement.class, PrintPlanBean.class}, Void.TYPE);
            return;
        }
        // Same binding as the DatabaseStatement overload, but against the platform
        // SQLiteStatement. Both must change together, or rows written through the two paths will
        // differ.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer planId = entity.getPlanId();
        if (planId != null) {
            stmt.bindLong(2, planId);
        }

        String printerID = entity.getPrinterID();
        if (printerID != null) {
            stmt.bindString(3, printerID);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(7, data);
        }
        stmt.bindLong(8, entity.getCate());
        stmt.bindLong(9, entity.getAction());
        stmt.bindLong(10, entity.getNum());
        stmt.bindLong(11, entity.getIsDish());
        stmt.bindLong(12, entity.getAreaType());

        String spuIds = entity.getSpuIds();
        if (spuIds != null) {
            stmt.bindString(13, spuIds);
        }

        String areaIds = entity.getAreaIds();
        if (areaIds != null) {
            stmt.bindString(14, areaIds);
        }
        stmt.bindLong(15, entity.getIsBuzze() ? 1L : 0L);
        stmt.bindLong(16, entity.getPrintType());
        stmt.bindLong(17, entity.getIsCombine());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset plus 0, returning null rather than 0 when it is SQL
        // NULL.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "88c45fa3a3b9343165fd3d953456111f", new Class[]{Cursor.class, int.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "88c45fa3a3b9343165fd3d953456111f", new Class[]{Cursor.class, int.class}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PrintPlanBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and each value is read
        // from offset plus ordinal. With offset 0, printerID comes from column 2 and isCombine
        // from column 16. Nullable columns are checked with isNull so they come back as null,
        // while NOT NULL columns are read directly and passed positionally to the full
        // constructor.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "83aaae2f64d923e670e9f14e54e35109", new Class[]{Cursor.class, int.class}, PrintPlanBean.class) ? (PrintPlanBean) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "83aaae2f64d923e670e9f14e54e35109", new Class[]{Cursor.class, int.class}, PrintPlanBean.class) : new PrintPlanBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // planId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // printerID
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tenantId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // poiId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // data
                cursor.getInt(offset + 7), // cate
                cursor.getInt(offset + 8), // action
                cursor.getInt(offset + 9), // num
                cursor.getInt(offset + 10), // isDish
                cursor.getInt(offset + 11), // areaType
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // spuIds
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // areaIds
                cursor.getShort(offset + 14) != 0, // isBuzze
                cursor.getInt(offset + 15), // printType
                cursor.getInt(offset + 16) // isCombine
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PrintPlanBean entity, int offset) {
        // Refills an existing bean in place, setting all seventeen fields from the same positions
        // as the constructor path, so none of its earlier values survive.
        if( PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "bf06370b29191591b184ceefbe034b22", new Class[]{Cursor.class, PrintPlanBean.class, int.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "bf06370b29191591b184ceefbe034b22", new Class[]{Cursor.class, PrintPlanBean.class, int.class}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlanId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPrinterID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPoiId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setData(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCate(cursor.getInt(offset + 7));
        entity.setAction(cursor.getInt(offset + 8));
        entity.setNum(cursor.getInt(offset + 9));
        entity.setIsDish(cursor.getInt(offset + 10));
        entity.setAreaType(cursor.getInt(offset + 11));
        entity.setSpuIds(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAreaIds(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Read as a short and compared with 0, so a stored 1 gives true and a stored 0 gives
        // false.
        entity.setIsBuzze(cursor.getShort(offset + 14) != 0);
        entity.setPrintType(cursor.getInt(offset + 15));
        entity.setIsCombine(cursor.getInt(offset + 16));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(PrintPlanBean entity, long rowId) {
        // Runs after an insert with the row id SQLite generated. Writing it back gives the bean
        // its key, so later updates and deletes by key can find the row.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "27f1d4a3f6103c27b0c568dae0ce1272", new Class[]{PrintPlanBean.class, long.class}, Long.class)) {
            return (Long)PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "27f1d4a3f6103c27b0c568dae0ce1272", new Class[]{PrintPlanBean.class, long.class}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PrintPlanBean entity) {
        // Returns null both for a null bean and for one not yet inserted.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "a432629c6cdf07a57249bda99a4e5b5c", new Class[]{PrintPlanBean.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "a432629c6cdf07a57249bda99a4e5b5c", new Class[]{PrintPlanBean.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PrintPlanBean entity) {
        // True once an id is set, whether by the caller or by updateKeyAfterInsert.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "fe1d00bf9ed85f463005573d4bb56b31", new Class[]{PrintPlanBean.class}, boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "fe1d00bf9ed85f463005573d4bb56b31", new Class[]{PrintPlanBean.class}, boolean.class) : entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true, so greenDAO allows update operations on these entities.
        return true;
    }

}
