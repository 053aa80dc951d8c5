/*
 * Maps BusinessSetting objects to the BUSINESS_SETTING SQLite table through greenDAO's
 * AbstractDao. The base class calls bindValues to fill insert and update statements, readKey and
 * readEntity to turn cursor rows back into objects, and updateKeyAfterInsert to store the row id
 * SQLite assigned. createTable and dropTable are static schema helpers. Most methods first ask
 * PatchProxy whether a replacement is registered on changeQuickRedirect; if one is, its result is
 * returned and the body below is skipped.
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

public class BusinessSettingDao extends AbstractDao<BusinessSetting, Long> {
    /**
     * Holds the static default null unless assigned elsewhere; every PatchProxy check in this
     * class passes it with the method's arguments, so it decides whether the guarded bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must match the quoted table name hard-coded in createTable and dropTable; renaming one
     * without the others splits the DAO from its SQL.
     */
    public static final String TABLENAME = "BUSINESS_SETTING";

    /**
     * Properties of entity BusinessSetting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor column at offset + 0 in readKey and readEntity and, plus one,
         * the statement index 1 in bindValues; the true flag marks it as the primary key stored in
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 maps to cursor column offset + 1 and to bind index 2, so reordering properties
         * means changing createTable, bindValues and readEntity together.
         */
        public final static Property RawData = new Property(1, String.class, "rawData", false, "RAW_DATA");
    }


    /**
     * Java requires super(config) to run before the patch check, so base DAO setup always happens
     * and a dispatched replacement can only add work afterwards.
     */
    public BusinessSettingDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "bf6e9d7f54df9e8c695946ca0083f3aa", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "bf6e9d7f54df9e8c695946ca0083f3aa", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor, but also hands the session to the base class.
     */
    public BusinessSettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "5fac904f47a2890eecb678ce3f56fd1d", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "5fac904f47a2890eecb678ce3f56fd1d", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1e7a6f47175bd03cc3534e3f5d5ecf10", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1e7a6f47175bd03cc3534e3f5d5ecf10", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "BUSINESS_SETTING" (...),
        // so running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT lets SQLite choose _id when parameter 1 is left NULL, and it does not
        // reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BUSINESS_SETTING\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RAW_DATA\" TEXT);"); // 1: rawData
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4ea729999dbab86996638232bd25d4eb", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4ea729999dbab86996638232bd25d4eb", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false the statement is a plain DROP TABLE, which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUSINESS_SETTING\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO wrapper-statement version; the SQLiteStatement overload below must bind the same
     * indexes in the same order.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BusinessSetting entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "2c4b710057e14fcfc928a92ad6ceb58f", new Class[]{DatabaseStatement.class, BusinessSetting.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "2c4b710057e14fcfc928a92ad6ceb58f", new Class[]{DatabaseStatement.class, BusinessSetting.class}, Void.TYPE);
            return;
        }
        // Statements can be reused between entities, and null fields are skipped below; clearing
        // first leaves every unbound parameter NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which on insert lets AUTOINCREMENT assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String rawData = entity.getRawData();
        // A null rawData is stored as SQL NULL rather than an empty string.
        if (rawData != null) {
            stmt.bindString(2, rawData);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BusinessSetting entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "971910034b8cc72c49a8371e8462e32d", new Class[]{SQLiteStatement.class, BusinessSetting.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "971910034b8cc72c49a8371e8462e32d", new Class[]{SQLiteStatement.class, BusinessSetting.class}, Void.TYPE);
            return;
        }
        // Cleared for the same reason as the other overload: skipped null fields must not inherit
        // earlier bindings.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String rawData = entity.getRawData();
        if (rawData != null) {
            stmt.bindString(2, rawData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first because Cursor.getLong returns 0 for a NULL column; this way a
        // missing key comes back as null instead of 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0194cf9658e37609c29fcf758b122baf", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0194cf9658e37609c29fcf758b122baf", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BusinessSetting readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "436178ec7ed2f0a8b292652be34be791", new Class[]{Cursor.class, Integer.TYPE}, BusinessSetting.class)) {
            return (BusinessSetting) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "436178ec7ed2f0a8b292652be34be791", new Class[]{Cursor.class, Integer.TYPE}, BusinessSetting.class);
        }
        // offset is the index of this entity's first column, so with offset 2 the id is read from
        // column 2 and rawData from column 3; NULL columns become null fields.
        BusinessSetting entity = new BusinessSetting(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // rawData
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BusinessSetting entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "8f5bb2b4e49a723c1922c794f65f1ef8", new Class[]{Cursor.class, BusinessSetting.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "8f5bb2b4e49a723c1922c794f65f1ef8", new Class[]{Cursor.class, BusinessSetting.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Fills an existing object in place, overwriting both fields, so a NULL column clears any
        // value the entity held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRawData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public final Long updateKeyAfterInsert(BusinessSetting entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "f50f8890ab6c8482588c5aba7bf2faac", new Class[]{BusinessSetting.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "f50f8890ab6c8482588c5aba7bf2faac", new Class[]{BusinessSetting.class, Long.TYPE}, Long.class);
        }
        // Writes the id SQLite assigned back into the entity, so later update or delete calls find
        // the row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BusinessSetting entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "e8d0bdab35f92340e64d5eabfed5ae61", new Class[]{BusinessSetting.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "e8d0bdab35f92340e64d5eabfed5ae61", new Class[]{BusinessSetting.class}, Long.class);
        }
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BusinessSetting entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "5704f2bb654a34f642436d93dd8c83b7", new Class[]{BusinessSetting.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "5704f2bb654a34f642436d93dd8c83b7", new Class[]{BusinessSetting.class}, Boolean.TYPE);
        }
        // Needs a non-null entity; returns false while the id is still null, for example before
        // the first insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new row id back through
        // updateKeyAfterInsert after an insert.
        return true;

    }

}
