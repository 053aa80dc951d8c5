/*
 * Maps Staff objects onto the STAFF SQLite table through greenDAO's AbstractDao. The static
 * createTable and dropTable methods manage the schema. The two bindValues overloads write an
 * object into a prepared statement, and readKey and both readEntity methods rebuild objects from a
 * cursor row. All of them share one contract, the column order: each Properties ordinal is the
 * column's position in the CREATE statement and its cursor offset, and it is one less than its
 * bind index. Every method except the constructors first asks PatchProxy whether to hand the call
 * to accessDispatch, and it runs its own body only when that check is false.
 */
package com.sankuai.erp.domain.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * 员工信息表操作类
 */
public class StaffDao extends AbstractDao<Staff, Long> {

    /**
     * Static, so one routing object is shared by every StaffDao instance and by the static
     * createTable and dropTable, which pass null as the target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "STAFF";

    /**
     * 员工信息表列表说明
     */
    public static class Properties {
        /**
         * The ordinal is the column index used everywhere else in this class. For example, Name
         * has ordinal 3, so it is bound at index 4 and read at cursor offset + 3. Reordering these
         * constants without changing the SQL, the bindings and the reads would shift every column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BizAcctLogin = new Property(1, String.class, "bizAcctLogin", false, "BIZ_ACCT_LOGIN");
        public final static Property Gender = new Property(2, int.class, "gender", false, "GENDER");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property BizAccId = new Property(4, int.class, "bizAccId", false, "BIZ_ACC_ID");
        public final static Property StaffId = new Property(5, int.class, "staffId", false, "STAFF_ID");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property PoiId = new Property(7, int.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(8, int.class, "tenantId", false, "TENANT_ID");
    }


    public StaffDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
        // super has already run by this point, so a dispatched call adds to the base setup instead
        // of replacing it.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "ad717f2cd4c85e5a893f3ad2eb38df6b", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "ad717f2cd4c85e5a893f3ad2eb38df6b", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE);
        }
    }

    public StaffDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "d8a02b5e5ae144483b5d40a53f38b6ff", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "d8a02b5e5ae144483b5d40a53f38b6ff", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * 创建员工信息表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The boolean is passed to the dispatcher boxed as a Byte, with 1 for true and 0 for
        // false.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "32ba871bd7cc646ba42422f42c8ef2f9", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "32ba871bd7cc646ba42422f42c8ef2f9", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Without IF NOT EXISTS, execSQL fails when the table is already present. Passing true
            // makes repeated calls harmless.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Only _id may be NULL among the numeric columns. The other INTEGER columns are NOT
            // NULL because the entity holds them as primitive ints, which readEntity reads without
            // a null check.
            db.execSQL("CREATE TABLE " + constraint + "\"STAFF\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"BIZ_ACCT_LOGIN\" TEXT," + // 1: bizAcctLogin
                    "\"GENDER\" INTEGER NOT NULL ," + // 2: gender
                    "\"NAME\" TEXT," + // 3: name
                    "\"BIZ_ACC_ID\" INTEGER NOT NULL ," + // 4: bizAccId
                    "\"STAFF_ID\" INTEGER NOT NULL ," + // 5: staffId
                    "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                    "\"POI_ID\" INTEGER NOT NULL ," + // 7: poiId
                    "\"TENANT_ID\" INTEGER NOT NULL );"); // 8: tenantId
        }
    }

    /**
     * 删除员工信息表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3ea57f0d9f8a59010a4442833ab4de6a", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3ea57f0d9f8a59010a4442833ab4de6a", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false, dropping a table that does not exist makes execSQL fail.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAFF\"";
            db.execSQL(sql);
        }
    }

    /**
     * 绑定字段列表
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Staff entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "858abc55f58f93282972e5c72bf3ae0a", new Class[]{DatabaseStatement.class, Staff.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "858abc55f58f93282972e5c72bf3ae0a", new Class[]{DatabaseStatement.class, Staff.class}, Void.TYPE);
        } else {
            // The statement is reused across rows, so old values are cleared first. Any argument
            // skipped below then stays NULL instead of keeping the previous row's value.
            stmt.clearBindings();

            // A null id leaves parameter 1 as NULL, and SQLite then assigns the next AUTOINCREMENT
            // rowid for the INTEGER PRIMARY KEY.
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id.longValue());
            }

            String bizAcctLogin = entity.getBizAcctLogin();
            if (bizAcctLogin != null) {
                stmt.bindString(2, bizAcctLogin);
            }
            // SQLite parameter indexes start at 1, so gender, with ordinal 2, goes to index 3.
            stmt.bindLong(3, entity.getGender());

            String name = entity.getName();
            if (name != null) {
                stmt.bindString(4, name);
            }
            // The int getters are bound unconditionally because their columns are NOT NULL.
            stmt.bindLong(5, entity.getBizAccId());
            stmt.bindLong(6, entity.getStaffId());
            stmt.bindLong(7, entity.getStatus());
            stmt.bindLong(8, entity.getPoiId());
            stmt.bindLong(9, entity.getTenantId());
        }
    }

    /**
     * 绑定字段列表
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Staff entity) {
        // Same binding order as the DatabaseStatement overload. Any column change must be made in
        // both.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "550505d08953d15be85b028a4c1aaec1", new Class[]{SQLiteStatement.class, Staff.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "550505d08953d15be85b028a4c1aaec1", new Class[]{SQLiteStatement.class, Staff.class}, Void.TYPE);
        } else {
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            String bizAcctLogin = entity.getBizAcctLogin();
            if (bizAcctLogin != null) {
                stmt.bindString(2, bizAcctLogin);
            }
            stmt.bindLong(3, entity.getGender());

            String name = entity.getName();
            if (name != null) {
                stmt.bindString(4, name);
            }
            stmt.bindLong(5, entity.getBizAccId());
            stmt.bindLong(6, entity.getStaffId());
            stmt.bindLong(7, entity.getStatus());
            stmt.bindLong(8, entity.getPoiId());
            stmt.bindLong(9, entity.getTenantId());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0. A NULL _id returns null instead of 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "636e1081027f536bfc75d7f405aa7052", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "636e1081027f536bfc75d7f405aa7052", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 从cursor读取对象
     */
    @Override
    public Staff readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this table's first column sits. With offset 0, name is
        // read from column 3 and tenantId from column 8. Text columns and the id become null when
        // NULL, while the int columns are read directly.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0ef8d9cd97a700bc2a161ab290196bfa", new Class[]{Cursor.class, Integer.TYPE}, Staff.class) ? (Staff) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "0ef8d9cd97a700bc2a161ab290196bfa", new Class[]{Cursor.class, Integer.TYPE}, Staff.class) : new Staff(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bizAcctLogin
                cursor.getInt(offset + 2), // gender
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4), // bizAccId
                cursor.getInt(offset + 5), // staffId
                cursor.getInt(offset + 6), // status
                cursor.getInt(offset + 7), // poiId
                cursor.getInt(offset + 8) // tenantId
        );
    }

    /**
     * 从cursor读取数据到已有对象
     */
    @Override
    public void readEntity(Cursor cursor, Staff entity, int offset) {
        // Fills an existing Staff instead of allocating one, using the same column offsets as the
        // constructing overload.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "a2db2d719292f81b8858148d86319fa7", new Class[]{Cursor.class, Staff.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "a2db2d719292f81b8858148d86319fa7", new Class[]{Cursor.class, Staff.class, Integer.TYPE}, Void.TYPE);
        } else {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setBizAcctLogin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
            entity.setGender(cursor.getInt(offset + 2));
            entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
            entity.setBizAccId(cursor.getInt(offset + 4));
            entity.setStaffId(cursor.getInt(offset + 5));
            entity.setStatus(cursor.getInt(offset + 6));
            entity.setPoiId(cursor.getInt(offset + 7));
            entity.setTenantId(cursor.getInt(offset + 8));
        }
    }

    /**
     * 插入数据之后，返回row id
     */
    @Override
    public final Long updateKeyAfterInsert(Staff entity, long rowId) {
        // rowId is the value SQLite returned for the insert. It is written into the entity so that
        // later getKey and hasKey calls see the stored key.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "418da4b9ca05839564b68d3ef978ded5", new Class[]{Staff.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "418da4b9ca05839564b68d3ef978ded5", new Class[]{Staff.class, Long.TYPE}, Long.class);
        } else {
            // Autoboxed into the Long id. The same value is then returned as the key.
            entity.setId(rowId);
            return rowId;
        }
    }

    @Override
    public Long getKey(Staff entity) {
        // Returns null for a null entity or for one not yet inserted.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "e172edccb70f51f79db0727fd76c28b9", new Class[]{Staff.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "e172edccb70f51f79db0727fd76c28b9", new Class[]{Staff.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Staff entity) {
        // Unlike getKey, this needs a non-null entity, because it calls getId directly. It returns
        // false until updateKeyAfterInsert or a read has set the id.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "a35c273655bf2c3e522e9bd5c3f86c12", new Class[]{Staff.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "a35c273655bf2c3e522e9bd5c3f86c12", new Class[]{Staff.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Always true, and returned without the PatchProxy check.
        return true;
    }

}
