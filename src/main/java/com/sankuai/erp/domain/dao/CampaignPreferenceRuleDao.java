/*
 * Maps CampaignPreferenceRule objects to rows of the CAMPAIGN_PREFERENCE_RULE SQLite table for
 * greenDAO's AbstractDao, which keys each row by a Long. Properties fixes each field's ordinal and
 * column. The same order is shared by createTable's column list, the 1-based parameter indexes in
 * both bindValues overloads and the offset arithmetic in readKey and both readEntity methods, so
 * all of them must change together. Writes flow from entity getters into statement bindings, and
 * reads flow from cursor columns into the constructor or the setters. After an insert, the new row
 * id is copied back into the entity. Every method except isEntityUpdateable offers its call to
 * PatchProxy through changeQuickRedirect and skips its own logic when PatchProxy takes it.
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
 * DAO for table "CAMPAIGN_PREFERENCE_RULE".
 */
public class CampaignPreferenceRuleDao extends AbstractDao<CampaignPreferenceRule, Long> {

    /**
     * Bare table name; the SQL in createTable and dropTable spells the name out quoted instead of
     * reading this constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "CAMPAIGN_PREFERENCE_RULE";
    /**
     * Static hook passed to every PatchProxy check in this class, including those in the static
     * createTable and dropTable, which pass null in place of this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Properties of entity CampaignPreferenceRule.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Id alone is the primary key and maps to _id. Ordinals 0 to 8 are the offsets
         * readEntity adds to its start column, and ordinal plus one is the parameter index
         * bindValues uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CampaignId = new Property(1, Long.class, "campaignId", false, "CAMPAIGN_ID");
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(3, Integer.class, "poiId", false, "POI_ID");
        public final static Property ConditionScope = new Property(4, Integer.class, "conditionScope", false, "CONDITION_SCOPE");
        public final static Property ConditionCount = new Property(5, Integer.class, "conditionCount", false, "CONDITION_COUNT");
        public final static Property PreferenceValue = new Property(6, Integer.class, "preferenceValue", false, "PREFERENCE_VALUE");
        public final static Property PreferenceScope = new Property(7, Integer.class, "preferenceScope", false, "PREFERENCE_SCOPE");
        public final static Property PreferenceCount = new Property(8, Integer.class, "preferenceCount", false, "PREFERENCE_COUNT");
    }


    /**
     * super runs before the PatchProxy check, as Java requires, so the base DAO is configured even
     * when the call is dispatched.
     */
    public CampaignPreferenceRuleDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "abe08ae30ef0b09aa1e178f58a1e0274", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "abe08ae30ef0b09aa1e178f58a1e0274", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Same as the single-argument form, but the session is also handed to the base class.
     */
    public CampaignPreferenceRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "b9df311d366c957ecd53a64b4d354b79", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "b9df311d366c957ecd53a64b4d354b79", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the declared
        // parameter type stays Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3c11acf2f2eba01fd67d0c61568c803f", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)){
        	PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3c11acf2f2eba01fd67d0c61568c803f", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        	return;
        }
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, SQLite raises an error for an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid and keeps a deleted row's
        // id from being handed out again; every other column is a nullable INTEGER, matching the
        // boxed fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CAMPAIGN_PREFERENCE_RULE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CAMPAIGN_ID\" INTEGER," + // 1: campaignId
                "\"TENANT_ID\" INTEGER," + // 2: tenantId
                "\"POI_ID\" INTEGER," + // 3: poiId
                "\"CONDITION_SCOPE\" INTEGER," + // 4: conditionScope
                "\"CONDITION_COUNT\" INTEGER," + // 5: conditionCount
                "\"PREFERENCE_VALUE\" INTEGER," + // 6: preferenceValue
                "\"PREFERENCE_SCOPE\" INTEGER," + // 7: preferenceScope
                "\"PREFERENCE_COUNT\" INTEGER);"); // 8: preferenceCount
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9f51b6dbfa13f8be96d4033834ece083", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)){
        	PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9f51b6dbfa13f8be96d4033834ece083", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        	return;
        }
        // ifExists false yields DROP TABLE "CAMPAIGN_PREFERENCE_RULE", which SQLite rejects when
        // the table is missing; true adds IF EXISTS, so the call then does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAMPAIGN_PREFERENCE_RULE\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity's fields into parameters 1 to 9 of a prepared statement in Properties
     * order; parameter n holds the property with ordinal n minus 1.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CampaignPreferenceRule entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "6e2bce2ccf67d3245867d06fc49be347", new Class[]{DatabaseStatement.class, CampaignPreferenceRule.class}, Void.TYPE)){
        	PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "6e2bce2ccf67d3245867d06fc49be347", new Class[]{DatabaseStatement.class, CampaignPreferenceRule.class}, Void.TYPE);
        	return;
        }
        // Clearing first matters if the statement is reused: a null field is simply left unbound,
        // and only a cleared slot reads as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite pick the next rowid when the
        // statement inserts.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindLong(2, campaignId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // Integer fields are unboxed and widened to long because bindLong is the integer
            // binder; readEntity narrows them back with getInt.
            stmt.bindLong(3, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(4, poiId);
        }
 
        Integer conditionScope = entity.getConditionScope();
        if (conditionScope != null) {
            stmt.bindLong(5, conditionScope);
        }
 
        Integer conditionCount = entity.getConditionCount();
        if (conditionCount != null) {
            stmt.bindLong(6, conditionCount);
        }
 
        Integer preferenceValue = entity.getPreferenceValue();
        if (preferenceValue != null) {
            stmt.bindLong(7, preferenceValue);
        }
 
        Integer preferenceScope = entity.getPreferenceScope();
        if (preferenceScope != null) {
            stmt.bindLong(8, preferenceScope);
        }
 
        Integer preferenceCount = entity.getPreferenceCount();
        if (preferenceCount != null) {
            stmt.bindLong(9, preferenceCount);
        }
    }

    /**
     * Binds the same nine parameters for Android's SQLiteStatement; this body must stay in step
     * with the DatabaseStatement overload, or the two paths would store different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CampaignPreferenceRule entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "2f8b4065ba67449e80489c8147cccade", new Class[]{SQLiteStatement.class, CampaignPreferenceRule.class}, Void.TYPE)){
        	PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "2f8b4065ba67449e80489c8147cccade", new Class[]{SQLiteStatement.class, CampaignPreferenceRule.class}, Void.TYPE);
        	return;
        }
        // Cleared for the same reason as in the other overload: unbound parameters have to read as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long campaignId = entity.getCampaignId();
        if (campaignId != null) {
            stmt.bindLong(2, campaignId);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(4, poiId);
        }
 
        Integer conditionScope = entity.getConditionScope();
        if (conditionScope != null) {
            stmt.bindLong(5, conditionScope);
        }
 
        Integer conditionCount = entity.getConditionCount();
        if (conditionCount != null) {
            stmt.bindLong(6, conditionCount);
        }
 
        Integer preferenceValue = entity.getPreferenceValue();
        if (preferenceValue != null) {
            stmt.bindLong(7, preferenceValue);
        }
 
        Integer preferenceScope = entity.getPreferenceScope();
        if (preferenceScope != null) {
            stmt.bindLong(8, preferenceScope);
        }
 
        Integer preferenceCount = entity.getPreferenceCount();
        if (preferenceCount != null) {
            stmt.bindLong(9, preferenceCount);
        }
    }

    /**
     * Returns the key from the first column of this entity's span in the cursor, or null when that
     * column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a52e189c96e479fc04044a83b48ee660", new Class[]{Cursor.class, Integer.TYPE}, Long.class)){
        	return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a52e189c96e479fc04044a83b48ee660", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // offset is where this entity's first column sits in the cursor: with offset 0 the key is
        // column 0, and with offset 3 it is column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from nine consecutive columns starting at offset, turning each NULL
     * column into a null field rather than the zero getLong or getInt would return.
     */
    @Override
    public CampaignPreferenceRule readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "71049ffaaff672e1b777061ac84d9080", new Class[]{Cursor.class, Integer.TYPE}, CampaignPreferenceRule.class)){
        	return (CampaignPreferenceRule) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "71049ffaaff672e1b777061ac84d9080", new Class[]{Cursor.class, Integer.TYPE}, CampaignPreferenceRule.class);
        }
        // Columns are read in the constructor's parameter order; with offset 2, for example,
        // conditionScope comes from column 6 and preferenceCount from column 10.
        CampaignPreferenceRule entity = new CampaignPreferenceRule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // campaignId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // poiId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // conditionScope
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // conditionCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // preferenceValue
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // preferenceScope
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // preferenceCount
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity instead of allocating a new one; a NULL column
     * sets its field to null, so none of the old values survive.
     */
    @Override
    public void readEntity(Cursor cursor, CampaignPreferenceRule entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "d537eaceaf5cc81dece2e231b4f17387", new Class[]{Cursor.class, CampaignPreferenceRule.class, Integer.TYPE}, Void.TYPE)){
        	PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "d537eaceaf5cc81dece2e231b4f17387", new Class[]{Cursor.class, CampaignPreferenceRule.class, Integer.TYPE}, Void.TYPE);
        	return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCampaignId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPoiId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setConditionScope(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setConditionCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPreferenceValue(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPreferenceScope(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPreferenceCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    /**
     * rowId is the id SQLite gave the inserted row, and because _id is the INTEGER PRIMARY KEY it
     * is also the key. An entity inserted with a null id and given row 42 ends up with id 42, and
     * 42 is returned.
     */
    @Override
    public final Long updateKeyAfterInsert(CampaignPreferenceRule entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "e3b228b6a5b6935eb5220bc77153cf7d", new Class[]{CampaignPreferenceRule.class, Long.TYPE}, Long.class)){
        	return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "e3b228b6a5b6935eb5220bc77153cf7d", new Class[]{CampaignPreferenceRule.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(CampaignPreferenceRule entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "740ce9db56490d6409bdbd935a7720fb", new Class[]{CampaignPreferenceRule.class}, Long.class)){
        	return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "740ce9db56490d6409bdbd935a7720fb", new Class[]{CampaignPreferenceRule.class}, Long.class);
        }
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries an id, whether the caller set it or updateKeyAfterInsert did.
     */
    @Override
    public boolean hasKey(CampaignPreferenceRule entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "c595faff0f92f89aabacae367b315e88", new Class[]{CampaignPreferenceRule.class}, Boolean.TYPE)){
        	return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "c595faff0f92f89aabacae367b315e88", new Class[]{CampaignPreferenceRule.class}, Boolean.TYPE);
        }
        return entity.getId() != null;
    }

    /**
     * Answers true without a PatchProxy check, telling the base class that these rows may be
     * updated in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
