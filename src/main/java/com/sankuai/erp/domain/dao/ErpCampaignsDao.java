/*
 * Maps ErpCampaigns objects to and from rows of the ERP_CAMPAIGNS table for the greenDAO
 * AbstractDao base class, which calls these methods when it stores, loads and keys entities.
 * createTable and dropTable manage the schema. The two bindValues methods copy an entity's fields
 * into a prepared statement by position, and readKey and the two readEntity methods rebuild a key
 * or an entity from a cursor row. updateKeyAfterInsert writes the new row id back into the entity.
 * Column order is the shared contract: a column's Properties ordinal, its place in CREATE TABLE,
 * its cursor index (offset plus ordinal) and its bind index (ordinal plus one) must all agree.
 * Each method except isEntityUpdateable first asks PatchProxy, using the static
 * changeQuickRedirect, whether a redirect exists, and if one does it dispatches there instead of
 * running the body shown.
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
 * DAO for table "ERP_CAMPAIGNS".
*/
public class ErpCampaignsDao extends AbstractDao<ErpCampaigns, Long> {
    /**
     * Shared by every PatchProxy check in this class. Each check passes it along with a per-method
     * hash string and the argument types to decide whether to dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Must match the quoted table name in createTable and dropTable, which write the name out
     * instead of reading this constant.
     */
    public static final String TABLENAME = "ERP_CAMPAIGNS";

