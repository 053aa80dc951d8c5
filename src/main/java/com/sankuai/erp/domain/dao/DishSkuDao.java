/*
 * Maps DishSku objects to rows of the DISH_SKU SQLite table for greenDAO's AbstractDao. The
 * Properties ordinals fix the order of 17 columns. createTable creates the columns in that order,
 * bindValues writes an entity's fields into statement positions 1 to 17, and readKey and both
 * readEntity methods read them back from a cursor starting at a caller-given offset, so all of
 * these must keep the same order. On insert a null id is left unbound so the database assigns one,
 * and updateKeyAfterInsert stores that row id on the entity. Each method except isEntityUpdateable
 * first asks PatchProxy whether a replacement is registered under the shared static
 * changeQuickRedirect.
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
 * The key type Long matches the Id property, the only one flagged as primary key, which getKey,
 * readKey and updateKeyAfterInsert all read or write.
 */
public class DishSkuDao extends AbstractDao<DishSku, Long> {
    /**
     * Shared by every PatchProxy check in the class. The normal method bodies run whenever
     * PatchProxy.isSupport returns false for it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the same name that createTable and dropTable write literally into their SQL, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "DISH_SKU";

    /**
     * Properties of entity DishSku, mapping its fields to column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal equals the column's position in createTable and its cursor offset, and is one
         * less than its bind index in bindValues.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SkuId = new Property(1, Integer.class, "skuId", false, "SKU_ID");
        public static final Property SpuId = new Property(2, Integer.class, "spuId", false, "SPU_ID");
        public static final Property MenuId = new Property(3, Integer.class, "menuId", false, "MENU_ID");
        /**
         * String properties map to TEXT columns and are written with bindString and read with
         * getString. The Integer and Long ones use INTEGER columns.
         */
        public static final Property No = new Property(4, String.class, "no", false, "NO");
        public static final Property Specs = new Property(5, String.class, "specs", false, "SPECS");
        public static final Property Price = new Property(6, Integer.class, "price", false, "PRICE");
        public static final Property MemberPrice = new Property(7, Integer.class, "memberPrice", false, "MEMBER_PRICE");
        public static final Property PackingBoxNum = new Property(8, Integer.class, "packingBoxNum", false, "PACKING_BOX_NUM");
        public static final Property PackingBoxPrice = new Property(9, Integer.class, "packingBoxPrice", false, "PACKING_BOX_PRICE");
        /**
         * The column is named DESC, which is also an SQL keyword. createTable wraps every column
         * name in double quotes, so the name still parses.
         */
        public static final Property Desc = new Property(10, String.class, "desc", false, "DESC");
        public static final Property Stock = new Property(11, Integer.class, "stock", false, "STOCK");
        public static final Property Status = new Property(12, Integer.class, "status", false, "STATUS");
        /**
         * Both time properties use Long rather than Integer, so they are bound with bindLong from
         * a Long and read back with getLong instead of getInt.
         */
        public static final Property CreatedTime = new Property(13, Long.class, "createdTime", false, "CREATED_TIME");
        public static final Property ModifyTime = new Property(14, Long.class, "modifyTime", false, "MODIFY_TIME");
        public static final Property TenantId = new Property(15, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property PoiId = new Property(16, Integer.class, "poiId", false, "POI_ID");
    }


