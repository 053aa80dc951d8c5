/*
 * Maps OrderLog entities to the ORDER_LOG SQLite table for greenDAO: ten columns keyed by the text
 * LOG_ID, with an index on LOCAL_ID. createTable and dropTable manage the schema. The two
 * bindValues methods write an entity's fields into insert or update statements in column order.
 * The readEntity and readKey methods rebuild entities from cursor columns at the same positions,
 * so Property ordinals, SQL column order, bind indexes and cursor offsets must stay in step. Each
 * method except isEntityUpdateable, and both constructors, first asks PatchProxy whether
 * changeQuickRedirect handles the call; if so, the call is handed to accessDispatch and the
 * method's own body is skipped.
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
 * The key type is String because the primary key is the text logId, not a SQLite row id;
 * greenDAO's AbstractDao drives the read and bind methods below.
 */
public class OrderLogDao extends AbstractDao<OrderLog, String> {

    /**
     * Shared by every instance and by the static methods; each PatchProxy check in this class
     * passes it to decide whether to redirect the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ORDER_LOG表
     */
    public static final String TABLENAME = "ORDER_LOG";

    /**
     * ORDER_LOG表字段
     */
    public static class Properties {
        /**
         * 日志id
         */
        public static final Property LogId = new Property(0, String.class, "logId", true, "LOG_ID");
        /**
         * 本地订单id
         */
        public static final Property LocalId = new Property(1, String.class, "localId", false, "LOCAL_ID");
        /**
         * 租户Id
         */
        public static final Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        /**
         * 旧状态
         */
        public static final Property OldStatus = new Property(3, Integer.class, "oldStatus", false, "OLD_STATUS");
        /**
         * 新状态
         */
        public static final Property NewStatus = new Property(4, Integer.class, "newStatus", false, "NEW_STATUS");
        /**
         * 修改原因
         */
        public static final Property Reason = new Property(5, String.class, "reason", false, "REASON");
        /**
         * 修改时间
         */
        public static final Property CreatedTime = new Property(6, Long.class, "createdTime", false, "CREATED_TIME");
        /**
         * 创建人Id
         */
        public static final Property Creator = new Property(7, Integer.class, "creator", false, "CREATOR");
        /**
         * 门店Id
         */
        public static final Property PoiId = new Property(8, Integer.class, "poiId", false, "POI_ID");
        /**
         * 是否同步
         */
        public static final Property IsSynchronized = new Property(9, Boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
    }

