/*
 * Maps PosBean objects to rows of the POS_BEAN SQLite table and back, supplying the hooks
 * greenDAO's AbstractDao calls during table setup, inserts, updates, loads and key handling. The
 * Properties ordinals, the column order in createTable, the bind positions and the cursor offsets
 * all follow one sequence (id, deviceID, deviceName, time, tenantId, poiId, posName), so a change
 * to any of them must be made in all. Each method except isEntityUpdateable first asks PatchProxy
 * whether a replacement is registered in changeQuickRedirect and, if so, forwards its arguments
 * there. In that case the method's own body is skipped, except in the constructors, whose super
 * call has already run.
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
 * DAO for table "POS_BEAN".
 */
public class PosBeanDao extends AbstractDao<PosBean, Long> {

    /**
     * Table name for greenDAO; the DDL strings below repeat the name as literals rather than
     * reading this constant.
     */
    public static final String TABLENAME = "POS_BEAN";
    /**
     * Static patch slot shared by all instances; every PatchProxy check in this class reads it,
     * and the static methods pass it with a null target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity PosBean.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name, and the ordinal must equal the cursor offset used for that field in readEntity. Id
         * is the only primary key and maps to SQLite's _id; its boxed Long type lets it be null
         * before the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceID = new Property(1, String.class, "deviceID", false, "DEVICE_ID");
        public final static Property DeviceName = new Property(2, String.class, "deviceName", false, "DEVICE_NAME");
        /**
         * Time is a primitive long, so it is never null, which agrees with NOT NULL in createTable
         * and with the unconditional bind and read.
         */
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property TenantId = new Property(4, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(5, Integer.class, "poiId", false, "POI_ID");
        public final static Property PosName = new Property(6, String.class, "posName", false, "POS_NAME");
    }


