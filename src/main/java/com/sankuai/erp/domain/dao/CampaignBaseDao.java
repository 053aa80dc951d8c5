package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAMPAIGN_BASE", in the form of the other DAOs of this schema.
 */
public class CampaignBaseDao extends AbstractDao<CampaignBase, Long> {

    public static final String TABLENAME = "CAMPAIGN_BASE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
        public final static Property CampaignId = new Property(3, Long.class, "campaignId", false, "CAMPAIGN_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property TargetType = new Property(5, Integer.class, "targetType", false, "TARGET_TYPE");
        public final static Property PreferenceType = new Property(6, Integer.class, "preferenceType", false, "PREFERENCE_TYPE");
        public final static Property IsTargetExclusion = new Property(7, Boolean.class, "isTargetExclusion", false, "IS_TARGET_EXCLUSION");
        public final static Property StartDate = new Property(8, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(9, String.class, "endDate", false, "END_DATE");
        public final static Property StartTime = new Property(10, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(11, String.class, "endTime", false, "END_TIME");
        public final static Property Weekdays = new Property(12, String.class, "weekdays", false, "WEEKDAYS");
    }

    public CampaignBaseDao(DaoConfig config) {
        super(config);
    }

    public CampaignBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CAMPAIGN_BASE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TENANT_ID\" INTEGER," + // 1: tenantId
                "\"POI_ID\" INTEGER," + // 2: poiId
                "\"CAMPAIGN_ID\" INTEGER," + // 3: campaignId
                "\"TITLE\" TEXT," + // 4: title
                "\"TARGET_TYPE\" INTEGER," + // 5: targetType
                "\"PREFERENCE_TYPE\" INTEGER," + // 6: preferenceType
                "\"IS_TARGET_EXCLUSION\" INTEGER," + // 7: isTargetExclusion
                "\"START_DATE\" TEXT," + // 8: startDate
                "\"END_DATE\" TEXT," + // 9: endDate
                "\"START_TIME\" TEXT," + // 10: startTime
                "\"END_TIME\" TEXT," + // 11: endTime
                "\"WEEKDAYS\" TEXT);"); // 12: weekdays
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAMPAIGN_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CampaignBase entity) {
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
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        Integer targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindLong(6, targetType);
        }
        Integer preferenceType = entity.getPreferenceType();
        if (preferenceType != null) {
            stmt.bindLong(7, preferenceType);
        }
        Boolean isTargetExclusion = entity.getIsTargetExclusion();
        if (isTargetExclusion != null) {
            stmt.bindLong(8, isTargetExclusion ? 1L : 0L);
        }
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(9, startDate);
        }
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(10, endDate);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(11, startTime);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(12, endTime);
        }
        String weekdays = entity.getWeekdays();
        if (weekdays != null) {
            stmt.bindString(13, weekdays);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CampaignBase entity) {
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
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        Integer targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindLong(6, targetType);
        }
        Integer preferenceType = entity.getPreferenceType();
        if (preferenceType != null) {
            stmt.bindLong(7, preferenceType);
        }
        Boolean isTargetExclusion = entity.getIsTargetExclusion();
        if (isTargetExclusion != null) {
            stmt.bindLong(8, isTargetExclusion ? 1L : 0L);
        }
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(9, startDate);
        }
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(10, endDate);
        }
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(11, startTime);
        }
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(12, endTime);
        }
        String weekdays = entity.getWeekdays();
        if (weekdays != null) {
            stmt.bindString(13, weekdays);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CampaignBase readEntity(Cursor cursor, int offset) {
        return new CampaignBase(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tenantId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // poiId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // campaignId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // targetType
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // preferenceType
                cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isTargetExclusion
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // startDate
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // endDate
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // startTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // endTime
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // weekdays
        );
    }

    @Override
    public void readEntity(Cursor cursor, CampaignBase entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPoiId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCampaignId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTargetType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setPreferenceType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsTargetExclusion(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setStartDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEndDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStartTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEndTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWeekdays(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(CampaignBase entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CampaignBase entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CampaignBase entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
