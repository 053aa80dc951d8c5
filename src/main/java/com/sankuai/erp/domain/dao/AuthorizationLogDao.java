/*
 * Maps AuthorizationLog objects to rows of the AUTHORIZATION_LOG SQLite table through greenDAO's
 * AbstractDao, with a Long key held in the "_id" column. createTable and dropTable manage the
 * schema. Both bindValues methods copy entity fields into statement parameters 1 to 9 for inserts
 * and updates. readKey and both readEntity methods read cursor columns offset+0 to offset+8 back
 * into objects, and updateKeyAfterInsert stores the generated row id on the entity. The column
 * order in Properties, the CREATE TABLE text, the bind indexes and the cursor offsets must stay
 * identical; every method first asks PatchProxy, using the shared static changeQuickRedirect,
 * whether to redirect the call.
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

public class AuthorizationLogDao extends AbstractDao<AuthorizationLog, Long> {

    /**
     * Must match the quoted table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "AUTHORIZATION_LOG";
    /**
     * Static, so a single value governs the redirect checks of every instance as well as the
     * static createTable and dropTable.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity AuthorizationLog.<br/>
     * Used for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and is one less than the bind index used for that
         * column, e.g. TenantId is ordinal 1, read at offset+1 and bound at index 2; only Id is
         * flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
        public final static Property Operator = new Property(3, Integer.class, "operator", false, "OPERATOR");
        public final static Property Creator = new Property(4, Integer.class, "creator", false, "CREATOR");
        public final static Property Operation = new Property(5, String.class, "operation", false, "OPERATION");
        public final static Property Data = new Property(6, String.class, "data", false, "DATA");
        public final static Property CreatedTime = new Property(7, Long.class, "createdTime", false, "CREATED_TIME");
        /**
         * Declared Boolean but stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsSynchronized = new Property(8, Boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    public AuthorizationLogDao(DaoConfig config) {
        super(config);
        // The super constructor has already run before this check, and with no else branch a
        // redirected call adds to the normal construction rather than replacing it.
        if(PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "20e60e88973a8b9b092c4b3b149116d0", new Class[]{DaoConfig.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "20e60e88973a8b9b092c4b3b149116d0", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor, but also passes the owning session to the base
     * class.
     */
    public AuthorizationLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if(PatchProxy.isSupportConstructor(new Object[]{config,daoSession}, this, changeQuickRedirect, false, "15bb6fad3af9d5be15312fdd9ab47ae5", new Class[]{DaoConfig.class,DaoSession.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{config,daoSession}, this, changeQuickRedirect, false, "15bb6fad3af9d5be15312fdd9ab47ae5", new Class[]{DaoConfig.class,DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object[] argument list; if the
        // call is redirected, the else branch and its SQL are skipped.
        if(PatchProxy.isSupport(new Object[]{db,new Byte(ifNotExists?(byte)1:(byte)0)}, null, changeQuickRedirect, true, "d2f01e0f853285b89efe3f74b29d8bce", new Class[]{Database.class,boolean.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{db,new Byte(ifNotExists?(byte)1:(byte)0)}, null, changeQuickRedirect, true, "d2f01e0f853285b89efe3f74b29d8bce", new Class[]{Database.class,boolean.class}, Void.TYPE);
        }else{
            // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running
            // it against an existing table does not fail.
            String constraint = ifNotExists? "IF NOT EXISTS ": "";
            // AUTOINCREMENT on _id lets SQLite pick the key when the id parameter is left NULL;
            // the Integer, Long and Boolean fields all use INTEGER columns.
            db.execSQL("CREATE TABLE " + constraint + "\"AUTHORIZATION_LOG\" (" + //
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"TENANT_ID\" INTEGER," + // 1: tenantId
                    "\"POI_ID\" INTEGER," + // 2: poiId
                    "\"OPERATOR\" INTEGER," + // 3: operator
                    "\"CREATOR\" INTEGER," + // 4: creator
                    "\"OPERATION\" TEXT," + // 5: operation
                    "\"DATA\" TEXT," + // 6: data
                    "\"CREATED_TIME\" INTEGER," + // 7: createdTime
                    "\"IS_SYNCHRONIZED\" INTEGER);"); // 8: isSynchronized
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if(PatchProxy.isSupport(new Object[]{db,new Byte(ifExists?(byte)1:(byte)0)}, null, changeQuickRedirect, true, "a3a7d0d8cf18dafcbf8bb7fcdca86a13", new Class[]{Database.class,boolean.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{db,new Byte(ifExists?(byte)1:(byte)0)}, null, changeQuickRedirect, true, "a3a7d0d8cf18dafcbf8bb7fcdca86a13", new Class[]{Database.class,boolean.class}, Void.TYPE);
        }else{
            // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTHORIZATION_LOG\"";
            db.execSQL(sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AuthorizationLog entity) {
        if(PatchProxy.isSupport(new Object[]{stmt,entity}, this, changeQuickRedirect, false, "d11598f6e66aac3273935e51d626dbad", new Class[]{DatabaseStatement.class,AuthorizationLog.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{stmt,entity}, this, changeQuickRedirect, false, "d11598f6e66aac3273935e51d626dbad", new Class[]{DatabaseStatement.class,AuthorizationLog.class}, Void.TYPE);
        }else{
            // The statement may be reused for several entities, so clearing first makes every null
            // field below go in as SQL NULL rather than keep the previous entity's value.
            stmt.clearBindings();

            Long id = entity.getId();
            // A null id leaves parameter 1 as NULL, so on insert the autoincrement key is assigned
            // and later copied back by updateKeyAfterInsert.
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

            Integer operator = entity.getOperator();
            if (operator != null) {
                stmt.bindLong(4, operator);
            }

            Integer creator = entity.getCreator();
            if (creator != null) {
                stmt.bindLong(5, creator);
            }

            String operation = entity.getOperation();
            if (operation != null) {
                stmt.bindString(6, operation);
            }

            String data = entity.getData();
            if (data != null) {
                stmt.bindString(7, data);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(8, createdTime);
            }

            Boolean isSynchronized = entity.getIsSynchronized();
            if (isSynchronized != null) {
                // Maps true to 1 and false to 0; readEntity turns any non-zero value back into
                // true.
                stmt.bindLong(9, isSynchronized ? 1l: 0l);
            }
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AuthorizationLog entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; a
        // change to one must be made to the other.
        if(PatchProxy.isSupport(new Object[]{stmt,entity}, this, changeQuickRedirect, false, "2d7c9f119be562c4e57a74bdb5b7c3be", new Class[]{SQLiteStatement.class,AuthorizationLog.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{stmt,entity}, this, changeQuickRedirect, false, "2d7c9f119be562c4e57a74bdb5b7c3be", new Class[]{SQLiteStatement.class,AuthorizationLog.class}, Void.TYPE);
        }else{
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

            Integer operator = entity.getOperator();
            if (operator != null) {
                stmt.bindLong(4, operator);
            }

            Integer creator = entity.getCreator();
            if (creator != null) {
                stmt.bindLong(5, creator);
            }

            String operation = entity.getOperation();
            if (operation != null) {
                stmt.bindString(6, operation);
            }

            String data = entity.getData();
            if (data != null) {
                stmt.bindString(7, data);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(8, createdTime);
            }

            Boolean isSynchronized = entity.getIsSynchronized();
            if (isSynchronized != null) {
                stmt.bindLong(9, isSynchronized ? 1l: 0l);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key is at offset+0; a
        // NULL column gives a null key rather than 0.
        return PatchProxy.isSupport(new Object[]{cursor,offset}, this, changeQuickRedirect, false, "22e019ab6300443172b1f5ab4a178df6", new Class[]{Cursor.class,int.class}, Long.class)?(Long) PatchProxy.accessDispatch(new Object[]{cursor,offset}, this, changeQuickRedirect, false, "22e019ab6300443172b1f5ab4a178df6", new Class[]{Cursor.class,int.class}, Long.class): cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AuthorizationLog readEntity(Cursor cursor, int offset) {
        // Arguments follow the AuthorizationLog constructor order; with offset 3, for example, id
        // comes from column 3 and isSynchronized from column 11, and each NULL column becomes null
        // instead of 0 or false.
        return PatchProxy.isSupport(new Object[]{cursor,offset}, this, changeQuickRedirect, false, "29afd743d64d02936e80da1ce6d05252", new Class[]{Cursor.class,int.class}, AuthorizationLog.class)?(AuthorizationLog) PatchProxy.accessDispatch(new Object[]{cursor,offset}, this, changeQuickRedirect, false, "29afd743d64d02936e80da1ce6d05252", new Class[]{Cursor.class,int.class}, AuthorizationLog.class): new AuthorizationLog( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tenantId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // poiId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // operator
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // creator
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // operation
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // data
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createdTime
                cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isSynchronized
        );
    }

    @Override
    public void readEntity(Cursor cursor, AuthorizationLog entity, int offset) {
        if(PatchProxy.isSupport(new Object[]{cursor,entity,offset}, this, changeQuickRedirect, false, "45b23024cad7936fae97c36aa875f911", new Class[]{Cursor.class,AuthorizationLog.class,int.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{cursor,entity,offset}, this, changeQuickRedirect, false, "45b23024cad7936fae97c36aa875f911", new Class[]{Cursor.class,AuthorizationLog.class,int.class}, Void.TYPE);
        }else{
            // Refreshes an existing object in place; a NULL column overwrites the field with null
            // rather than keeping its old value.
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
            entity.setPoiId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
            entity.setOperator(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
            entity.setCreator(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
            entity.setOperation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setData(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
            entity.setCreatedTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
            entity.setIsSynchronized(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        }
    }

    @Override
    public final Long updateKeyAfterInsert(AuthorizationLog entity, long rowId) {
        // rowId is boxed as a Long for the argument array; a redirected call returns its result
        // without setting the id here.
        if(PatchProxy.isSupport(new Object[]{entity,new Long(rowId)}, this, changeQuickRedirect, false, "4a074cf9d754cb972cf2ae108a1de048", new Class[]{AuthorizationLog.class,long.class}, Long.class)){
            return (Long) PatchProxy.accessDispatch(new Object[]{entity,new Long(rowId)}, this, changeQuickRedirect, false, "4a074cf9d754cb972cf2ae108a1de048", new Class[]{AuthorizationLog.class,long.class}, Long.class);
        }
        // Writes the database-generated key back so the caller's object now holds the id of its
        // new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AuthorizationLog entity) {
        // Returns null for a null entity and for an entity that has no id yet.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "3122e0b3a0c8130a2e4d21eb962ffe17", new Class[]{AuthorizationLog.class}, Long.class)?(Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "3122e0b3a0c8130a2e4d21eb962ffe17", new Class[]{AuthorizationLog.class}, Long.class): entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AuthorizationLog entity) {
        // Unlike getKey there is no null guard, so a null entity throws NullPointerException; an
        // entity not yet inserted returns false.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "f2664a89c302fd542a138f48ec2f8e1d", new Class[]{AuthorizationLog.class}, Boolean.TYPE)?(Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "f2664a89c302fd542a138f48ec2f8e1d", new Class[]{AuthorizationLog.class}, Boolean.TYPE): entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }

}
