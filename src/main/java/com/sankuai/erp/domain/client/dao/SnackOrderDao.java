/*
 * Maps SnackOrder entities to rows of the SNACK_ORDER table for greenDAO. createTable and
 * dropTable are static and are called from DaoMaster2 when the schema is created or rebuilt. The
 * rest are the hooks greenDAO calls. bindValues writes an entity into an insert or update
 * statement, and readKey and the readEntity overloads turn a cursor row back into a key or an
 * entity. updateKeyAfterInsert, getKey and hasKey manage the Long primary key. The column order is
 * fixed at eleven columns, from _id to VERSION_CODE: Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes and the 0-based cursor offsets all follow it and must change
 * together.
 */
package com.sankuai.erp.domain.client.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "SNACK_ORDER".
 */
public class SnackOrderDao extends AbstractDao<SnackOrder, Long> {

    /**
     * Redirect handle that PatchProxy consults for this DAO's constructors and methods.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Table name used by callers and by the base DAO; createTable and dropTable repeat the same
     * name in their SQL, so a rename has to touch both.
     */
    public static final String TABLENAME = "SNACK_ORDER";

    /**
     * Properties of entity SnackOrder, with their column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor index relative to the offset, and one less than the
         * bind index. Only Id is marked as the key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(3, Integer.class, "poiId", false, "POI_ID");
        public final static Property BusinessType = new Property(4, Integer.class, "businessType", false, "BUSINESS_TYPE");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property CreatedTime = new Property(7, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(8, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Creator = new Property(9, Integer.class, "creator", false, "CREATOR");
        public final static Property VersionCode = new Property(10, Integer.class, "versionCode", false, "VERSION_CODE");
    }


    /**
     * Constructor without a session, for DAO use outside a ClientDaoSession.
     */
    public SnackOrderDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
        if(PatchProxy.isSupportConstructor(new Object[]{config} , this , patchRedirect , false , "7754f2c658145caf0a92bf3c32167504" , new Class[]{org.greenrobot.greendao.internal.DaoConfig.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{config} , this , patchRedirect , false , "7754f2c658145caf0a92bf3c32167504" , new Class[]{org.greenrobot.greendao.internal.DaoConfig.class} , void.class);
            return;
        }
    }
    
