/*
 * Maps TablesArea entities to the TABLES_AREA SQLite table for greenDAO: static methods create and
 * drop the table, the bindValues overloads write an entity's thirteen fields into a prepared
 * statement, and the readKey and readEntity methods rebuild or refill entities from a cursor row.
 * They all share one column order: Property ordinal i is the i-th column in createTable, bind
 * index i+1 and cursor column offset+i, so any column change must be made in every method
 * together. Most methods first ask PatchProxy whether changeQuickRedirect supports the call; if it
 * does, they dispatch there and skip their own body.
 */
package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * GreenDao
 */
public class TablesAreaDao extends AbstractDao<TablesArea, Long> {

    /**
     * Table name used by greenDAO; it must match the quoted name in the CREATE and DROP statements
     * below.
     */
    public static final String TABLENAME = "TABLES_AREA";
    /**
     * Static hook passed to every PatchProxy check in this class; it is shared by all instances
     * and by the static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity TablesArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary-key property, and it maps to the "_id" column rather than
         * an upper-cased name, so readKey and updateKeyAfterInsert work on this column.
         */
        public final static Property AreaId = new Property(0, Long.class, "areaId", true, "_id");
        /**
         * The ordinals 1 to 12 below must stay consecutive and in the same order as the CREATE
         * TABLE columns, because bindValues and readEntity address columns by these positions.
         */
        public final static Property TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
        public final static Property No = new Property(3, Integer.class, "no", false, "NO");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Rank = new Property(5, Integer.class, "rank", false, "RANK");
        public final static Property CreatedTime = new Property(6, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property CreatedType = new Property(7, Long.class, "createdType", false, "CREATED_TYPE");
        public final static Property ModifyTime = new Property(8, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property ModifyType = new Property(9, Long.class, "modifyType", false, "MODIFY_TYPE");
        public final static Property Creator = new Property(10, Integer.class, "creator", false, "CREATOR");
        public final static Property Modifier = new Property(11, Integer.class, "modifier", false, "MODIFIER");
        public final static Property Deleted = new Property(12, Integer.class, "deleted", false, "DELETED");
    }

    public TablesAreaDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
        // Unlike the other methods, this runs after super(config) has already built the DAO and
        // does not return early, so a dispatched handler adds to construction rather than
        // replacing it.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "60abca9c093b20a8415c700ae25b6496", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "60abca9c093b20a8415c700ae25b6496", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE);
        }
    }

    public TablesAreaDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // As in the other constructor, super(config, daoSession) always runs first and the
        // dispatch only follows it.
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "1acfdb4487b93404e5cb3b8faf5e3c70", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "1acfdb4487b93404e5cb3b8faf5e3c70", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The boolean is passed as a Byte of 1 or 0, and the target is null with the static flag
        // set to true, because this method has no instance.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6b73828fb3667312b7d78c6b201d4e42", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "6b73828fb3667312b7d78c6b201d4e42", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists set, an existing table is left untouched instead of making execSQL
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns are declared in Property ordinal order. "_id" is INTEGER PRIMARY KEY, so in
        // SQLite it is the rowid, and an insert that leaves it unbound gets a new id generated.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLES_AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: areaId
                "\"TENANT_ID\" INTEGER," + // 1: tenantId
                "\"POI_ID\" INTEGER," + // 2: poiId
                "\"NO\" INTEGER," + // 3: no
                "\"NAME\" TEXT," + // 4: name
                "\"RANK\" INTEGER," + // 5: rank
                "\"CREATED_TIME\" INTEGER," + // 6: createdTime
                "\"CREATED_TYPE\" INTEGER," + // 7: createdType
                "\"MODIFY_TIME\" INTEGER," + // 8: modifyTime
                "\"MODIFY_TYPE\" INTEGER," + // 9: modifyType
                "\"CREATOR\" INTEGER," + // 10: creator
                "\"MODIFIER\" INTEGER," + // 11: modifier
                "\"DELETED\" INTEGER);"); // 12: deleted
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9b9d8eb6ff7e7467803d6e29e8a6d3cb", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9b9d8eb6ff7e7467803d6e29e8a6d3cb", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false and no table present, execSQL fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLES_AREA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TablesArea entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "7f21876c1126d204fdb3ac4f659a78bd", new Class[]{DatabaseStatement.class, TablesArea.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "7f21876c1126d204fdb3ac4f659a78bd", new Class[]{DatabaseStatement.class, TablesArea.class}, Void.TYPE);
            return;
        }
        // The statement is reused across entities, so old bindings are cleared first; without
        // this, a null field would keep the previous entity's value instead of being written as
        // NULL.
        stmt.clearBindings();

        // Each null field is skipped and stays NULL after the clear. A null areaId therefore lets
        // SQLite assign the key on insert.
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            // Bind indices are 1-based, so Property ordinal n binds at n+1; for example, name
            // (ordinal 4) binds at 5.
            stmt.bindLong(1, areaId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // Integer fields are widened to long by unboxing, because the statement only has a
            // long binder for INTEGER columns.
            stmt.bindLong(2, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, poiId);
        }

        Integer no = entity.getNo();
        if (no != null) {
            stmt.bindLong(4, no);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(6, rank);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(7, createdTime);
        }

        Long createdType = entity.getCreatedType();
        if (createdType != null) {
            stmt.bindLong(8, createdType);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(9, modifyTime);
        }

        Long modifyType = entity.getModifyType();
        if (modifyType != null) {
            stmt.bindLong(10, modifyType);
        }

        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(11, creator);
        }

        Integer modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindLong(12, modifier);
        }

        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(13, deleted);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, TablesArea entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a7cb9a4b540e88e0278eec0a3da79b54", new Class[]{SQLiteStatement.class, TablesArea.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a7cb9a4b540e88e0278eec0a3da79b54", new Class[]{SQLiteStatement.class, TablesArea.class}, Void.TYPE);
            return;
        }
        // Cleared for the same reason as in the other overload: leftover values from a previous
        // entity would otherwise leak into NULL fields.
        stmt.clearBindings();

        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(1, areaId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, poiId);
        }

        Integer no = entity.getNo();
        if (no != null) {
            stmt.bindLong(4, no);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(6, rank);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(7, createdTime);
        }

        Long createdType = entity.getCreatedType();
        if (createdType != null) {
            stmt.bindLong(8, createdType);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(9, modifyTime);
        }

        Long modifyType = entity.getModifyType();
        if (modifyType != null) {
            stmt.bindLong(10, modifyType);
        }

        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(11, creator);
        }

        Integer modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindLong(12, modifier);
        }

        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(13, deleted);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is cursor column offset+0, the "_id" column. A NULL there gives a null key
        // rather than 0, because getLong alone would turn NULL into 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "be961326e1de8288b2c0eb7bc5a40b0f", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "be961326e1de8288b2c0eb7bc5a40b0f", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TablesArea readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset. The constructor arguments follow
        // the ordinals, so with offset 3, name is read from cursor column 7. Each column is
        // checked with isNull so that SQL NULL becomes a Java null instead of 0 or an empty value.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "7cdc0a0da97f6be06a888a4e57fc56ac", new Class[]{Cursor.class, Integer.TYPE}, TablesArea.class) ? (TablesArea) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "7cdc0a0da97f6be06a888a4e57fc56ac", new Class[]{Cursor.class, Integer.TYPE}, TablesArea.class) : new TablesArea(
                // areaId
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),

                // tenantId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),

                // poiId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2),

                // no
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),

                // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),

                // rank
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),

                // createdTime
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6),

                // createdType
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7),

                // modifyTime
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8),

                // modifyType
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9),

                // creator
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10),

                // modifier
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11),

                // deleted
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12)
        );
    }

    @Override
    public void readEntity(Cursor cursor, TablesArea entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "683de7180f6f80ac19feed0cb1e18888", new Class[]{Cursor.class, TablesArea.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "683de7180f6f80ac19feed0cb1e18888", new Class[]{Cursor.class, TablesArea.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Refills an existing entity in place with the same column mapping as the constructor
        // path, so the two readEntity methods must change together. Every field is overwritten,
        // including with null.
        entity.setAreaId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPoiId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setNo(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRank(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCreatedTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCreatedType(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setModifyTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setModifyType(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCreator(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setModifier(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDeleted(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    @Override
    public final Long updateKeyAfterInsert(TablesArea entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "839383633091dadda309ab6e1d385286", new Class[]{TablesArea.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "839383633091dadda309ab6e1d385286", new Class[]{TablesArea.class, Long.TYPE}, Long.class);
        }
        // Because "_id" is INTEGER PRIMARY KEY, the rowid returned by the insert is the new
        // areaId, so it is stored on the entity and returned as the key.
        entity.setAreaId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TablesArea entity) {
        // A null entity gives a null key instead of throwing.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "28e6751056bf10a5b7cefef7c1487ea0", new Class[]{TablesArea.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "28e6751056bf10a5b7cefef7c1487ea0", new Class[]{TablesArea.class}, Long.class) : entity != null ? entity.getAreaId() : null;
    }

    @Override
    public boolean hasKey(TablesArea entity) {
        // Unlike getKey, this calls entity.getAreaId() directly, so entity must not be null. An
        // entity whose areaId has not been set reports false.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "5f0d39d549fc5af6c55a5f141727f38a", new Class[]{TablesArea.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "5f0d39d549fc5af6c55a5f141727f38a", new Class[]{TablesArea.class}, Boolean.TYPE) : entity.getAreaId() != null;

    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that TablesArea entities are mutable, so they can be
        // refilled in place by the three-argument readEntity.
        return true;
    }
}
