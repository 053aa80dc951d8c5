package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEBTOR", in the form of the other DAOs of this schema.
 */
public class DebtorDao extends AbstractDao<Debtor, Long> {

    public static final String TABLENAME = "DEBTOR";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property IndividualId = new Property(2, Integer.class, "individualId", false, "INDIVIDUAL_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Contact = new Property(4, String.class, "contact", false, "CONTACT");
        public final static Property PoiId = new Property(5, Integer.class, "poiId", false, "POI_ID");
        public final static Property RemoteId = new Property(6, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        public final static Property CompanyName = new Property(8, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property LimitType = new Property(9, Integer.class, "limitType", false, "LIMIT_TYPE");
        public final static Property LimitAmount = new Property(10, Long.class, "limitAmount", false, "LIMIT_AMOUNT");
        public final static Property DebtAmount = new Property(11, Long.class, "debtAmount", false, "DEBT_AMOUNT");
        public final static Property CompanyStatus = new Property(12, Integer.class, "companyStatus", false, "COMPANY_STATUS");
        public final static Property IndividualDeleted = new Property(13, Integer.class, "individualDeleted", false, "INDIVIDUAL_DELETED");
        public final static Property DebtorOpeartor = new Property(14, String.class, "debtorOpeartor", false, "DEBTOR_OPEARTOR");
    }

    public DebtorDao(DaoConfig config) {
        super(config);
    }

    public DebtorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEBTOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TENANT_ID\" INTEGER," + // 1: tenantId
                "\"INDIVIDUAL_ID\" INTEGER," + // 2: individualId
                "\"NAME\" TEXT," + // 3: name
                "\"CONTACT\" TEXT," + // 4: contact
                "\"POI_ID\" INTEGER," + // 5: poiId
                "\"REMOTE_ID\" INTEGER," + // 6: remoteId
                "\"TYPE\" INTEGER," + // 7: type
                "\"COMPANY_NAME\" TEXT," + // 8: companyName
                "\"LIMIT_TYPE\" INTEGER," + // 9: limitType
                "\"LIMIT_AMOUNT\" INTEGER," + // 10: limitAmount
                "\"DEBT_AMOUNT\" INTEGER," + // 11: debtAmount
                "\"COMPANY_STATUS\" INTEGER," + // 12: companyStatus
                "\"INDIVIDUAL_DELETED\" INTEGER," + // 13: individualDeleted
                "\"DEBTOR_OPEARTOR\" TEXT);"); // 14: debtorOpeartor
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEBTOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Debtor entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }
        Integer individualId = entity.getIndividualId();
        if (individualId != null) {
            stmt.bindLong(3, individualId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(5, contact);
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(6, poiId);
        }
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(7, remoteId);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
        Integer limitType = entity.getLimitType();
        if (limitType != null) {
            stmt.bindLong(10, limitType);
        }
        Long limitAmount = entity.getLimitAmount();
        if (limitAmount != null) {
            stmt.bindLong(11, limitAmount);
        }
        Long debtAmount = entity.getDebtAmount();
        if (debtAmount != null) {
            stmt.bindLong(12, debtAmount);
        }
        Integer companyStatus = entity.getCompanyStatus();
        if (companyStatus != null) {
            stmt.bindLong(13, companyStatus);
        }
        Integer individualDeleted = entity.getIndividualDeleted();
        if (individualDeleted != null) {
            stmt.bindLong(14, individualDeleted);
        }
        String debtorOpeartor = entity.getDebtorOpeartor();
        if (debtorOpeartor != null) {
            stmt.bindString(15, debtorOpeartor);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Debtor entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(2, tenantId);
        }
        Integer individualId = entity.getIndividualId();
        if (individualId != null) {
            stmt.bindLong(3, individualId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(5, contact);
        }
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(6, poiId);
        }
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(7, remoteId);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
        Integer limitType = entity.getLimitType();
        if (limitType != null) {
            stmt.bindLong(10, limitType);
        }
        Long limitAmount = entity.getLimitAmount();
        if (limitAmount != null) {
            stmt.bindLong(11, limitAmount);
        }
        Long debtAmount = entity.getDebtAmount();
        if (debtAmount != null) {
            stmt.bindLong(12, debtAmount);
        }
        Integer companyStatus = entity.getCompanyStatus();
        if (companyStatus != null) {
            stmt.bindLong(13, companyStatus);
        }
        Integer individualDeleted = entity.getIndividualDeleted();
        if (individualDeleted != null) {
            stmt.bindLong(14, individualDeleted);
        }
        String debtorOpeartor = entity.getDebtorOpeartor();
        if (debtorOpeartor != null) {
            stmt.bindString(15, debtorOpeartor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Debtor readEntity(Cursor cursor, int offset) {
        return new Debtor(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tenantId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // individualId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contact
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // poiId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // remoteId
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // type
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyName
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // limitType
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // limitAmount
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // debtAmount
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // companyStatus
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // individualDeleted
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // debtorOpeartor
        );
    }

    @Override
    public void readEntity(Cursor cursor, Debtor entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIndividualId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContact(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoiId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setRemoteId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCompanyName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLimitType(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLimitAmount(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setDebtAmount(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCompanyStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIndividualDeleted(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDebtorOpeartor(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(Debtor entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Debtor entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Debtor entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
