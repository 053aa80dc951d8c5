/*
 * Maps ComboGroup entities to rows of the COMBO_GROUP SQLite table for greenDAO, keyed by a Long
 * stored in the "_id" column. All of these follow one 13-column layout: the Properties ordinals,
 * the column order in createTable, the 1-based bind indexes in both bindValues overloads, and the
 * cursor offsets in readKey and both readEntity methods. Adding, removing or reordering a column
 * therefore means changing every one of them together. Writes go through bindValues and then
 * updateKeyAfterInsert, while reads go through readKey and readEntity. Every method except
 * isEntityUpdateable first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch, passing the shared changeQuickRedirect, a fixed string id and the
 * parameter and return types; outside the constructors the local body runs only when that check
 * declines.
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
 * DAO for table "COMBO_GROUP".
 */
public class ComboGroupDao extends AbstractDao<ComboGroup, Long> {
    /**
     * Static and shared by every instance and by the static methods; each PatchProxy check in this
     * class passes it as it stands, and nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The SQL in createTable and dropTable spells this table name inline rather than using the
     * constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "COMBO_GROUP";

    /**
     * Properties of entity ComboGroup.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset added in readKey and readEntity, and 0 + 1 is its bind
         * index in bindValues; the true flag marks it as the primary key, stored in "_id" instead
         * of an upper-case column name like the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GroupId = new Property(1, Integer.class, "groupId", false, "GROUP_ID");
        public final static Property MenuId = new Property(2, Integer.class, "menuId", false, "MENU_ID");
        public final static Property SpuId = new Property(3, Integer.class, "spuId", false, "SPU_ID");
        /**
         * Name is the only TEXT column, so its ordinal 4 maps to bindString(5, ...) and
         * getString(offset + 4), while every other slot is numeric and goes through bindLong.
         */
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Amount = new Property(5, Integer.class, "amount", false, "AMOUNT");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property SeqId = new Property(7, Integer.class, "seqId", false, "SEQ_ID");
        /**
         * CreatedTime and ModifyTime are the only non-key columns typed Long, so they are read
         * with getLong while the Integer columns use getInt.
         */
        public final static Property CreatedTime = new Property(8, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property ModifyTime = new Property(9, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property TenantId = new Property(10, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(11, Integer.class, "poiId", false, "POI_ID");
        /**
         * Type is the last column: ordinal 12, bind index 13 and cursor position offset + 12, so a
         * new column appended after it takes ordinal 13 and bind index 14.
         */
        public final static Property Type = new Property(12, Integer.class, "type", false, "TYPE");
    }


    /**
     * The superclass constructor always runs first; the PatchProxy check that follows cannot skip
     * it and can only add a dispatched call after it.
     */
    public ComboGroupDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "6c3350f243c26c2d0b781859abc50bb1", new Class[]{DaoConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "6c3350f243c26c2d0b781859abc50bb1", new Class[]{DaoConfig.class}, void.class);
        }
    }