    /**
     * Properties of entity ErpCampaigns.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal. readEntity reads a column at cursor index
         * offset + ordinal, and bindValues binds it at ordinal + 1, so Title (ordinal 2) is read
         * from offset + 2 and bound at index 3. Only Id is flagged as the primary key, and it maps
         * to the lower-case "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CampaignId = new Property(1, Integer.class, "campaignId", false, "CAMPAIGN_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        /**
         * Type and DefaultOff are the only primitive int properties. They match the two NOT NULL
         * columns in createTable and are bound and read without null checks.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property DefaultOff = new Property(4, int.class, "defaultOff", false, "DEFAULT_OFF");
        public final static Property BeginDate = new Property(5, String.class, "beginDate", false, "BEGIN_DATE");
        public final static Property EndDate = new Property(6, String.class, "endDate", false, "END_DATE");
        public final static Property BeginTime = new Property(7, String.class, "beginTime", false, "BEGIN_TIME");
        public final static Property EndTime = new Property(8, String.class, "endTime", false, "END_TIME");
        public final static Property CreateTime = new Property(9, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property ModifyTime = new Property(10, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property PoiId = new Property(11, Integer.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(12, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property AvailableWeekdays = new Property(13, String.class, "availableWeekdays", false, "AVAILABLE_WEEKDAYS");
    }


    /**
     * super(config) always runs first, so the base DAO is initialised even when the PatchProxy
     * check then dispatches the rest of construction.
     */
    public ErpCampaignsDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "c7f27d859cba9436a92fa6b26c46a679", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "c7f27d859cba9436a92fa6b26c46a679", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Passes daoSession to the base class as well; otherwise this works like the single-argument
     * constructor, with its own hash in the check.
     */
    public ErpCampaignsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7db681cade0384f1f79c3b55024b81e3", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "7db681cade0384f1f79c3b55024b81e3", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f8fe44afc9f6aa018a3eba1fbbb5e7f6", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "f8fe44afc9f6aa018a3eba1fbbb5e7f6", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so
            // running it on a database that already has the table does nothing instead of failing.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Columns are declared in Properties ordinal order. _id is INTEGER PRIMARY KEY
            // AUTOINCREMENT, so SQLite assigns it when the bound id is left NULL. Only TYPE and
            // DEFAULT_OFF reject NULL.
            db.execSQL("CREATE TABLE " + constraint + "\"ERP_CAMPAIGNS\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"CAMPAIGN_ID\" INTEGER," + // 1: campaignId
                    "\"TITLE\" TEXT," + // 2: title
                    "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                    "\"DEFAULT_OFF\" INTEGER NOT NULL ," + // 4: defaultOff
                    "\"BEGIN_DATE\" TEXT," + // 5: beginDate
                    "\"END_DATE\" TEXT," + // 6: endDate
                    "\"BEGIN_TIME\" TEXT," + // 7: beginTime
                    "\"END_TIME\" TEXT," + // 8: endTime
                    "\"CREATE_TIME\" INTEGER," + // 9: createTime
                    "\"MODIFY_TIME\" INTEGER," + // 10: modifyTime
                    "\"POI_ID\" INTEGER," + // 11: poiId
                    "\"TENANT_ID\" INTEGER," + // 12: tenantId
                    "\"AVAILABLE_WEEKDAYS\" TEXT);"); // 13: availableWeekdays
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7827b48a092481b96529f2bc943a3bb7", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7827b48a092481b96529f2bc943a3bb7", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // ifExists adds IF EXISTS, so dropping a table that is not there does not raise an
            // error. Without it, execSQL fails on a missing table.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ERP_CAMPAIGNS\"";
            db.execSQL(sql);
        }
    }

    /**
     * Fills a greenDAO DatabaseStatement whose placeholders follow column order. This overload and
     * the SQLiteStatement one below bind the same fields at the same indexes, so a change to one
     * must be made in both.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ErpCampaigns entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "d1643082da8123ba66adca2f4cf353de", new Class[]{DatabaseStatement.class, ErpCampaigns.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "d1643082da8123ba66adca2f4cf353de", new Class[]{DatabaseStatement.class, ErpCampaigns.class}, Void.TYPE);
        } else {
            // Earlier values are cleared first so that a null field, which is simply not bound
            // below, goes in as NULL and does not keep a value from a previous use of the
            // statement.
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                // A null id leaves placeholder 1 as NULL, which lets the AUTOINCREMENT key choose
                // the row id on insert.
                stmt.bindLong(1, id);
            }

            Integer campaignId = entity.getCampaignId();
            if (campaignId != null) {
                stmt.bindLong(2, campaignId);
            }

            String title = entity.getTitle();
            if (title != null) {
                stmt.bindString(3, title);
            }
            // getType and getDefaultOff return ints and are bound unconditionally, matching their
            // NOT NULL columns.
            stmt.bindLong(4, entity.getType());
            stmt.bindLong(5, entity.getDefaultOff());

            String beginDate = entity.getBeginDate();
            if (beginDate != null) {
                stmt.bindString(6, beginDate);
            }

            String endDate = entity.getEndDate();
            if (endDate != null) {
                stmt.bindString(7, endDate);
            }

            String beginTime = entity.getBeginTime();
            if (beginTime != null) {
                stmt.bindString(8, beginTime);
            }

            String endTime = entity.getEndTime();
            if (endTime != null) {
                stmt.bindString(9, endTime);
            }

            Long createTime = entity.getCreateTime();
            if (createTime != null) {
                stmt.bindLong(10, createTime);
            }

            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(11, modifyTime);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(12, poiId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(13, tenantId);
            }

            String availableWeekdays = entity.getAvailableWeekdays();
            if (availableWeekdays != null) {
                stmt.bindString(14, availableWeekdays);
            }
        }
    }

    /**
     * Applies the same bindings as the DatabaseStatement overload, but to a plain Android
     * SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ErpCampaigns entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "babd9b663bf59d67efbf331fe598e279", new Class[]{SQLiteStatement.class, ErpCampaigns.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "babd9b663bf59d67efbf331fe598e279", new Class[]{SQLiteStatement.class, ErpCampaigns.class}, Void.TYPE);
        } else {
            // The reason is the same as in the other overload: an unbound placeholder must read as
            // NULL, not as a leftover value.
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            Integer campaignId = entity.getCampaignId();
            if (campaignId != null) {
                stmt.bindLong(2, campaignId);
            }

            String title = entity.getTitle();
            if (title != null) {
                stmt.bindString(3, title);
            }
            stmt.bindLong(4, entity.getType());
            stmt.bindLong(5, entity.getDefaultOff());

            String beginDate = entity.getBeginDate();
            if (beginDate != null) {
                stmt.bindString(6, beginDate);
            }

            String endDate = entity.getEndDate();
            if (endDate != null) {
                stmt.bindString(7, endDate);
            }

            String beginTime = entity.getBeginTime();
            if (beginTime != null) {
                stmt.bindString(8, beginTime);
            }

            String endTime = entity.getEndTime();
            if (endTime != null) {
                stmt.bindString(9, endTime);
            }

            Long createTime = entity.getCreateTime();
            if (createTime != null) {
                stmt.bindLong(10, createTime);
            }

            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(11, modifyTime);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(12, poiId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(13, tenantId);
            }

            String availableWeekdays = entity.getAvailableWeekdays();
            if (availableWeekdays != null) {
                stmt.bindString(14, availableWeekdays);
            }
        }
    }

    /**
     * Reads only the key column at offset and returns null for a NULL _id, so a row without a key
     * yields no key object.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "083992974e0fa3010ae047eaa30a14ff", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "083992974e0fa3010ae047eaa30a14ff", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public ErpCampaigns readEntity(Cursor cursor, int offset) {
        // Builds a new entity, passing the constructor arguments in column order. Each nullable
        // column is tested with isNull so that NULL becomes a Java null, while type and defaultOff
        // at offset + 3 and offset + 4 are read directly as ints. With offset 5, for example,
        // title comes from cursor column 7 and availableWeekdays from column 18.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ad4fdd8a2b9dac14b9ae88702a2a2ac8", new Class[]{Cursor.class, Integer.TYPE}, ErpCampaigns.class) ? (ErpCampaigns) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ad4fdd8a2b9dac14b9ae88702a2a2ac8", new Class[]{Cursor.class, Integer.TYPE}, ErpCampaigns.class) : new ErpCampaigns(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // campaignId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.getInt(offset + 3), // type
                cursor.getInt(offset + 4), // defaultOff
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // beginDate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // endDate
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // beginTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // endTime
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // createTime
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // modifyTime
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // poiId
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // tenantId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // availableWeekdays
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ErpCampaigns entity, int offset) {
        // Overwrites every field of an existing entity from the same column positions the
        // constructor-based readEntity uses, so the two methods must stay aligned. A NULL column
        // sets the field to null rather than leaving its previous value.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "2fe355924b50e0e585d7b4383ca1336f", new Class[]{Cursor.class, ErpCampaigns.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "2fe355924b50e0e585d7b4383ca1336f", new Class[]{Cursor.class, ErpCampaigns.class, Integer.TYPE}, Void.TYPE);
        } else {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setCampaignId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
            entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
            entity.setType(cursor.getInt(offset + 3));
            entity.setDefaultOff(cursor.getInt(offset + 4));
            entity.setBeginDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setEndDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
            entity.setBeginTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
            entity.setEndTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
            entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
            entity.setModifyTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
            entity.setPoiId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
            entity.setTenantId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
            entity.setAvailableWeekdays(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        }
    }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ErpCampaigns entity, long rowId) {
        // After an insert, rowId is the SQLite row id, and because _id is declared INTEGER PRIMARY
        // KEY it is the same value. For example, an entity inserted with a null id and stored as
        // row 7 gets id 7, and 7 is returned.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "4cf5312113b2eddbdd7b7a22d44cfcc9", new Class[]{ErpCampaigns.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "4cf5312113b2eddbdd7b7a22d44cfcc9", new Class[]{ErpCampaigns.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    } 
    
    /** @inheritdoc */
    @Override
    public Long getKey(ErpCampaigns entity) {
        // Returns null both for a null entity and for an entity that has no id yet.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "4239c1c9edbb5c2d077d24a44e225593", new Class[]{ErpCampaigns.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "4239c1c9edbb5c2d077d24a44e225593", new Class[]{ErpCampaigns.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ErpCampaigns entity) {
        // Unlike getKey, this reads entity.getId() without a null guard, so callers must pass a
        // non-null entity. It returns true once an id is set, whether by the caller or by
        // updateKeyAfterInsert.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "7e606c8c838ae76613e8574f4f61d196", new Class[]{ErpCampaigns.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "7e606c8c838ae76613e8574f4f61d196", new Class[]{ErpCampaigns.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    /**
     * Always reports that entities of this type may be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
