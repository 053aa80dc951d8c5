/*
 * Maps Permission entities to and from the SQLite table PERMISSION for greenDAO: the static
 * methods create and drop the table, the two bindValues methods write an entity's seven fields
 * into a prepared statement, and readKey and readEntity rebuild keys and entities from cursor
 * rows. Every method relies on the Properties ordinals, so ordinal n is bind index n+1 and cursor
 * column offset+n. After an insert without an id, updateKeyAfterInsert stores the generated row id
 * on the entity. Most methods first ask PatchProxy for a redirect and, if one exists, use
 * accessDispatch's result instead of their own body.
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
 * DAO for table "PERMISSION".
*/
public class PermissionDao extends AbstractDao<Permission, Long> {
    /**
     * Static redirect holder shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must match the quoted table name in createTable and dropTable, which are hardcoded strings,
     * so a rename has to change all three.
     */
    public static final String TABLENAME = "PERMISSION";

    /**
     * Properties of entity Permission.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which is the cursor column offset
         * used in readEntity and one less than the statement index used in bindValues; Id is the
         * only primary key and maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive int, unlike the other Integer fields, which matches the NOT NULL
         * column and the unconditional bind and read of this value.
         */
        public final static Property PermissionId = new Property(1, int.class, "permissionId", false, "PERMISSION_ID");
        public final static Property Operation = new Property(2, String.class, "operation", false, "OPERATION");
        public final static Property HasData = new Property(3, Integer.class, "hasData", false, "HAS_DATA");
        public final static Property HasDecorate = new Property(4, Integer.class, "hasDecorate", false, "HAS_DECORATE");
        public final static Property PoiId = new Property(5, Integer.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(6, Integer.class, "tenantId", false, "TENANT_ID");
    }


    public PermissionDao(DaoConfig config) {
        super(config);
        // The redirect check runs after super has already configured the DAO, so a dispatched
        // constructor only adds to that setup and cannot skip it.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "3cef61e47417b8139c16dc238286502e", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "3cef61e47417b8139c16dc238286502e", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public PermissionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "09da016eff2f534709bfa5993fa10097", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "09da016eff2f534709bfa5993fa10097", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean travels to PatchProxy boxed as a Byte, 1 for true and 0 for false, while the
        // signature still lists Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bef8e05f233619b5a175c56e2131e48c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bef8e05f233619b5a175c56e2131e48c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already holds the table is a no-op instead of a SQL error; the column
        // order here must stay aligned with the Properties ordinals.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PERMISSION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PERMISSION_ID\" INTEGER NOT NULL ," + // 1: permissionId
                "\"OPERATION\" TEXT," + // 2: operation
                "\"HAS_DATA\" INTEGER," + // 3: hasData
                "\"HAS_DECORATE\" INTEGER," + // 4: hasDecorate
                "\"POI_ID\" INTEGER," + // 5: poiId
                "\"TENANT_ID\" INTEGER);"); // 6: tenantId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b70e24f5e5c8014dd3b50f90c56b2cb3", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b70e24f5e5c8014dd3b50f90c56b2cb3", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false, dropping a table that is not present makes execSQL fail, so callers
        // that cannot be sure the table exists should pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERMISSION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Permission entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "674932599064c810350580ac50b187e1", new Class[]{DatabaseStatement.class, Permission.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "674932599064c810350580ac50b187e1", new Class[]{DatabaseStatement.class, Permission.class}, Void.TYPE);
            return;
        }
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is written as NULL rather than keeping the value bound for the previous entity on
        // this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, which lets the INTEGER PRIMARY KEY AUTOINCREMENT
        // column assign the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
        // Always bound, since a primitive int cannot be null and the column is NOT NULL.
        stmt.bindLong(2, entity.getPermissionId());
 
        String operation = entity.getOperation();
        if (operation != null) {
            stmt.bindString(3, operation);
        }
 
        Integer hasData = entity.getHasData();
        if (hasData != null) {
            // Index 4 is ordinal 3 plus one; for example hasData 1 binds the long 1, and a null
            // hasData leaves the slot NULL.
            stmt.bindLong(4, hasData.intValue());
        }
 
        Integer hasDecorate = entity.getHasDecorate();
        if (hasDecorate != null) {
            stmt.bindLong(5, hasDecorate.intValue());
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(6, poiId.intValue());
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(7, tenantId.intValue());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Permission entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "acbfe9c3060638708aadbead0a314155", new Class[]{SQLiteStatement.class, Permission.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "acbfe9c3060638708aadbead0a314155", new Class[]{SQLiteStatement.class, Permission.class}, Void.TYPE);
            return;
        }
        // Same binding sequence as the DatabaseStatement overload but against a raw
        // SQLiteStatement; the two must change together or the two statement paths will store
        // different column layouts.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPermissionId());
 
        String operation = entity.getOperation();
        if (operation != null) {
            stmt.bindString(3, operation);
        }
 
        Integer hasData = entity.getHasData();
        if (hasData != null) {
            // The Integer unboxes and widens to long here, giving the same stored value as the
            // explicit intValue call in the other overload.
            stmt.bindLong(4, hasData);
        }
 
        Integer hasDecorate = entity.getHasDecorate();
        if (hasDecorate != null) {
            stmt.bindLong(5, hasDecorate);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(6, poiId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(7, tenantId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; a NULL id column yields a null key rather than 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "79317d0113e47dbb734085dc75719ae2", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "79317d0113e47dbb734085dc75719ae2", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Permission readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its ordinal, so with offset 3, as when this entity's
        // columns follow three others in a row, id comes from column 3 and tenantId from column 9;
        // nullable columns become null instead of 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "780b03160411c5934604dfcb085377b3", new Class[]{Cursor.class, Integer.TYPE}, Permission.class) ? (Permission) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "780b03160411c5934604dfcb085377b3", new Class[]{Cursor.class, Integer.TYPE}, Permission.class) : new Permission(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // permissionId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // operation
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // hasData
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // hasDecorate
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // poiId
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // tenantId
        );
    }

    @Override
    public void readEntity(Cursor cursor, Permission entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "cf07a0959cd2a75f0e9fd5af6f50178e", new Class[]{Cursor.class, Permission.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "cf07a0959cd2a75f0e9fd5af6f50178e", new Class[]{Cursor.class, Permission.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites all seven fields of an existing entity from the row, so no value from its
        // earlier state survives, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPermissionId(cursor.getInt(offset + 1));
        entity.setOperation(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHasData(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHasDecorate(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPoiId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTenantId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Permission entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "7e1ac389f60d4e932ef6fe325c2960ca", new Class[]{Permission.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "7e1ac389f60d4e932ef6fe325c2960ca", new Class[]{Permission.class, Long.TYPE}, Long.class);
        }
        // rowId is the id SQLite gave the inserted row; it is written back onto the entity and
        // also returned as the key, so later updates and deletes of this same object target that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Permission entity) {
        // A null entity yields a null key instead of a dereference.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "a177186dc7ce7874e104b1c43b7f432b", new Class[]{Permission.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "a177186dc7ce7874e104b1c43b7f432b", new Class[]{Permission.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Permission entity) {
        // An entity counts as keyed only when its id is non-null, which is the same condition
        // under which bindValues binds index 1.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "2bc48364d774c3c3c1aca2e7072b5f36", new Class[]{Permission.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "2bc48364d774c3c3c1aca2e7072b5f36", new Class[]{Permission.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update on Permission rows, which uses bindValues to
        // write all seven columns.
        return true;
    }
}
