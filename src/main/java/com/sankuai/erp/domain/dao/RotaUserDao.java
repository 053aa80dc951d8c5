/*
 * Maps RotaUser scheduling entities to and from the ROTA_USER SQLite table for greenDAO's
 * AbstractDao, keyed by a nullable Long row id. The static Properties descriptors, the createTable
 * column order, the 1-based bind indices in bindValues and the cursor offsets in readEntity all
 * follow the same seven-column order (id, userId, status, rotaCreatedTime, rotaFreezeTime,
 * tenantId, poiId), so a column change must be made in all four places together. Each method first
 * asks PatchProxy whether it supports the call; if so, it hands the arguments to
 * PatchProxy.accessDispatch and skips its own body.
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
 * <p>
 * 用户排班
 * <p/>
 */
public class RotaUserDao extends AbstractDao<RotaUser, Long> {

    /**
     * Static dispatch target handed to every PatchProxy check in this class; the class only reads
     * it and never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Table name, matching the quoted name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "ROTA_USER";

    /**
     * Properties of entity RotaUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to SQLite's "_id" column; its ordinal is the cursor
         * offset readKey and readEntity use for the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 6 equal the offsets readEntity reads and sit one below the bind indices
         * bindValues uses, for example USER_ID is offset 1 and bind index 2.
         */
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        /**
         * Time fields use long, while the id-like fields use int and are read back with getInt.
         */
        public final static Property RotaCreatedTime = new Property(3, long.class, "rotaCreatedTime", false, "ROTA_CREATED_TIME");
        public final static Property RotaFreezeTime = new Property(4, long.class, "rotaFreezeTime", false, "ROTA_FREEZE_TIME");
        public final static Property TenantId = new Property(5, int.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(6, int.class, "poiId", false, "POI_ID");
    }


