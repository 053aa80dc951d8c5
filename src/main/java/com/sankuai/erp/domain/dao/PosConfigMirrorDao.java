/*
 * Maps PosConfigMirror objects to rows of the POS_CONFIG_MIRROR SQLite table for greenDAO's
 * AbstractDao, keyed by the entity's own type value, which is stored as _id. The Properties
 * ordinals, the DDL column order, the bind positions (ordinal plus one) and the cursor offsets
 * follow one sequence (type, content, poiId, tenantId, modifyTime) and must change together. Only
 * content may be NULL; the other fields are primitives that are always written and read without
 * null checks. Each method except isEntityUpdateable first checks PatchProxy for a redirect
 * registered in changeQuickRedirect and forwards its arguments there if one exists.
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
 * DAO for table "POS_CONFIG_MIRROR".
 */
public class PosConfigMirrorDao extends AbstractDao<PosConfigMirror, Long> {

    /**
     * Table name for greenDAO; the DDL strings repeat it as literals.
     */
    public static final String TABLENAME = "POS_CONFIG_MIRROR";
    /**
     * Static patch slot read by every PatchProxy check in this class; static methods pass it with
     * a null target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity PosConfigMirror.
     */
    public static class Properties {
        /**
         * The primary key is the primitive type field stored in _id, so every entity already
         * carries a key and none is left for SQLite to pick.
         */
        public final static Property Type = new Property(0, long.class, "type", true, "_id");
        /**
         * Content is the only nullable column.
         */
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property PoiId = new Property(2, int.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(3, int.class, "tenantId", false, "TENANT_ID");
        public final static Property ModifyTime = new Property(4, long.class, "modifyTime", false, "MODIFY_TIME");
    }


    /**
     * The base constructor runs before any redirect sees the config.
     */
    public PosConfigMirrorDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "9084f67827c33154bed8e2ec503de68c", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "9084f67827c33154bed8e2ec503de68c", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public PosConfigMirrorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "4020b4c401aa9982ff7012efd5060503", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "4020b4c401aa9982ff7012efd5060503", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean flag travels as a Byte of 1 or 0 in the argument array; null target and true
        // mark a static call.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "19bfc322755252290f6e6513d2f7b9cd", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "19bfc322755252290f6e6513d2f7b9cd", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id has no AUTOINCREMENT and is NOT NULL, so its value comes from the type the caller
        // sets; a second row with the same type collides on _id.
        db.execSQL("CREATE TABLE " + constraint + "\"POS_CONFIG_MIRROR\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: type
                "\"CONTENT\" TEXT," + // 1: content
                "\"POI_ID\" INTEGER NOT NULL ," + // 2: poiId
                "\"TENANT_ID\" INTEGER NOT NULL ," + // 3: tenantId
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 4: modifyTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6f9dfb4b2819e043fad5dc58b8491dc8", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6f9dfb4b2819e043fad5dc58b8491dc8", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example, ifExists false builds DROP TABLE "POS_CONFIG_MIRROR", which fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POS_CONFIG_MIRROR\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PosConfigMirror entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "7c24e7e2c6102b04ab794382c0a6b3e4", new Class[]{DatabaseStatement.class, PosConfigMirror.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "7c24e7e2c6102b04ab794382c0a6b3e4", new Class[]{DatabaseStatement.class, PosConfigMirror.class}, Void.TYPE);
        } else {
            // Clearing first keeps a previous entity's content out of position 2 when this
            // entity's content is null.
            stmt.clearBindings();
            // Type is always bound at position 1 because it is primitive and is the row key.
            stmt.bindLong(1, entity.getType());

            String content = entity.getContent();
            if (content != null) {
                stmt.bindString(2, content);
            }
            // poiId, tenantId and modifyTime are primitives bound unconditionally to positions 3
            // to 5, matching their NOT NULL columns.
            stmt.bindLong(3, entity.getPoiId());
            stmt.bindLong(4, entity.getTenantId());
            stmt.bindLong(5, entity.getModifyTime());
        }
    }

