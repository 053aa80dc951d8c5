/*
 * Maps OrderDish entities to and from the ORDER_DISH table of an Android SQLite database through
 * greenDAO's AbstractDao contract, keyed by a Long row id. The static createTable and dropTable
 * methods manage the 39-column schema and its ORDER_ID index. The base class calls the two
 * bindValues overloads when writing rows and readKey and the two readEntity methods when reading
 * them. All of these share one column order, fixed by the Property ordinals, so changing a column
 * means changing each of them in step. Every method except isEntityUpdateable first offers the
 * call to PatchProxy, and runs its own body only when no patch claims it.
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
 * The generic arguments make OrderDish the entity type and Long its key, which is what getKey,
 * readKey and updateKeyAfterInsert return.
 */
public class OrderDishDao extends AbstractDao<OrderDish, Long> {
    // Robust hot-patch hook: when a patch is installed, each method dispatches to it instead of its own body.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same name that createTable, dropTable and the index statement hard-code in their SQL, so
     * renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "ORDER_DISH";

    /**
     * Query-builder handles for each column: the arguments are the ordinal, the Java type, the
     * entity field name, whether it is the primary key, and the SQL column name. The list is
     * alphabetical, but only the ordinal sets a column's place. It must match the column's
     * position in createTable, its bind index minus one in bindValues, and its offset in
     * readEntity.
     */
    public static class Properties {
        /**
         * Ordinal 19 is ACTUAL_PRICE, the twentieth column in createTable, so bindValues binds it
         * at index 20 and readEntity reads it at offset + 19.
         */
        public static final Property ActualPrice = new Property(19, Integer.class, "actualPrice", false, "ACTUAL_PRICE");
        public static final Property ApportionPrice = new Property(38, Integer.class, "apportionPrice", false, "APPORTION_PRICE");
        public static final Property Attrs = new Property(22, String.class, "attrs", false, "ATTRS");
        public static final Property Comment = new Property(21, String.class, "comment", false, "COMMENT");
        public static final Property ComboComment = new Property(23, String.class, "comboComment", false, "COMBO_COMMENT");
        public static final Property Count = new Property(14, Integer.class, "count", false, "COUNT");
        public static final Property CreatedTime = new Property(24, Long.class, "createdTime", false, "CREATED_TIME");
        public static final Property Creator = new Property(30, Integer.class, "creator", false, "CREATOR");
        public static final Property Discount = new Property(29, Integer.class, "discount", false, "DISCOUNT");
        public static final Property DishNo = new Property(1, String.class, "dishNo", false, "DISH_NO");
        public static final Property GroupId = new Property(26, Integer.class, "groupId", false, "GROUP_ID");
        /**
         * The only entry flagged as primary key; it maps to "_id", the INTEGER PRIMARY KEY
         * AUTOINCREMENT column, so SQLite assigns its value when the entity has none.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property IsCombo = new Property(11, Integer.class, "isCombo", false, "IS_COMBO");
        public static final Property MemberPrice = new Property(35, Integer.class, "memberPrice", false, "MEMBER_PRICE");
        public static final Property ModifyTime = new Property(25, Long.class, "modifyTime", false, "MODIFY_TIME");
        public static final Property Name = new Property(8, String.class, "name", false, "NAME");
        public static final Property OrderId = new Property(2, String.class, "orderId", false, "ORDER_ID");
        public static final Property ParentDishNo = new Property(33, String.class, "parentDishNo", false, "PARENT_DISH_NO");
        public static final Property ParentNo = new Property(32, Integer.class, "parentNo", false, "PARENT_NO");
        public static final Property ParentType = new Property(34, Integer.class, "parentType", false, "PARENT_TYPE");
        /**
         * Worked example of the ordinal rule: PRICE has ordinal 16, is the seventeenth column
         * created, is bound at index 17, and is read back at offset + 16.
         */
        public static final Property Price = new Property(16, Integer.class, "price", false, "PRICE");
        public static final Property PrinterId = new Property(36, String.class, "printerId", false, "PRINTER_ID");
        public static final Property RevisedPrice = new Property(18, Integer.class, "revisedPrice", false, "REVISED_PRICE");
        public static final Property ReviseType = new Property(17, Integer.class, "reviseType", false, "REVISE_TYPE");
        public static final Property SerialNo = new Property(4, Integer.class, "serialNo", false, "SERIAL_NO");
        public static final Property Serving = new Property(13, Integer.class, "serving", false, "SERVING");
        public static final Property SkuId = new Property(5, Integer.class, "skuId", false, "SKU_ID");
        public static final Property SkuNo = new Property(6, String.class, "skuNo", false, "SKU_NO");
        public static final Property Specs = new Property(7, String.class, "specs", false, "SPECS");
        public static final Property SpuCount = new Property(28, Integer.class, "spuCount", false, "SPU_COUNT");
        public static final Property SpuId = new Property(9, Integer.class, "spuId", false, "SPU_ID");
        public static final Property SpuName = new Property(10, String.class, "spuName", false, "SPU_NAME");
        public static final Property Status = new Property(27, Integer.class, "status", false, "STATUS");
        public static final Property TenantId = new Property(3, Integer.class, "tenantId", false, "TENANT_ID");
        public static final Property Temp = new Property(37, Integer.class, "temp", false, "TEMP");
        public static final Property TotalPrice = new Property(20, Integer.class, "totalPrice", false, "TOTAL_PRICE");
        public static final Property Type = new Property(12, Integer.class, "type", false, "TYPE");
        public static final Property UserId = new Property(31, String.class, "userId", false, "USER_ID");
        /**
         * WEIGHT_COUNT is the only Double property; it maps to a REAL column and goes through
         * bindDouble and getDouble rather than the long or int calls used for the other numeric
         * fields.
         */
        public static final Property WeightCount = new Property(15, Double.class, "weightCount", false, "WEIGHT_COUNT");
    }