    /**
     * Constructor used when a ClientDaoSession creates its DAOs from the DaoConfig registered by
     * DaoMaster2.
     */
    public SnackOrderDao(org.greenrobot.greendao.internal.DaoConfig config, ClientDaoSession daoSession) {
        super(config, daoSession);
        if(PatchProxy.isSupportConstructor(new Object[]{config, daoSession} , this , patchRedirect , false , "62c58ccbf6f40a24988ccc22c7ca1120" , new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, ClientDaoSession.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession} , this , patchRedirect , false , "62c58ccbf6f40a24988ccc22c7ca1120" , new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, ClientDaoSession.class} , void.class);
            return;
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // A dispatched call returns before any SQL runs, so the table is not created by this
        // method.
        if(PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte)1 : (byte)0)} , null , patchRedirect , true , "2ae9824bd8469775e13b4e8b7169cb41" , new Class[]{org.greenrobot.greendao.database.Database.class, boolean.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte)1 : (byte)0)} , null , patchRedirect , true , "2ae9824bd8469775e13b4e8b7169cb41" , new Class[]{org.greenrobot.greendao.database.Database.class, boolean.class} , void.class);
            return;
        }
        // The trailing space is required, because the quoted table name is appended straight after
        // this text.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns the row id itself when the bound id is
        // NULL; the comments on each column give the Property ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"SNACK_ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"TENANT_ID\" INTEGER," + // 2: tenantId
                "\"POI_ID\" INTEGER," + // 3: poiId
                "\"BUSINESS_TYPE\" INTEGER," + // 4: businessType
                "\"STATUS\" INTEGER," + // 5: status
                "\"CONTENT\" TEXT," + // 6: content
                "\"CREATED_TIME\" INTEGER," + // 7: createdTime
                "\"MODIFY_TIME\" INTEGER," + // 8: modifyTime
                "\"CREATOR\" INTEGER," + // 9: creator
                "\"VERSION_CODE\" INTEGER);"); // 10: versionCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        if(PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte)1 : (byte)0)} , null , patchRedirect , true , "a64aab789b168ea316766abc5eb7edd9" , new Class[]{org.greenrobot.greendao.database.Database.class, boolean.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte)1 : (byte)0)} , null , patchRedirect , true , "a64aab789b168ea316766abc5eb7edd9" , new Class[]{org.greenrobot.greendao.database.Database.class, boolean.class} , void.class);
            return;
        }
        // With ifExists true this yields DROP TABLE IF EXISTS "SNACK_ORDER"; with false, dropping
        // a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SNACK_ORDER\"";
        db.execSQL(sql);
    }

    /**
     * Variant on greenDAO's DatabaseStatement wrapper; its body matches the SQLiteStatement
     * variant line for line, and both must be kept in step with the column order.
     */
    @Override
    public final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, SnackOrder entity) {
        if(PatchProxy.isSupport(new Object[]{stmt, entity} , this , patchRedirect , false , "5c2b74b736456818180fa11ee9748ee7" , new Class[]{org.greenrobot.greendao.database.DatabaseStatement.class, SnackOrder.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity} , this , patchRedirect , false , "5c2b74b736456818180fa11ee9748ee7" , new Class[]{org.greenrobot.greendao.database.DatabaseStatement.class, SnackOrder.class} , void.class);
            return;
        }
        // Clearing first resets every parameter to NULL, so a value bound for an earlier entity on
        // the same statement cannot carry into this row when a field here is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and so NULL, which lets SQLite assign the key on insert;
        // updateKeyAfterInsert then writes it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            // Bind indexes are 1-based, so the column at ordinal 1, ORDER_ID, takes index 2.
            stmt.bindString(2, orderId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // Integer fields are widened to long for bindLong; SQLite stores them in the same
            // INTEGER column type.
            stmt.bindLong(3, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(4, poiId);
        }
 
        Integer businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindLong(5, businessType);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(8, createdTime);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(9, modifyTime);
        }
 
        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(10, creator);
        }
 
        Integer versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindLong(11, versionCode);
        }
    }

    /**
     * Variant on Android's raw SQLiteStatement; it binds the same eleven values at the same
     * indexes as the DatabaseStatement variant.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SnackOrder entity) {
        if(PatchProxy.isSupport(new Object[]{stmt, entity} , this , patchRedirect , false , "4264699bcf10d9e5d52ab427c030e77f" , new Class[]{SQLiteStatement.class, SnackOrder.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity} , this , patchRedirect , false , "4264699bcf10d9e5d52ab427c030e77f" , new Class[]{SQLiteStatement.class, SnackOrder.class} , void.class);
            return;
        }
        // Same reset as in the other overload, so an unset field of this entity is written as NULL
        // rather than a previously bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(4, poiId);
        }
 
        Integer businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindLong(5, businessType);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(8, createdTime);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(9, modifyTime);
        }
 
        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(10, creator);
        }
 
        Integer versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindLong(11, versionCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and the key is the first of
        // them; a NULL _id yields null instead of 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)} , this , patchRedirect , false , "123706fbb54e5c0b5277e6e9bdf1063d" , new Class[]{Cursor.class, int.class} , Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)} , this , patchRedirect , false , "123706fbb54e5c0b5277e6e9bdf1063d" , new Class[]{Cursor.class, int.class} , Long.class): cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SnackOrder readEntity(Cursor cursor, int offset) {
        // Builds a new SnackOrder by reading the eleven columns from offset onwards, in Property
        // order. For example, with offset 3, orderId comes from column 4 and versionCode from
        // column 13. Every column is null-checked first, so a NULL INTEGER becomes null rather
        // than 0, and the boxed types allow this.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)} , this , patchRedirect , false , "58d9a20532fa1249bfd504518bbbac94" , new Class[]{Cursor.class, int.class} , SnackOrder.class) ? (SnackOrder) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)} , this , patchRedirect , false , "58d9a20532fa1249bfd504518bbbac94" , new Class[]{Cursor.class, int.class} , SnackOrder.class): new SnackOrder(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // poiId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // businessType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createdTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // modifyTime
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // creator
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // versionCode
        );
    }
     
    @Override
    public void readEntity(Cursor cursor, SnackOrder entity, int offset) {
        if(PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)} , this , patchRedirect , false , "6f06b286f8fead465fa5589c8a9293b8" , new Class[]{Cursor.class, SnackOrder.class, int.class} , void.class)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)} , this , patchRedirect , false , "6f06b286f8fead465fa5589c8a9293b8" , new Class[]{Cursor.class, SnackOrder.class, int.class} , void.class);
            return;
        }
        // Refills an existing entity in place rather than creating one; the same offset rule and
        // null handling apply as in the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPoiId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBusinessType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatedTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setModifyTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCreator(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setVersionCode(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SnackOrder entity, long rowId) {
        if(PatchProxy.isSupport(new Object[]{entity, new Long(rowId)} , this , patchRedirect , false , "8fc69b193cacad0a6c5dc3efc9cd5c2e" , new Class[]{SnackOrder.class, long.class} , Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)} , this , patchRedirect , false , "8fc69b193cacad0a6c5dc3efc9cd5c2e" , new Class[]{SnackOrder.class, long.class} , Long.class);
        }
        // rowId is the row id SQLite returns for the insert, which for an INTEGER PRIMARY KEY
        // column equals _id; writing it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SnackOrder entity) {
        // A null entity, or one whose id was never set, yields a null key.
        return PatchProxy.isSupport(new Object[]{entity} , this , patchRedirect , false , "7380d65c399764aacb4e5240e037efa8" , new Class[]{SnackOrder.class} , Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity} , this , patchRedirect , false , "7380d65c399764aacb4e5240e037efa8" , new Class[]{SnackOrder.class} , Long.class):(entity != null? entity.getId(): null);
    }

    @Override
    public boolean hasKey(SnackOrder entity) {
        // Expects a non-null entity, since getId is called directly; the answer is true once an id
        // has been assigned, before or after insert.
        return PatchProxy.isSupport(new Object[]{entity} , this , patchRedirect , false , "3c4f145b0e7da44b7e5b6108e8a55172" , new Class[]{SnackOrder.class} , boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity} , this , patchRedirect , false , "3c4f145b0e7da44b7e5b6108e8a55172" , new Class[]{SnackOrder.class} , boolean.class):(entity.getId() != null);
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Fixed at true, so the base DAO may treat SnackOrder rows as updatable in place.
        return true;
    }
    
}
