/*
 * Maps RolePermissionRel entities to rows of the ROLE_PERMISSION_REL SQLite table for greenDAO's
 * AbstractDao, keyed by a Long row id. The static createTable and dropTable issue the DDL. The two
 * bindValues overloads write an entity's five fields into statement parameters 1 to 5, and readKey
 * and both readEntity methods read the same five columns back from a cursor, starting at a given
 * offset. After an insert, updateKeyAfterInsert copies the new row id into the entity, which
 * getKey and hasKey then report. Every method except isEntityUpdateable first asks PatchProxy
 * whether a replacement is registered through the shared static changeQuickRedirect, and if so
 * returns the dispatched result instead of running its own body.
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
 * DAO for table "ROLE_PERMISSION_REL".
*/
public class RolePermissionRelDao extends AbstractDao<RolePermissionRel, Long> {

    /**
     * Static, so one value is shared by all instances and by the static table methods; every
     * PatchProxy check in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * createTable and dropTable spell this same name inline as quoted literals, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "ROLE_PERMISSION_REL";

    /**
     * Properties of entity RolePermissionRel.
    */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. It matches the cursor offset used in
         * readKey and readEntity, and plus one it gives the parameter index in bindValues. true
         * marks Id as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * These four columns hold Integer values. bindValues writes them with bindLong, which
         * widens them to long, and readEntity reads them back with getInt.
         */
        public final static Property RoleId = new Property(1, Integer.class, "roleId", false, "ROLE_ID");
        public final static Property PermissionId = new Property(2, Integer.class, "permissionId", false, "PERMISSION_ID");
        public final static Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(4, Integer.class, "poiId", false, "POI_ID");
    }


    /**
     * Only passes config to AbstractDao. The PatchProxy check runs after super, so a dispatched
     * patch cannot skip the base setup.
     */
    public RolePermissionRelDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "f9690b23f1cf47d43ab9867638141b2b", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "f9690b23f1cf47d43ab9867638141b2b", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Same as the one-argument form, but it also hands the DaoSession to AbstractDao.
     */
    public RolePermissionRelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "70e79656ac096b5d0dd0f62df742da8d", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "70e79656ac096b5d0dd0f62df742da8d", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean travels in the argument array boxed as a Byte, 1 for true and 0 for false,
        // while the Class array still declares it as boolean. A dispatched patch returns before
        // any SQL runs.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "78f15daa9b5d8540b7f977d44752a4cf", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "78f15daa9b5d8540b7f977d44752a4cf", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "ROLE_PERMISSION_REL", so a repeat call does nothing. With false, SQLite raises an error
        // if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the offsets in readEntity.
        // AUTOINCREMENT on _id makes SQLite assign a new id when none is bound, and it does not
        // reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ROLE_PERMISSION_REL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROLE_ID\" INTEGER," + // 1: roleId
                "\"PERMISSION_ID\" INTEGER," + // 2: permissionId
                "\"TENANT_ID\" INTEGER," + // 3: tenantId
                "\"POI_ID\" INTEGER);"); // 4: poiId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d2956d91ecdf7aeb4284dd8ef8c18342", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d2956d91ecdf7aeb4284dd8ef8c18342", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example, ifExists false yields DROP TABLE "ROLE_PERMISSION_REL", which fails when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROLE_PERMISSION_REL\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of a statement for this table, from position 1 for id through 5 for
     * poiId, in the column order of createTable.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RolePermissionRel entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "b538381e65a20fc211520fc8fd9c3917", new Class[]{DatabaseStatement.class, RolePermissionRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "b538381e65a20fc211520fc8fd9c3917", new Class[]{DatabaseStatement.class, RolePermissionRel.class}, Void.TYPE);
            return;
        }
        // Clearing first resets every parameter to NULL. A field that is null on this entity is
        // then stored as SQL NULL instead of keeping a value bound for an earlier entity on the
        // same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which lets SQLite pick the next _id on insert.
            stmt.bindLong(1, id);
        }
 
        Integer roleId = entity.getRoleId();
        if (roleId != null) {
            // Integer values are widened to long; for example, roleId 12 is bound as 12L.
            stmt.bindLong(2, roleId);
        }
 
        Integer permissionId = entity.getPermissionId();
        if (permissionId != null) {
            stmt.bindLong(3, permissionId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for a plain Android
     * SQLiteStatement; the two overloads must keep identical positions.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RolePermissionRel entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "fe81f05a2c61186fb7a6a2e86d63f7cd", new Class[]{SQLiteStatement.class, RolePermissionRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "fe81f05a2c61186fb7a6a2e86d63f7cd", new Class[]{SQLiteStatement.class, RolePermissionRel.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(2, roleId);
        }
 
        Integer permissionId = entity.getPermissionId();
        if (permissionId != null) {
            stmt.bindLong(3, permissionId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(4, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(5, poiId);
        }
    }

    /**
     * Reads only the primary key, from the column at offset, and checks isNull first so that a
     * NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "631cf7dbe958b7354e13999835944b90", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "631cf7dbe958b7354e13999835944b90", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RolePermissionRel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the five columns starting at offset, so the row can sit after
        // other columns in a wider query. For example, offset 3 reads id from column 3 and poiId
        // from column 7.
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e962638769f888fddd409cdd159413d2", new Class[]{Cursor.class, Integer.TYPE}, RolePermissionRel.class)) {
            return (RolePermissionRel) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e962638769f888fddd409cdd159413d2", new Class[]{Cursor.class, Integer.TYPE}, RolePermissionRel.class);
        }
        // Each column is tested for NULL so that absent values stay null in the entity's wrapper
        // fields. The argument order must match the RolePermissionRel constructor.
        RolePermissionRel entity = new RolePermissionRel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // permissionId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // tenantId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // poiId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RolePermissionRel entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "57a124d66c9b8b7db55e9e70146f83e0", new Class[]{Cursor.class, RolePermissionRel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "57a124d66c9b8b7db55e9e70146f83e0", new Class[]{Cursor.class, RolePermissionRel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites every field of an existing entity instead of allocating a new one, setting a
        // field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoleId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPermissionId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTenantId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPoiId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(RolePermissionRel entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "933f6e5525e5aaea1021d73e20492fed", new Class[]{RolePermissionRel.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "933f6e5525e5aaea1021d73e20492fed", new Class[]{RolePermissionRel.class, Long.TYPE}, Long.class);
        }
        // Receives the row id returned by the insert. Because _id is an INTEGER PRIMARY KEY, it
        // equals the rowid. An entity inserted with id null and given rowid 42 ends up with id 42,
        // which is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RolePermissionRel entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "ccae6cc7a6ac851f3ecc061327360cdb", new Class[]{RolePermissionRel.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "ccae6cc7a6ac851f3ecc061327360cdb", new Class[]{RolePermissionRel.class}, Long.class);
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
    public boolean hasKey(RolePermissionRel entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "cb5302acc75f417e9064db77e39a910f", new Class[]{RolePermissionRel.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "cb5302acc75f417e9064db77e39a910f", new Class[]{RolePermissionRel.class}, Boolean.TYPE)).booleanValue();
        }
        // Unlike getKey, this dereferences entity without a check, so the caller must pass a
        // non-null entity. It is true only once an id has been set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Has no PatchProxy check, unlike the other methods here, and always returns true.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
