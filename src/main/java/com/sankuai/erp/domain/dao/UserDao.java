/*
 * Maps User entities to and from the SQLite table USER for greenDAO, which calls these methods
 * from its own insert, update and query operations. Properties fixes each column's ordinal, and
 * the other methods rely on that same order: createTable declares the columns in it, the two
 * bindValues methods write statement parameters at ordinal + 1, and readKey and both readEntity
 * methods read cursor columns at offset + ordinal. Each method with a PatchProxy check first asks
 * PatchProxy, through the shared static changeQuickRedirect, whether a handler is registered; if
 * so it returns the result of accessDispatch instead of running its own body. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity.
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
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {
    /**
     * Static, so it is shared by all instances; it is handed to every PatchProxy call in this
     * class, and any handler it holds applies to every UserDao at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Same table name that the SQL in createTable and dropTable spells out; keep them in step if
     * it changes.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id, and the boolean true marks it as the
         * key. The ordinals 0 to 8 must match the column order in createTable and the indices used
         * by bindValues and readEntity.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Login = new Property(2, String.class, "login", false, "LOGIN");
        public final static Property PosId = new Property(3, String.class, "posId", false, "POS_ID");
        public final static Property Validation = new Property(4, String.class, "validation", false, "VALIDATION");
        /**
         * Primitive int properties such as PoiId and TenantId map to NOT NULL INTEGER columns, so
         * they are always bound and read without null checks, unlike the String ones.
         */
        public final static Property PoiId = new Property(5, int.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(6, int.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiName = new Property(7, String.class, "poiName", false, "POI_NAME");
        /**
         * Stored as INTEGER 1 or 0 because SQLite has no boolean type; see bindValues and
         * readEntity for the conversion.
         */
        public final static Property IsMaster = new Property(8, boolean.class, "isMaster", false, "IS_MASTER");
    }


    public UserDao(DaoConfig config) {
        super(config);
        // Runs only after super(config) has finished the base DAO setup; if a handler is reported,
        // its dispatch happens then, and nothing else follows on the normal path.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "c6f622e2aa44608f3bd8e9b082615ccb", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "c6f622e2aa44608f3bd8e9b082615ccb", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Same pattern as the one-argument constructor, with the session also passed to super.
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "87b71ff2e40395f36bd157f563b33631", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "87b71ff2e40395f36bd157f563b33631", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the Object[] argument list, while the
        // Class[] still gives Boolean.TYPE as the declared parameter type.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "52a65021320786436ef62f571e0338df", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "52a65021320786436ef62f571e0338df", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER" (...),
            // which does nothing when the table is already present; with false, creating an
            // existing table raises an SQLite error.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id that
            // updateKeyAfterInsert later receives. The three primitive fields are NOT NULL, while
            // the TEXT columns accept NULL.
            db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                    "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                    "\"TOKEN\" TEXT," + // 1: token
                    "\"LOGIN\" TEXT," + // 2: login
                    "\"POS_ID\" TEXT," + // 3: posId
                    "\"VALIDATION\" TEXT," + // 4: validation
                    "\"POI_ID\" INTEGER NOT NULL ," + // 5: poiId
                    "\"TENANT_ID\" INTEGER NOT NULL ," + // 6: tenantId
                    "\"POI_NAME\" TEXT," + // 7: poiName
                    "\"IS_MASTER\" INTEGER NOT NULL );"); // 8: isMaster
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Same Byte boxing of the flag as in createTable.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "15ce0ba7ecaa54f4b9fe18898714e981", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "15ce0ba7ecaa54f4b9fe18898714e981", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false the SQL is DROP TABLE "USER", which fails if the table is
            // absent; true adds IF EXISTS, so a missing table is not an error.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
            db.execSQL(sql);
        }
    }

    /**
     * Writes one User into a prepared statement whose placeholders follow the Properties order.
     * Each field goes to index ordinal + 1 because statement parameters start at 1.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, User entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "6b5db8db97dc922539ec0eb87613bdc8", new Class[]{DatabaseStatement.class, User.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "6b5db8db97dc922539ec0eb87613bdc8", new Class[]{DatabaseStatement.class, User.class}, Void.TYPE);
            return;
        }
        // Clearing first matters because the statement is reused: a null String field skips its
        // bind, and without this step the previous entity's value would stay in that slot instead
        // of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String token = entity.getToken();
        // Example: a null token leaves parameter 2 unbound after clearBindings, so the TOKEN
        // column is stored as NULL.
        if (token != null) {
            stmt.bindString(2, token);
        }

        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(3, login);
        }

        String posId = entity.getPosId();
        if (posId != null) {
            stmt.bindString(4, posId);
        }

        String validation = entity.getValidation();
        if (validation != null) {
            stmt.bindString(5, validation);
        }
        // poiId and tenantId are ints, bound as long values without a null check to match their
        // NOT NULL columns.
        stmt.bindLong(6, entity.getPoiId());
        stmt.bindLong(7, entity.getTenantId());

        String poiName = entity.getPoiName();
        if (poiName != null) {
            stmt.bindString(8, poiName);
        }
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.getIsMaster() ? 1L : 0L);
    }

    /**
     * Same binding as the DatabaseStatement version, but for a raw Android SQLiteStatement; a
     * column change must be made in both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, User entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a76ab389503c6220ac91649e393e88e1", new Class[]{SQLiteStatement.class, User.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "a76ab389503c6220ac91649e393e88e1", new Class[]{SQLiteStatement.class, User.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }

        String login = entity.getLogin();
        if (login != null) {
            stmt.bindString(3, login);
        }

        String posId = entity.getPosId();
        if (posId != null) {
            stmt.bindString(4, posId);
        }

        String validation = entity.getValidation();
        if (validation != null) {
            stmt.bindString(5, validation);
        }
        stmt.bindLong(6, entity.getPoiId());
        stmt.bindLong(7, entity.getTenantId());

        String poiName = entity.getPoiName();
        if (poiName != null) {
            stmt.bindString(8, poiName);
        }
        stmt.bindLong(9, entity.getIsMaster() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, where offset is the cursor index at which this
        // entity's columns begin.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "f4aefbef5114c20af406633c598d5228", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "f4aefbef5114c20af406633c598d5228", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from one cursor row; with offset 0, token comes from column 1 and
        // isMaster from column 8. Each String column is checked with isNull so that NULL becomes
        // null, while primitive columns are read directly.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "dbd40308dd873b95f36886139e767168", new Class[]{Cursor.class, Integer.TYPE}, User.class) ? (User) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "dbd40308dd873b95f36886139e767168", new Class[]{Cursor.class, Integer.TYPE}, User.class) : new User(
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // login
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // posId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // validation
                cursor.getInt(offset + 5), // poiId
                cursor.getInt(offset + 6), // tenantId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // poiName
                cursor.getShort(offset + 8) != 0 // isMaster
        );
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills an existing User in place from the cursor row instead of creating one, using the
        // same offsets as the other readEntity. Every setter is called, so every field is
        // overwritten, including fields whose columns are NULL.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "123bc801e217caaa50b6b890736c94c3", new Class[]{Cursor.class, User.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "123bc801e217caaa50b6b890736c94c3", new Class[]{Cursor.class, User.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogin(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPosId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValidation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoiId(cursor.getInt(offset + 5));
        entity.setTenantId(cursor.getInt(offset + 6));
        entity.setPoiName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any stored non-zero value counts as true, so the 1 written by bindValues reads back as
        // true.
        entity.setIsMaster(cursor.getShort(offset + 8) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(User entity, long rowId) {
        // Example: when SQLite gives an insert row id 42, the entity's id is set to 42 and 42 is
        // returned, boxed, as the key.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "248615eaf058ddab393696937349710e", new Class[]{User.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "248615eaf058ddab393696937349710e", new Class[]{User.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // Returns null for a null entity; otherwise it returns the entity's id as the key.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "8ea3aab9b8153a6ce55a89f3722be06d", new Class[]{User.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "8ea3aab9b8153a6ce55a89f3722be06d", new Class[]{User.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "1eeb61e7b2ec99057267faca56721d0b", new Class[]{User.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "1eeb61e7b2ec99057267faca56721d0b", new Class[]{User.class}, Boolean.TYPE)).booleanValue();
        }
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true reports to the base DAO that User objects may be changed in place, which
        // the setter-based readEntity and updateKeyAfterInsert rely on.
        return true;
    }

}