    /**
     * Same binding for a raw SQLiteStatement; it must stay in step with the DatabaseStatement
     * overload.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PosConfigMirror entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "f8f69c86970d5d15c9a1830631056f00", new Class[]{SQLiteStatement.class, PosConfigMirror.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "f8f69c86970d5d15c9a1830631056f00", new Class[]{SQLiteStatement.class, PosConfigMirror.class}, Void.TYPE);
        } else {
            stmt.clearBindings();
            stmt.bindLong(1, entity.getType());

            String content = entity.getContent();
            if (content != null) {
                stmt.bindString(2, content);
            }
            stmt.bindLong(3, entity.getPoiId());
            stmt.bindLong(4, entity.getTenantId());
            stmt.bindLong(5, entity.getModifyTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is NOT NULL, so the key is always a real value.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ecc97ce23faa1ba9a53f6a7d9399aab3", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ecc97ce23faa1ba9a53f6a7d9399aab3", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public PosConfigMirror readEntity(Cursor cursor, int offset) {
        // Only content is checked with isNull; the NOT NULL columns are read directly with getLong
        // or getInt at offset plus their ordinal.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "81f10c83747ad21fdfa8ad84aa90e6f2", new Class[]{Cursor.class, Integer.TYPE}, PosConfigMirror.class) ? (PosConfigMirror) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "81f10c83747ad21fdfa8ad84aa90e6f2", new Class[]{Cursor.class, Integer.TYPE}, PosConfigMirror.class) : new PosConfigMirror(
                cursor.getLong(offset + 0), // type
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.getInt(offset + 2), // poiId
                cursor.getInt(offset + 3), // tenantId
                cursor.getLong(offset + 4) // modifyTime
        );
    }

    @Override
    public void readEntity(Cursor cursor, PosConfigMirror entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "1f2924622737bda0bb55f948726dc387", new Class[]{Cursor.class, PosConfigMirror.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "1f2924622737bda0bb55f948726dc387", new Class[]{Cursor.class, PosConfigMirror.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Refills an existing entity in place with the same offsets as the constructing
            // readEntity.
            entity.setType(cursor.getLong(offset + 0));
            entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setPoiId(cursor.getInt(offset + 2));
            entity.setTenantId(cursor.getInt(offset + 3));
            entity.setModifyTime(cursor.getLong(offset + 4));
        }
    }

    @Override
    public final Long updateKeyAfterInsert(PosConfigMirror entity, long rowId) {
        Long result;
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "2bcecd31481249a8e12b06f31652e9dd", new Class[]{PosConfigMirror.class, Long.TYPE}, Long.class)) {
            result = (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "2bcecd31481249a8e12b06f31652e9dd", new Class[]{PosConfigMirror.class, Long.TYPE}, Long.class);
        } else {
            // Writes the insert's rowid into type and returns it; as _id is INTEGER PRIMARY KEY,
            // rowid equals the type that was bound, e.g. inserting type 3 returns 3 and leaves
            // type at 3.
            entity.setType(rowId);
            result = rowId;
        }
        return result;
    }

    @Override
    public Long getKey(PosConfigMirror entity) {
        // A null entity gives a null key; otherwise the primitive type is boxed into a Long.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "8fc1b6e454540bd68f8ee830b4c2d564", new Class[]{PosConfigMirror.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "8fc1b6e454540bd68f8ee830b4c2d564", new Class[]{PosConfigMirror.class}, Long.class) : entity != null ? Long.valueOf(entity.getType()) : null;
    }

    @Override
    public boolean hasKey(PosConfigMirror entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "2901abdff8323a5bb5cce35a560c2b00", new Class[]{PosConfigMirror.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "2901abdff8323a5bb5cce35a560c2b00", new Class[]{PosConfigMirror.class}, Boolean.TYPE);
        } else {
            // A primitive key can never be absent, so with no redirect registered this always
            // throws, and any caller that asks whether such an entity has a key gets this
            // exception.
            throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
        }
    }

    /**
     * Constant true with no patch check, so this answer cannot be redirected.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
