/*
 * Maps ErpOff objects to rows of the SQLite table ERP_OFF through greenDAO, with a Long "_id" key
 * and six nullable INTEGER columns. The static createTable and dropTable build and run the table's
 * DDL. The bindValues overloads write an entity into a prepared statement, and the readEntity
 * overloads and readKey read one back from a cursor. Column order is shared by the Properties
 * ordinals, the CREATE TABLE column list, the bind indexes (ordinal + 1) and the cursor offsets
 * (offset + ordinal), so all four must change together. Every method except isEntityUpdateable
 * first asks PatchProxy whether a patch handles the call; the constructors run it after super, and
 * the other methods return its result and skip their own body.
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
 * The generic arguments make ErpOff the entity type and Long the key type, which getKey,
 * updateKeyAfterInsert and readKey return and hasKey tests.
 */
public class ErpOffDao extends AbstractDao<ErpOff, Long> {
    // Robust hot-fix hook; each method first dispatches to a loaded patch if there is one
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * createTable and dropTable write the same table name as a literal rather than reading this
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "ERP_OFF";

    /**
     * Each Property holds an ordinal, Java type, field name, primary-key flag and column name. The
     * ordinal, not the declaration order shown here, fixes the column's place in binds and cursor
     * reads.
     */
    public static class Properties {
        public static final Property CampaignId = new Property(1, Integer.class, "campaignId", false, "CAMPAIGN_ID");
        public static final Property EntityId = new Property(2, Integer.class, "entityId", false, "ENTITY_ID");
        public static final Property EntityKind = new Property(3, Integer.class, "entityKind", false, "ENTITY_KIND");
        /**
         * Id is ordinal 0 and the only property flagged as primary key, mapped to the "_id"
         * column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Off = new Property(4, Integer.class, "off", false, "OFF");
        public static final Property PoiId = new Property(5, Integer.class, "poiId", false, "POI_ID");
        public static final Property TenantId = new Property(6, Integer.class, "tenantId", false, "TENANT_ID");
    }

    /**
     * The super call must come first, so a patched constructor runs after the base DAO is set up
     * and cannot skip that setup.
     */
    public ErpOffDao(DaoConfig daoConfig) {
        super(daoConfig);
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig}, this, changeQuickRedirect, false, "0f95e88b257f655d4135e51d5dce3297", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig}, this, changeQuickRedirect, false, "0f95e88b257f655d4135e51d5dce3297", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the one-argument constructor, but also hands the DaoSession to the base class.
     */
    public ErpOffDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "5b15410f4b2f1981afd1f967ba152f2b", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "5b15410f4b2f1981afd1f967ba152f2b", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * There is no patch dispatch here, so this constant answer cannot be replaced by a patch.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * A null entity yields a null key instead of an exception; otherwise the id is returned, which
     * stays null until it is set or an insert fills it in.
     */
    @Override
    public Long getKey(ErpOff erpOff) {
        return PatchProxy.isSupport(new Object[]{erpOff}, this, changeQuickRedirect, false, "d5d813486728396fc42472c4f7085ee1", new Class[]{ErpOff.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{erpOff}, this, changeQuickRedirect, false, "d5d813486728396fc42472c4f7085ee1", new Class[]{ErpOff.class}, Long.class) : erpOff != null ? erpOff.getId() : null;
    }

    /**
     * Stores the new row id in the entity so later getKey and hasKey calls see it; erpOff must not
     * be null. Example: an insert that returns row 42 sets id to 42 and returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(ErpOff erpOff, long rowId) {
        if (PatchProxy.isSupport(new Object[]{erpOff, new Long(rowId)}, this, changeQuickRedirect, false, "0a9c0f1a8b5109561d310c82f0450925", new Class[]{ErpOff.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{erpOff, new Long(rowId)}, this, changeQuickRedirect, false, "0a9c0f1a8b5109561d310c82f0450925", new Class[]{ErpOff.class, Long.TYPE}, Long.class);
        }
        erpOff.setId(rowId);
        return Long.valueOf(rowId);
    }

    /**
     * Unlike getKey there is no null check here, so erpOff must not be null; the result is true
     * once id is set.
     */
    @Override
    public boolean hasKey(ErpOff erpOff) {
        return PatchProxy.isSupport(new Object[]{erpOff}, this, changeQuickRedirect, false, "6da44c292a2e203eb267cfdf7ef24332", new Class[]{ErpOff.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{erpOff}, this, changeQuickRedirect, false, "6da44c292a2e203eb267cfdf7ef24332", new Class[]{ErpOff.class}, Boolean.TYPE)).booleanValue() : erpOff.getId() != null;
    }

    /**
     * Static, so it can run on a Database before any DAO instance exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For the patch call the boolean is passed as a Byte, 1 for true and 0 for false, with a
        // null target and the static flag set.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b3d77c87f5136226dbecf7cfc11e3389", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b3d77c87f5136226dbecf7cfc11e3389", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        StringBuilder sb = new StringBuilder("CREATE TABLE ");
        // With ifNotExists true a repeated call leaves an existing table alone; with false execSQL
        // fails if the table is already there.
        sb.append(ifNotExists ? "IF NOT EXISTS " : "");
        sb.append("\"ERP_OFF\" (");
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        sb.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        sb.append("\"CAMPAIGN_ID\" INTEGER,");
        sb.append("\"ENTITY_ID\" INTEGER,");
        sb.append("\"ENTITY_KIND\" INTEGER,");
        sb.append("\"OFF\" INTEGER,");
        sb.append("\"POI_ID\" INTEGER,");
        sb.append("\"TENANT_ID\" INTEGER);");
        db.execSQL(sb.toString());
    }

    /**
     * Drops the table and all its rows; with ifExists false, execSQL fails when the table is
     * absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ac82cda7b22f45ce4a83818704939fb4", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ac82cda7b22f45ce4a83818704939fb4", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        StringBuilder sb = new StringBuilder("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"ERP_OFF\"");
        db.execSQL(sb.toString());
    }

    /**
     * Bind index is ordinal + 1 because statement parameters start at 1; for example off has
     * ordinal 4 and goes to parameter 5.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, ErpOff erpOff) {
        if (PatchProxy.isSupport(new Object[]{statement, erpOff}, this, changeQuickRedirect, false, "2b18c2b68a8bb3b3c17a7b1e33797f7b", new Class[]{SQLiteStatement.class, ErpOff.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, erpOff}, this, changeQuickRedirect, false, "2b18c2b68a8bb3b3c17a7b1e33797f7b", new Class[]{SQLiteStatement.class, ErpOff.class}, Void.TYPE);
            return;
        }
        // The statement may be reused, so bindings are cleared first; a null field is then left
        // unbound and written as NULL instead of keeping the previous entity's value.
        statement.clearBindings();
        Long id = erpOff.getId();
        // An unbound id inserts NULL into "_id", and SQLite then assigns a new row id.
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer campaignId = erpOff.getCampaignId();
        if (campaignId != null) {
            // bindLong widens the Integer to long without loss.
            statement.bindLong(2, (long) campaignId.intValue());
        }
        Integer entityId = erpOff.getEntityId();
        if (entityId != null) {
            statement.bindLong(3, (long) entityId.intValue());
        }
        Integer entityKind = erpOff.getEntityKind();
        if (entityKind != null) {
            statement.bindLong(4, (long) entityKind.intValue());
        }
        Integer off = erpOff.getOff();
        if (off != null) {
            statement.bindLong(5, (long) off.intValue());
        }
        Integer poiId = erpOff.getPoiId();
        if (poiId != null) {
            statement.bindLong(6, (long) poiId.intValue());
        }
        Integer tenantId = erpOff.getTenantId();
        if (tenantId != null) {
            statement.bindLong(7, (long) tenantId.intValue());
        }
    }

    /**
     * Same binding as the SQLiteStatement overload but through greenDAO's DatabaseStatement; the
     * two bodies must stay in step.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, ErpOff erpOff) {
        if (PatchProxy.isSupport(new Object[]{statement, erpOff}, this, changeQuickRedirect, false, "275040baef17f8ee0d40b8b0efe2aa20", new Class[]{DatabaseStatement.class, ErpOff.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, erpOff}, this, changeQuickRedirect, false, "275040baef17f8ee0d40b8b0efe2aa20", new Class[]{DatabaseStatement.class, ErpOff.class}, Void.TYPE);
            return;
        }
        statement.clearBindings();
        Long id = erpOff.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        Integer campaignId = erpOff.getCampaignId();
        if (campaignId != null) {
            statement.bindLong(2, (long) campaignId.intValue());
        }
        Integer entityId = erpOff.getEntityId();
        if (entityId != null) {
            statement.bindLong(3, (long) entityId.intValue());
        }
        Integer entityKind = erpOff.getEntityKind();
        if (entityKind != null) {
            statement.bindLong(4, (long) entityKind.intValue());
        }
        Integer off = erpOff.getOff();
        if (off != null) {
            statement.bindLong(5, (long) off.intValue());
        }
        Integer poiId = erpOff.getPoiId();
        if (poiId != null) {
            statement.bindLong(6, (long) poiId.intValue());
        }
        Integer tenantId = erpOff.getTenantId();
        if (tenantId != null) {
            statement.bindLong(7, (long) tenantId.intValue());
        }
    }

    /**
     * offset is the cursor index of this entity's first column, so the entity can be read from a
     * wider row. NULL columns come back as null fields, not 0. The constructor arguments follow
     * ordinal order: id, campaignId, entityId, entityKind, off, poiId, tenantId.
     */
    @Override
    public ErpOff readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0dba71662a6bf69a37e5b2a5a769c4c7", new Class[]{Cursor.class, Integer.TYPE}, ErpOff.class)) {
            return (ErpOff) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0dba71662a6bf69a37e5b2a5a769c4c7", new Class[]{Cursor.class, Integer.TYPE}, ErpOff.class);
        }
        // Example: with offset 3, id is read from column 3, campaignId from 4 and tenantId from 9.
        return new ErpOff(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)));
    }

    @Override
    public void readEntity(Cursor cursor, ErpOff erpOff, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, erpOff, new Integer(offset)}, this, changeQuickRedirect, false, "964ee590f33e11059b7fc694eb8549a6", new Class[]{Cursor.class, ErpOff.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, erpOff, new Integer(offset)}, this, changeQuickRedirect, false, "964ee590f33e11059b7fc694eb8549a6", new Class[]{Cursor.class, ErpOff.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every field is overwritten, and NULL columns set the field to null, so no value from the
        // entity's earlier state survives.
        erpOff.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        erpOff.setCampaignId(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        erpOff.setEntityId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        erpOff.setEntityKind(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        erpOff.setOff(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        erpOff.setPoiId(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        erpOff.setTenantId(cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)));
    }

    /**
     * The key is read from the first column, at offset. It returns null when the row has no _id
     * value.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d6ac808591c16a131e3d87e0b9119153", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "d6ac808591c16a131e3d87e0b9119153", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // Column offset + 0 holds the key because Id has ordinal 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }
}
