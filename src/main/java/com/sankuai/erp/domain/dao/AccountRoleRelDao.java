/*
 * Maps AccountRoleRel entities to the ACCOUNT_ROLE_REL SQLite table through greenDAO. The table
 * has an autoincrement long key and four nullable integer columns. The same column order is used
 * by the Properties descriptors, the CREATE TABLE statement, the 1-based statement bindings and
 * the cursor offsets. Every method first asks PatchProxy, through the shared static
 * changeQuickRedirect field, whether to dispatch elsewhere, and runs its own body only when that
 * check is false. greenDAO calls bindValues before inserts and updates, readEntity and readKey
 * when loading rows, and updateKeyAfterInsert after an insert.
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

public class AccountRoleRelDao extends AbstractDao<AccountRoleRel, Long> {

    /**
     * Static hook passed to every PatchProxy check in this class, so one value governs all
     * instances and the static table helpers; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "ACCOUNT_ROLE_REL";

    /**
     * Properties of entity AccountRoleRel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 are the column positions; readEntity adds them to its cursor offset and
         * bindValues adds one to get the 1-based statement index. Only Id is flagged as the
         * primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountId = new Property(1, Integer.class, "accountId", false, "ACCOUNT_ID");
        public final static Property RoleId = new Property(2, Integer.class, "roleId", false, "ROLE_ID");
        public final static Property PoiId = new Property(3, Integer.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(4, Integer.class, "tenantId", false, "TENANT_ID");
    }


    public AccountRoleRelDao(DaoConfig config) {
        super(config);
        // The check runs only after super(config) has finished, so the base DAO is fully set up
        // whether or not the call is dispatched.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "3e95baf69f841dcbc76accce45260462", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "3e95baf69f841dcbc76accce45260462", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Variant that also receives the DaoSession, for DAOs created by a session rather than
     * standalone.
     */
    public AccountRoleRelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "bb5a058e716bcc1d7eb72e1048de39ac", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "bb5a058e716bcc1d7eb72e1048de39ac", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false,
        // alongside the Boolean.TYPE signature entry.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ca9f4663eb36f121c9e83dd0979351dd", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ca9f4663eb36f121c9e83dd0979351dd", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
            // "ACCOUNT_ROLE_REL", so a repeated call leaves an existing table alone; with false a
            // second call fails.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Column order here must stay in step with Properties, bindValues indices and
            // readEntity offsets; reordering one without the others shifts every field by a
            // column.
            db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_ROLE_REL\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"ACCOUNT_ID\" INTEGER," + // 1: accountId
                    "\"ROLE_ID\" INTEGER," + // 2: roleId
                    "\"POI_ID\" INTEGER," + // 3: poiId
                    "\"TENANT_ID\" INTEGER);"); // 4: tenantId
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8ea36794c60acd7254122203a45f9725", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8ea36794c60acd7254122203a45f9725", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false, dropping a table that is absent makes execSQL fail instead of
            // doing nothing.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_ROLE_REL\"";
            db.execSQL(sql);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, AccountRoleRel entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ba089f8d1844113af86eb9a6bf36190d", new Class[]{DatabaseStatement.class, AccountRoleRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ba089f8d1844113af86eb9a6bf36190d", new Class[]{DatabaseStatement.class, AccountRoleRel.class}, Void.TYPE);
        } else {
            // Clearing first resets every parameter to NULL, so a null field skipped below is
            // written as NULL rather than keeping a value from the previous entity bound to this
            // reused statement.
            stmt.clearBindings();

            Long id = entity.getId();
            // A null id leaves parameter 1 NULL, which lets the INTEGER PRIMARY KEY AUTOINCREMENT
            // column pick the next row id on insert.
            if (id != null) {
                stmt.bindLong(1, id);
            }

            Integer accountId = entity.getAccountId();
            if (accountId != null) {
                // Integer values are widened to long for bindLong; SQLite stores them as INTEGER
                // either way.
                stmt.bindLong(2, accountId);
            }

            Integer roleId = entity.getRoleId();
            if (roleId != null) {
                stmt.bindLong(3, roleId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(4, poiId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(5, tenantId);
            }
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, AccountRoleRel entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement;
        // the two bodies must stay identical in index order and null handling.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "f9a2651cae296afc9f99853e68430e22", new Class[]{SQLiteStatement.class, AccountRoleRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "f9a2651cae296afc9f99853e68430e22", new Class[]{SQLiteStatement.class, AccountRoleRel.class}, Void.TYPE);
        } else {
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            Integer accountId = entity.getAccountId();
            if (accountId != null) {
                stmt.bindLong(2, accountId);
            }

            Integer roleId = entity.getRoleId();
            if (roleId != null) {
                stmt.bindLong(3, roleId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(4, poiId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(5, tenantId);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when it is SQL NULL, letting
        // greenDAO look up a cached entity without building a new one.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "dccebe2ce95421e32818282441e6e3b2", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "dccebe2ce95421e32818282441e6e3b2", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AccountRoleRel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from five consecutive columns starting at offset. For example, with
        // offset 5 in a joined cursor, id comes from column 5 and tenantId from column 9. Each
        // NULL column becomes a null field rather than 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "dea3bc634f34aa90c1b45ffb538069d2", new Class[]{Cursor.class, Integer.TYPE}, AccountRoleRel.class) ? (AccountRoleRel) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "dea3bc634f34aa90c1b45ffb538069d2", new Class[]{Cursor.class, Integer.TYPE}, AccountRoleRel.class) : new AccountRoleRel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // accountId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // roleId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // poiId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // tenantId
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AccountRoleRel entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructing
        // readEntity, so callers holding that object see the reloaded values.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "8f78ba184fbde1b8cae40c44f90a4c9b", new Class[]{Cursor.class, AccountRoleRel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "8f78ba184fbde1b8cae40c44f90a4c9b", new Class[]{Cursor.class, AccountRoleRel.class, Integer.TYPE}, Void.TYPE);
        } else {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setAccountId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
            entity.setRoleId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
            entity.setPoiId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
            entity.setTenantId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(AccountRoleRel entity, long rowId) {
        // After an insert, greenDAO passes the SQLite row id; for rowId 42 the entity's id becomes
        // 42 and 42 is returned as the key for caching.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "3a4af83aab19a6e7fad2052e583d0c55", new Class[]{AccountRoleRel.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "3a4af83aab19a6e7fad2052e583d0c55", new Class[]{AccountRoleRel.class, Long.TYPE}, Long.class);
        } else {
            entity.setId(rowId);
            return rowId;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AccountRoleRel entity) {
        // Returns null for a null entity as well as for an entity whose id is unset.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "3ee6a6b233b984d9aede5a535459533a", new Class[]{AccountRoleRel.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "3ee6a6b233b984d9aede5a535459533a", new Class[]{AccountRoleRel.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AccountRoleRel entity) {
        // True only when the id field is non-null, which is what greenDAO checks to choose between
        // treating the entity as keyed or new.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "ed4f3e3ffeca9f2ce9fbf15fc45af675", new Class[]{AccountRoleRel.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "ed4f3e3ffeca9f2ce9fbf15fc45af675", new Class[]{AccountRoleRel.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated and refreshed,
        // not only inserted and read.
        return true;
    }

}
