/*
 * Maps SnackOrder entities to rows of the SNACK_ORDER SQLite table for greenDAO's AbstractDao,
 * using a Long key stored in column _id. createTable and dropTable issue the DDL. The two
 * bindValues overloads copy the eleven fields into statement parameters 1 to 11, in the same order
 * as the Properties ordinals. readKey and the two readEntity methods read those fields back from
 * cursor columns offset+0 to offset+10. After an insert, updateKeyAfterInsert writes the new row
 * id onto the entity, which is what getKey and hasKey then report. Every method except
 * isEntityUpdateable first asks PatchProxy whether it supports that method's key; if so, the call
 * goes to accessDispatch and the method's own body is skipped.
 */
package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.client.dao.SnackOrder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SNACK_ORDER".
 */
public class SnackOrderDao extends AbstractDao<SnackOrder, Long> {

    /**
     * Static hook passed with every PatchProxy check in this class; this class never assigns it,
     * so its value is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must stay equal to the quoted table name written into the SQL strings in createTable and
     * dropTable; a rename has to touch all three.
     */
    public static final String TABLENAME = "SNACK_ORDER";

    /**
     * Properties of entity SnackOrder and their column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: bindValues uses ordinal plus one as the
         * parameter index, and readEntity reads from offset plus ordinal. The fourth argument
         * marks the primary key, which is set only here. Its column is _id, not ID.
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
        /**
         * VersionCode has ordinal 10, the last one. A new column would take ordinal 11, a matching
         * DDL entry, binding index 12 and cursor offset+11.
         */
        public final static Property VersionCode = new Property(10, Integer.class, "versionCode", false, "VERSION_CODE");
    }

    /**
     * super(config) runs first, as Java requires, so the config is applied even when PatchProxy
     * takes over the rest of the constructor.
     */
    public SnackOrderDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "e001b940f2aa979ca0c5a31afbc45bcd",
                new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "e001b940f2aa979ca0c5a31afbc45bcd",
                    new Class[]{DaoConfig.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Same as the single-argument constructor, but the session is also handed to AbstractDao;
     * super again runs before the patch check.
     */
    public SnackOrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "1872f40c124e042964257dc9dc2b673a",
                new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "1872f40c124e042964257dc9dc2b673a",
                    new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Static method, so null is passed as the receiver and true as the static flag. The
        // boolean travels as a Byte of 1 or 0 in the argument array, while the signature array
        // still lists boolean.class.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a85eec227ee4d2b6185cd9bba8a9573c",
                new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a85eec227ee4d2b6185cd9bba8a9573c",
                    new Class[]{Database.class, boolean.class}, Void.TYPE);
            return;
        }
        // With true the statement reads CREATE TABLE IF NOT EXISTS "SNACK_ORDER" (...), so calling
        // it on an existing table does nothing. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so SQLite assigns it on insert when no id is bound. Every
        // other column is nullable and has no default. The column order here must follow the
        // Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"SNACK_ORDER\" (" +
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

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "046300e9fb5653827bb77ebc9441440c",
                new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "046300e9fb5653827bb77ebc9441440c",
                    new Class[]{Database.class, boolean.class}, Void.TYPE);
            return;
        }
        // true gives DROP TABLE IF EXISTS "SNACK_ORDER", which is a no-op when the table is
        // absent; false fails in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SNACK_ORDER\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement greenDAO prepared for this table. SQLite parameters are 1-based, so the
     * field with ordinal n goes to parameter n+1; for example, content (ordinal 6) goes to
     * parameter 7.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SnackOrder entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "d42335901c37786967475baf5eb74012",
                new Class[]{DatabaseStatement.class, SnackOrder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "d42335901c37786967475baf5eb74012",
                    new Class[]{DatabaseStatement.class, SnackOrder.class}, Void.TYPE);
            return;
        }
        // Resets every parameter to NULL before binding. A reused statement would otherwise keep
        // the previous entity's value in any slot this entity leaves null.
        stmt.clearBindings();

        Long id = entity.getId();
        // Because the null check skips the bind, a null id leaves parameter 1 NULL, and SQLite
        // chooses the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // Integer fields are widened to long for bindLong; readEntity narrows them back with
            // getInt.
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
     * Same bindings as the DatabaseStatement overload, parameter for parameter, but for a raw
     * Android SQLiteStatement. When a column changes, both overloads must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SnackOrder entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "fa9c4cb1376806ca3ea03a579f34091a",
                new Class[]{SQLiteStatement.class, SnackOrder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "fa9c4cb1376806ca3ea03a579f34091a",
                    new Class[]{SQLiteStatement.class, SnackOrder.class}, Void.TYPE);
            return;
        }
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

    /**
     * offset is the index of this entity's first column in the cursor row. The key is read from
     * column offset+0, and SQL NULL gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "fa780c5600f77affb5dc42f571233fb3",
                new Class[]{Cursor.class, int.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "fa780c5600f77affb5dc42f571233fb3",
                new Class[]{Cursor.class, int.class}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new SnackOrder, passing columns offset+0 to offset+10 to the constructor in
     * Properties order. isNull is checked before each getter, so NULL columns become null fields
     * instead of 0. For example, offset 3 reads the id from column 3 and versionCode from column
     * 13.
     */
    @Override
    public SnackOrder readEntity(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "61b7b67a30d9e20057fa89aeb740fcac",
                new Class[]{Cursor.class, int.class}, SnackOrder.class) ? (SnackOrder) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "61b7b67a30d9e20057fa89aeb740fcac",
                new Class[]{Cursor.class, int.class}, SnackOrder.class) : new SnackOrder(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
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

    /**
     * Overwrites all eleven fields of an existing entity from the same columns, setting null for
     * NULL columns, so no earlier value survives.
     */
    @Override
    public void readEntity(Cursor cursor, SnackOrder entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "7ba7f5ecdc4cc372b47b9bb15a9bb64c",
                new Class[]{Cursor.class, SnackOrder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "7ba7f5ecdc4cc372b47b9bb15a9bb64c",
                    new Class[]{Cursor.class, SnackOrder.class, int.class}, Void.TYPE);
            return;
        }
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

    /**
     * rowId is the row id SQLite returned for the insert, which equals _id because that column is
     * INTEGER PRIMARY KEY. It is stored on the entity and returned boxed as a Long.
     */
    @Override
    public final Long updateKeyAfterInsert(SnackOrder entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "463e92d3f8d96f3d55ad83b896c06361",
                new Class[]{SnackOrder.class, long.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "463e92d3f8d96f3d55ad83b896c06361",
                    new Class[]{SnackOrder.class, long.class}, Long.class);
        }
        entity.setId(Long.valueOf(rowId));
        return rowId;
    }

    /**
     * A null entity yields null instead of an exception; hasKey, unlike this method, needs a
     * non-null entity.
     */
    @Override
    public Long getKey(SnackOrder entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "9e0ad0e6216538932b7b6f4067ab414b",
                new Class[]{SnackOrder.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "9e0ad0e6216538932b7b6f4067ab414b",
                new Class[]{SnackOrder.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * True once an id is present, whether the caller set it or updateKeyAfterInsert did.
     */
    @Override
    public boolean hasKey(SnackOrder entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "6c7e2291cee39f22f6c50d1f29781a77",
                new Class[]{SnackOrder.class}, boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "6c7e2291cee39f22f6c50d1f29781a77",
                new Class[]{SnackOrder.class}, boolean.class) : entity.getId() != null;
    }

    /**
     * Constant true, with no PatchProxy check, unlike the other methods here.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
