/*
 * Maps PrinterBindBean entities to rows of the PRINTER_BIND_BEAN SQLite table for greenDAO's
 * AbstractDao, keyed by the Long id kept in the "_id" column. createTable and dropTable manage the
 * schema, the two bindValues overloads copy an entity's six fields into statement parameters, and
 * readKey and the readEntity overloads copy cursor columns back into entities. One column order is
 * shared by Properties, the CREATE TABLE text, the bind indices (ordinal + 1) and the cursor
 * offsets (offset + ordinal), so a column added or moved in one place must change in all of them.
 * Every method but isEntityUpdateable first asks PatchProxy whether to route the call to
 * accessDispatch, and when it does the method returns that result instead of running its body.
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
 * DAO for table "PRINTER_BIND_BEAN".
*/
public class PrinterBindBeanDao extends AbstractDao<PrinterBindBean, Long> {
    /**
     * Static routing handle passed to every PatchProxy check in this class, including those in the
     * static createTable and dropTable, which pass null as the target instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Table name also spelled out in the SQL text of createTable and dropTable, which do not read
     * this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "PRINTER_BIND_BEAN";

    /**
     * Properties of entity PrinterBindBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, whether it is the primary key,
         * and the column name; the ordinal is the cursor offset used by readEntity and one less
         * than the bind index in bindValues. Only Id is the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TenantId = new Property(1, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(2, Integer.class, "poiId", false, "POI_ID");
        public final static Property BinderId = new Property(3, String.class, "binderId", false, "BINDER_ID");
        public final static Property SourceId = new Property(4, String.class, "sourceId", false, "SOURCE_ID");
        public final static Property PrinterId = new Property(5, String.class, "printerId", false, "PRINTER_ID");
    }


    /**
     * Builds the DAO from table configuration alone, without a session; the dispatch check runs
     * after super and has no body after it to skip.
     */
    public PrinterBindBeanDao(DaoConfig config) {
        super(config);
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "d9c2740b80e6b0cec2ed1eaef71d5c56", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "d9c2740b80e6b0cec2ed1eaef71d5c56", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Same as the single-argument form but also hands a DaoSession up to AbstractDao.
     */
    public PrinterBindBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "36e73cc7025e13d02eb54b60aa008f49", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "36e73cc7025e13d02eb54b60aa008f49", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 for the dispatch arguments, while the class
        // list still declares Boolean.TYPE.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "31eb956245209011d030591c911897a2", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "31eb956245209011d030591c911897a2", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid; that is why
        // updateKeyAfterInsert can store the insert row id as the entity id. The other five
        // columns have no NOT NULL constraint, matching the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"PRINTER_BIND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TENANT_ID\" INTEGER," + // 1: tenantId
                "\"POI_ID\" INTEGER," + // 2: poiId
                "\"BINDER_ID\" TEXT," + // 3: binderId
                "\"SOURCE_ID\" TEXT," + // 4: sourceId
                "\"PRINTER_ID\" TEXT);"); // 5: printerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8240e2ce317a92404c6113d21ddbd25c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "8240e2ce317a92404c6113d21ddbd25c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // For example ifExists false gives DROP TABLE "PRINTER_BIND_BEAN", which raises an SQL
        // error if the table is absent; true adds IF EXISTS so a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRINTER_BIND_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, PrinterBindBean entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "3c18dd1575fe2edbbefcaa642ad87eac", new Class[]{DatabaseStatement.class, PrinterBindBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "3c18dd1575fe2edbbefcaa642ad87eac", new Class[]{DatabaseStatement.class, PrinterBindBean.class}, Void.TYPE);
            return;
        }
        // Clearing first matters because a statement may be reused across entities: a null field
        // is simply left unbound below, and SQLite reads an unbound parameter as NULL, whereas
        // without the clear it would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so id with ordinal 0 goes to index 1, tenantId with
            // ordinal 1 to index 2, and so on up to printerId at 6.
            stmt.bindLong(1, id);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // Integer fields are widened to long for bindLong; the column type is INTEGER either
            // way.
            stmt.bindLong(2, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(3, poiId);
        }
 
        String binderId = entity.getBinderId();
        if (binderId != null) {
            stmt.bindString(4, binderId);
        }
 
        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(5, sourceId);
        }
 
        String printerId = entity.getPrinterId();
        if (printerId != null) {
            stmt.bindString(6, printerId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; the two
     * must keep identical indices and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PrinterBindBean entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "633a7d395b9d88654d0bd9c0d017be5e", new Class[]{SQLiteStatement.class, PrinterBindBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "633a7d395b9d88654d0bd9c0d017be5e", new Class[]{SQLiteStatement.class, PrinterBindBean.class}, Void.TYPE);
            return;
        }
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
 
        String binderId = entity.getBinderId();
        if (binderId != null) {
            stmt.bindString(4, binderId);
        }
 
        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(5, sourceId);
        }
 
        String printerId = entity.getPrinterId();
        if (printerId != null) {
            stmt.bindString(6, printerId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key from the first entity column; a NULL there yields a null Long
        // rather than a number.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "de057af67fd4dfc92c92884866a5810f", new Class[]{Cursor.class, Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "de057af67fd4dfc92c92884866a5810f", new Class[]{Cursor.class, Integer.TYPE}, Long.class) : cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PrinterBindBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from six consecutive cursor columns starting at offset, so the
        // entity's columns may follow other columns in the same row; with offset 3, id comes from
        // column 3 and printerId from column 8. Each column is null-checked so a NULL stays null
        // in the boxed field.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a2aeb249053e818fe60d58e4b24984b4", new Class[]{Cursor.class, Integer.TYPE}, PrinterBindBean.class) ? (PrinterBindBean) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "a2aeb249053e818fe60d58e4b24984b4", new Class[]{Cursor.class, Integer.TYPE}, PrinterBindBean.class) : new PrinterBindBean( //
 
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // tenantId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // poiId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // binderId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sourceId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // printerId
 
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PrinterBindBean entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "018e7de32414cdf3ecc229970c0cd69f", new Class[]{Cursor.class, PrinterBindBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "018e7de32414cdf3ecc229970c0cd69f", new Class[]{Cursor.class, PrinterBindBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Overwrites every field of an existing entity, id included, with the same offsets as the
        // constructing readEntity, so values left from an earlier row are replaced, with null
        // wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTenantId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPoiId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBinderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSourceId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrinterId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PrinterBindBean entity, long rowId) {
        // rowId is the value the insert returned; because "_id" aliases the rowid it equals the
        // new primary key, so an insert returning 42 leaves the entity with id 42 and returns 42.
        if (PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "9ee2c5b9354348f205faf199902fd624", new Class[]{PrinterBindBean.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "9ee2c5b9354348f205faf199902fd624", new Class[]{PrinterBindBean.class, Long.TYPE}, Long.class);
        }
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PrinterBindBean entity) {
        // A null entity gives a null key instead of throwing; otherwise the entity's id is
        // returned as is, which may itself be null.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "77bb04ea882d5a7a468fcdd2da1f700e", new Class[]{PrinterBindBean.class}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "77bb04ea882d5a7a468fcdd2da1f700e", new Class[]{PrinterBindBean.class}, Long.class) : entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PrinterBindBean entity) {
        // True only when the id is non-null; the entity must not be null here, since getId is
        // called on it directly.
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "203d28f25e17bee07cbd131ae0e86fe3", new Class[]{PrinterBindBean.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "203d28f25e17bee07cbd131ae0e86fe3", new Class[]{PrinterBindBean.class}, Boolean.TYPE) : entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Fixed to true, so AbstractDao treats entities of this type as updatable in place.
        return true;
    }
    
}
