/*
 * Maps CrmCampaigns objects to rows of the CRM_CAMPAIGNS SQLite table for greenDAO's AbstractDao,
 * with a Long key held in the "_id" column. createTable and dropTable issue the schema DDL.
 * bindValues writes an entity into a prepared statement by 1-based parameter index, while readKey
 * and both readEntity forms read a row back by 0-based column position plus an offset. The column
 * order in createTable, the Properties ordinals, the bind indexes and the cursor offsets must stay
 * in step, so adding or reordering a field means changing all of them together. Most methods first
 * ask PatchProxy whether a redirect is installed and, if so, use accessDispatch in place of their
 * own body.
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
 * DAO for table "CRM_CAMPAIGNS".
 */
public class CrmCampaignsDao extends AbstractDao<CrmCampaigns, Long> {

    /**
     * Static hook that PatchProxy consults on each guarded call here, passed along with a fixed
     * per-method string and the argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TABLENAME = "CRM_CAMPAIGNS";

    /**
     * Properties of entity CrmCampaigns.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the column's position in createTable and its cursor offset in readEntity,
         * and is one less than its bind index. Only Id is flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public final static Property CanUseAsset = new Property(2, boolean.class, "canUseAsset", false, "CAN_USE_ASSET");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Detail = new Property(6, String.class, "detail", false, "DETAIL");
        public final static Property Value = new Property(7, String.class, "value", false, "VALUE");
        public final static Property Reduce = new Property(8, int.class, "reduce", false, "REDUCE");
    }


    /**
     * super(config) runs before the patch check, so AbstractDao is set up whatever the check
     * returns.
     */
    public CrmCampaignsDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "f39c3b1e1af1fde9be0ff3de267101e2", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "f39c3b1e1af1fde9be0ff3de267101e2", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public CrmCampaignsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "ddc8749709bf70b70a47387263e0165f", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "ddc8749709bf70b70a47387263e0165f", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte 1 or 0 in the argument array; when a patch handles the
        // call, no table is created here.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3c5e387bda4daf9746cfe9c78f7c4c3e", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3c5e387bda4daf9746cfe9c78f7c4c3e", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true, calling this on an existing table does nothing; with false,
        // creating the table a second time makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is double-quoted, which lets the DESC column share its name with the
        // SQL keyword. Only the three primitive-backed columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CRM_CAMPAIGNS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" TEXT," + // 1: orderId
                "\"CAN_USE_ASSET\" INTEGER NOT NULL ," + // 2: canUseAsset
                "\"NAME\" TEXT," + // 3: name
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"DESC\" TEXT," + // 5: desc
                "\"DETAIL\" TEXT," + // 6: detail
                "\"VALUE\" TEXT," + // 7: value
                "\"REDUCE\" INTEGER NOT NULL );"); // 8: reduce
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1c4b70012c18d64f8e0285d1fa0cf067", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1c4b70012c18d64f8e0285d1fa0cf067", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRM_CAMPAIGNS\"";
        db.execSQL(sql);
    }

    /**
     * Binds all nine columns in createTable order with bind index equal to property ordinal plus
     * one, so reduce (ordinal 8) goes to index 9.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CrmCampaigns entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e1a39a61e329b5cfa19c7162dd61d758", new Class[]{DatabaseStatement.class, CrmCampaigns.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e1a39a61e329b5cfa19c7162dd61d758", new Class[]{DatabaseStatement.class, CrmCampaigns.class}, Void.TYPE);
            return;
        }
        // Null fields below are skipped rather than bound, so clearing first makes each skipped
        // parameter NULL instead of a value left from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, and SQLite then assigns the next rowid to this INTEGER PRIMARY KEY
        // column on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        // true is stored as 1 and false as 0, the inverse of the getShort(...) != 0 read in
        // readEntity.
        stmt.bindLong(3, entity.getCanUseAsset() ? 1L : 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // type and reduce are primitive ints, so they are bound unconditionally, matching their
        // NOT NULL columns.
        stmt.bindLong(5, entity.getType());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(8, value);
        }
        stmt.bindLong(9, entity.getReduce());
    }

    /**
     * Same binding as the DatabaseStatement form but for a raw SQLiteStatement; the two must stay
     * identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CrmCampaigns entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e98099bd999a83f631ac00635aaf8799", new Class[]{SQLiteStatement.class, CrmCampaigns.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e98099bd999a83f631ac00635aaf8799", new Class[]{SQLiteStatement.class, CrmCampaigns.class}, Void.TYPE);
            return;
        }
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindString(2, orderId);
        }
        stmt.bindLong(3, entity.getCanUseAsset() ? 1L : 0L);

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getType());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(8, value);
        }
        stmt.bindLong(9, entity.getReduce());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column: at offset 0 it reads column 0, and at offset 3 it
        // reads column 3. A NULL column gives a null key.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "f08bafa3d57495229ea99e46bca9480c", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "f08bafa3d57495229ea99e46bca9480c", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CrmCampaigns readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a3ee77ed1228771caacfd500b1de6609", new Class[]{Cursor.class, Integer.TYPE}, CrmCampaigns.class)) {
            return (CrmCampaigns) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a3ee77ed1228771caacfd500b1de6609", new Class[]{Cursor.class, Integer.TYPE}, CrmCampaigns.class);
        }
        // Nullable columns are checked with isNull first so that NULL becomes null. canUseAsset
        // treats any nonzero value as true, so a stored 2 also reads as true.
        CrmCampaigns entity = new CrmCampaigns( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderId
                cursor.getShort(offset + 2) != 0, // canUseAsset
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // detail
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // value
                cursor.getInt(offset + 8) // reduce
        );
        return entity;
    }

    /**
     * Refills an existing entity in place with the same column mapping as the constructor form,
     * overwriting all nine fields.
     */
    @Override
    public void readEntity(Cursor cursor, CrmCampaigns entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "b83cffaac167784eb0288f4cd162224a", new Class[]{Cursor.class, CrmCampaigns.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "b83cffaac167784eb0288f4cd162224a", new Class[]{Cursor.class, CrmCampaigns.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCanUseAsset(cursor.getShort(offset + 2) != 0);
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setValue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReduce(cursor.getInt(offset + 8));
    }

    /**
     * _id is an INTEGER PRIMARY KEY, so the insert's rowid is the key itself: an entity inserted
     * with a null id that gets rowid 42 has its id set to 42, and 42 is returned.
     */
    @Override
    public final Long updateKeyAfterInsert(CrmCampaigns entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "d024f301dd20fb939d22017634c7e600", new Class[]{CrmCampaigns.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "d024f301dd20fb939d22017634c7e600", new Class[]{CrmCampaigns.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CrmCampaigns entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "004b5489d2913da05a157df4814c43f8", new Class[]{CrmCampaigns.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "004b5489d2913da05a157df4814c43f8", new Class[]{CrmCampaigns.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CrmCampaigns entity) {
        // An entity counts as keyed only when its id is non-null, for example after
        // updateKeyAfterInsert has set it.
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "a03e89712542ceece933606402c32cf3", new Class[]{CrmCampaigns.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "a03e89712542ceece933606402c32cf3", new Class[]{CrmCampaigns.class}, Boolean.TYPE)).booleanValue();
        }
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