    /**
     * Builds the DAO without a session. The base constructor has to run first, because Java
     * requires super to come before any other statement, so only the rest of construction can be
     * handed to a patch.
     */
    public OrderDishDao(DaoConfig config) {
        super(config);
        // The argument array and the Class array describe this exact signature so the patch layer
        // can pick the matching replacement. Void.TYPE marks that no value comes back.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "d636c9d479dd0ecccd55dfeaed1c4c11", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "d636c9d479dd0ecccd55dfeaed1c4c11", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }

    /**
     * Session-aware variant; the DaoSession is passed to the base class, which keeps it for use by
     * the entity.
     */
    public OrderDishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "25cfd7f8e3341f56910b19d91bc41d26", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "25cfd7f8e3341f56910b19d91bc41d26", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /**
     * Creates the table and then its index. When ifNotExists is true, both statements get IF NOT
     * EXISTS, so a repeated call does nothing instead of failing. When it is false, a second call
     * fails because the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint;
        // Being static, this passes null as the receiver and true as the static flag. The boolean
        // travels boxed as a Byte, 1 for true and 0 for false, matching Boolean.TYPE in the
        // signature array.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3bc75cbbbdf8b709e8618d45a01ddb34", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3bc75cbbbdf8b709e8618d45a01ddb34", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The same prefix is spliced into both CREATE statements, so the table and its index share
        // one existence policy.
        if (ifNotExists) {
            constraint = "IF NOT EXISTS ";
        } else {
            constraint = "";
        }
        // Column order here sets the cursor layout that readEntity relies on: _id first, then
        // DISH_NO through APPORTION_PRICE, 39 columns in all. Integer and Long fields both become
        // INTEGER columns, and only WEIGHT_COUNT is REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DISH\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"DISH_NO\" TEXT,\"ORDER_ID\" TEXT,\"TENANT_ID\" INTEGER,\"SERIAL_NO\" INTEGER,\"SKU_ID\" INTEGER,\"SKU_NO\" TEXT,\"SPECS\" TEXT,\"NAME\" TEXT,\"SPU_ID\" INTEGER,\"SPU_NAME\" TEXT,\"IS_COMBO\" INTEGER,\"TYPE\" INTEGER,\"SERVING\" INTEGER,\"COUNT\" INTEGER,\"WEIGHT_COUNT\" REAL,\"PRICE\" INTEGER,\"REVISE_TYPE\" INTEGER,\"REVISED_PRICE\" INTEGER,\"ACTUAL_PRICE\" INTEGER,\"TOTAL_PRICE\" INTEGER,\"COMMENT\" TEXT,\"ATTRS\" TEXT,\"COMBO_COMMENT\" TEXT,\"CREATED_TIME\" INTEGER,\"MODIFY_TIME\" INTEGER,\"GROUP_ID\" INTEGER,\"STATUS\" INTEGER,\"SPU_COUNT\" INTEGER,\"DISCOUNT\" INTEGER,\"CREATOR\" INTEGER,\"USER_ID\" TEXT,\"PARENT_NO\" INTEGER,\"PARENT_DISH_NO\" TEXT,\"PARENT_TYPE\" INTEGER,\"MEMBER_PRICE\" INTEGER,\"PRINTER_ID\" TEXT,\"TEMP\" INTEGER,\"APPORTION_PRICE\" INTEGER);");
        // An ascending index on ORDER_ID, so queries that filter a table of dish rows by their
        // order id need not scan every row.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_DISH_ORDER_ID ON ORDER_DISH (\"ORDER_ID\" ASC);");
    }

    /**
     * Removes the table. With ifExists false, dropping a table that is not there raises an error
     * from execSQL. SQLite also drops the table's indexes with it, so IDX_ORDER_DISH_ORDER_ID
     * needs no separate statement.
     */
    public static void dropTable(Database db, boolean ifExists) {
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c518a8910c572883a6cadaf7d8e0d6cb", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c518a8910c572883a6cadaf7d8e0d6cb", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        // Appends the IF EXISTS guard only when asked, giving either DROP TABLE "ORDER_DISH" or
        // DROP TABLE IF EXISTS "ORDER_DISH".
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"ORDER_DISH\"");
        db.execSQL(sb.toString());
    }

