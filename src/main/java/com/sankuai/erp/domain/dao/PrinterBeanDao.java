/*
 * Maps PrinterBean entities to rows of the PRINTER_BEAN SQLite table for greenDAO's AbstractDao,
 * keyed by a Long _id. The Properties ordinals fix the column order, and the table-level members
 * follow it: createTable declares the fourteen columns, both bindValues methods write an entity
 * into statement slots ordinal + 1, and both readEntity methods read cursor columns offset +
 * ordinal. After an insert, updateKeyAfterInsert stores the generated row id in the entity, where
 * getKey and hasKey then find it. Each method except isEntityUpdateable first asks PatchProxy
 * whether changeQuickRedirect takes the call; if it does, the dispatched result is used and the
 * body below is skipped.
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
 * DAO for table "PRINTER_BEAN".
 */
public class PrinterBeanDao extends AbstractDao<PrinterBean, Long> {
    /**
     * Static and shared by every instance, and passed to every PatchProxy check below. It decides
     * whether a call is dispatched through PatchProxy instead of running the code here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * createTable and dropTable spell out the table name themselves rather than using this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "PRINTER_BEAN";

    /**
     * Properties of entity PrinterBean.
     */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. Only Id is the primary key, mapped to "_id". The ordinal is the cursor
         * column relative to offset and one less than the bind slot, so reordering entries needs
         * matching changes in createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PrinterId = new Property(1, int.class, "printerId", false, "PRINTER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Puid = new Property(4, String.class, "puid", false, "PUID");
        public final static Property IsSelect = new Property(5, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property Bind = new Property(7, boolean.class, "bind", false, "BIND");
        /**
         * TenantId and PoiId are boxed Integers so they can hold null, which matches their
         * nullable INTEGER columns. The primitive int and boolean properties map to NOT NULL
         * columns.
         */
        public final static Property TenantId = new Property(8, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(9, Integer.class, "poiId", false, "POI_ID");
        public final static Property Brand = new Property(10, String.class, "brand", false, "BRAND");
        public final static Property Source = new Property(11, int.class, "source", false, "SOURCE");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property DeviceId = new Property(13, String.class, "deviceId", false, "DEVICE_ID");
    }


    /**
     * Passes the config straight to AbstractDao without a DaoSession.
     */
    public PrinterBeanDao(DaoConfig config) {
        super(config);
        // The PatchProxy check can only run after super(config), because Java requires the super
        // call first. There is no constructor body of its own to skip.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "8db46ddbffbb3ca8a737057e84dd95d4", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "8db46ddbffbb3ca8a737057e84dd95d4", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Passes both the config and the owning session on to AbstractDao.
     */
    public PrinterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "78d8ec198e90807236311aa4988551d7", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "78d8ec198e90807236311aa4988551d7", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean argument is boxed as a Byte, 1 or 0, for the dispatch array. When the call
        // is dispatched, the method returns without running any SQL here.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "0dd9f7a06a22540b4277c3860dd756ed", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "0dd9f7a06a22540b4277c3860dd756ed", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "PRINTER_BEAN"
        // (...). Calling it on an existing table then does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans are stored as INTEGER NOT NULL holding 0 or 1, while nullable wrappers and
        // Strings become plain INTEGER or TEXT. Because _id is AUTOINCREMENT, a row inserted with
        // a NULL id gets a fresh row id.
        db.execSQL("CREATE TABLE " + constraint + "\"PRINTER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRINTER_ID\" INTEGER NOT NULL ," + // 1: printerId
                "\"NAME\" TEXT," + // 2: name
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"PUID\" TEXT," + // 4: puid
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 5: isSelect
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"BIND\" INTEGER NOT NULL ," + // 7: bind
                "\"TENANT_ID\" INTEGER," + // 8: tenantId
                "\"POI_ID\" INTEGER," + // 9: poiId
                "\"BRAND\" TEXT," + // 10: brand
                "\"SOURCE\" INTEGER NOT NULL ," + // 11: source
                "\"STATUS\" INTEGER NOT NULL ," + // 12: status
                "\"DEVICE_ID\" TEXT);"); // 13: deviceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6b0f612fcd475a11c31953415ac06704", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6b0f612fcd475a11c31953415ac06704", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false this is DROP TABLE "PRINTER_BEAN", which fails when the table is
        // absent. With true it adds IF EXISTS.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRINTER_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, PrinterBean entity) {
        // Both bindValues overloads override AbstractDao, one for its DatabaseStatement wrapper
        // and one for Android's SQLiteStatement. They must bind exactly the same slots in the same
        // order.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "838c0adbff1ef116f53846c08e831e60", new Class[]{DatabaseStatement.class, PrinterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "838c0adbff1ef116f53846c08e831e60", new Class[]{DatabaseStatement.class, PrinterBean.class}, Void.TYPE);
            return;
        }
        // The statement can be reused across entities. Clearing it first makes a skipped null
        // field bind as SQL NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // Slot 1 is _id. When id is null the slot stays NULL, and the AUTOINCREMENT column assigns
        // the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slot numbers are the Property ordinal + 1: printerId, ordinal 1, goes to slot 2, and
        // deviceId, ordinal 13, goes to slot 14.
        stmt.bindLong(2, entity.getPrinterId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getType());
 
        String puid = entity.getPuid();
        if (puid != null) {
            stmt.bindString(5, puid);
        }
        // Booleans are bound as 1L or 0L, so isSelect true puts 1 into slot 6. readEntity turns
        // any nonzero value back into true.
        stmt.bindLong(6, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getBind() ? 1L: 0L);
 
        // The Integer is unboxed only after the null check. A null tenantId leaves slot 9 NULL.
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(9, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(10, poiId);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(11, brand);
        }
        stmt.bindLong(12, entity.getSource());
        stmt.bindLong(13, entity.getStatus());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(14, deviceId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, PrinterBean entity) {
        // Same slot layout as the DatabaseStatement overload above, so a change to one must be
        // copied to the other.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "31bc7e951881039ffe408128cee1ee60", new Class[]{SQLiteStatement.class, PrinterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "31bc7e951881039ffe408128cee1ee60", new Class[]{SQLiteStatement.class, PrinterBean.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPrinterId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getType());
 
        String puid = entity.getPuid();
        if (puid != null) {
            stmt.bindString(5, puid);
        }
        stmt.bindLong(6, entity.getIsSelect() ? 1L: 0L);
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getBind() ? 1L: 0L);
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(9, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(10, poiId);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(11, brand);
        }
        stmt.bindLong(12, entity.getSource());
        stmt.bindLong(13, entity.getStatus());
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(14, deviceId);
        }
    }

