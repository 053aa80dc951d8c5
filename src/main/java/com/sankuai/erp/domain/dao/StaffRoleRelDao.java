/*
 * Stores the links between staff and roles in the STAFF_ROLE_REL table through greenDAO's
 * AbstractDao. Each row holds an autoincrement key plus four required integers: staff, role, poi
 * and tenant ids. It follows the same shape as StaffDao: static schema methods, two bindValues
 * overloads that write in ordinal order, and cursor readers that use offset + ordinal. All methods
 * except the constructors can be handed to PatchProxy.accessDispatch instead of running their own
 * body.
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
 * 角色与员工关系表
 */
public class StaffRoleRelDao extends AbstractDao<StaffRoleRel, Long> {

    /**
     * Shared by all instances and by the static schema methods, which pass null as the dispatch
     * target.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TABLENAME = "STAFF_ROLE_REL";

    /**
     * 角色与员工关系表抽象如表
     */
    public static class Properties {
        /**
         * The ordinals fix the column order for the CREATE statement, the bind indexes (ordinal +
         * 1) and the cursor offsets (offset + ordinal). For example, RoleId has ordinal 2, so it
         * is bound at 3 and read at offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StaffId = new Property(1, int.class, "staffId", false, "STAFF_ID");
        public final static Property RoleId = new Property(2, int.class, "roleId", false, "ROLE_ID");
        public final static Property PoiId = new Property(3, int.class, "poiId", false, "POI_ID");
        public final static Property TenantId = new Property(4, int.class, "tenantId", false, "TENANT_ID");
    }


    public StaffRoleRelDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
        // Runs after super, so the base DAO is already set up whether or not the call is
        // dispatched.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "a4737e1fa37805df7d4b7bd58c2c0e9b", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "a4737e1fa37805df7d4b7bd58c2c0e9b", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * The session-aware constructor, with the same post-super dispatch check as the
     * single-argument one.
     */
    public StaffRoleRelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "2cc8162516512160d7537ccb799300c2", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "2cc8162516512160d7537ccb799300c2", new Class[]{org.greenrobot.greendao.internal.DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * 创建员工角色表
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifExists and ifNotExists are passed to the dispatcher as a Byte, 1 or 0, and the target
        // is null because the method is static.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1b4ccb52ca98f37d657443008b8cd5f3", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1b4ccb52ca98f37d657443008b8cd5f3", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // An empty constraint makes the CREATE fail if the table already exists.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            db.execSQL("CREATE TABLE " + constraint + "\"STAFF_ROLE_REL\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"STAFF_ID\" INTEGER NOT NULL ," + // 1: staffId
                    "\"ROLE_ID\" INTEGER NOT NULL ," + // 2: roleId
                    "\"POI_ID\" INTEGER NOT NULL ," + // 3: poiId
                    "\"TENANT_ID\" INTEGER NOT NULL );"); // 4: tenantId
        }
    }

    /**
     * 删除员工角色表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c213938b8650561337c9397b1a15c03d", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c213938b8650561337c9397b1a15c03d", new Class[]{org.greenrobot.greendao.database.Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Without IF EXISTS, the drop fails when the table is missing.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAFF_ROLE_REL\"";
            db.execSQL(sql);
        }
    }

    /**
     * 绑定参数值
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, StaffRoleRel entity) {
        // Only the key can be left unbound. Every other field is a primitive int mapped to a NOT
        // NULL column.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ec04b32e46263028697d4ff775b005a3", new Class[]{DatabaseStatement.class, StaffRoleRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ec04b32e46263028697d4ff775b005a3", new Class[]{DatabaseStatement.class, StaffRoleRel.class}, Void.TYPE);
        } else {
            // Clearing first keeps a reused statement from carrying over the previous row's id
            // when the current id is null.
            stmt.clearBindings();

            // A null id leaves parameter 1 as NULL, so SQLite assigns the AUTOINCREMENT key on
            // insert.
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id.longValue());
            }
            // Parameter indexes start at 1, so staffId, with ordinal 1, goes to index 2.
            stmt.bindLong(2, entity.getStaffId());
            stmt.bindLong(3, entity.getRoleId());
            stmt.bindLong(4, entity.getPoiId());
            stmt.bindLong(5, entity.getTenantId());
        }
    }

    /**
     * 绑定参数值
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, StaffRoleRel entity) {
        // Must bind in exactly the same order as the DatabaseStatement overload.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "072269fa6f87af201bd42884bc3bebdc", new Class[]{SQLiteStatement.class, StaffRoleRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "072269fa6f87af201bd42884bc3bebdc", new Class[]{SQLiteStatement.class, StaffRoleRel.class}, Void.TYPE);
        } else {
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }
            stmt.bindLong(2, entity.getStaffId());
            stmt.bindLong(3, entity.getRoleId());
            stmt.bindLong(4, entity.getPoiId());
            stmt.bindLong(5, entity.getTenantId());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than 0.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "505e34cec87710a0876839c00199a0d3", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "505e34cec87710a0876839c00199a0d3", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 从cursor中解析一行数据
     */
    @Override
    public StaffRoleRel readEntity(Cursor cursor, int offset) {
        // Builds a new relation from columns offset through offset + 4. With offset 0, staffId
        // comes from column 1 and tenantId from column 4.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "491b394767787a0485615fda7bde8d48", new Class[]{Cursor.class, Integer.TYPE}, StaffRoleRel.class) ? (StaffRoleRel) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "491b394767787a0485615fda7bde8d48", new Class[]{Cursor.class, Integer.TYPE}, StaffRoleRel.class) : new StaffRoleRel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // staffId
                cursor.getInt(offset + 2), // roleId
                cursor.getInt(offset + 3), // poiId
                cursor.getInt(offset + 4) // tenantId
        );
    }

    /**
     * 读取cursor游标表，给实体文件赋值
     */
    @Override
    public void readEntity(Cursor cursor, StaffRoleRel entity, int offset) {
        // Overwrites every field of the given entity from the current row, including the id.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "5f847c0e238a2410852b7db9de1cfe90", new Class[]{Cursor.class, StaffRoleRel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "5f847c0e238a2410852b7db9de1cfe90", new Class[]{Cursor.class, StaffRoleRel.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The id keeps NULL as null. The four int columns are read directly because the schema
            // forbids NULL there.
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setStaffId(cursor.getInt(offset + 1));
            entity.setRoleId(cursor.getInt(offset + 2));
            entity.setPoiId(cursor.getInt(offset + 3));
            entity.setTenantId(cursor.getInt(offset + 4));
        }
    }

    /**
     * 返回row id
     */
    @Override
    public final Long updateKeyAfterInsert(StaffRoleRel entity, long rowId) {
        // Stores the SQLite rowId of the new row as the entity's id and returns it as the key.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "88adc82a1a7c44220d59b380f7c6a775", new Class[]{StaffRoleRel.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "88adc82a1a7c44220d59b380f7c6a775", new Class[]{StaffRoleRel.class, Long.TYPE}, Long.class);
        } else {
            // After this, hasKey returns true for the entity.
            entity.setId(rowId);
            return rowId;
        }
    }

    @Override
    public Long getKey(StaffRoleRel entity) {
        // Tolerates a null entity and returns null for it, as well as for a row that has not been
        // inserted.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "da76fd784afc85e9525abd1200f83996", new Class[]{StaffRoleRel.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "da76fd784afc85e9525abd1200f83996", new Class[]{StaffRoleRel.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StaffRoleRel entity) {
        // Needs a non-null entity. It is true only once an id is set.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "7a636f7abbfc96290c093615b040fc3e", new Class[]{StaffRoleRel.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "7a636f7abbfc96290c093615b040fc3e", new Class[]{StaffRoleRel.class}, Boolean.TYPE)).booleanValue() : entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Fixed true, with no PatchProxy routing.
        return true;
    }

}
