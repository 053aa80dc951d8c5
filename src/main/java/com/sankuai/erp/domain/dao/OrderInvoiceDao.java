/*
 * Maps OrderInvoice entities to rows of the SQLite table ORDER_INVOICE for greenDAO, with one
 * column per entity field and an auto-increment _id key. createTable and dropTable manage the
 * schema; the bindValues overloads write an entity's fields into a prepared statement by column
 * position; readKey and the readEntity overloads rebuild fields from a cursor at the same
 * positions. All four rely on one fixed column order, the one declared in Properties. Each method
 * with a patch check first asks PatchProxy whether a patch handles the call and, if so, returns
 * the patch's result instead of running its own body.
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

public class OrderInvoiceDao extends AbstractDao<OrderInvoice, Long> {

    /**
     * The createTable and dropTable methods spell this name out in their SQL instead of using this
     * constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "ORDER_INVOICE";
    // Robust hot-patch hook; when a patch is installed, calls are dispatched through PatchProxy.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Column metadata for query building: the first argument is the column's position in the
     * table, the string pair maps the entity field name to the SQL column name, and only Id is
     * flagged as the primary key, stored in the "_id" column.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property OrderId = new Property(1, String.class, "orderId", false, "ORDER_ID");
        public static final Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property PoiId = new Property(3, Integer.class, "poiId", false, "POI_ID");
        public static final Property Title = new Property(4, String.class, "title", false, "TITLE");
        public static final Property Amount = new Property(5, Integer.class, "amount", false, "AMOUNT");
        public static final Property CreatedTime = new Property(6, Long.class, "createdTime", false, "CREATED_TIME");
        public static final Property ModifyTime = new Property(7, Long.class, "modifyTime", false, "MODIFY_TIME");
        public static final Property AccountId = new Property(8, Integer.class, "accountId", false, "ACCOUNT_ID");
    }

    /**
     * Patch dispatch in both constructors runs only after super has stored the config, and it has
     * no return, so the constructor finishes normally either way.
     */
    public OrderInvoiceDao(DaoConfig daoConfig) {
        super(daoConfig);
        // The hex string identifies this method to the patch system and must stay paired with the
        // signature given in the Class array.
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig}, this, changeQuickRedirect, false, "fb445c937e8af49b0cd9f1230329850a", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig}, this, changeQuickRedirect, false, "fb445c937e8af49b0cd9f1230329850a", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    public OrderInvoiceDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "54c605af350e9e7b21c9970aa8d2186a", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{daoConfig, daoSession}, this, changeQuickRedirect, false, "54c605af350e9e7b21c9970aa8d2186a", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Emits the columns in the same order as the Properties ordinals, which bindValues and
     * readEntity depend on. With ifNotExists true the statement starts "CREATE TABLE IF NOT
     * EXISTS", so calling it on a database that already has the table does nothing; with false,
     * SQLite rejects the statement when the table exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the Class array
        // still declares it as a primitive boolean.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7a80875f09359e4cc4519fc030df93d9", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7a80875f09359e4cc4519fc030df93d9", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(ifNotExists ? "IF NOT EXISTS " : "");
        sb.append("\"ORDER_INVOICE\" (");
        // Only _id has a constraint; every other column allows NULL, matching the null checks in
        // bindValues and readEntity.
        sb.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        sb.append("\"ORDER_ID\" TEXT,");
        sb.append("\"TENANT_ID\" INTEGER,");
        sb.append("\"POI_ID\" INTEGER,");
        sb.append("\"TITLE\" TEXT,");
        sb.append("\"AMOUNT\" INTEGER,");
        sb.append("\"CREATED_TIME\" INTEGER,");
        sb.append("\"MODIFY_TIME\" INTEGER,");
        sb.append("\"ACCOUNT_ID\" INTEGER);");
        db.execSQL(sb.toString());
    }

    /**
     * With ifExists false, SQLite reports an error when the table is missing; with true the call
     * is harmless then, for example when rebuilding the schema from scratch.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7e6ff224abb882f3836c9fde1c854c20", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7e6ff224abb882f3836c9fde1c854c20", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"ORDER_INVOICE\"");
        db.execSQL(sb.toString());
    }

    /**
     * Binds for greenDAO's Database abstraction; the SQLiteStatement overload below binds the same
     * nine parameters and must be kept in step with this one.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(DatabaseStatement statement, OrderInvoice orderInvoice) {
        if (PatchProxy.isSupport(new Object[]{statement, orderInvoice}, this, changeQuickRedirect, false, "12844da9076957cb1599b0a3275528f5", new Class[]{DatabaseStatement.class, OrderInvoice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, orderInvoice}, this, changeQuickRedirect, false, "12844da9076957cb1599b0a3275528f5", new Class[]{DatabaseStatement.class, OrderInvoice.class}, Void.TYPE);
            return;
        }
        // Bindings on a reused statement persist between executions, and null fields below skip
        // binding entirely, so clearing first is what turns a null field into SQL NULL rather than
        // the previous entity's value.
        statement.clearBindings();
        Long id = orderInvoice.getId();
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT primary key assign a
        // new row id on insert.
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String orderId = orderInvoice.getOrderId();
        if (orderId != null) {
            statement.bindString(2, orderId);
        }
        Integer tenantId = orderInvoice.getTenantId();
        if (tenantId != null) {
            // Integer fields widen to long for bindLong, so the full int range is stored
            // unchanged.
            statement.bindLong(3, tenantId.intValue());
        }
        Integer poiId = orderInvoice.getPoiId();
        if (poiId != null) {
            statement.bindLong(4, poiId.intValue());
        }
        String title = orderInvoice.getTitle();
        if (title != null) {
            statement.bindString(5, title);
        }
        Integer amount = orderInvoice.getAmount();
        if (amount != null) {
            statement.bindLong(6, amount.intValue());
        }
        Long createdTime = orderInvoice.getCreatedTime();
        if (createdTime != null) {
            statement.bindLong(7, createdTime.longValue());
        }
        Long modifyTime = orderInvoice.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(8, modifyTime.longValue());
        }
        Integer accountId = orderInvoice.getAccountId();
        if (accountId != null) {
            statement.bindLong(9, accountId.intValue());
        }
    }

    /**
     * Same mapping as the Database overload, but for Android's native SQLiteStatement, which
     * greenDAO uses when it holds the raw SQLite statement.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final void bindValues(SQLiteStatement statement, OrderInvoice orderInvoice) {
        if (PatchProxy.isSupport(new Object[]{statement, orderInvoice}, this, changeQuickRedirect, false, "d4688e22fd18bd7ab6e2eddeaf43d01f", new Class[]{SQLiteStatement.class, OrderInvoice.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, orderInvoice}, this, changeQuickRedirect, false, "d4688e22fd18bd7ab6e2eddeaf43d01f", new Class[]{SQLiteStatement.class, OrderInvoice.class}, Void.TYPE);
            return;
        }
        statement.clearBindings();
        Long id = orderInvoice.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String orderId = orderInvoice.getOrderId();
        if (orderId != null) {
            statement.bindString(2, orderId);
        }
        Integer tenantId = orderInvoice.getTenantId();
        if (tenantId != null) {
            statement.bindLong(3, tenantId.intValue());
        }
        Integer poiId = orderInvoice.getPoiId();
        if (poiId != null) {
            statement.bindLong(4, poiId.intValue());
        }
        String title = orderInvoice.getTitle();
        if (title != null) {
            statement.bindString(5, title);
        }
        Integer amount = orderInvoice.getAmount();
        if (amount != null) {
            statement.bindLong(6, amount.intValue());
        }
        Long createdTime = orderInvoice.getCreatedTime();
        if (createdTime != null) {
            statement.bindLong(7, createdTime.longValue());
        }
        Long modifyTime = orderInvoice.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(8, modifyTime.longValue());
        }
        Integer accountId = orderInvoice.getAccountId();
        if (accountId != null) {
            statement.bindLong(9, accountId.intValue());
        }
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "3c0c79e5c9cd4e2adbaa5875d9120e9c", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "3c0c79e5c9cd4e2adbaa5875d9120e9c", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        }
        // Column offset+0 is _id; a NULL there yields a null key instead of 0, which getLong would
        // return.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public OrderInvoice readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "339dbc0a822f933fef5b9b4a526d8fa8", new Class[]{Cursor.class, Integer.TYPE}, OrderInvoice.class)) {
            return (OrderInvoice) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "339dbc0a822f933fef5b9b4a526d8fa8", new Class[]{Cursor.class, Integer.TYPE}, OrderInvoice.class);
        }
        // The offset lets this entity be read from a cursor whose columns start mid-row, as in a
        // join: with offset 3, TITLE is read from column 7 and ACCOUNT_ID from column 11.
        // Arguments follow the constructor's field order, which matches the Properties ordinals.
        return new OrderInvoice(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)), cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)), cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
    }

    /**
     * Refreshes an existing instance in place instead of allocating one, with the same
     * column-to-field mapping and NULL-to-null handling as the constructor-based readEntity.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public void readEntity(Cursor cursor, OrderInvoice orderInvoice, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, orderInvoice, new Integer(offset)}, this, changeQuickRedirect, false, "096627a400bcf59dbfa6c0ce70663b5c", new Class[]{Cursor.class, OrderInvoice.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, orderInvoice, new Integer(offset)}, this, changeQuickRedirect, false, "096627a400bcf59dbfa6c0ce70663b5c", new Class[]{Cursor.class, OrderInvoice.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        orderInvoice.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        orderInvoice.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        orderInvoice.setTenantId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        orderInvoice.setPoiId(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        orderInvoice.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        orderInvoice.setAmount(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        orderInvoice.setCreatedTime(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
        orderInvoice.setModifyTime(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
        orderInvoice.setAccountId(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
    }

    /**
     * Called after an insert with SQLite's row id; because _id is an INTEGER PRIMARY KEY it equals
     * that row id, so writing it back keeps the in-memory entity's key in step with the stored
     * row.
     */
    @Override // org.greenrobot.greendao.AbstractDao
    public final Long updateKeyAfterInsert(OrderInvoice orderInvoice, long rowId) {
        if (PatchProxy.isSupport(new Object[]{orderInvoice, new Long(rowId)}, this, changeQuickRedirect, false, "f28a5a074f97bcaba45927e4092d24db", new Class[]{OrderInvoice.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{orderInvoice, new Long(rowId)}, this, changeQuickRedirect, false, "f28a5a074f97bcaba45927e4092d24db", new Class[]{OrderInvoice.class, Long.TYPE}, Long.class);
        }
        // After this, hasKey returns true and getKey returns rowId for the same instance.
        orderInvoice.setId(rowId);
        return Long.valueOf(rowId);
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public Long getKey(OrderInvoice orderInvoice) {
        if (PatchProxy.isSupport(new Object[]{orderInvoice}, this, changeQuickRedirect, false, "7ffefde6dd8a966fa2f6348b877524ea", new Class[]{OrderInvoice.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{orderInvoice}, this, changeQuickRedirect, false, "7ffefde6dd8a966fa2f6348b877524ea", new Class[]{OrderInvoice.class}, Long.class);
        }
        // A null entity yields a null key rather than an exception.
        if (orderInvoice != null) {
            return orderInvoice.getId();
        }
        return null;
    }

    @Override // org.greenrobot.greendao.AbstractDao
    public boolean hasKey(OrderInvoice orderInvoice) {
        if (PatchProxy.isSupport(new Object[]{orderInvoice}, this, changeQuickRedirect, false, "a6a74b98cf994ca519821f3e822766ec", new Class[]{OrderInvoice.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderInvoice}, this, changeQuickRedirect, false, "a6a74b98cf994ca519821f3e822766ec", new Class[]{OrderInvoice.class}, Boolean.TYPE)).booleanValue();
        }
        // An entity whose id has not been set, such as one created but never inserted, is treated
        // as having no key.
        return orderInvoice.getId() != null;
    }
}