    /**
     * readKey returns the _id at cursor column offset, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "8ec2f1bac6dbf25ea0733151100ad846", new Class[]{Cursor.class, int.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "8ec2f1bac6dbf25ea0733151100ad846", new Class[]{Cursor.class, int.class}, Long.class);
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PrinterBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor row that starts at offset, so the same code works
        // when this table's columns follow other columns in a joined query.
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a3f8a084054b943f1237969f6fde886b", new Class[]{Cursor.class, int.class}, PrinterBean.class)) {
            return (PrinterBean) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a3f8a084054b943f1237969f6fde886b", new Class[]{Cursor.class, int.class}, PrinterBean.class);
        }
        // The all-args constructor takes its values in Property ordinal order. With offset 14, for
        // example, name is read from column 16. Nullable columns are checked with isNull first so
        // they come back as null, while NOT NULL columns are read directly.
        PrinterBean entity = new PrinterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // printerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // puid
            cursor.getShort(offset + 5) != 0, // isSelect
            cursor.getInt(offset + 6), // width
            cursor.getShort(offset + 7) != 0, // bind
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // tenantId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // poiId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // brand
            cursor.getInt(offset + 11), // source
            cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // deviceId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrinterBean entity, int offset) {
        // Refreshes an existing entity in place from the same column layout, overwriting every
        // field including id.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "689b0aa86530c7ac04d9a888b0589f6d", new Class[]{Cursor.class, PrinterBean.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "689b0aa86530c7ac04d9a888b0589f6d", new Class[]{Cursor.class, PrinterBean.class, int.class}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrinterId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setPuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The stored 0 or 1 is read as a short and compared with zero: 1 gives true, 0 gives
        // false.
        entity.setIsSelect(cursor.getShort(offset + 5) != 0);
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setBind(cursor.getShort(offset + 7) != 0);
        entity.setTenantId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPoiId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBrand(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSource(cursor.getInt(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setDeviceId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PrinterBean entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "a734f85aa9bc45c6cb2454a96fc5d999", new Class[]{PrinterBean.class, long.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "a734f85aa9bc45c6cb2454a96fc5d999", new Class[]{PrinterBean.class, long.class}, Long.class);
        }
        // Writes the SQLite row id back into the entity. An entity inserted with a null id that
        // lands at rowId 7 ends up with id 7, so later getKey and hasKey calls see it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PrinterBean entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "b664a8cf89b734d3ae374d3b68559a7c", new Class[]{PrinterBean.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "b664a8cf89b734d3ae374d3b68559a7c", new Class[]{PrinterBean.class}, Long.class);
        }
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PrinterBean entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "49efcf50caaa41f8d7f468ca37f312bf", new Class[]{PrinterBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "49efcf50caaa41f8d7f468ca37f312bf", new Class[]{PrinterBean.class}, Boolean.TYPE)).booleanValue();
        }
        // Returns true once an id is set, whether by the caller or by updateKeyAfterInsert after
        // an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true unconditionally and, unlike the other methods, without any PatchProxy
        // check.
        return true;
    }
    
}