    /**
     * Same as the single-argument constructor, but it also passes the DaoSession to the
     * superclass.
     */
    public ComboGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "e3bf083fd08942c5bca2ec8a5e89cc2d", new Class[]{DaoConfig.class, DaoSession.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "e3bf083fd08942c5bca2ec8a5e89cc2d", new Class[]{DaoConfig.class, DaoSession.class}, void.class);
        }
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the declared
        // parameter type stays boolean.class; dropTable uses the same pattern.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2db19ac93e641be59a98fc691337b78c", new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "2db19ac93e641be59a98fc691337b78c", new Class[]{Database.class, boolean.class}, void.class);
        } else {
            // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "COMBO_GROUP"
            // (...), so running it on a database that already has the table is a no-op instead of
            // an SQL error.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // Column order here must match the Properties ordinals because readEntity reads by
            // position. "_id" uses AUTOINCREMENT, so an insert that leaves it unbound gets its key
            // from SQLite. No column carries a NOT NULL or default constraint.
            db.execSQL("CREATE TABLE " + constraint + "\"COMBO_GROUP\" (" +
                    "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                    "\"GROUP_ID\" INTEGER," + // 1: groupId
                    "\"MENU_ID\" INTEGER," + // 2: menuId
                    "\"SPU_ID\" INTEGER," + // 3: spuId
                    "\"NAME\" TEXT," + // 4: name
                    "\"AMOUNT\" INTEGER," + // 5: amount
                    "\"STATUS\" INTEGER," + // 6: status
                    "\"SEQ_ID\" INTEGER," + // 7: seqId
                    "\"CREATED_TIME\" INTEGER," + // 8: createdTime
                    "\"MODIFY_TIME\" INTEGER," + // 9: modifyTime
                    "\"TENANT_ID\" INTEGER," + // 10: tenantId
                    "\"POI_ID\" INTEGER," + // 11: poiId
                    "\"TYPE\" INTEGER);"); // 12: type
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b4aa9038953405a68e775fa38286f81a", new Class[]{Database.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b4aa9038953405a68e775fa38286f81a", new Class[]{Database.class, boolean.class}, void.class);
        } else {
            // With ifExists false the statement reads DROP TABLE "COMBO_GROUP", which fails if the
            // table is absent.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMBO_GROUP\"";
            db.execSQL(sql);
        }
    }

    /**
     * Copies every entity field into a prepared statement through the Database abstraction; the
     * SQLiteStatement overload below repeats the same steps for the platform statement type, so
     * the two must be kept identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ComboGroup entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "3bbc0d4e4211951070d2944dba7900e4", new Class[]{DatabaseStatement.class, ComboGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "3bbc0d4e4211951070d2944dba7900e4", new Class[]{DatabaseStatement.class, ComboGroup.class}, void.class);
        } else {
            // Clearing first matters when a statement is reused: without it, a null field would
            // keep the value bound for the previous entity instead of becoming NULL.
            stmt.clearBindings();

            Long id = entity.getId();
            // A null id is left unbound, so the column gets NULL and SQLite assigns the
            // AUTOINCREMENT key on insert; the bind index is the Properties ordinal plus one, here
            // 0 + 1 = 1.
            if (id != null) {
                stmt.bindLong(1, id);
            }

            Integer groupId = entity.getGroupId();
            if (groupId != null) {
                stmt.bindLong(2, groupId);
            }

            Integer menuId = entity.getMenuId();
            if (menuId != null) {
                stmt.bindLong(3, menuId);
            }

            Integer spuId = entity.getSpuId();
            if (spuId != null) {
                stmt.bindLong(4, spuId);
            }

            // Bound with bindString at index 5 for ordinal 4. Every Integer field around it is
            // unboxed and widened to long for bindLong; for example, an amount of 3 is bound as 3L
            // at index 6.
            String name = entity.getName();
            if (name != null) {
                stmt.bindString(5, name);
            }

            Integer amount = entity.getAmount();
            if (amount != null) {
                stmt.bindLong(6, amount);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(7, status);
            }

            Integer seqId = entity.getSeqId();
            if (seqId != null) {
                stmt.bindLong(8, seqId);
            }

            // The Long time values go to bindLong unchanged at indexes 9 and 10; their unit is
            // whatever the entity holds, since nothing here converts it.
            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(9, createdTime);
            }

            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(10, modifyTime);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(11, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(12, poiId);
            }

            Integer type = entity.getType();
            if (type != null) {
                stmt.bindLong(13, type);
            }
        }
    }

    /**
     * Platform SQLiteStatement twin of the method above, with the same null handling and index
     * mapping, so a change to one overload must be made in the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ComboGroup entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "bb88956781e4d69e70ad6f29ab0bb72b", new Class[]{SQLiteStatement.class, ComboGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "bb88956781e4d69e70ad6f29ab0bb72b", new Class[]{SQLiteStatement.class, ComboGroup.class}, void.class);
        } else {
            // Same reason as in the other overload: without clearing, null fields would inherit
            // earlier bindings.
            stmt.clearBindings();

            Long id = entity.getId();
            if (id != null) {
                stmt.bindLong(1, id);
            }

            Integer groupId = entity.getGroupId();
            if (groupId != null) {
                stmt.bindLong(2, groupId);
            }

            Integer menuId = entity.getMenuId();
            if (menuId != null) {
                stmt.bindLong(3, menuId);
            }

            Integer spuId = entity.getSpuId();
            if (spuId != null) {
                stmt.bindLong(4, spuId);
            }

            String name = entity.getName();
            if (name != null) {
                stmt.bindString(5, name);
            }

            Integer amount = entity.getAmount();
            if (amount != null) {
                stmt.bindLong(6, amount);
            }

            Integer status = entity.getStatus();
            if (status != null) {
                stmt.bindLong(7, status);
            }

            Integer seqId = entity.getSeqId();
            if (seqId != null) {
                stmt.bindLong(8, seqId);
            }

            Long createdTime = entity.getCreatedTime();
            if (createdTime != null) {
                stmt.bindLong(9, createdTime);
            }

            Long modifyTime = entity.getModifyTime();
            if (modifyTime != null) {
                stmt.bindLong(10, modifyTime);
            }

            Integer tenantId = entity.getTenantId();
            if (tenantId != null) {
                stmt.bindLong(11, tenantId);
            }

            Integer poiId = entity.getPoiId();
            if (poiId != null) {
                stmt.bindLong(12, poiId);
            }

            Integer type = entity.getType();
            if (type != null) {
                stmt.bindLong(13, type);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key from position offset + 0 and returns null when that cell is
        // NULL. The offset lets the same code read this entity's columns when they start later in
        // a wider row; for example, offset 5 reads the key from column 5.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ae06065b08cca85ea63f042588a02708", new Class[]{Cursor.class, int.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ae06065b08cca85ea63f042588a02708", new Class[]{Cursor.class, int.class}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ComboGroup readEntity(Cursor cursor, int offset) {
        // Builds a new entity from 13 consecutive cursor columns starting at offset, in Properties
        // order. Each slot is null when its cell is NULL and otherwise is read as long, int or
        // String by its declared type; with offset 0, for example, the name comes from column 4
        // and the type from column 12.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "7142517bc36104c025008fce0e5f5105", new Class[]{Cursor.class, int.class}, ComboGroup.class) ? (ComboGroup) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "7142517bc36104c025008fce0e5f5105", new Class[]{Cursor.class, int.class}, ComboGroup.class) : new ComboGroup(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // groupId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // menuId
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // spuId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // amount
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // seqId
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createdTime
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // modifyTime
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // tenantId
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // poiId
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // type
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ComboGroup entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructing
        // readEntity above, so fields that are NULL in the row are reset to null rather than kept.
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "46e1de185fbf6cbb77e1bcee21afa149", new Class[]{Cursor.class, ComboGroup.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "46e1de185fbf6cbb77e1bcee21afa149", new Class[]{Cursor.class, ComboGroup.class, int.class}, void.class);
        } else {
            entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
            entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
            entity.setMenuId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
            entity.setSpuId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
            entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
            entity.setAmount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
            entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
            entity.setSeqId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
            entity.setCreatedTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
            entity.setModifyTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
            entity.setTenantId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
            entity.setPoiId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
            entity.setType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(ComboGroup entity, long rowId) {
        // The dispatched result is cast to Long, matching the Long.class return type passed in the
        // check.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "0d91c56d20f80e0b8b26acbe113d9e11", new Class[]{ComboGroup.class, long.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "0d91c56d20f80e0b8b26acbe113d9e11", new Class[]{ComboGroup.class, long.class}, Long.class);
        } else {
            // After an insert, the new row id is written back as the entity's id and also returned
            // as the key, so the entity is keyed without reloading it; for example, rowId 42
            // leaves getId() returning 42.
            entity.setId(rowId);
            return rowId;
        }
    }

    /**
     * Returns null both for a null entity and for an entity whose id has not been assigned yet.
     */
    @Override
    public Long getKey(ComboGroup entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "46f660cbb02513d3333ad8d9a4731247", new Class[]{ComboGroup.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "46f660cbb02513d3333ad8d9a4731247", new Class[]{ComboGroup.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /**
     * True once the entity carries an id, whether the caller set it or updateKeyAfterInsert wrote
     * it.
     */
    @Override
    public boolean hasKey(ComboGroup entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "0f285e06b1f3ba47486969b55c87bd9a", new Class[]{ComboGroup.class}, boolean.class) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "0f285e06b1f3ba47486969b55c87bd9a", new Class[]{ComboGroup.class}, boolean.class)).booleanValue() : entity.getId() != null;
    }

    /**
     * Returning true lets the greenDAO base class run its update operations for this entity type,
     * and those operations rely on bindValues.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