    /**
     * Builds the DAO without a DaoSession. After super, the patch hook may dispatch, but the
     * constructor has no further body to skip.
     */
    public DishSkuDao(DaoConfig config) {
        super(config);
    	if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "074a499eb1e0941c4d8ce2038d6da525", new Class[]{DaoConfig.class}, Void.TYPE)) {
        	PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "074a499eb1e0941c4d8ce2038d6da525", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Same as the one-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public DishSkuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "76119b7281837a0bad8b426a0342b7a3", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
        	PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "76119b7281837a0bad8b426a0342b7a3", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Static methods pass null as the instance and true as the static flag. The boolean
        // argument is boxed as a Byte of 1 or 0 to describe the call to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b081667cc5526eb1182643a7b56efb79", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b081667cc5526eb1182643a7b56efb79", new Class[]{Database.class, boolean.class}, Void.TYPE);
			return;
        }
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "DISH_SKU" (", so
        // calling it when the table already exists is not an error. With false, SQLite raises an
        // error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes SQLite pick a
        // new row id. The other 16 columns carry no NOT NULL constraint and accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DISH_SKU\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SKU_ID\" INTEGER," + // 1: skuId
                "\"SPU_ID\" INTEGER," + // 2: spuId
                "\"MENU_ID\" INTEGER," + // 3: menuId
                "\"NO\" TEXT," + // 4: no
                "\"SPECS\" TEXT," + // 5: specs
                "\"PRICE\" INTEGER," + // 6: price
                "\"MEMBER_PRICE\" INTEGER," + // 7: memberPrice
                "\"PACKING_BOX_NUM\" INTEGER," + // 8: packingBoxNum
                "\"PACKING_BOX_PRICE\" INTEGER," + // 9: packingBoxPrice
                "\"DESC\" TEXT," + // 10: desc
                "\"STOCK\" INTEGER," + // 11: stock
                "\"STATUS\" INTEGER," + // 12: status
                "\"CREATED_TIME\" INTEGER," + // 13: createdTime
                "\"MODIFY_TIME\" INTEGER," + // 14: modifyTime
                "\"TENANT_ID\" INTEGER," + // 15: tenantId
                "\"POI_ID\" INTEGER);"); // 16: poiId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1c2d143fe0ebb16d7cb6484eb1c73fd2", new Class[]{Database.class, boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1c2d143fe0ebb16d7cb6484eb1c73fd2", new Class[]{Database.class, boolean.class}, Void.TYPE);
			return;
        }
        // For ifExists true this yields DROP TABLE IF EXISTS "DISH_SKU"; for false it is DROP
        // TABLE "DISH_SKU", which fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISH_SKU\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DishSku entity) {
        // Fills a greenDAO DatabaseStatement whose placeholders follow the Properties order. When
        // a patch is registered, it replaces the whole binding and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "25fa2a2f15cfd25a5ded92413e3aa9d8", new Class[]{DatabaseStatement.class, DishSku.class}, Void.TYPE)) {
        	PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "25fa2a2f15cfd25a5ded92413e3aa9d8", new Class[]{DatabaseStatement.class, DishSku.class}, Void.TYPE);
        	return;	
        }
    	// A statement may be reused for several entities. Clearing first makes every field skipped
    	// below as null bind as SQL NULL instead of keeping the previous entity's value.
    	stmt.clearBindings();
 
        // Position 1 is _id. When the id is null nothing is bound, the column receives NULL, and
        // SQLite generates the key that updateKeyAfterInsert later copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindLong(2, skuId);
        }
 
        Integer spuId = entity.getSpuId();
        if (spuId != null) {
            stmt.bindLong(3, spuId);
        }
 
        Integer menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindLong(4, menuId);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(5, no);
        }
 
        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(6, specs);
        }
 
        // Each bind index is the property ordinal plus one, since statement parameters start at 1.
        // Price has ordinal 6, so it goes to position 7.
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(7, price);
        }
 
        Integer memberPrice = entity.getMemberPrice();
        if (memberPrice != null) {
            stmt.bindLong(8, memberPrice);
        }
 
        Integer packingBoxNum = entity.getPackingBoxNum();
        if (packingBoxNum != null) {
            stmt.bindLong(9, packingBoxNum);
        }
 
        Integer packingBoxPrice = entity.getPackingBoxPrice();
        if (packingBoxPrice != null) {
            stmt.bindLong(10, packingBoxPrice);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }
 
        Integer stock = entity.getStock();
        if (stock != null) {
            stmt.bindLong(12, stock);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
 
        // createdTime and modifyTime are already Long, so they bind without widening, while the
        // Integer fields above are widened to long by bindLong.
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(14, createdTime);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(15, modifyTime);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(16, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(17, poiId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DishSku entity) {
        // Same mapping as the DatabaseStatement overload, but for an Android SQLiteStatement. Any
        // column added or reordered must change both overloads identically.
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "257706e3457b579e719abebc53b4c9e1", new Class[]{SQLiteStatement.class, DishSku.class}, Void.TYPE)) {
        	PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "257706e3457b579e719abebc53b4c9e1", new Class[]{SQLiteStatement.class, DishSku.class}, Void.TYPE);
        	return;
        }
        // Clears leftover values from earlier use of the statement for the same reason as the
        // other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer skuId = entity.getSkuId();
        if (skuId != null) {
            stmt.bindLong(2, skuId);
        }
 
        Integer spuId = entity.getSpuId();
        if (spuId != null) {
            stmt.bindLong(3, spuId);
        }
 
        Integer menuId = entity.getMenuId();
        if (menuId != null) {
            stmt.bindLong(4, menuId);
        }
 
        String no = entity.getNo();
        if (no != null) {
            stmt.bindString(5, no);
        }
 
        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(6, specs);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(7, price);
        }
 
        Integer memberPrice = entity.getMemberPrice();
        if (memberPrice != null) {
            stmt.bindLong(8, memberPrice);
        }
 
        Integer packingBoxNum = entity.getPackingBoxNum();
        if (packingBoxNum != null) {
            stmt.bindLong(9, packingBoxNum);
        }
 
        Integer packingBoxPrice = entity.getPackingBoxPrice();
        if (packingBoxPrice != null) {
            stmt.bindLong(10, packingBoxPrice);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }
 
        Integer stock = entity.getStock();
        if (stock != null) {
            stmt.bindLong(12, stock);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
 
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(14, createdTime);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(15, modifyTime);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(16, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(17, poiId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
    	// Reads only the key column at offset plus 0 and returns null when it is NULL. A query
    	// that places this table's columns after others passes a non-zero offset.
    	return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "99ee34dcb3afdb4b6564013740dc796e", new Class[]{Cursor.class, int.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "99ee34dcb3afdb4b6564013740dc796e", new Class[]{Cursor.class, int.class}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public DishSku readEntity(Cursor cursor, int offset) {
    	// Builds a new DishSku from 17 consecutive cursor columns starting at offset. The
    	// constructor arguments follow the Properties ordinals, and each NULL column becomes a
    	// null field. For example, with offset 0, column 6 becomes price.
    	return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "518278d9b168e0b0c4b13503746c37fb", new Class[]{Cursor.class, int.class}, DishSku.class) ? (DishSku) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "518278d9b168e0b0c4b13503746c37fb", new Class[]{Cursor.class, int.class}, DishSku.class) : new DishSku(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // skuId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // spuId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // menuId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // no
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // specs
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // price
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // memberPrice
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // packingBoxNum
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // packingBoxPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // desc
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // stock
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createdTime
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // modifyTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // tenantId
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16) // poiId
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DishSku entity, int offset) {
        // Refills an existing entity from the same column layout as the constructor path. Every
        // field is overwritten, so a NULL column sets that field back to null.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "574ec4a32690ec8dad3a0b3a1bef3cbc", new Class[]{Cursor.class, DishSku.class, int.class}, Void.TYPE)) {
        	PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "574ec4a32690ec8dad3a0b3a1bef3cbc", new Class[]{Cursor.class, DishSku.class, int.class}, Void.TYPE);
        	return;	
        }
    	entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSkuId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSpuId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMenuId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpecs(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMemberPrice(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setPackingBoxNum(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setPackingBoxPrice(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStock(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCreatedTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setModifyTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setTenantId(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setPoiId(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(DishSku entity, long rowId) {
    	if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "454baeece70849be3887cae79e9d96ad", new Class[]{DishSku.class, long.class}, Long.class)) {
    		return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "454baeece70849be3887cae79e9d96ad", new Class[]{DishSku.class, long.class}, Long.class);
    	}
    	// Copies the database-assigned row id into the entity and returns it as the key. For
    	// example, an insert that gets row id 42 leaves getId() at 42.
    	entity.setId(rowId);
    	return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DishSku entity) {
    	// Returns null both for a null entity and for one whose id is not yet set.
    	return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "1a78ffbb5c09df51c12998ffc0b9748f", new Class[]{DishSku.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "1a78ffbb5c09df51c12998ffc0b9748f", new Class[]{DishSku.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DishSku entity) {
    	// True exactly when the entity already carries an id, which is the case after a read or
    	// after updateKeyAfterInsert.
    	return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "492a968ad67ef33bb9cba288b9acc771", new Class[]{DishSku.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "492a968ad67ef33bb9cba288b9acc771", new Class[]{DishSku.class}, Boolean.TYPE) : entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
