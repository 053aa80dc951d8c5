/*
 * Maps CampaignPreferenceRuleDish entities to and from the nine-column
 * CAMPAIGN_PREFERENCE_RULE_DISH table for greenDAO's AbstractDao, which calls these overrides
 * during inserts, updates and queries. Writes go through bindValues, which fills statement
 * parameters in column order. Reads go through readKey and the two readEntity methods, which pull
 * the same columns from a cursor starting at a caller-given offset. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity so that getKey and hasKey
 * see it. Every method except isEntityUpdateable first asks PatchProxy, with the shared static
 * changeQuickRedirect field, whether to hand the call to accessDispatch, and runs its own body
 * only when that check fails.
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
 * DAO for table "CAMPAIGN_PREFERENCE_RULE_DISH".
 */
public class CampaignPreferenceRuleDishDao extends AbstractDao<CampaignPreferenceRuleDish, Long> {

    /**
     * Static field passed to every PatchProxy check in this class, so whatever it holds decides
     * for all instances at once whether calls are dispatched away from the local bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * greenDAO uses this table name, and createTable and dropTable spell the same name out in
     * their SQL, so a rename must change all three places.
     */
    public static final String TABLENAME = "CAMPAIGN_PREFERENCE_RULE_DISH";

    /**
     * Properties of entity CampaignPreferenceRuleDish.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the ordinal, which is the cursor column read by
         * readEntity (offset plus ordinal) and one less than the parameter index used by
         * bindValues, so Id is column 0 and parameter 1. Only Id is flagged as the primary key,
         * and it is mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
        public final static Property CampaignId = new Property(3, Long.class, "campaignId", false, "CAMPAIGN_ID");
        public final static Property PreferenceRuleId = new Property(4, Long.class, "preferenceRuleId", false, "PREFERENCE_RULE_ID");
        /**
         * Type is the only primitive property, matching the NOT NULL TYPE column, and the bind and
         * read code handles it without null checks.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property DishType = new Property(6, Integer.class, "dishType", false, "DISH_TYPE");
        public final static Property DishId = new Property(7, Integer.class, "dishId", false, "DISH_ID");
        public final static Property PreferencePrice = new Property(8, Integer.class, "preferencePrice", false, "PREFERENCE_PRICE");
    }


    /**
     * The superclass constructor runs first, and the PatchProxy block has no else branch, so a
     * dispatched call runs in addition to that setup rather than instead of it.
     */
    public CampaignPreferenceRuleDishDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false,
                "487e7ad3bd72fd0da7f26f982449986d", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false,
                    "487e7ad3bd72fd0da7f26f982449986d", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Same pattern as the one-argument constructor, except that the DaoSession is also handed to
     * AbstractDao.
     */
    public CampaignPreferenceRuleDishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false,
                "b94aa1062d93c32e05b7c9154a8db0d4", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false,
                    "b94aa1062d93c32e05b7c9154a8db0d4", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean flag is boxed as a Byte of 1 or 0 for the dispatch argument array, while the
        // class array still declares boolean.class.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "e4c3a3b871c23ef6261d72c6ce7dff19", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "e4c3a3b871c23ef6261d72c6ce7dff19", new Class[]{Database.class, boolean.class}, Void.TYPE);
        } else {
            // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call
            // against an existing table does nothing; with false, an existing table makes execSQL
            // fail.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Column order here must match the Properties ordinals. AUTOINCREMENT on _id makes
            // SQLite hand out increasing ids that are not reused after rows are deleted.
            db.execSQL("CREATE TABLE " + constraint + "\"CAMPAIGN_PREFERENCE_RULE_DISH\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    "\"TENANT_ID\" INTEGER," +
                    "\"POI_ID\" INTEGER," +
                    "\"CAMPAIGN_ID\" INTEGER," +
                    "\"PREFERENCE_RULE_ID\" INTEGER," +
                    "\"TYPE\" INTEGER NOT NULL ," +
                    "\"DISH_TYPE\" INTEGER," +
                    "\"DISH_ID\" INTEGER," +
                    "\"PREFERENCE_PRICE\" INTEGER);");
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                "941772b68421827ecb062d71d9ba4593", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                    "941772b68421827ecb062d71d9ba4593", new Class[]{Database.class, boolean.class}, Void.TYPE);
        } else {
            // With ifExists true this yields DROP TABLE IF EXISTS, which tolerates a missing
            // table; with false, execSQL fails when the table is absent.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAMPAIGN_PREFERENCE_RULE_DISH\"";
            db.execSQL(sql);
        }
    }

    /**
     * Fills an insert or update statement from the entity using 1-based parameter positions, where
     * position n holds the property with ordinal n-1. This overload takes greenDAO's Database
     * statement wrapper and the next takes a raw SQLiteStatement, so the two bodies must be kept
     * identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CampaignPreferenceRuleDish entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                "8e64d1ac4594a28ad60113977985bbe3", new Class[]{DatabaseStatement.class, CampaignPreferenceRuleDish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                    "8e64d1ac4594a28ad60113977985bbe3", new Class[]{DatabaseStatement.class, CampaignPreferenceRuleDish.class}, Void.TYPE);
        } else {
            // Clearing first matters because a prepared statement can be reused across entities: a
            // null field is skipped below, and without the clear the previous entity's value would
            // stay bound in that slot instead of NULL.
            stmt.clearBindings();

            Long id = entity.getId();
            // A null id leaves parameter 1 unbound, so it is NULL, and for the INTEGER PRIMARY KEY
            // column SQLite then generates the id on insert.
            if (id != null) {
                stmt.bindLong(1, id);
            }

            // Integer fields are widened to long by bindLong, and readEntity reads them back with
            // getInt.
            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(2, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(3, poiId);
            }

            Long campaignId = entity.getCampaignId();
            if (campaignId != null) {
                stmt.bindLong(4, campaignId);
            }

            Long preferenceRuleId = entity.getPreferenceRuleId();
            if (preferenceRuleId != null) {
                stmt.bindLong(5, preferenceRuleId);
            }
            // Type is declared int.class, so it is bound without a null check, and the TYPE
            // column's NOT NULL constraint is met whenever a row is written.
            stmt.bindLong(6, entity.getType());

            Integer dishType = entity.getDishType();
            if (dishType != null) {
                stmt.bindLong(7, dishType);
            }

            Integer dishId = entity.getDishId();
            if (dishId != null) {
                stmt.bindLong(8, dishId);
            }

            Integer preferencePrice = entity.getPreferencePrice();
            if (preferencePrice != null) {
                stmt.bindLong(9, preferencePrice);
            }
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for callers that hold a plain Android
     * SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CampaignPreferenceRuleDish entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                "68d2e372499cb3ac2f41bb133f5f00f3", new Class[]{SQLiteStatement.class, CampaignPreferenceRuleDish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false,
                    "68d2e372499cb3ac2f41bb133f5f00f3", new Class[]{SQLiteStatement.class, CampaignPreferenceRuleDish.class}, Void.TYPE);
        } else {
            // Same reason as in the other overload: without the clear, skipped null fields would
            // keep stale values from the last entity.
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(2, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(3, poiId);
            }

            Long campaignId = entity.getCampaignId();
            if (campaignId != null) {
                stmt.bindLong(4, campaignId);
            }

            Long preferenceRuleId = entity.getPreferenceRuleId();
            if (preferenceRuleId != null) {
                stmt.bindLong(5, preferenceRuleId);
            }
            stmt.bindLong(6, entity.getType());

            Integer dishType = entity.getDishType();
            if (dishType != null) {
                stmt.bindLong(7, dishType);
            }

            Integer dishId = entity.getDishId();
            if (dishId != null) {
                stmt.bindLong(8, dishId);
            }

            Integer preferencePrice = entity.getPreferencePrice();
            if (preferencePrice != null) {
                stmt.bindLong(9, preferencePrice);
            }
        }
    }

    /**
     * Reads only the primary key, from column offset + 0, and returns null when that column is
     * NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                "4666d585ec2f6f9317203f1daea5d61b", new Class[]{Cursor.class, int.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                    "4666d585ec2f6f9317203f1daea5d61b", new Class[]{Cursor.class, int.class}, Long.class);
        } else {
            // The offset lets the entity's columns sit anywhere in a wider row. For example, with
            // offset 3 the key is read from column 3.
            return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        }
    }

    /**
     * Builds a new entity from one cursor row, reading the nine columns from offset through offset
     * + 8 in Properties order.
     */
    @Override
    public CampaignPreferenceRuleDish readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                "874ad1734a954b1b659c7cf9d778416f", new Class[]{Cursor.class, int.class}, CampaignPreferenceRuleDish.class)) {
            return (CampaignPreferenceRuleDish) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false,
                    "874ad1734a954b1b659c7cf9d778416f", new Class[]{Cursor.class, int.class}, CampaignPreferenceRuleDish.class);
        } else {
            // Each nullable column is checked with isNull first because getInt and getLong return
            // primitives and cannot express NULL. For example, a NULL PREFERENCE_PRICE becomes a
            // null preferencePrice instead of a number.
            CampaignPreferenceRuleDish entity = new CampaignPreferenceRuleDish(
                    cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                    cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tenantId
                    cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // poiId
                    cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // campaignId
                    cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // preferenceRuleId
                    cursor.getInt(offset + 5), // type
                    cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // dishType
                    cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // dishId
                    cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // preferencePrice
            );
            return entity;
        }
    }

    /**
     * Refreshes an existing entity in place from a row, using the same columns and null handling
     * as the constructor-based readEntity, so a change to one must be mirrored in the other.
     */
    @Override
    public void readEntity(Cursor cursor, CampaignPreferenceRuleDish entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                "4afdb1a9e3e78015978ce4f59613cbde", new Class[]{Cursor.class, CampaignPreferenceRuleDish.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false,
                    "4afdb1a9e3e78015978ce4f59613cbde", new Class[]{Cursor.class, CampaignPreferenceRuleDish.class, int.class}, Void.TYPE);
        } else {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
            entity.setPoiId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
            entity.setCampaignId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
            entity.setPreferenceRuleId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
            // TYPE is read without an isNull check, relying on the column's NOT NULL constraint.
            entity.setType(cursor.getInt(offset + 5));
            entity.setDishType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
            entity.setDishId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
            entity.setPreferencePrice(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        }
    }

    /**
     * Receives the row id SQLite returned for the insert. Because _id is an INTEGER PRIMARY KEY,
     * that row id is the _id value, so rowId 42 sets the entity id to 42 and returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(CampaignPreferenceRuleDish entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false,
                "255835f0b8b8cd36db17979740e38c81", new Class[]{CampaignPreferenceRuleDish.class, long.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false,
                    "255835f0b8b8cd36db17979740e38c81", new Class[]{CampaignPreferenceRuleDish.class, long.class}, Long.class);
        } else {
            // Writing the id back lets getKey and hasKey treat the entity as persisted afterwards.
            entity.setId(rowId);
            return rowId;
        }
    }

    /**
     * Returns null both for a null entity and for an entity whose id has not been assigned yet.
     */
    @Override
    public Long getKey(CampaignPreferenceRuleDish entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "c8bf2e62c73e504444834a8e6b003cc1", new Class[]{CampaignPreferenceRuleDish.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                    "c8bf2e62c73e504444834a8e6b003cc1", new Class[]{CampaignPreferenceRuleDish.class}, Long.class);
        } else {
            if (entity != null) {
                return entity.getId();
            } else {
                return null;
            }
        }
    }

    @Override
    public boolean hasKey(CampaignPreferenceRuleDish entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false,
                "c8904ffcb8e8a51a8da646faddef3eb8", new Class[]{CampaignPreferenceRuleDish.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false,
                    "c8904ffcb8e8a51a8da646faddef3eb8", new Class[]{CampaignPreferenceRuleDish.class}, boolean.class);
        } else {
            // A non-null id means the entity has a key, for example after updateKeyAfterInsert has
            // run.
            return entity.getId() != null;
        }
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be updated. This method has
     * no PatchProxy check and always returns true.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