    /**
     * The base constructor always runs first; a registered redirect only gets the same config
     * afterwards and cannot stop the superclass setup.
     */
    public PosBeanDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "491e6fc0257905026841291c439d5d7f", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "491e6fc0257905026841291c439d5d7f", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same pattern as the one-argument constructor, with the owning session also passed to the
     * superclass.
     */
    public PosBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "fa7f7245a9af7622c55b743dec03ba8e", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "fa7f7245a9af7622c55b743dec03ba8e", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array while the signature
        // array still lists Boolean.TYPE; the null target and true flag mark a static call.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d88abe58a49428222d1f8fcc3e0e4610", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d88abe58a49428222d1f8fcc3e0e4610", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true, an existing table is left as is instead of execSQL failing on a
        // duplicate CREATE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite assign _id whenever the id bind is left empty, and TIME is the
        // only data column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"POS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceID
                "\"DEVICE_NAME\" TEXT," + // 2: deviceName
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"TENANT_ID\" INTEGER," + // 4: tenantId
                "\"POI_ID\" INTEGER," + // 5: poiId
                "\"POS_NAME\" TEXT);"); // 6: posName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "08ebabc8e2ee6ea96dd650d73253e20a", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "08ebabc8e2ee6ea96dd650d73253e20a", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example, ifExists true builds DROP TABLE IF EXISTS "POS_BEAN", which succeeds even
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POS_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binding for greenDAO's Database statement wrapper; it must stay identical to the
     * SQLiteStatement overload below so both code paths write the same columns.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PosBean entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "277fb50c591825f44dd379092eb43751", new Class[]{DatabaseStatement.class, PosBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "277fb50c591825f44dd379092eb43751", new Class[]{DatabaseStatement.class, PosBean.class}, Void.TYPE);
        } else {
            // Statements are reused across entities, so clearing first keeps the previous entity's
            // values out of positions this one skips; a skipped position then binds as NULL.
            stmt.clearBindings();

            Long id = entity.getId();
            // A null id leaves position 1 NULL, so an insert lets SQLite assign the key that
            // updateKeyAfterInsert then writes back.
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String deviceID = entity.getDeviceID();
            if (deviceID != null) {
                stmt.bindString(2, deviceID);
            }

            String deviceName = entity.getDeviceName();
            if (deviceName != null) {
                stmt.bindString(3, deviceName);
            }
            // Position 4 is bound without a check because time is primitive.
            stmt.bindLong(4, entity.getTime());

            Integer tenantId = entity.getTenantId();
            // The Integer is unboxed and bound as a long; a null tenantId skips the bind, so the
            // column gets NULL.
            if (tenantId != null) {
                stmt.bindLong(5, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(6, poiId);
            }

            String posName = entity.getPosName();
            if (posName != null) {
                stmt.bindString(7, posName);
            }
        }
    }

    /**
     * Same binding for a raw SQLiteStatement; bind positions are the Properties ordinals plus one,
     * e.g. posName with ordinal 6 goes to position 7.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PosBean entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "c78f7ed66f790a09b6b4c7c28e7037b5", new Class[]{SQLiteStatement.class, PosBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "c78f7ed66f790a09b6b4c7c28e7037b5", new Class[]{SQLiteStatement.class, PosBean.class}, Void.TYPE);
        } else {
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String deviceID = entity.getDeviceID();
            if (deviceID != null) {
                stmt.bindString(2, deviceID);
            }

            String deviceName = entity.getDeviceName();
            if (deviceName != null) {
                stmt.bindString(3, deviceName);
            }
            stmt.bindLong(4, entity.getTime());

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(5, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(6, poiId);
            }

            String posName = entity.getPosName();
            if (posName != null) {
                stmt.bindString(7, posName);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset; a SQL NULL there returns null rather than the 0
        // that getLong would give.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e98588247e17e4442601170598eb8f46", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e98588247e17e4442601170598eb8f46", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public PosBean readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start partway through a cursor row. Each nullable
        // column is checked with isNull first, because getLong and getInt turn NULL into 0 and
        // would make an absent value look like zero; time needs no check since its column is NOT
        // NULL.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "925abd36fa33584c38367c3317738b51", new Class[]{Cursor.class, Integer.TYPE}, PosBean.class) ? (PosBean) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "925abd36fa33584c38367c3317738b51", new Class[]{Cursor.class, Integer.TYPE}, PosBean.class) : new PosBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceName
                cursor.getLong(offset + 3), // time
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // tenantId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // poiId
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // posName
        );
    }

    @Override
    public void readEntity(Cursor cursor, PosBean entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "c7147401fff1466150bef517c044cfdf", new Class[]{Cursor.class, PosBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "c7147401fff1466150bef517c044cfdf", new Class[]{Cursor.class, PosBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Refills an existing entity in place, reading the same offsets in the same order as
            // the constructing readEntity.
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setDeviceID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setDeviceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setTime(cursor.getLong(offset + 3));
            entity.setTenantId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
            entity.setPoiId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
            entity.setPosName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        }
    }

    @Override
    public final Long updateKeyAfterInsert(PosBean entity, long rowId) {
        Long result;
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "7840b7d4b07f9394cea0990cafb400fe", new Class[]{PosBean.class, Long.TYPE}, Long.class)) {
            result = (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "7840b7d4b07f9394cea0990cafb400fe", new Class[]{PosBean.class, Long.TYPE}, Long.class);
        } else {
            // Stores the rowid SQLite assigned and returns it as the key; since _id is INTEGER
            // PRIMARY KEY, rowid equals _id, e.g. rowId 42 sets id 42.
            entity.setId(rowId);
            result = rowId;
        }
        return result;
    }

    @Override
    public Long getKey(PosBean entity) {
        // A null entity yields a null key instead of an exception.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "c84e3a983a6b36ad691cff632f094c64", new Class[]{PosBean.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "c84e3a983a6b36ad691cff632f094c64", new Class[]{PosBean.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PosBean entity) {
        // Calls getId on entity directly, so the argument must be non-null; the result is true
        // once an id has been assigned by the caller or by updateKeyAfterInsert.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "5e02ff93eaacac1e261c31d808e521ac", new Class[]{PosBean.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "5e02ff93eaacac1e261c31d808e521ac", new Class[]{PosBean.class}, Boolean.TYPE) : entity.getId() != null;
    }

    /**
     * Constant true with no patch check, so this answer cannot be redirected.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
