/*
 * Maps combo-group SKU relation records between the ComboGroupSkuRel entity and the twelve-column
 * COMBO_GROUP_SKU_REL SQLite table for the greenDAO AbstractDao base class. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indices and the 0-based cursor offsets
 * all describe the same column sequence, so a column added or moved must change in all of them
 * together. Writes go through either bindValues overload, reads through readKey and the two
 * readEntity methods, and after an insert updateKeyAfterInsert copies the new row id back into the
 * entity. Every method except isEntityUpdateable first asks PatchProxy whether a replacement
 * exists and, if so, runs that instead of its own body.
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
 * Keyed by the nullable Long id stored in the "_id" column.
 */
public class ComboGroupSkuRelDao extends AbstractDao<ComboGroupSkuRel, Long> {
    /**
     * Shared by every PatchProxy check in the class, including the static createTable and
     * dropTable, which pass null in place of this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Matches the quoted table name in the createTable and dropTable SQL, which repeat it as a
     * literal rather than using this constant.
     */
    public static final String TABLENAME = "COMBO_GROUP_SKU_REL";

    
    /**
     * Each Property holds the ordinal, Java type, entity field name, primary-key flag and column
     * name; the ordinal equals the cursor offset used in readEntity, and the ordinal plus one is
     * the bind index used in bindValues.
     */
    public static class Properties {
        
        /**
         * The only property flagged as primary key; it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        
        public final static Property MenuId = new Property(1, Integer.class, "menuId", false, "MENU_ID");
        
        public final static Property SpuId = new Property(2, Integer.class, "spuId", false, "SPU_ID");
        
        public final static Property GroupId = new Property(3, Integer.class, "groupId", false, "GROUP_ID");
        
        public final static Property SkuId = new Property(4, Integer.class, "skuId", false, "SKU_ID");
        
        public final static Property ComboPrice = new Property(5, Integer.class, "comboPrice", false, "COMBO_PRICE");
        
        /**
         * Ordinal 6, so it is read at cursor offset+6 and bound at index 7; its column name is
         * quoted in the DDL because LIMIT is an SQL keyword.
         */
        public final static Property Limit = new Property(6, Integer.class, "limit", false, "LIMIT");
        
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        
        /**
         * Timestamps are Long and read with getLong, unlike the Integer columns read with getInt.
         */
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
        
        public final static Property ModifyTime = new Property(9, Long.class, "modifyTime", false, "MODIFY_TIME");
        
        public final static Property TenantId = new Property(10, Integer.class, "tenantId", false, "TENANT_ID");
        
        public final static Property PoiId = new Property(11, Integer.class, "poiId", false, "POI_ID");
    }


