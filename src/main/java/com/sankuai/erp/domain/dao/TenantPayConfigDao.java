/*
 * Maps TenantPayConfig entities to and from the TENANT_PAY_CONFIG SQLite table for greenDAO, keyed
 * by a Long id stored in the "_id" column. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's nine fields into an insert or update statement. readKey
 * and both readEntity overloads read a cursor row back. The column order in the CREATE statement,
 * the bind indices and the Properties ordinals must all agree. Every method first asks PatchProxy
 * whether a replacement is registered on changeQuickRedirect; if so, it forwards the arguments
 * there and skips its own body.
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

public class TenantPayConfigDao extends AbstractDao<TenantPayConfig, Long> {

    /**
     * Static redirect hook that every PatchProxy.isSupport and accessDispatch call in this class
     * receives. It is shared by all instances, and by the static createTable and dropTable through
     * a null receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Table name as a constant; the SQL in createTable and dropTable spells the same name out
     * literally, so a rename has to change both.
     */
    public static final String TABLENAME = "TENANT_PAY_CONFIG";

    /**
     * Builds the DAO from a DaoConfig alone, with no session. The PatchProxy check runs after
     * super, so a dispatched constructor acts on an already initialised base DAO.
     */
    public TenantPayConfigDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "db7263c2e95c7ff0d769d1d4a0345798", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "db7263c2e95c7ff0d769d1d4a0345798", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public TenantPayConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "8e617891e2c70b034f0d8c5f102d350e", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "8e617891e2c70b034f0d8c5f102d350e", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the table with nine columns in ordinal order 0 to 8. With ifNotExists true, "IF NOT
     * EXISTS " is inserted, so repeated calls do not fail on an existing table. "_id" is INTEGER
     * PRIMARY KEY AUTOINCREMENT, which in SQLite makes it the rowid, and every other column is
     * nullable.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean travels through PatchProxy boxed as a Byte of 1 or 0, while the signature
        // array still declares Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "131a2fba9a8d137413c9df5c65609449", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "131a2fba9a8d137413c9df5c65609449", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TENANT_PAY_CONFIG\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"POI_ID\" INTEGER," + // 1: poiId
                    "\"TENANT_ID\" INTEGER," + // 2: tenantId
                    "\"PAY_TYPE_ID\" INTEGER," + // 3: payTypeId
                    "\"PAY_TYPE_NAME\" TEXT," + // 4: payTypeName
                    "\"STATUS\" INTEGER," + // 5: status
                    "\"ONLINE_PAY\" INTEGER," + // 6: onlinePay
                    "\"RANK\" INTEGER," + // 7: rank
                    "\"QUICK_PAY\" INTEGER);"); // 8: quickPay
        }
    }

    /**
     * Drops the table and all its rows. With ifExists true, "IF EXISTS " is added so a missing
     * table is not an error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c0b9a1b1adf3f6f020d18d5840ccdf5d", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c0b9a1b1adf3f6f020d18d5840ccdf5d", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TENANT_PAY_CONFIG\"");
        }
    }

    /**
     * Fills a reused statement from the entity for greenDAO inserts and updates. Bind indices are
     * 1-based, so each field binds at its Properties ordinal plus one; for example, poiId with
     * ordinal 1 binds at index 2.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TenantPayConfig entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e83618d790024a3bdde99876357c8b59", new Class[]{DatabaseStatement.class, TenantPayConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e83618d790024a3bdde99876357c8b59", new Class[]{DatabaseStatement.class, TenantPayConfig.class}, Void.TYPE);
            return;
        }
        // Clearing first matters because statements are reused: a field that is null here is
        // simply not bound, and only the clear turns it into SQL NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(2, poiId.intValue());
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId.intValue());
        }

        Integer payTypeId = entity.getPayTypeId();
        if (payTypeId != null) {
            stmt.bindLong(4, payTypeId.intValue());
        }

        // The only TEXT column; it is bound as a string, while every Integer field goes through
        // bindLong.
        String payTypeName = entity.getPayTypeName();
        if (payTypeName != null) {
            stmt.bindString(5, payTypeName);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status.intValue());
        }

        Integer onlinePay = entity.getOnlinePay();
        if (onlinePay != null) {
            stmt.bindLong(7, onlinePay.intValue());
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(8, rank.intValue());
        }

        Integer quickPay = entity.getQuickPay();
        if (quickPay != null) {
            stmt.bindLong(9, quickPay.intValue());
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. Indices
     * and null handling must stay identical between the two.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TenantPayConfig entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e9bfdc4a147b2180aeb3811ce8cb1cb4", new Class[]{SQLiteStatement.class, TenantPayConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e9bfdc4a147b2180aeb3811ce8cb1cb4", new Class[]{SQLiteStatement.class, TenantPayConfig.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The Long is auto-unboxed here. This is safe only because the null check above rules
            // out a null id.
            stmt.bindLong(1, id);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(2, poiId.intValue());
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId.intValue());
        }

        Integer payTypeId = entity.getPayTypeId();
        if (payTypeId != null) {
            stmt.bindLong(4, payTypeId.intValue());
        }

        String payTypeName = entity.getPayTypeName();
        if (payTypeName != null) {
            stmt.bindString(5, payTypeName);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status.intValue());
        }

        Integer onlinePay = entity.getOnlinePay();
        if (onlinePay != null) {
            stmt.bindLong(7, onlinePay.intValue());
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(8, rank.intValue());
        }

        Integer quickPay = entity.getQuickPay();
        if (quickPay != null) {
            stmt.bindLong(9, quickPay.intValue());
        }
    }

    /**
     * Reads the primary key from the first column of this entity's slice of the row (offset + 0).
     * It returns null when the column is NULL instead of the 0 that getLong would give.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "fce970e03e7ea6004ded5290686b8406", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "fce970e03e7ea6004ded5290686b8406", new Class[]{Cursor.class, Integer.TYPE}, Long.class) :
                !cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null;
    }

    /**
     * Builds a new entity from the nine columns starting at offset. The offset lets one cursor row
     * hold several entities; with offset 9, for example, id comes from column 9 and quickPay from
     * column 17. Each column is null-checked first, so NULL maps to a null wrapper rather than 0.
     */
    @Override
    public TenantPayConfig readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "dc92121c33c1d4a06c9b3489b19ca61d", new Class[]{Cursor.class, Integer.TYPE}, TenantPayConfig.class)) {
            return (TenantPayConfig) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "dc92121c33c1d4a06c9b3489b19ca61d", new Class[]{Cursor.class, Integer.TYPE}, TenantPayConfig.class);
        }
        TenantPayConfig entity = new TenantPayConfig(
                !cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null, // id
                !cursor.isNull(offset + 1) ? cursor.getInt(offset + 1) : null, // poiId
                !cursor.isNull(offset + 2) ? cursor.getInt(offset + 2) : null, // tenantId
                !cursor.isNull(offset + 3) ? cursor.getInt(offset + 3) : null, // payTypeId
                !cursor.isNull(offset + 4) ? cursor.getString(offset + 4) : null, // payTypeName
                !cursor.isNull(offset + 5) ? cursor.getInt(offset + 5) : null, // status
                !cursor.isNull(offset + 6) ? cursor.getInt(offset + 6) : null, // onlinePay
                !cursor.isNull(offset + 7) ? cursor.getInt(offset + 7) : null, // rank
                !cursor.isNull(offset + 8) ? cursor.getInt(offset + 8) : null // quickPay
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at offset, using the same column
     * order and null mapping as the constructor-based readEntity. Fields whose columns are NULL
     * are set to null, not left unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, TenantPayConfig entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "b973bf4d41328e1180059dbbf9b48671", new Class[]{Cursor.class, TenantPayConfig.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "b973bf4d41328e1180059dbbf9b48671", new Class[]{Cursor.class, TenantPayConfig.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(!cursor.isNull(offset + 0) ? cursor.getLong(offset + 0) : null);
        entity.setPoiId(!cursor.isNull(offset + 1) ? cursor.getInt(offset + 1) : null);
        entity.setTenantId(!cursor.isNull(offset + 2) ? cursor.getInt(offset + 2) : null);
        entity.setPayTypeId(!cursor.isNull(offset + 3) ? cursor.getInt(offset + 3) : null);
        entity.setPayTypeName(!cursor.isNull(offset + 4) ? cursor.getString(offset + 4) : null);
        entity.setStatus(!cursor.isNull(offset + 5) ? cursor.getInt(offset + 5) : null);
        entity.setOnlinePay(!cursor.isNull(offset + 6) ? cursor.getInt(offset + 6) : null);
        entity.setRank(!cursor.isNull(offset + 7) ? cursor.getInt(offset + 7) : null);
        entity.setQuickPay(!cursor.isNull(offset + 8) ? cursor.getInt(offset + 8) : null);
    }

    /**
     * After an insert, stores the new rowId as the entity's id and returns it as the key. Because
     * "_id" is the rowid alias, the two values are the same.
     */
    @Override
    public final Long updateKeyAfterInsert(TenantPayConfig entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "9079dae9b199dce43625cb873862c277", new Class[]{TenantPayConfig.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "9079dae9b199dce43625cb873862c277", new Class[]{TenantPayConfig.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns the entity's id, or null when either the entity or its id is null.
     */
    @Override
    public Long getKey(TenantPayConfig entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "8ec88eac6460778f915da6373395f21c", new Class[]{TenantPayConfig.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "8ec88eac6460778f915da6373395f21c", new Class[]{TenantPayConfig.class}, Long.class) :
                entity != null ? entity.getId() : null;
    }

    /**
     * Reports whether the entity already has a database id, by testing getId() for null.
     */
    @Override
    public boolean hasKey(TenantPayConfig entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "0ec56f8e2432d7a35356dc6c88ebe2a3", new Class[]{TenantPayConfig.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "0ec56f8e2432d7a35356dc6c88ebe2a3", new Class[]{TenantPayConfig.class}, Boolean.TYPE)).booleanValue() :
                entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that entities of this type may be updated and refreshed in
     * place, which relies on the three-argument readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity TenantPayConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property with the primary-key flag set to true. It maps field
         * "id" to column "_id", matching readKey and bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PoiId = new Property(1, Integer.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PayTypeId = new Property(3, Integer.class, "payTypeId", false, "PAY_TYPE_ID");
        /**
         * Declared as String.class, matching the TEXT column and the bindString and getString
         * calls. Changing its type means updating all three.
         */
        public final static Property PayTypeName = new Property(4, String.class, "payTypeName", false, "PAY_TYPE_NAME");
        public final static Property Status = new Property(5, Integer.class, "status", false, "STATUS");
        public final static Property OnlinePay = new Property(6, Integer.class, "onlinePay", false, "ONLINE_PAY");
        public final static Property Rank = new Property(7, Integer.class, "rank", false, "RANK");
        /**
         * The last ordinal, 8. A new property would take ordinal 9 and needs a matching column in
         * createTable, bind index 10 in both bindValues overloads, and offset + 9 in both
         * readEntity overloads.
         */
        public final static Property QuickPay = new Property(8, Integer.class, "quickPay", false, "QUICK_PAY");
    }

}
