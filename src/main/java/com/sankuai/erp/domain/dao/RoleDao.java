/*
 * Maps Role entities to the SQLite table ROLE for greenDAO's AbstractDao, keyed by a Long row id
 * that SQLite can generate. createTable and dropTable run the schema SQL. The bindValues methods
 * write six fields into a statement in column order, and readKey and the readEntity methods
 * rebuild keys and entities from a cursor at a column offset. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity. Properties describes the same
 * six columns, with ordinals aligned to cursor offsets and to the bind indices minus one. Each
 * method defers to PatchProxy when it reports a replacement is installed.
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
 * The key is a Long because _id is the table's integer rowid; every other column is nullable.
 */
public class RoleDao extends AbstractDao<Role, Long> {
    // Robust hot-patch hook: when a patch is installed, calls are dispatched through PatchProxy.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must match the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "ROLE";

    public RoleDao(DaoConfig config) {
        super(config);
        // The base class is configured before the patch check, so any dispatched replacement runs
        // afterwards and adds to that setup.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "b25a8d15dea1f8d5fc8852faa6fecd41", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "b25a8d15dea1f8d5fc8852faa6fecd41", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public RoleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Same order as the single-argument constructor, with the DaoSession also passed to
        // AbstractDao.
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "2e3daf79ddcf1a789bfbe5e3bf1d53de", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "2e3daf79ddcf1a789bfbe5e3bf1d53de", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The flag is boxed as a Byte 1 or 0 for the proxy's argument array, and the null target
        // marks a static method.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "6e227939a42c611c71299b97c07498a7", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "6e227939a42c611c71299b97c07498a7", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // _id INTEGER PRIMARY KEY AUTOINCREMENT makes the key an alias of the rowid. Inserting a
        // Role with a null id therefore lets SQLite pick the next id, and AUTOINCREMENT keeps ids
        // of deleted rows from being handed out again. All other columns allow NULL, which is why
        // each field is bound and read behind a null check.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"ROLE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ROLE_ID\" INTEGER,\"CODE\" INTEGER,\"NAME\" TEXT,\"TYPE\" INTEGER,\"TENANT_ID\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "645e0f7963688433935af4271349aff9", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "645e0f7963688433935af4271349aff9", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROLE\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Role role) {
        if (PatchProxy.isSupport(new Object[]{stmt, role}, this, changeQuickRedirect, false, "fd06da74d4a48a86086458e54d586233", new Class[]{DatabaseStatement.class, Role.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, role}, this, changeQuickRedirect, false, "fd06da74d4a48a86086458e54d586233", new Class[]{DatabaseStatement.class, Role.class}, Void.TYPE);
            return;
        }
        // Resets all six slots to NULL, so any null field skipped below is stored as NULL rather
        // than keeping a value from an earlier bind.
        stmt.clearBindings();
        Long id = role.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, and on insert SQLite replaces it with a fresh rowid.
            stmt.bindLong(1, id.longValue());
        }
        Integer roleId = role.getRoleId();
        if (roleId != null) {
            // The Integer columns are bound with bindLong, and intValue widens to long without
            // change, so a roleId of 42 is stored as 42.
            stmt.bindLong(2, roleId.intValue());
        }
        Integer code = role.getCode();
        if (code != null) {
            stmt.bindLong(3, code.intValue());
        }
        String name = role.getName();
        // name is the only text column and the only one bound with bindString.
        if (name != null) {
            stmt.bindString(4, name);
        }
        Integer type = role.getType();
        if (type != null) {
            stmt.bindLong(5, type.intValue());
        }
        Integer tenantId = role.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(6, tenantId.intValue());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Role role) {
        if (PatchProxy.isSupport(new Object[]{statement, role}, this, changeQuickRedirect, false, "7aac206b02e3cd70514f03b99b521e46", new Class[]{SQLiteStatement.class, Role.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, role}, this, changeQuickRedirect, false, "7aac206b02e3cd70514f03b99b521e46", new Class[]{SQLiteStatement.class, Role.class}, Void.TYPE);
            return;
        }
        statement.clearBindings();
        Long id = role.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer roleId = role.getRoleId();
        if (roleId != null) {
            statement.bindLong(2, roleId.intValue());
        }
        Integer code = role.getCode();
        if (code != null) {
            statement.bindLong(3, code.intValue());
        }
        String name = role.getName();
        if (name != null) {
            statement.bindString(4, name);
        }
        Integer type = role.getType();
        if (type != null) {
            statement.bindLong(5, type.intValue());
        }
        Integer tenantId = role.getTenantId();
        if (tenantId != null) {
            statement.bindLong(6, tenantId.intValue());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "eaab43234f670ea757726e1987d43f53", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "eaab43234f670ea757726e1987d43f53", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // A NULL column gives a null key; otherwise getLong is boxed into a Long.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public Role readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d3db41465d69848b0011fdf21b1b6cfa", new Class[]{Cursor.class, Integer.TYPE}, Role.class)) {
            return (Role) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d3db41465d69848b0011fdf21b1b6cfa", new Class[]{Cursor.class, Integer.TYPE}, Role.class);
        }
        // Reads columns offset+0 to offset+5 in Properties order, turning NULL into null for every
        // field. _id is read with getLong and the other integer columns with getInt. With offset
        // 0, NAME comes from column 3 and TENANT_ID from column 5.
        return new Role(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
    }

    @Override
    public void readEntity(Cursor cursor, Role role, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, role, new Integer(offset)}, this, changeQuickRedirect, false, "cf8c207b970b288b31178d0a5a8275be", new Class[]{Cursor.class, Role.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, role, new Integer(offset)}, this, changeQuickRedirect, false, "cf8c207b970b288b31178d0a5a8275be", new Class[]{Cursor.class, Role.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Refills an existing instance from the same columns, replacing every field, including
        // with null where a column is NULL.
        role.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        role.setRoleId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        role.setCode(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        role.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        role.setType(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        role.setTenantId(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
    }

    @Override
    public final Long updateKeyAfterInsert(Role role, long rowId) {
        if (PatchProxy.isSupport(new Object[]{role, new Long(rowId)}, this, changeQuickRedirect, false, "8ed512d7e6606ff51e17061bc6b8fa7e", new Class[]{Role.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{role, new Long(rowId)}, this, changeQuickRedirect, false, "8ed512d7e6606ff51e17061bc6b8fa7e", new Class[]{Role.class, Long.TYPE}, Long.class);
        }
        // For this integer key, the rowId produced by the insert is the new _id. For example, if
        // SQLite assigns row 12, the entity's id becomes 12 and 12 is returned, so later updates
        // and deletes of that instance address the right row.
        role.setId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(Role role) {
        if (PatchProxy.isSupport(new Object[]{role}, this, changeQuickRedirect, false, "80dbff29228dd3ea2e5e0359377d3a40", new Class[]{Role.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{role}, this, changeQuickRedirect, false, "80dbff29228dd3ea2e5e0359377d3a40", new Class[]{Role.class}, Long.class);
        } else if (role != null) {
            // Returns null for a null entity instead of throwing.
            return role.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Role role) {
        if (PatchProxy.isSupport(new Object[]{role}, this, changeQuickRedirect, false, "d07f0cf35716c821101d72670e453116", new Class[]{Role.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{role}, this, changeQuickRedirect, false, "d07f0cf35716c821101d72670e453116", new Class[]{Role.class}, Boolean.TYPE)).booleanValue();
        } else if (role.getId() != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // A constant true, which AbstractDao reads as permission to modify Role entities in place.
        return true;
    }

    /**
     * Query column descriptors, each giving an ordinal, a Java type, a field name, a primary-key
     * flag and a column name. The ordinal equals the cursor offset and is one less than the bind
     * index.
     */
    public static class Properties {
        /**
         * The column is named _id rather than ID, and queries built from this Property use that
         * name.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property RoleId = new Property(1, Integer.class, "roleId", false, "ROLE_ID");
        public static final Property Code = new Property(2, Integer.class, "code", false, "CODE");
        public static final Property Name = new Property(3, String.class, "name", false, "NAME");
        public static final Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public static final Property TenantId = new Property(5, Integer.class, "tenantId", false, "TENANT_ID");
    }
}