    /**
     * The superclass constructor runs first in both constructors, so a patch dispatched here can
     * only add work after base setup, not replace it.
     */
    public ComboGroupSkuRelDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "0df2c0167f1601627fc2ea78783f701f", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "0df2c0167f1601627fc2ea78783f701f", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    public ComboGroupSkuRelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "30992ac8779fd596e440877fdd210601", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "30992ac8779fd596e440877fdd210601", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean argument is boxed as a Byte holding 1 or 0 before it is handed to
        // PatchProxy.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3bed3a7dc458107882a96527742550d3", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3bed3a7dc458107882a96527742550d3", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
            // "COMBO_GROUP_SKU_REL", so an existing table is left alone instead of failing.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Every column is declared INTEGER, including the Long timestamps; "_id" as INTEGER
            // PRIMARY KEY aliases SQLite's rowid, so an insert without an id gets one assigned by
            // SQLite.
            db.execSQL("CREATE TABLE " + constraint + "\"COMBO_GROUP_SKU_REL\" (" + "\"_id\" INTEGER PRIMARY KEY ," + "\"MENU_ID\" INTEGER," + "\"SPU_ID\" INTEGER," + "\"GROUP_ID\" INTEGER," + "\"SKU_ID\" INTEGER," + "\"COMBO_PRICE\" INTEGER," + "\"LIMIT\" INTEGER," + "\"STATUS\" INTEGER," + "\"CREATE_TIME\" INTEGER," + "\"MODIFY_TIME\" INTEGER," + "\"TENANT_ID\" INTEGER," + "\"POI_ID\" INTEGER);");
        }
    }

    
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "86ccc5b07313f06815b4b83808744b89", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "86ccc5b07313f06815b4b83808744b89", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifExists false the statement is plain DROP TABLE and fails if the table is
            // missing.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMBO_GROUP_SKU_REL\"";
            db.execSQL(sql);
        }
    }

    /**
     * Binds the entity into a greenDAO DatabaseStatement; this overload and the SQLiteStatement
     * overload below must keep identical indices and null handling.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ComboGroupSkuRel entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ac7d4cec3563702cf807bd1bfb021fa7", new Class[]{DatabaseStatement.class, ComboGroupSkuRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ac7d4cec3563702cf807bd1bfb021fa7", new Class[]{DatabaseStatement.class, ComboGroupSkuRel.class}, Void.TYPE);
        } else {
            // Statements are reused between entities and bindings persist until cleared, so
            // without this a field that is null now would keep the previous entity's value instead
            // of being written as NULL.
            stmt.clearBindings();
            
            // A null field is skipped rather than bound, leaving that parameter NULL after
            // clearBindings; for a null id SQLite then assigns the row id on insert.
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }
            
            // Integer fields are widened to long for bindLong, which loses no value.
            Integer menuId = entity.getMenuId();
            if (menuId != null) {
                stmt.bindLong(2, (long) menuId);
            }
            
            Integer spuId = entity.getSpuId();
            if (spuId != null) {
                stmt.bindLong(3, (long) spuId);
            }
            
            Integer groupId = entity.getGroupId();
            if (groupId != null) {
                stmt.bindLong(4, (long) groupId);
            }
            
            Integer skuId = entity.getSkuId();
            if (skuId != null) {
                stmt.bindLong(5, (long) skuId);
            }
            
            Integer comboPrice = entity.getComboPrice();
            if (comboPrice != null) {
                stmt.bindLong(6, (long) comboPrice);
            }
            
            Integer limit = entity.getLimit();
            if (limit != null) {
                stmt.bindLong(7, (long) limit);
            }
            
            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(8, (long) status);
            }
            
            // Long fields bind directly; a null check still precedes each one because unboxing
            // null would throw.
            Long createTime = entity.getCreateTime();
            if (createTime != null) {
                stmt.bindLong(9, createTime);
            }
            
            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(10, modifyTime);
            }
            
            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(11, (long) tenantId);
            }
            
            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(12, (long) poiId);
            }
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; index 1 is
     * id, index 12 is poiId.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ComboGroupSkuRel entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "89805c0c6e11ada1068d66634687b6d4", new Class[]{SQLiteStatement.class, ComboGroupSkuRel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "89805c0c6e11ada1068d66634687b6d4", new Class[]{SQLiteStatement.class, ComboGroupSkuRel.class}, Void.TYPE);
        } else {
            // Cleared for the same reason as in the other overload, so a skipped null field
            // becomes NULL and not a stale value.
            stmt.clearBindings();
            
            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }
            
            Integer menuId = entity.getMenuId();
            if (menuId != null) {
                stmt.bindLong(2, (long) menuId);
            }
            
            Integer spuId = entity.getSpuId();
            if (spuId != null) {
                stmt.bindLong(3, (long) spuId);
            }
            
            Integer groupId = entity.getGroupId();
            if (groupId != null) {
                stmt.bindLong(4, (long) groupId);
            }
            
            Integer skuId = entity.getSkuId();
            if (skuId != null) {
                stmt.bindLong(5, (long) skuId);
            }
            
            Integer comboPrice = entity.getComboPrice();
            if (comboPrice != null) {
                stmt.bindLong(6, (long) comboPrice);
            }
            
            Integer limit = entity.getLimit();
            if (limit != null) {
                stmt.bindLong(7, (long) limit);
            }
            
            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(8, (long) status);
            }
            
            Long createTime = entity.getCreateTime();
            if (createTime != null) {
                stmt.bindLong(9, createTime);
            }
            
            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(10, modifyTime);
            }
            
            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(11, (long) tenantId);
            }
            
            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(12, (long) poiId);
            }
        }
    }


    /**
     * Reads only the key column at offset+0 and returns null for a NULL column instead of the 0
     * that getLong would give.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "92bec9deb5c7cf9966a79c52bf62e766", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "92bec9deb5c7cf9966a79c52bf62e766", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * Builds a new entity from the twelve columns starting at offset; with offset 3 the id comes
     * from cursor column 3 and poiId from column 14, which lets the row sit after other columns in
     * a joined result.
     */
    @Override
    public ComboGroupSkuRel readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "4f9a47c58fcdc5d4df2220148e8d2922", new Class[]{Cursor.class, Integer.TYPE}, ComboGroupSkuRel.class)) {
            return (ComboGroupSkuRel) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "4f9a47c58fcdc5d4df2220148e8d2922", new Class[]{Cursor.class, Integer.TYPE}, ComboGroupSkuRel.class);
        }
        // Constructor argument order must follow the column order, since all arguments but the
        // timestamps share the Integer type and a swap would still compile.
        ComboGroupSkuRel entity = new ComboGroupSkuRel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // menuId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // spuId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // groupId
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // skuId
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // comboPrice
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // limit
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createTime
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // modifyTime
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // tenantId
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // poiId
        );
        return entity;
    }
     
    /**
     * Fills an existing entity from the cursor instead of allocating one, using the same offsets
     * and NULL-to-null mapping as the other readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, ComboGroupSkuRel entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "ab84771b97dea2296634f811b0ef6189", new Class[]{Cursor.class, ComboGroupSkuRel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "ab84771b97dea2296634f811b0ef6189", new Class[]{Cursor.class, ComboGroupSkuRel.class, Integer.TYPE}, Void.TYPE);
        } else {
            // Every setter receives null for a NULL column, so earlier values in the entity are
            // overwritten rather than kept.
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setMenuId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
            entity.setSpuId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
            entity.setGroupId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
            entity.setSkuId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
            entity.setComboPrice(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
            entity.setLimit(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
            entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
            entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
            entity.setModifyTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
            entity.setTenantId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
            entity.setPoiId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        }
    }
    
    /**
     * Called after an insert with the row id SQLite returned; because "_id" aliases the rowid,
     * that value is the new primary key.
     */
    @Override
    public final Long updateKeyAfterInsert(ComboGroupSkuRel entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "f6790ed8ba79628d72508d74e0e8165c", new Class[]{ComboGroupSkuRel.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "f6790ed8ba79628d72508d74e0e8165c", new Class[]{ComboGroupSkuRel.class, Long.TYPE}, Long.class);
        } else {
            // Stores the key in the entity so later updates and deletes through this DAO can
            // locate the row; the same value is returned as the key.
            entity.setId(rowId);
            return rowId;
        }
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id has not yet been set.
     */
    @Override
    public Long getKey(ComboGroupSkuRel entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "e5369d2d831b86a1a56ebc28404a2534", new Class[]{ComboGroupSkuRel.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "e5369d2d831b86a1a56ebc28404a2534", new Class[]{ComboGroupSkuRel.class}, Long.class);
        }
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries an id, which distinguishes a not-yet-inserted
     * entity from a stored one.
     */
    @Override
    public boolean hasKey(ComboGroupSkuRel entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "98d79e43ac7dfacdfeb96456d647d3fa", new Class[]{ComboGroupSkuRel.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "98d79e43ac7dfacdfeb96456d647d3fa", new Class[]{ComboGroupSkuRel.class}, Boolean.TYPE);
        }
        return entity.getId() != null;
    }

    /**
     * Returns a constant true with no PatchProxy check, unlike every other override in this class.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