    /**
     * Copies every field of orderDish into the prepared insert or update statement through
     * greenDAO's DatabaseStatement wrapper. Bind indexes are 1-based, so each field goes to its
     * Property ordinal plus one, from 1 for the id through 39 for apportionPrice.
     */
    @Override
    public final void bindValues(DatabaseStatement statement, OrderDish orderDish) {
        if (PatchProxy.isSupport(new Object[]{statement, orderDish}, this, changeQuickRedirect, false, "ab05dcc1fc4f8055783f9d78018271e7", new Class[]{DatabaseStatement.class, OrderDish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, orderDish}, this, changeQuickRedirect, false, "ab05dcc1fc4f8055783f9d78018271e7", new Class[]{DatabaseStatement.class, OrderDish.class}, Void.TYPE);
            return;
        }
        // The statement is reused across rows, so old bindings are cleared first. A field that is
        // null is then simply not bound and is written as SQL NULL, instead of keeping the
        // previous entity's value.
        statement.clearBindings();
        // The id is bound only when set. On insert, a null id leaves the "_id" slot NULL, so
        // AUTOINCREMENT assigns a new row id that updateKeyAfterInsert then copies back.
        Long id = orderDish.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }
        String dishNo = orderDish.getDishNo();
        if (dishNo != null) {
            statement.bindString(2, dishNo);
        }
        String orderId = orderDish.getOrderId();
        if (orderId != null) {
            statement.bindString(3, orderId);
        }
        Integer tenantId = orderDish.getTenantId();
        if (tenantId != null) {
            // Integer fields are widened to long for bindLong; every int value fits, so nothing is
            // lost and it reads back the same through getInt.
            statement.bindLong(4, tenantId.intValue());
        }
        Integer serialNo = orderDish.getSerialNo();
        if (serialNo != null) {
            statement.bindLong(5, serialNo.intValue());
        }
        Integer skuId = orderDish.getSkuId();
        if (skuId != null) {
            statement.bindLong(6, skuId.intValue());
        }
        String skuNo = orderDish.getSkuNo();
        if (skuNo != null) {
            statement.bindString(7, skuNo);
        }
        String specs = orderDish.getSpecs();
        if (specs != null) {
            statement.bindString(8, specs);
        }
        String name = orderDish.getName();
        if (name != null) {
            statement.bindString(9, name);
        }
        Integer spuId = orderDish.getSpuId();
        if (spuId != null) {
            statement.bindLong(10, spuId.intValue());
        }
        String spuName = orderDish.getSpuName();
        if (spuName != null) {
            statement.bindString(11, spuName);
        }
        Integer isCombo = orderDish.getIsCombo();
        if (isCombo != null) {
            statement.bindLong(12, isCombo.intValue());
        }
        Integer type = orderDish.getType();
        if (type != null) {
            statement.bindLong(13, type.intValue());
        }
        Integer serving = orderDish.getServing();
        if (serving != null) {
            statement.bindLong(14, serving.intValue());
        }
        Integer count = orderDish.getCount();
        if (count != null) {
            statement.bindLong(15, count.intValue());
        }
        Double weightCount = orderDish.getWeightCount();
        if (weightCount != null) {
            // The one floating-point binding; weightCount goes to the REAL column at index 16.
            statement.bindDouble(16, weightCount.doubleValue());
        }
        Integer price = orderDish.getPrice();
        if (price != null) {
            statement.bindLong(17, price.intValue());
        }
        Integer reviseType = orderDish.getReviseType();
        if (reviseType != null) {
            statement.bindLong(18, reviseType.intValue());
        }
        Integer revisedPrice = orderDish.getRevisedPrice();
        if (revisedPrice != null) {
            statement.bindLong(19, revisedPrice.intValue());
        }
        Integer actualPrice = orderDish.getActualPrice();
        if (actualPrice != null) {
            statement.bindLong(20, actualPrice.intValue());
        }
        Integer totalPrice = orderDish.getTotalPrice();
        if (totalPrice != null) {
            statement.bindLong(21, totalPrice.intValue());
        }
        String comment = orderDish.getComment();
        if (comment != null) {
            statement.bindString(22, comment);
        }
        String attrs = orderDish.getAttrs();
        if (attrs != null) {
            statement.bindString(23, attrs);
        }
        String comboComment = orderDish.getComboComment();
        if (comboComment != null) {
            statement.bindString(24, comboComment);
        }
        Long createdTime = orderDish.getCreatedTime();
        if (createdTime != null) {
            // Timestamps are held as Long and bound without narrowing, unlike the Integer fields,
            // which are widened from int.
            statement.bindLong(25, createdTime.longValue());
        }
        Long modifyTime = orderDish.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(26, modifyTime.longValue());
        }
        Integer groupId = orderDish.getGroupId();
        if (groupId != null) {
            statement.bindLong(27, groupId.intValue());
        }
        Integer status = orderDish.getStatus();
        if (status != null) {
            statement.bindLong(28, status.intValue());
        }
        Integer spuCount = orderDish.getSpuCount();
        if (spuCount != null) {
            statement.bindLong(29, spuCount.intValue());
        }
        Integer discount = orderDish.getDiscount();
        if (discount != null) {
            statement.bindLong(30, discount.intValue());
        }
        Integer creator = orderDish.getCreator();
        if (creator != null) {
            statement.bindLong(31, creator.intValue());
        }
        String userId = orderDish.getUserId();
        if (userId != null) {
            statement.bindString(32, userId);
        }
        Integer parentNo = orderDish.getParentNo();
        if (parentNo != null) {
            statement.bindLong(33, parentNo.intValue());
        }
        String parentDishNo = orderDish.getParentDishNo();
        if (parentDishNo != null) {
            statement.bindString(34, parentDishNo);
        }
        Integer parentType = orderDish.getParentType();
        if (parentType != null) {
            statement.bindLong(35, parentType.intValue());
        }
        Integer memberPrice = orderDish.getMemberPrice();
        if (memberPrice != null) {
            statement.bindLong(36, memberPrice.intValue());
        }
        String printerId = orderDish.getPrinterId();
        if (printerId != null) {
            statement.bindString(37, printerId);
        }
        Integer temp = orderDish.getTemp();
        if (temp != null) {
            statement.bindLong(38, temp.intValue());
        }
        Integer apportionPrice = orderDish.getApportionPrice();
        if (apportionPrice != null) {
            // The final binding, index 39, must remain the last column in createTable. A new
            // column would take index 40 here, in the other bindValues overload, and at offset +
            // 39 in both readEntity methods.
            statement.bindLong(39, apportionPrice.intValue());
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but against Android's raw SQLiteStatement.
     * The two bodies must stay identical in index and order, or rows will differ depending on
     * which statement type the base class uses.
     */
    @Override
    public final void bindValues(SQLiteStatement statement, OrderDish orderDish) {
        if (PatchProxy.isSupport(new Object[]{statement, orderDish}, this, changeQuickRedirect, false, "b24f842b9e43d050cc2130dd7033d2b0", new Class[]{SQLiteStatement.class, OrderDish.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statement, orderDish}, this, changeQuickRedirect, false, "b24f842b9e43d050cc2130dd7033d2b0", new Class[]{SQLiteStatement.class, OrderDish.class}, Void.TYPE);
            return;
        }
        // Cleared for the same reason as in the other overload: a null field must leave its slot
        // NULL rather than keep a value bound for an earlier row.
        statement.clearBindings();
        Long id = orderDish.getId();
        if (id != null) {
            // The Long is auto-unboxed here, where the other overload calls longValue()
            // explicitly; the bound value is the same.
            statement.bindLong(1, id);
        }
        String dishNo = orderDish.getDishNo();
        if (dishNo != null) {
            statement.bindString(2, dishNo);
        }
        String orderId = orderDish.getOrderId();
        if (orderId != null) {
            statement.bindString(3, orderId);
        }
        Integer tenantId = orderDish.getTenantId();
        if (tenantId != null) {
            statement.bindLong(4, tenantId.intValue());
        }
        Integer serialNo = orderDish.getSerialNo();
        if (serialNo != null) {
            statement.bindLong(5, serialNo.intValue());
        }
        Integer skuId = orderDish.getSkuId();
        if (skuId != null) {
            statement.bindLong(6, skuId.intValue());
        }
        String skuNo = orderDish.getSkuNo();
        if (skuNo != null) {
            statement.bindString(7, skuNo);
        }
        String specs = orderDish.getSpecs();
        if (specs != null) {
            statement.bindString(8, specs);
        }
        String name = orderDish.getName();
        if (name != null) {
            statement.bindString(9, name);
        }
        Integer spuId = orderDish.getSpuId();
        if (spuId != null) {
            statement.bindLong(10, spuId.intValue());
        }
        String spuName = orderDish.getSpuName();
        if (spuName != null) {
            statement.bindString(11, spuName);
        }
        Integer isCombo = orderDish.getIsCombo();
        if (isCombo != null) {
            statement.bindLong(12, isCombo.intValue());
        }
        Integer type = orderDish.getType();
        if (type != null) {
            statement.bindLong(13, type.intValue());
        }
        Integer serving = orderDish.getServing();
        if (serving != null) {
            statement.bindLong(14, serving.intValue());
        }
        Integer count = orderDish.getCount();
        if (count != null) {
            statement.bindLong(15, count.intValue());
        }
        Double weightCount = orderDish.getWeightCount();
        if (weightCount != null) {
            // Auto-unboxes the Double; this cannot fail on null because the guard above has
            // already checked it.
            statement.bindDouble(16, weightCount);
        }
        Integer price = orderDish.getPrice();
        if (price != null) {
            statement.bindLong(17, price.intValue());
        }
        Integer reviseType = orderDish.getReviseType();
        if (reviseType != null) {
            statement.bindLong(18, reviseType.intValue());
        }
        Integer revisedPrice = orderDish.getRevisedPrice();
        if (revisedPrice != null) {
            statement.bindLong(19, revisedPrice.intValue());
        }
        Integer actualPrice = orderDish.getActualPrice();
        if (actualPrice != null) {
            statement.bindLong(20, actualPrice.intValue());
        }
        Integer totalPrice = orderDish.getTotalPrice();
        if (totalPrice != null) {
            statement.bindLong(21, totalPrice.intValue());
        }
        String comment = orderDish.getComment();
        if (comment != null) {
            statement.bindString(22, comment);
        }
        String attrs = orderDish.getAttrs();
        if (attrs != null) {
            statement.bindString(23, attrs);
        }
        String comboComment = orderDish.getComboComment();
        if (comboComment != null) {
            statement.bindString(24, comboComment);
        }
        Long createdTime = orderDish.getCreatedTime();
        if (createdTime != null) {
            // Both timestamps are auto-unboxed straight into bindLong at indexes 25 and 26.
            statement.bindLong(25, createdTime);
        }
        Long modifyTime = orderDish.getModifyTime();
        if (modifyTime != null) {
            statement.bindLong(26, modifyTime);
        }
        Integer groupId = orderDish.getGroupId();
        if (groupId != null) {
            statement.bindLong(27, groupId.intValue());
        }
        Integer status = orderDish.getStatus();
        if (status != null) {
            statement.bindLong(28, status.intValue());
        }
        Integer spuCount = orderDish.getSpuCount();
        if (spuCount != null) {
            statement.bindLong(29, spuCount.intValue());
        }
        Integer discount = orderDish.getDiscount();
        if (discount != null) {
            statement.bindLong(30, discount.intValue());
        }
        Integer creator = orderDish.getCreator();
        if (creator != null) {
            statement.bindLong(31, creator.intValue());
        }
        String userId = orderDish.getUserId();
        if (userId != null) {
            statement.bindString(32, userId);
        }
        Integer parentNo = orderDish.getParentNo();
        if (parentNo != null) {
            statement.bindLong(33, parentNo.intValue());
        }
        String parentDishNo = orderDish.getParentDishNo();
        if (parentDishNo != null) {
            statement.bindString(34, parentDishNo);
        }
        Integer parentType = orderDish.getParentType();
        if (parentType != null) {
            statement.bindLong(35, parentType.intValue());
        }
        Integer memberPrice = orderDish.getMemberPrice();
        if (memberPrice != null) {
            statement.bindLong(36, memberPrice.intValue());
        }
        String printerId = orderDish.getPrinterId();
        if (printerId != null) {
            statement.bindString(37, printerId);
        }
        Integer temp = orderDish.getTemp();
        if (temp != null) {
            statement.bindLong(38, temp.intValue());
        }
        Integer apportionPrice = orderDish.getApportionPrice();
        if (apportionPrice != null) {
            // Last binding of this overload, mirroring index 39 in the DatabaseStatement version.
            statement.bindLong(39, apportionPrice.intValue());
        }
    }

    /**
     * Returns the entity's primary key as stored in the id field. An entity not yet inserted
     * yields null, and a null entity also yields null instead of throwing.
     */
    @Override
    public Long getKey(OrderDish orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, this, changeQuickRedirect, false, "aa0f092392ccf8f1535ca30108a06cc0", new Class[]{OrderDish.class}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{orderDish}, this, changeQuickRedirect, false, "aa0f092392ccf8f1535ca30108a06cc0", new Class[]{OrderDish.class}, Long.class);
        } else if (orderDish != null) {
            return orderDish.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells the base class whether the entity already carries an id. greenDAO's save, for example,
     * uses this to choose update over insert.
     */
    @Override
    public boolean hasKey(OrderDish orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, this, changeQuickRedirect, false, "ddc046260de6e2bfd70206a1d4a547af", new Class[]{OrderDish.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, this, changeQuickRedirect, false, "ddc046260de6e2bfd70206a1d4a547af", new Class[]{OrderDish.class}, Boolean.TYPE);
        }
        // Only the presence of an id counts, not whether a row with that id exists; an id set by
        // hand is reported as a key even before any insert.
        if (orderDish.getId() != null) {
            return true;
        }
        return false;
    }

    /**
     * Fixed at true and not routed through the patch layer, so update and refresh are always
     * permitted for this entity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Reads just the primary key from the row without building an entity, which lets the base
     * class look up the key before deciding whether to reuse a cached object.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9c0571073306f9cb5c62bf2ada66720d", new Class[]{Cursor.class, Integer.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "9c0571073306f9cb5c62bf2ada66720d", new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        } else if (cursor.isNull(offset + 0)) {
            return null;
        } else {
            return Long.valueOf(cursor.getLong(offset + 0));
        }
    }

    /**
     * Builds a new OrderDish from the 39 columns starting at offset.
     */
    @Override
    public OrderDish readEntity(Cursor cursor, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e12f7110332148c587ae31995a46fa36", new Class[]{Cursor.class, Integer.TYPE}, OrderDish.class)) {
            return (OrderDish) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "e12f7110332148c587ae31995a46fa36", new Class[]{Cursor.class, Integer.TYPE}, OrderDish.class);
        }
        // Arguments go to the OrderDish constructor in column order, ordinal 0 to 38. Each column
        // is tested with isNull first, so SQL NULL becomes a Java null instead of the 0, 0.0 or
        // empty values the typed getters would give. Swapping two adjacent arguments of the same
        // type would compile and silently mix up fields.
        OrderDish orderDish = new OrderDish(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11)), cursor.isNull(offset + 12) ? null : Integer.valueOf(cursor.getInt(offset + 12)), cursor.isNull(offset + 13) ? null : Integer.valueOf(cursor.getInt(offset + 13)), cursor.isNull(offset + 14) ? null : Integer.valueOf(cursor.getInt(offset + 14)), cursor.isNull(offset + 15) ? null : Double.valueOf(cursor.getDouble(offset + 15)), cursor.isNull(offset + 16) ? null : Integer.valueOf(cursor.getInt(offset + 16)), cursor.isNull(offset + 17) ? null : Integer.valueOf(cursor.getInt(offset + 17)), cursor.isNull(offset + 18) ? null : Integer.valueOf(cursor.getInt(offset + 18)), cursor.isNull(offset + 19) ? null : Integer.valueOf(cursor.getInt(offset + 19)), cursor.isNull(offset + 20) ? null : Integer.valueOf(cursor.getInt(offset + 20)), cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), cursor.isNull(offset + 24) ? null : Long.valueOf(cursor.getLong(offset + 24)), cursor.isNull(offset + 25) ? null : Long.valueOf(cursor.getLong(offset + 25)), cursor.isNull(offset + 26) ? null : Integer.valueOf(cursor.getInt(offset + 26)), cursor.isNull(offset + 27) ? null : Integer.valueOf(cursor.getInt(offset + 27)), cursor.isNull(offset + 28) ? null : Integer.valueOf(cursor.getInt(offset + 28)), cursor.isNull(offset + 29) ? null : Integer.valueOf(cursor.getInt(offset + 29)), cursor.isNull(offset + 30) ? null : Integer.valueOf(cursor.getInt(offset + 30)), cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), cursor.isNull(offset + 32) ? null : Integer.valueOf(cursor.getInt(offset + 32)), cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), cursor.isNull(offset + 34) ? null : Integer.valueOf(cursor.getInt(offset + 34)), cursor.isNull(offset + 35) ? null : Integer.valueOf(cursor.getInt(offset + 35)), cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), cursor.isNull(offset + 37) ? null : Integer.valueOf(cursor.getInt(offset + 37)), cursor.isNull(offset + 38) ? null : Integer.valueOf(cursor.getInt(offset + 38)));
        return orderDish;
    }

    /**
     * Overwrites the fields of an existing entity in place from the row at offset, which is how a
     * refresh reloads an object the caller already holds.
     */
    @Override
    public void readEntity(Cursor cursor, OrderDish orderDish, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, orderDish, new Integer(offset)}, this, changeQuickRedirect, false, "95a135a4fdbf691ec0877faed1a839b5", new Class[]{Cursor.class, OrderDish.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, orderDish, new Integer(offset)}, this, changeQuickRedirect, false, "95a135a4fdbf691ec0877faed1a839b5", new Class[]{Cursor.class, OrderDish.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every field is assigned, including to null when its column is NULL, so after a refresh
        // no earlier in-memory value survives for a column the row leaves empty.
        orderDish.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        orderDish.setDishNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        orderDish.setOrderId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        orderDish.setTenantId(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        orderDish.setSerialNo(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        orderDish.setSkuId(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        orderDish.setSkuNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        orderDish.setSpecs(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        orderDish.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        orderDish.setSpuId(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        orderDish.setSpuName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        orderDish.setIsCombo(cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11)));
        orderDish.setType(cursor.isNull(offset + 12) ? null : Integer.valueOf(cursor.getInt(offset + 12)));
        orderDish.setServing(cursor.isNull(offset + 13) ? null : Integer.valueOf(cursor.getInt(offset + 13)));
        orderDish.setCount(cursor.isNull(offset + 14) ? null : Integer.valueOf(cursor.getInt(offset + 14)));
        // Offset 15 is the REAL column, read with getDouble to match the bindDouble at index 16.
        orderDish.setWeightCount(cursor.isNull(offset + 15) ? null : Double.valueOf(cursor.getDouble(offset + 15)));
        orderDish.setPrice(cursor.isNull(offset + 16) ? null : Integer.valueOf(cursor.getInt(offset + 16)));
        orderDish.setReviseType(cursor.isNull(offset + 17) ? null : Integer.valueOf(cursor.getInt(offset + 17)));
        orderDish.setRevisedPrice(cursor.isNull(offset + 18) ? null : Integer.valueOf(cursor.getInt(offset + 18)));
        orderDish.setActualPrice(cursor.isNull(offset + 19) ? null : Integer.valueOf(cursor.getInt(offset + 19)));
        orderDish.setTotalPrice(cursor.isNull(offset + 20) ? null : Integer.valueOf(cursor.getInt(offset + 20)));
        orderDish.setComment(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        orderDish.setAttrs(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        orderDish.setComboComment(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        orderDish.setCreatedTime(cursor.isNull(offset + 24) ? null : Long.valueOf(cursor.getLong(offset + 24)));
        orderDish.setModifyTime(cursor.isNull(offset + 25) ? null : Long.valueOf(cursor.getLong(offset + 25)));
        orderDish.setGroupId(cursor.isNull(offset + 26) ? null : Integer.valueOf(cursor.getInt(offset + 26)));
        orderDish.setStatus(cursor.isNull(offset + 27) ? null : Integer.valueOf(cursor.getInt(offset + 27)));
        orderDish.setSpuCount(cursor.isNull(offset + 28) ? null : Integer.valueOf(cursor.getInt(offset + 28)));
        orderDish.setDiscount(cursor.isNull(offset + 29) ? null : Integer.valueOf(cursor.getInt(offset + 29)));
        orderDish.setCreator(cursor.isNull(offset + 30) ? null : Integer.valueOf(cursor.getInt(offset + 30)));
        orderDish.setUserId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        orderDish.setParentNo(cursor.isNull(offset + 32) ? null : Integer.valueOf(cursor.getInt(offset + 32)));
        orderDish.setParentDishNo(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        orderDish.setParentType(cursor.isNull(offset + 34) ? null : Integer.valueOf(cursor.getInt(offset + 34)));
        orderDish.setMemberPrice(cursor.isNull(offset + 35) ? null : Integer.valueOf(cursor.getInt(offset + 35)));
        orderDish.setPrinterId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        orderDish.setTemp(cursor.isNull(offset + 37) ? null : Integer.valueOf(cursor.getInt(offset + 37)));
        // Reads the last column, offset + 38, matching bind index 39 and Property ordinal 38 for
        // APPORTION_PRICE.
        orderDish.setApportionPrice(cursor.isNull(offset + 38) ? null : Integer.valueOf(cursor.getInt(offset + 38)));
    }

    /**
     * Called after an insert with the row id SQLite returned. Without this, an entity inserted
     * with a null id would keep a null key and could not be updated or deleted by key.
     */
    @Override
    public final Long updateKeyAfterInsert(OrderDish orderDish, long rowId) {
        if (PatchProxy.isSupport(new Object[]{orderDish, new Long(rowId)}, this, changeQuickRedirect, false, "29e2dbf95d499a55670bc12228ac7178", new Class[]{OrderDish.class, Long.TYPE}, Long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[]{orderDish, new Long(rowId)}, this, changeQuickRedirect, false, "29e2dbf95d499a55670bc12228ac7178", new Class[]{OrderDish.class, Long.TYPE}, Long.class);
        }
        // The row id from the AUTOINCREMENT "_id" column becomes the entity's id. If the entity
        // already had an id, SQLite returns that same value, so the assignment leaves it
        // unchanged.
        orderDish.setId(rowId);
        // The same row id goes back to the base class, boxed as a Long, as the entity's key; an
        // insert yielding row 42 sets the id to 42 and returns 42.
        return rowId;
    }
}