    public RotaUserDao(DaoConfig config) {
        super(config);
        // The super constructor has already run, so a dispatched call adds to the base setup
        // rather than replacing it.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "9ae81a15075da8082bd4c3b46a9ae6a8", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "9ae81a15075da8082bd4c3b46a9ae6a8", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Takes the owning DaoSession as well, which the base class keeps for session-level features
     * such as the identity scope.
     */
    public RotaUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "c2695335cc482732df3832b08098d225", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "c2695335cc482732df3832b08098d225", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(final Database db, final boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the class array
        // still names Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9dc9c51ae1fc3f351ab2a9f8e63d80a9", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9dc9c51ae1fc3f351ab2a9f8e63d80a9", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Passing true makes the statement a no-op when the table already exists, for example
            // on repeated schema setup.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Every non-key column is NOT NULL, matching the primitive fields that bindValues
            // always binds.
            db.execSQL("CREATE TABLE " + constraint + "\"ROTA_USER\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +// 0: id
                    "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                    "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                    "\"ROTA_CREATED_TIME\" INTEGER NOT NULL ," + // 3: rotaCreatedTime
                    "\"ROTA_FREEZE_TIME\" INTEGER NOT NULL ," + // 4: rotaFreezeTime
                    "\"TENANT_ID\" INTEGER NOT NULL ," + // 5: tenantId
                    "\"POI_ID\" INTEGER NOT NULL );"); // 6: poiId
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(final Database db, final boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "efb2086488bd7ecd1655bb1805286cbf", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "efb2086488bd7ecd1655bb1805286cbf", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false, dropping a missing table makes execSQL fail instead of passing
            // silently.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROTA_USER\"";
            db.execSQL(sql);
        }
    }

    @Override
    public final void bindValues(final DatabaseStatement stmt, final RotaUser entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "44b6a859fca03ca3a7c473b9381fa586", new Class[]{DatabaseStatement.class, RotaUser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "44b6a859fca03ca3a7c473b9381fa586", new Class[]{DatabaseStatement.class, RotaUser.class}, Void.TYPE);
        } else {
            // Clearing first matters when the statement is reused, since otherwise a previous
            // entity's id could remain bound at index 1.
            stmt.clearBindings();

            Long id = entity.getId();
            // A null id leaves index 1 unbound, so SQLite stores NULL there and AUTOINCREMENT
            // assigns the next row id; a set id is inserted or replaced as given.
            if (id != null) {
                stmt.bindLong(1, id);
            }
            // Indices are 1-based, so property ordinal n binds at index n + 1.
            stmt.bindLong(2, entity.getUserId());
            stmt.bindLong(3, entity.getStatus());
            stmt.bindLong(4, entity.getRotaCreatedTime());
            stmt.bindLong(5, entity.getRotaFreezeTime());
            stmt.bindLong(6, entity.getTenantId());
            stmt.bindLong(7, entity.getPoiId());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RotaUser entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // the two must stay in step.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "71e92badc47bcb03a0d5ea1b26d729e3", new Class[]{SQLiteStatement.class, RotaUser.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "71e92badc47bcb03a0d5ea1b26d729e3", new Class[]{SQLiteStatement.class, RotaUser.class}, Void.TYPE);
        } else {
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }
            stmt.bindLong(2, entity.getUserId());
            stmt.bindLong(3, entity.getStatus());
            stmt.bindLong(4, entity.getRotaCreatedTime());
            stmt.bindLong(5, entity.getRotaFreezeTime());
            stmt.bindLong(6, entity.getTenantId());
            stmt.bindLong(7, entity.getPoiId());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset + 0, and a NULL column becomes a null Long rather than 0, so
        // an unsaved row is never mistaken for id 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "adcee4ff8794fdb14d76c8d217a872c0", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "adcee4ff8794fdb14d76c8d217a872c0", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RotaUser readEntity(Cursor cursor, int offset) {
        // Offset lets the same code read an entity that starts partway through a wider joined row;
        // for example with offset 3, userId is read from column 4.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9323afad8c84e16fce93a2a152c9a37c", new Class[]{Cursor.class, Integer.TYPE}, RotaUser.class) ? (RotaUser) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9323afad8c84e16fce93a2a152c9a37c", new Class[]{Cursor.class, Integer.TYPE}, RotaUser.class) : new RotaUser(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // userId
                cursor.getInt(offset + 2), // status
                cursor.getLong(offset + 3), // rotaCreatedTime
                cursor.getLong(offset + 4), // rotaFreezeTime
                cursor.getInt(offset + 5), // tenantId
                cursor.getInt(offset + 6) // poiId
        );
    }

    @Override
    public void readEntity(Cursor cursor, RotaUser entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "4f47bf61b38f85fb42e07319578ba98b", new Class[]{Cursor.class, RotaUser.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "4f47bf61b38f85fb42e07319578ba98b", new Class[]{Cursor.class, RotaUser.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Refreshes an existing instance in place from the same offsets the two-argument
            // readEntity uses, keeping the caller's object identity.
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setUserId(cursor.getInt(offset + 1));
            entity.setStatus(cursor.getInt(offset + 2));
            entity.setRotaCreatedTime(cursor.getLong(offset + 3));
            entity.setRotaFreezeTime(cursor.getLong(offset + 4));
            entity.setTenantId(cursor.getInt(offset + 5));
            entity.setPoiId(cursor.getInt(offset + 6));
        }
    }

    @Override
    public final Long updateKeyAfterInsert(RotaUser entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "7356e38c03d6dae305a4679c99dc158e", new Class[]{RotaUser.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "7356e38c03d6dae305a4679c99dc158e", new Class[]{RotaUser.class, Long.TYPE}, Long.class);
        } else {
            // Writes the database-assigned row id back into the entity so later getKey and hasKey
            // calls see it as persisted.
            entity.setId(rowId);
            return rowId;
        }
    }

    @Override
    public Long getKey(RotaUser entity) {
        // A null entity yields a null key instead of a lookup on the entity.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "edd442b8e597767ab0abe68d1d8d6861", new Class[]{RotaUser.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "edd442b8e597767ab0abe68d1d8d6861", new Class[]{RotaUser.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RotaUser entity) {
        // An entity counts as stored only when its id is non-null; a fresh RotaUser with no id is
        // treated as new.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "bcb238f0a5778bd54ef7f057b5ca95fe", new Class[]{RotaUser.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "bcb238f0a5778bd54ef7f057b5ca95fe", new Class[]{RotaUser.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells the base class RotaUser instances are mutable, so it may set fields on an existing
        // object, as updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

}
