/*
 * Maps PermissionDecorate entities to the PERMISSION_DECORATE SQLite table for greenDAO. Static
 * methods create and drop the table, and the overrides bind an entity's six fields to statement
 * parameters and rebuild entities from cursor rows. Four things describe the same six columns: the
 * column order in createTable, the Properties ordinals, the bind indices and the cursor offsets. A
 * change to one must be mirrored in the others. Each method and constructor except
 * isEntityUpdateable asks PatchProxy whether a replacement is registered through
 * changeQuickRedirect and, if so, forwards its arguments to it; methods then return without
 * running their own body.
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
 * Long is the key type, matching the _id column read by readKey and assigned by
 * updateKeyAfterInsert.
 */
public class PermissionDecorateDao extends AbstractDao<PermissionDecorate, Long> {
    /**
     * Static and shared by every patch check in this class; PatchProxy consults it to decide
     * whether a method or constructor has a replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same name as the quoted table in createTable and dropTable, which spell it out literally
     * rather than using this constant.
     */
    public static final String TABLENAME = "PERMISSION_DECORATE";

    public PermissionDecorateDao(DaoConfig daoConfig) {
        super(daoConfig);
        // The patch check can only run after super(daoConfig) has set up the DAO, since a
        // constructor must call super first; a registered replacement then runs in addition to
        // that setup, not instead of it.
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig}, this, changeQuickRedirect, false, "937e1536e259925a9347494fb966f59c", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig}, this, changeQuickRedirect, false, "937e1536e259925a9347494fb966f59c", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public PermissionDecorateDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        // Same pattern as the one-argument constructor, with the DaoSession also handed to super
        // before the patch check.
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "6da6d1f715f48f63267b20907f9d508c", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "6da6d1f715f48f63267b20907f9d508c", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object[] argument
        // array, while the Class array still names Boolean.TYPE as the parameter type.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "812c624a65bdf3bcff70714de1716f01", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "812c624a65bdf3bcff70714de1716f01", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "PERMISSION_DECORATE"
        // (...), so running it against an existing table does nothing; with false, SQLite raises
        // an error if the table is already there. _id is the AUTOINCREMENT primary key and the
        // other five columns accept NULL.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PERMISSION_DECORATE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DECORATE_ID\" INTEGER,\"PERMISSION_ID\" INTEGER,\"DECORATE\" TEXT,\"TYPE\" INTEGER,\"TENANT_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "af0cc12e9c895816f5fb0455efbc910f", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "af0cc12e9c895816f5fb0455efbc910f", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For ifExists false the statement is DROP TABLE "PERMISSION_DECORATE", which fails if the
        // table is absent; true inserts IF EXISTS so a missing table is skipped.
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ").append(ifExists ? "IF EXISTS " : "");
        sb.append("\"PERMISSION_DECORATE\"");
        db.execSQL(sb.toString());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PermissionDecorate entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "381209c3d9452f8d4e98edda8a2ce556", new Class[]{DatabaseStatement.class, PermissionDecorate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "381209c3d9452f8d4e98edda8a2ce556", new Class[]{DatabaseStatement.class, PermissionDecorate.class}, Void.TYPE);
            return;
        }
        // The statement is reused across calls, so old bindings are cleared first; a null field
        // below is then left unbound and written as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert the AUTOINCREMENT column assigns the
        // key, which updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Integer decorateId = entity.getDecorateId();
        if (decorateId != null) {
            // Parameter indices are one-based and follow the column order of createTable; Integer
            // values are widened to long for bindLong, so 7 is bound as 7L.
            stmt.bindLong(2, decorateId.intValue());
        }
        Integer permissionId = entity.getPermissionId();
        if (permissionId != null) {
            stmt.bindLong(3, permissionId.intValue());
        }
        String decorate = entity.getDecorate();
        if (decorate != null) {
            stmt.bindString(4, decorate);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type.intValue());
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(6, tenantId.intValue());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the _id column, and a SQL NULL maps to a null Long rather
        // than 0; offset is where this table's columns begin in the cursor.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "b2eb6ad1767c2c219986822b7f1368e8", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "b2eb6ad1767c2c219986822b7f1368e8", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public PermissionDecorate readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 5 are read in column order: id, decorateId, permissionId, decorate, type,
        // tenantId. Each isNull check keeps a NULL column as null instead of the 0 that getInt or
        // getLong would return.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "879b5f41288083cedd08143c06a98c95", new Class[]{Cursor.class, Integer.TYPE}, PermissionDecorate.class) ? (PermissionDecorate) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "879b5f41288083cedd08143c06a98c95", new Class[]{Cursor.class, Integer.TYPE}, PermissionDecorate.class) : new PermissionDecorate(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
    }

    @Override
    public void readEntity(Cursor cursor, PermissionDecorate entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "1dae07107ebeca6035f4f6a2185acdc9", new Class[]{Cursor.class, PermissionDecorate.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "1dae07107ebeca6035f4f6a2185acdc9", new Class[]{Cursor.class, PermissionDecorate.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Fills an existing entity in place; every field is overwritten, and a NULL column sets
        // its field to null, so nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setDecorateId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setPermissionId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setDecorate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setTenantId(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
    }

    @Override
    public final Long updateKeyAfterInsert(PermissionDecorate entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "e306ba0f60d617b3401d42554c8c20af", new Class[]{PermissionDecorate.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "e306ba0f60d617b3401d42554c8c20af", new Class[]{PermissionDecorate.class, Long.TYPE}, Long.class);
        }
        // Copies the rowid SQLite returned for the insert into the entity and also returns it; for
        // example a rowId of 42 leaves getId() at 42 and returns 42.
        entity.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(PermissionDecorate entity) {
        // A null entity yields a null key rather than an exception.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "1b3adceb0e07559780ddcc853fe2c3a3", new Class[]{PermissionDecorate.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "1b3adceb0e07559780ddcc853fe2c3a3", new Class[]{PermissionDecorate.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PermissionDecorate entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "6dde02870d3e742bb35d4f6f37228cfa", new Class[]{PermissionDecorate.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "6dde02870d3e742bb35d4f6f37228cfa", new Class[]{PermissionDecorate.class}, Boolean.TYPE)).booleanValue();
        }
        // Unlike getKey, this reads entity.getId() directly, so callers must pass a non-null
        // entity; an entity counts as keyed once its id is set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returns a constant true with no patch check, so this method cannot be redirected through
        // changeQuickRedirect.
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PermissionDecorate entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e6cd8913640cb1fd29ce8cd72e3e274e", new Class[]{SQLiteStatement.class, PermissionDecorate.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e6cd8913640cb1fd29ce8cd72e3e274e", new Class[]{SQLiteStatement.class, PermissionDecorate.class}, Void.TYPE);
            return;
        }
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement. Both must bind
        // the same six parameters in the same order, or rows written through one path would differ
        // from rows written through the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        Integer decorateId = entity.getDecorateId();
        if (decorateId != null) {
            stmt.bindLong(2, decorateId.intValue());
        }
        Integer permissionId = entity.getPermissionId();
        if (permissionId != null) {
            stmt.bindLong(3, permissionId.intValue());
        }
        String decorate = entity.getDecorate();
        if (decorate != null) {
            stmt.bindString(4, decorate);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type.intValue());
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(6, tenantId.intValue());
        }
    }

    /**
     * Property ordinals 0 to 5 equal the cursor offsets used by readEntity and are one less than
     * the bind indices in bindValues; the last argument is the column name as it appears in the
     * table's SQL.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key (the true argument), and it maps to the lower-case
         * _id column rather than an upper-case name like the others.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property DecorateId = new Property(1, Integer.class, "decorateId", false, "DECORATE_ID");
        public static final Property PermissionId = new Property(2, Integer.class, "permissionId", false, "PERMISSION_ID");
        public static final Property Decorate = new Property(3, String.class, "decorate", false, "DECORATE");
        public static final Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public static final Property TenantId = new Property(5, Integer.class, "tenantId", false, "TENANT_ID");
    }
}
