/*
 * Maps ResponseCache entities to rows of the SQLite table RESPONSE_CACHE for greenDAO's
 * AbstractDao, keyed by the text ID column. The static createTable and dropTable run the schema
 * SQL. The bindValues methods copy an entity's five fields into a statement in column order, and
 * readKey and the readEntity methods rebuild keys and entities from a cursor, starting at a given
 * column offset. Properties lists the same five columns with ordinals equal to the cursor offsets
 * and one less than the bind indices, so all three must change together. Each method first asks
 * PatchProxy whether a replacement is installed and, if so, uses that result instead of running
 * its own body.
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
 * The key type is String because the primary key is the TEXT ID column rather than an integer
 * rowid.
 */
public class ResponseCacheDao extends AbstractDao<ResponseCache, String> {
    // Robust hot-patch hook: when a patch is installed, calls are dispatched through PatchProxy.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must equal the table name written into the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "RESPONSE_CACHE";

    /**
     * super runs before the patch check, so a dispatched replacement runs after the base setup
     * rather than in place of it.
     */
    public ResponseCacheDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "facf6e1a84a2e27e344f519d4ab8c2e7", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "facf6e1a84a2e27e344f519d4ab8c2e7", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * This form also hands the DaoSession to AbstractDao along with the config; the patch check
     * follows the same order as the other constructor.
     */
    public ResponseCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "28f39d24cbdce6b043b203579ab4d94f", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "28f39d24cbdce6b043b203579ab4d94f", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, and the null
        // target with the true flag mark this as a static call.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "c439e174bfdf9aa703de1981f0c2a901", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "c439e174bfdf9aa703de1981f0c2a901", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // ID is TEXT PRIMARY KEY NOT NULL, so every row needs an id supplied by the caller.
        // CREATE_TIME is NOT NULL, which is why readers fetch it with getLong and no null check.
        // With ifNotExists true, the statement does nothing when the table already exists.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"RESPONSE_CACHE\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"PATH\" TEXT,\"RESPONSE\" TEXT,\"DEVICE_ID\" TEXT,\"CREATE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "27040a493531ef8c748691fc5df5d6db", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "27040a493531ef8c748691fc5df5d6db", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifExists false, dropping a table that does not exist makes execSQL fail instead of
        // doing nothing.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESPONSE_CACHE\"");
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ResponseCache responseCache) {
        if (PatchProxy.isSupport(new Object[]{stmt, responseCache}, this, changeQuickRedirect, false, "89fec2631382197092fa0bd726e67934", new Class[]{DatabaseStatement.class, ResponseCache.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, responseCache}, this, changeQuickRedirect, false, "89fec2631382197092fa0bd726e67934", new Class[]{DatabaseStatement.class, ResponseCache.class}, Void.TYPE);
            return;
        }
        // Clearing first resets every slot to NULL, so a null field that is skipped below is
        // written as NULL instead of keeping a value from an earlier bind on this statement.
        stmt.clearBindings();
        String id = responseCache.getId();
        // A null id leaves slot 1 NULL, and the NOT NULL key column then rejects the row on
        // insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
        String path = responseCache.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        String response = responseCache.getResponse();
        if (response != null) {
            stmt.bindString(3, response);
        }
        String deviceId = responseCache.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
        // createTime is bound without a null check, so it always gets a numeric value for the NOT
        // NULL column.
        stmt.bindLong(5, responseCache.getCreateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement statement, ResponseCache responseCache) {
        if (PatchProxy.isSupport(new Object[]{statement, responseCache}, this, changeQuickRedirect, false, "8ba40c872e1dd4d54738d361a794271a", new Class[]{SQLiteStatement.class, ResponseCache.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, responseCache}, this, changeQuickRedirect, false, "8ba40c872e1dd4d54738d361a794271a", new Class[]{SQLiteStatement.class, ResponseCache.class}, Void.TYPE);
            return;
        }
        statement.clearBindings();
        String id = responseCache.getId();
        if (id != null) {
            statement.bindString(1, id);
        }
        String path = responseCache.getPath();
        if (path != null) {
            statement.bindString(2, path);
        }
        String response = responseCache.getResponse();
        if (response != null) {
            statement.bindString(3, response);
        }
        String deviceId = responseCache.getDeviceId();
        if (deviceId != null) {
            statement.bindString(4, deviceId);
        }
        statement.bindLong(5, responseCache.getCreateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ddad5191db3b6fb2e87fa85675baf95e", new Class[]{Cursor.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ddad5191db3b6fb2e87fa85675baf95e", new Class[]{Cursor.class, Integer.TYPE}, String.class);
        }
        // The key sits at column offset+0, and a NULL column yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ResponseCache readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9328858388bb7c1db822b9ad1806840b", new Class[]{Cursor.class, Integer.TYPE}, ResponseCache.class)) {
            return (ResponseCache) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9328858388bb7c1db822b9ad1806840b", new Class[]{Cursor.class, Integer.TYPE}, ResponseCache.class);
        }
        // Builds a new entity from five consecutive columns. offset+0 to offset+3 are strings,
        // with NULL mapped to null, and offset+4 is the creation time. With offset 2, for example,
        // ID is read from column 2 and CREATE_TIME from column 6. The constructor argument order
        // follows the Properties ordinals.
        return new ResponseCache(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.getLong(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, ResponseCache cache, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, cache, new Integer(offset)}, this, changeQuickRedirect, false, "a561b5dfb6ba38c2970ad4f0faf346eb", new Class[]{Cursor.class, ResponseCache.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, cache, new Integer(offset)}, this, changeQuickRedirect, false, "a561b5dfb6ba38c2970ad4f0faf346eb", new Class[]{Cursor.class, ResponseCache.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites every field of the existing instance from the same columns the two-argument
        // readEntity uses. A field becomes null wherever its column is NULL.
        cache.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        cache.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        cache.setResponse(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        cache.setDeviceId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        cache.setCreateTime(cursor.getLong(offset + 4));
    }

    @Override
    public final String updateKeyAfterInsert(ResponseCache cache, long rowId) {
        if (PatchProxy.isSupport(new Object[]{cache, new Long(rowId)}, this, changeQuickRedirect, false, "6f3eb0a63d931ec665c6a373beb1c445", new Class[]{ResponseCache.class, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cache, new Long(rowId)}, this, changeQuickRedirect, false, "6f3eb0a63d931ec665c6a373beb1c445", new Class[]{ResponseCache.class, Long.TYPE}, String.class);
        }
        // rowId is ignored because the key is the text ID the entity already carried when it was
        // bound, so an insert never changes it.
        return cache.getId();
    }

    @Override
    public String getKey(ResponseCache cache) {
        if (PatchProxy.isSupport(new Object[]{cache}, this, changeQuickRedirect, false, "e3e73a97fcf32815df94291bed62d62b", new Class[]{ResponseCache.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cache}, this, changeQuickRedirect, false, "e3e73a97fcf32815df94291bed62d62b", new Class[]{ResponseCache.class}, String.class);
        } else if (cache != null) {
            // A null entity gives a null key rather than an exception.
            return cache.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ResponseCache cache) {
        if (PatchProxy.isSupport(new Object[]{cache}, this, changeQuickRedirect, false, "005aada8af66e4d8056bb571191bb75d", new Class[]{ResponseCache.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cache}, this, changeQuickRedirect, false, "005aada8af66e4d8056bb571191bb75d", new Class[]{ResponseCache.class}, Boolean.TYPE)).booleanValue();
        } else if (cache.getId() != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // A constant true, which is the flag AbstractDao consults to decide whether entities of
        // this type may be modified in place.
        return true;
    }

    /**
     * These column descriptors are used to build queries. Each one gives an ordinal, a Java type,
     * a field name, a primary-key flag and a column name. Only Id is flagged as the primary key,
     * and each ordinal equals the cursor offset used in readEntity.
     */
    public static class Properties {
        public static final Property Id = new Property(0, String.class, "id", true, "ID");
        public static final Property Path = new Property(1, String.class, "path", false, "PATH");
        public static final Property Response = new Property(2, String.class, "response", false, "RESPONSE");
        public static final Property DeviceId = new Property(3, String.class, "deviceId", false, "DEVICE_ID");
        /**
         * Long.TYPE declares createTime as a primitive long, matching the NOT NULL INTEGER column.
         */
        public static final Property CreateTime = new Property(4, Long.TYPE, "createTime", false, "CREATE_TIME");
    }
}