    /**
     * Used when no session is supplied. super(config) always runs before the PatchProxy check,
     * since a constructor must call super first, so the check can add work but never skip the base
     * setup.
     */
    public OrderLogDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[] {config}, this, changeQuickRedirect, false, "ce807f35c8280cb7781446105a93ae9d", new Class[] {DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {config}, this, changeQuickRedirect, false, "ce807f35c8280cb7781446105a93ae9d", new Class[] {DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the one-argument constructor, but also hands the DaoSession to the base DAO.
     */
    public OrderLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[] {config, daoSession}, this, changeQuickRedirect, false, "252bbb7eff6b73b87b623c0aaa323284", new Class[] {DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {config, daoSession}, this, changeQuickRedirect, false, "252bbb7eff6b73b87b623c0aaa323284", new Class[] {DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * 创建ORDER_LOG表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Static methods pass null in place of this and true as the static flag; the boolean
        // argument is boxed as a Byte of 1 or 0 because the argument array holds objects.
        if (PatchProxy.isSupport(new Object[] {db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bec58747ea9a28ca44811d81076a427b", new Class[] {Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bec58747ea9a28ca44811d81076a427b", new Class[] {Database.class, boolean.class}, Void.TYPE);
        } else {
            // The same prefix is reused for the index. With ifNotExists true, both statements are
            // no-ops on an existing schema; with false, either one fails if its object already
            // exists.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Column order here must match Properties ordinals 0 to 9, the bind indexes 1 to 10 in
            // bindValues, and the cursor offsets in readEntity. LOG_ID is TEXT NOT NULL, so a row
            // without a logId cannot be stored. The Boolean isSynchronized is kept as INTEGER 1 or
            // 0.
            db.execSQL("CREATE TABLE " + constraint + "\"ORDER_LOG\" (" +
                    "\"LOG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: logId
                    "\"LOCAL_ID\" TEXT," + // 1: localId
                    "\"TENANT_ID\" INTEGER," + // 2: tenantId
                    "\"OLD_STATUS\" INTEGER," + // 3: oldStatus
                    "\"NEW_STATUS\" INTEGER," + // 4: newStatus
                    "\"REASON\" TEXT," + // 5: reason
                    "\"CREATED_TIME\" INTEGER," + // 6: createdTime
                    "\"CREATOR\" INTEGER," + // 7: creator
                    "\"POI_ID\" INTEGER," + // 8: poiId
                    "\"IS_SYNCHRONIZED\" INTEGER);"); // 9: isSynchronized
            // 创建索引
            db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_LOG_LOCAL_ID ON ORDER_LOG" +
                    " (\"LOCAL_ID\" ASC);");
        }
    }

    /**
     * 删除表
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[] {db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1634aa4b15aee1eacf5a213c10192efd", new Class[] {Database.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1634aa4b15aee1eacf5a213c10192efd", new Class[] {Database.class, boolean.class}, Void.TYPE);
        } else {
            // With ifExists false, dropping a missing table raises an error from SQLite; the
            // LOCAL_ID index is dropped together with its table, so it needs no separate
            // statement.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_LOG\"";
            db.execSQL(sql);
        }
    }

    /**
     * Fills an insert or update statement from the entity. SQL parameters are 1-based, so each
     * field goes to its Property ordinal plus one; for example, reason (ordinal 5) goes to index
     * 6.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderLog entity) {
        if (PatchProxy.isSupport(new Object[] {stmt, entity}, this, changeQuickRedirect, false, "823da17b4ccd0c2236327df63160001b", new Class[] {DatabaseStatement.class, OrderLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {stmt, entity}, this, changeQuickRedirect, false, "823da17b4ccd0c2236327df63160001b", new Class[] {DatabaseStatement.class, OrderLog.class}, Void.TYPE);
        } else {
            // Clearing first matters because the statement is reused: a null field is simply not
            // bound, and without this step it would keep the previous entity's value instead of
            // becoming NULL.
            stmt.clearBindings();

            String logId = entity.getLogId();
            if (logId != null) {
                stmt.bindString(1, logId);
            }

            String localId = entity.getLocalId();
            if (localId != null) {
                stmt.bindString(2, localId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                // Integer values are widened to long, since the statement binds integers only as
                // 64-bit values.
                stmt.bindLong(3, tenantId);
            }

            Integer oldStatus = entity.getOldStatus();
            if (oldStatus != null) {
                stmt.bindLong(4, oldStatus);
            }

            Integer newStatus = entity.getNewStatus();
            if (newStatus != null) {
                stmt.bindLong(5, newStatus);
            }

            String reason = entity.getReason();
            if (reason != null) {
                stmt.bindString(6, reason);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(7, createdTime);
            }

            Integer creator = entity.getCreator();
            if (creator != null) {
                stmt.bindLong(8, creator);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(9, poiId);
            }

            Boolean isSynchronized = entity.getIsSynchronized();
            if (isSynchronized != null) {
                // Stored as 1 for true and 0 for false; a null Boolean stays unbound and is
                // written as NULL, so all three states survive the round trip.
                stmt.bindLong(10, isSynchronized ? 1L : 0L);
            }
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, here for the platform SQLiteStatement; both
     * must follow the same index order so either path writes identical rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderLog entity) {
        if (PatchProxy.isSupport(new Object[] {stmt, entity}, this, changeQuickRedirect, false, "90fcb81b3983c7b17f5b41150ec09da9", new Class[] {SQLiteStatement.class, OrderLog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {stmt, entity}, this, changeQuickRedirect, false, "90fcb81b3983c7b17f5b41150ec09da9", new Class[] {SQLiteStatement.class, OrderLog.class}, Void.TYPE);
        } else {
            stmt.clearBindings();

            String logId = entity.getLogId();
            if (logId != null) {
                stmt.bindString(1, logId);
            }

            String localId = entity.getLocalId();
            if (localId != null) {
                stmt.bindString(2, localId);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(3, tenantId);
            }

            Integer oldStatus = entity.getOldStatus();
            if (oldStatus != null) {
                stmt.bindLong(4, oldStatus);
            }

            Integer newStatus = entity.getNewStatus();
            if (newStatus != null) {
                stmt.bindLong(5, newStatus);
            }

            String reason = entity.getReason();
            if (reason != null) {
                stmt.bindString(6, reason);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(7, createdTime);
            }

            Integer creator = entity.getCreator();
            if (creator != null) {
                stmt.bindLong(8, creator);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(9, poiId);
            }

            Boolean isSynchronized = entity.getIsSynchronized();
            if (isSynchronized != null) {
                stmt.bindLong(10, isSynchronized ? 1L : 0L);
            }
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin, so the key is read from
     * offset plus 0; a NULL key yields null rather than an empty string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[] {cursor, new Integer(offset)}, this, changeQuickRedirect, false, "5d5e6fd46e4896a6955bd0154421bd97", new Class[] {Cursor.class, int.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {cursor, new Integer(offset)}, this, changeQuickRedirect, false, "5d5e6fd46e4896a6955bd0154421bd97", new Class[] {Cursor.class, int.class}, String.class);
        }
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from ten consecutive columns starting at offset: with offset 0 the
     * reason is read from column 5, with offset 10 from column 15. Every column is checked with
     * isNull first, so a NULL stays null instead of turning into 0 or false.
     */
    @Override
    public OrderLog readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[] {cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a4932897dc7faaffc573ff9e48ea504d", new Class[] {Cursor.class, int.class}, OrderLog.class)) {
            return (OrderLog) PatchProxy.accessDispatch(new Object[] {cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a4932897dc7faaffc573ff9e48ea504d", new Class[] {Cursor.class, int.class}, OrderLog.class);
        }
        // isSynchronized is read as a short and compared with 0, so any non-zero stored value, not
        // only 1, becomes true.
        OrderLog entity = new OrderLog( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // logId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // localId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // oldStatus
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // newStatus
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reason
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createdTime
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // creator
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // poiId
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // isSynchronized
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same column positions. Every field is
     * overwritten, so a NULL column clears a value the entity held before.
     */
    @Override
    public void readEntity(Cursor cursor, OrderLog entity, int offset) {
        if (PatchProxy.isSupport(new Object[] {cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "46e1078ac4d54c39f5fc5cf7e1872d53", new Class[] {Cursor.class, OrderLog.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "46e1078ac4d54c39f5fc5cf7e1872d53", new Class[] {Cursor.class, OrderLog.class, int.class}, Void.TYPE);
        } else {
            entity.setLogId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
            entity.setLocalId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
            entity.setOldStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
            entity.setNewStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
            entity.setReason(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
            entity.setCreatedTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
            entity.setCreator(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
            entity.setPoiId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
            entity.setIsSynchronized(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        }
    }

    /**
     * Called after an insert. Because the key is the logId text, the SQLite rowId is ignored and
     * the entity's own logId is returned unchanged, so the logId must be set before inserting.
     */
    @Override
    public final String updateKeyAfterInsert(OrderLog entity, long rowId) {
        if (PatchProxy.isSupport(new Object[] {entity, new Long(rowId)}, this, changeQuickRedirect, false, "03da65f7de4fc81597cc21fbaafdcf1e", new Class[] {OrderLog.class, long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {entity, new Long(rowId)}, this, changeQuickRedirect, false, "03da65f7de4fc81597cc21fbaafdcf1e", new Class[] {OrderLog.class, long.class}, String.class);
        }
        return entity.getLogId();
    }

    /**
     * Returns null for a null entity instead of throwing, and also returns null when the entity
     * has no logId yet.
     */
    @Override
    public String getKey(OrderLog entity) {
        if (PatchProxy.isSupport(new Object[] {entity}, this, changeQuickRedirect, false, "9bd1ad22ba637f39ce206c7003684806", new Class[] {OrderLog.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[] {entity}, this, changeQuickRedirect, false, "9bd1ad22ba637f39ce206c7003684806", new Class[] {OrderLog.class}, String.class);
        }
        if (entity != null) {
            return entity.getLogId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey; returns true only once a logId has been assigned.
     */
    @Override
    public boolean hasKey(OrderLog entity) {
        if (PatchProxy.isSupport(new Object[] {entity}, this, changeQuickRedirect, false, "2d611e534b2c5897b0071f1ef02fd937", new Class[] {OrderLog.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[] {entity}, this, changeQuickRedirect, false, "2d611e534b2c5897b0071f1ef02fd937", new Class[] {OrderLog.class}, boolean.class);
        }
        return entity.getLogId() != null;
    }

    /**
     * Tells the base DAO that loaded OrderLog entities may be changed and written back; unlike the
     * other methods, it has no PatchProxy check.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
