/*
 * Maps Tables entities to rows of the SQLite table TABLES through greenDAO's AbstractDao, keyed by
 * the Long localId stored in the _id column. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's 23 fields into a statement, and the two readEntity
 * methods turn a cursor row back into fields. The same column order is hard-wired into Properties,
 * the CREATE TABLE text, the binding indexes and the cursor offsets, so all four must change
 * together. Every method except isEntityUpdateable first asks PatchProxy, using the shared static
 * changeQuickRedirect field, whether to dispatch; if so, it runs PatchProxy.accessDispatch instead
 * of its own body.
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
 * DAO for table "TABLES".
 */
public class TablesDao extends AbstractDao<Tables, Long> {

    /**
     * Static, so one value is shared by every instance and by the static methods. Each PatchProxy
     * check below receives it, together with a per-method string and the argument and return
     * types, when deciding whether to dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Matches the table name written literally in the CREATE, DROP and index statements below;
     * those statements do not read this constant, so renaming the table means editing them as
     * well.
     */
    public static final String TABLENAME = "TABLES";

    /**
     * Properties of entity Tables, referencing their column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 22 give each column's position. readEntity reads column offset + ordinal
         * and bindValues binds parameter ordinal + 1, so Rank (ordinal 22) is bound as parameter
         * 23. LocalId is the only property flagged as primary key, and it maps to the _id column.
         */
        public final static Property LocalId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property TableId = new Property(1, Integer.class, "tableId", false, "TABLE_ID");
        public final static Property No = new Property(2, Integer.class, "no", false, "NO");
        public final static Property Seats = new Property(3, Integer.class, "seats", false, "SEATS");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property PoiId = new Property(5, Integer.class, "poiId", false, "POI_ID");
        public final static Property AreaId = new Property(6, Integer.class, "areaId", false, "AREA_ID");
        public final static Property TenantId = new Property(7, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property CreatedTime = new Property(8, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(9, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property ModifyType = new Property(10, Long.class, "modifyType", false, "MODIFY_TYPE");
        public final static Property Creator = new Property(11, Integer.class, "creator", false, "CREATOR");
        public final static Property Modifier = new Property(12, Integer.class, "modifier", false, "MODIFIER");
        public final static Property Deleted = new Property(13, Integer.class, "deleted", false, "DELETED");
        public final static Property Status = new Property(14, Integer.class, "status", false, "STATUS");
        public final static Property VirtualNum = new Property(15, Integer.class, "virtualNum", false, "VIRTUAL_NUM");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back with getShort(...) != 0. A
         * NULL column stays null, so these fields have three states: true, false and unset.
         */
        public final static Property IsOpening = new Property(16, Boolean.class, "isOpening", false, "IS_OPENING");
        public final static Property CurrentOrderId = new Property(17, String.class, "currentOrderId", false, "CURRENT_ORDER_ID");
        public final static Property IsSelected = new Property(18, Boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property CustomerCount = new Property(19, Integer.class, "customerCount", false, "CUSTOMER_COUNT");
        public final static Property AreaName = new Property(20, String.class, "areaName", false, "AREA_NAME");
        public final static Property IsApart = new Property(21, Boolean.class, "isApart", false, "IS_APART");
        public final static Property Rank = new Property(22, Integer.class, "rank", false, "RANK");
    }


    /**
     * super runs before the PatchProxy check, so the base class is always set up with the config.
     * Unlike the methods below, a dispatch here does not return early, because the constructor
     * body has nothing after the check.
     */
    public TablesDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "77de7e0d2cd6cf2fc580f464b6f68c2e", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "77de7e0d2cd6cf2fc580f464b6f68c2e", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Same as the single-argument constructor, but also passes the DaoSession to the base class
     * before the PatchProxy check.
     */
    public TablesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "deb09fb3d87d8e10f849fe2bd5241efb", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "deb09fb3d87d8e10f849fe2bd5241efb", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the declared
        // parameter type stays Boolean.TYPE. A dispatched call returns without executing any SQL.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bd0184ffe3561bc3bb109bce2baf6c70", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bd0184ffe3561bc3bb109bce2baf6c70", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // One flag controls both statements. With ifNotExists true, both CREATE TABLE and CREATE
        // INDEX get "IF NOT EXISTS ", so calling this again on an existing schema does not fail.
        // With false, a repeat call makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. Declaring _id as INTEGER PRIMARY
        // KEY AUTOINCREMENT makes SQLite assign the row id when none is bound, and AUTOINCREMENT
        // keeps the ids of deleted rows from being reused. Boolean fields use INTEGER columns
        // because SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localId
                "\"TABLE_ID\" INTEGER," + // 1: tableId
                "\"NO\" INTEGER," + // 2: no
                "\"SEATS\" INTEGER," + // 3: seats
                "\"NAME\" TEXT," + // 4: name
                "\"POI_ID\" INTEGER," + // 5: poiId
                "\"AREA_ID\" INTEGER," + // 6: areaId
                "\"TENANT_ID\" INTEGER," + // 7: tenantId
                "\"CREATED_TIME\" INTEGER," + // 8: createdTime
                "\"MODIFY_TIME\" INTEGER," + // 9: modifyTime
                "\"MODIFY_TYPE\" INTEGER," + // 10: modifyType
                "\"CREATOR\" INTEGER," + // 11: creator
                "\"MODIFIER\" INTEGER," + // 12: modifier
                "\"DELETED\" INTEGER," + // 13: deleted
                "\"STATUS\" INTEGER," + // 14: status
                "\"VIRTUAL_NUM\" INTEGER," + // 15: virtualNum
                "\"IS_OPENING\" INTEGER," + // 16: isOpening
                "\"CURRENT_ORDER_ID\" TEXT," + // 17: currentOrderId
                "\"IS_SELECTED\" INTEGER," + // 18: isSelected
                "\"CUSTOMER_COUNT\" INTEGER," + // 19: customerCount
                "\"AREA_NAME\" TEXT," + // 20: areaName
                "\"IS_APART\" INTEGER," + // 21: isApart
                "\"RANK\" INTEGER);"); // 22: rank
        // Runs after the table exists, since the index refers to it. The index is not unique, so
        // rows with duplicate TABLE_ID values are accepted.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TABLES_TABLE_ID ON TABLES (\"TABLE_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // A dispatched call returns without dropping anything.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ff2fc44a0d18e92883b84b10d5464f60", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ff2fc44a0d18e92883b84b10d5464f60", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example, ifExists true gives DROP TABLE IF EXISTS "TABLES", which does nothing when
        // the table is absent; with false, a missing table makes execSQL throw. SQLite drops
        // IDX_TABLES_TABLE_ID along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLES\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement for one entity through greenDAO's Database wrapper. Its index-to-field
     * mapping must stay identical to the SQLiteStatement overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Tables entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ecf6d5af6aa02a062eb5d3249db805ad", new Class[]{DatabaseStatement.class, Tables.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "ecf6d5af6aa02a062eb5d3249db805ad", new Class[]{DatabaseStatement.class, Tables.class}, Void.TYPE);
            return;
        }
        // Statements are reused across entities. Clearing first means a null field below leaves
        // its parameter NULL, instead of keeping the value bound for the previous entity.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        // A null localId stays unbound, so on insert _id receives NULL and SQLite picks the next
        // row id. updateKeyAfterInsert then writes that id back into the entity.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        Integer tableId = entity.getTableId();
        if (tableId != null) {
            // Integer values are widened to long for bindLong, and SQLite stores them in the
            // INTEGER column. Each index is the field's Properties ordinal plus one.
            stmt.bindLong(2, tableId);
        }

        Integer no = entity.getNo();
        if (no != null) {
            stmt.bindLong(3, no);
        }

        Integer seats = entity.getSeats();
        if (seats != null) {
            stmt.bindLong(4, seats);
        }

        String name = entity.getName();
        if (name != null) {
            // Strings go in with bindString as TEXT. An empty string is bound as is and read back
            // as empty, not as null.
            stmt.bindString(5, name);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(6, poiId);
        }

        Integer areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(7, areaId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(8, tenantId);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(9, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(10, modifyTime);
        }

        Long modifyType = entity.getModifyType();
        if (modifyType != null) {
            // modifyType is a Long, unlike the Integer creator and modifier fields, and is read
            // back with getLong.
            stmt.bindLong(11, modifyType);
        }

        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(12, creator);
        }

        Integer modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindLong(13, modifier);
        }

        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(14, deleted);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }

        Integer virtualNum = entity.getVirtualNum();
        if (virtualNum != null) {
            stmt.bindLong(16, virtualNum);
        }

        Boolean isOpening = entity.getIsOpening();
        if (isOpening != null) {
            // true binds 1 and false binds 0. readEntity turns any nonzero stored value back into
            // true.
            stmt.bindLong(17, isOpening ? 1L : 0L);
        }

        String currentOrderId = entity.getCurrentOrderId();
        if (currentOrderId != null) {
            stmt.bindString(18, currentOrderId);
        }

        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            stmt.bindLong(19, isSelected ? 1L : 0L);
        }

        Integer customerCount = entity.getCustomerCount();
        if (customerCount != null) {
            stmt.bindLong(20, customerCount);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(21, areaName);
        }

        Boolean isApart = entity.getIsApart();
        if (isApart != null) {
            stmt.bindLong(22, isApart ? 1L : 0L);
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(23, rank);
        }
    }

    /**
     * Overload for a raw Android SQLiteStatement. It uses the same indexes, null skipping and
     * boolean encoding as the DatabaseStatement version, so a column change must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Tables entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "4955cff4b07e5d796188d95629c67bc5", new Class[]{SQLiteStatement.class, Tables.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "4955cff4b07e5d796188d95629c67bc5", new Class[]{SQLiteStatement.class, Tables.class}, Void.TYPE);
            return;
        }
        // Clears values left from a previous entity, for the same reason as in the other overload.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        Integer tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindLong(2, tableId);
        }

        Integer no = entity.getNo();
        if (no != null) {
            stmt.bindLong(3, no);
        }

        Integer seats = entity.getSeats();
        if (seats != null) {
            stmt.bindLong(4, seats);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(6, poiId);
        }

        Integer areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(7, areaId);
        }

        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(8, tenantId);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(9, createdTime);
        }

        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(10, modifyTime);
        }

        Long modifyType = entity.getModifyType();
        if (modifyType != null) {
            stmt.bindLong(11, modifyType);
        }

        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(12, creator);
        }

        Integer modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindLong(13, modifier);
        }

        Integer deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(14, deleted);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(15, status);
        }

        Integer virtualNum = entity.getVirtualNum();
        if (virtualNum != null) {
            stmt.bindLong(16, virtualNum);
        }

        Boolean isOpening = entity.getIsOpening();
        if (isOpening != null) {
            stmt.bindLong(17, isOpening ? 1L : 0L);
        }

        String currentOrderId = entity.getCurrentOrderId();
        if (currentOrderId != null) {
            stmt.bindString(18, currentOrderId);
        }

        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            stmt.bindLong(19, isSelected ? 1L : 0L);
        }

        Integer customerCount = entity.getCustomerCount();
        if (customerCount != null) {
            stmt.bindLong(20, customerCount);
        }

        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(21, areaName);
        }

        Boolean isApart = entity.getIsApart();
        if (isApart != null) {
            stmt.bindLong(22, isApart ? 1L : 0L);
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(23, rank);
        }
    }

    /**
     * Reads only the key column of the row, at position offset + 0, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "6e6c2d9892e87f78fba60486ce7efb57", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "6e6c2d9892e87f78fba60486ce7efb57", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // isNull is checked first, so a NULL _id gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Tables readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "8af480fa84c6018651effbc8b78e9699", new Class[]{Cursor.class, Integer.TYPE}, Tables.class)) {
            return (Tables) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "8af480fa84c6018651effbc8b78e9699", new Class[]{Cursor.class, Integer.TYPE}, Tables.class);
        }
        // offset is where this entity's columns begin in the cursor row; it is 0 for a plain query
        // on this table. With offset 5, for example, name is read from column 9 and rank from
        // column 27. The arguments follow the Properties order, which must also be the Tables
        // constructor's parameter order.
        Tables entity = new Tables(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tableId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // no
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // seats
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // poiId
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // areaId
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // tenantId
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createdTime
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // modifyTime
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // modifyType
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // creator
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // modifier
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // deleted
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // status
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // virtualNum
                cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isOpening
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // currentOrderId
                cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isSelected
                cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // customerCount
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // areaName
                cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // isApart
                cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // rank
        );
        return entity;
    }

    /**
     * Refreshes an existing entity in place from the row. Every field, the key included, is
     * overwritten, and NULL columns set the matching field to null rather than leaving its old
     * value.
     */
    @Override
    public void readEntity(Cursor cursor, Tables entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "c17c2e1ac79dfe78fcb373ce9f0cc8e2", new Class[]{Cursor.class, Tables.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "c17c2e1ac79dfe78fcb373ce9f0cc8e2", new Class[]{Cursor.class, Tables.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The order of these setters does not matter, because each one reads its own fixed column,
        // offset + ordinal.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTableId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNo(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSeats(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPoiId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAreaId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTenantId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreatedTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setModifyTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setModifyType(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCreator(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setModifier(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDeleted(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setVirtualNum(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        // For example, a stored 1 gives true and 0 gives false, while NULL leaves isOpening null
        // rather than false. isSelected and isApart below follow the same rule.
        entity.setIsOpening(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setCurrentOrderId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsSelected(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setCustomerCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setAreaName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsApart(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setRank(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
    }

    /**
     * Called with the SQLite row id after an insert. Because _id is the INTEGER PRIMARY KEY, the
     * row id is the key, so it is stored into localId and also returned; rowId 42, for instance,
     * sets localId to 42 and returns 42.
     */
    @Override
    public final Long updateKeyAfterInsert(Tables entity, long rowId) {
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "cb7424f58956b50bd8516055270fde64", new Class[]{Tables.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "cb7424f58956b50bd8516055270fde64", new Class[]{Tables.class, Long.TYPE}, Long.class);
        }
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Tables entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "9f126b71c9dee052e558524e3ee6b4fa", new Class[]{Tables.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "9f126b71c9dee052e558524e3ee6b4fa", new Class[]{Tables.class}, Long.class);
        }
        // A null entity gives a null key here instead of throwing.
        if (entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Tables entity) {
        if (PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "b45c574a92477ad9f32e3a3688684eea", new Class[]{Tables.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "b45c574a92477ad9f32e3a3688684eea", new Class[]{Tables.class}, Boolean.TYPE);
        }
        // Unlike getKey, this reads from entity with no null check, so the entity passed in must
        // not be null. The result is true whenever localId is set, whatever its value.
        return entity.getLocalId() != null;
    }

    /**
     * Returns true with no PatchProxy check, marking Tables as an entity whose rows may be updated
     * through this DAO.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
