/*
 * Maps OrderBase objects to rows of the ORDER_BASE SQLite table and back, as a greenDAO
 * AbstractDao keyed by a text localId. The static Properties class, the column list in
 * createTable, the parameter indices in both bindValues overloads and the cursor offsets in the
 * readEntity methods all describe the same 36 columns in one order. Each method first asks
 * PatchProxy whether a redirect is registered for its signature through the shared
 * changeQuickRedirect field, and only runs its own body when none is. Writes go entity →
 * bindValues → statement; reads go cursor → readKey/readEntity → entity.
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
 * DAO for table "ORDER_BASE".
*/
public class OrderBaseDao extends AbstractDao<OrderBase, String> {

    /**
     * Static, so one value serves every instance and both static table methods; each method passes
     * it to PatchProxy together with its own signature, and the local body runs only when
     * PatchProxy reports no match.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same name as the quoted table name used literally in createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "ORDER_BASE";

    /**
     * Properties of entity OrderBase.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal: it equals the cursor offset used in
         * readEntity and is one less than the parameter index used in bindValues, so inserting a
         * column in the middle shifts every later index in all of those methods. The boolean true
         * marks localId as the only primary key.
         */
        public final static Property LocalId = new Property(0, String.class, "localId", true, "LOCAL_ID");
        public final static Property OrderNo = new Property(1, String.class, "orderNo", false, "ORDER_NO");
        /**
         * Integer-typed properties are stored in INTEGER columns, bound with bindLong and read
         * back with getInt, so values outside the int range would not round-trip.
         */
        public final static Property TenantId = new Property(2, Integer.class, "tenantId", false, "TENANT_ID");
        public final static Property PoiId = new Property(3, Integer.class, "poiId", false, "POI_ID");
        public final static Property BusinessType = new Property(4, Integer.class, "businessType", false, "BUSINESS_TYPE");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property RotaId = new Property(7, String.class, "rotaId", false, "ROTA_ID");
        public final static Property TableNo = new Property(8, String.class, "tableNo", false, "TABLE_NO");
        public final static Property CustomerCount = new Property(9, Integer.class, "customerCount", false, "CUSTOMER_COUNT");
        public final static Property Amount = new Property(10, Integer.class, "amount", false, "AMOUNT");
        public final static Property Receivable = new Property(11, Integer.class, "receivable", false, "RECEIVABLE");
        public final static Property DishDiscountPrice = new Property(12, Integer.class, "dishDiscountPrice", false, "DISH_DISCOUNT_PRICE");
        public final static Property CampaignDiscountPrice = new Property(13, Integer.class, "campaignDiscountPrice", false, "CAMPAIGN_DISCOUNT_PRICE");
        public final static Property ChangeOddment = new Property(14, Integer.class, "changeOddment", false, "CHANGE_ODDMENT");
        public final static Property Payed = new Property(15, Integer.class, "payed", false, "PAYED");
        public final static Property Oddment = new Property(16, Integer.class, "oddment", false, "ODDMENT");
        public final static Property AutoOddment = new Property(17, Integer.class, "autoOddment", false, "AUTO_ODDMENT");
        /**
         * Long-typed properties, the time columns, are read back with getLong, so they keep the
         * full 64-bit range.
         */
        public final static Property OrderTime = new Property(18, Long.class, "orderTime", false, "ORDER_TIME");
        public final static Property PayTime = new Property(19, Long.class, "payTime", false, "PAY_TIME");
        public final static Property Comment = new Property(20, String.class, "comment", false, "COMMENT");
        public final static Property OrderVersion = new Property(21, Integer.class, "orderVersion", false, "ORDER_VERSION");
        public final static Property CreatedTime = new Property(22, Long.class, "createdTime", false, "CREATED_TIME");
        public final static Property Creator = new Property(23, Integer.class, "creator", false, "CREATOR");
        public final static Property ModifyTime = new Property(24, Long.class, "modifyTime", false, "MODIFY_TIME");
        public final static Property Modifier = new Property(25, Integer.class, "modifier", false, "MODIFIER");
        /**
         * The only Boolean property; it is stored as 0 or 1 in an INTEGER column, not as a native
         * boolean.
         */
        public final static Property IsSynchronized = new Property(26, Boolean.class, "isSynchronized", false, "IS_SYNCHRONIZED");
        public final static Property SerialNo = new Property(27, Integer.class, "serialNo", false, "SERIAL_NO");
        public final static Property Cashier = new Property(28, Integer.class, "cashier", false, "CASHIER");
        public final static Property DeviceId = new Property(29, Integer.class, "deviceId", false, "DEVICE_ID");
        public final static Property Source = new Property(30, Integer.class, "source", false, "SOURCE");
        public final static Property UserId = new Property(31, String.class, "userId", false, "USER_ID");
        public final static Property VersionCode = new Property(32, Integer.class, "versionCode", false, "VERSION_CODE");
        public final static Property CheckoutTime = new Property(33, Long.class, "checkoutTime", false, "CHECKOUT_TIME");
        public final static Property RefundTime = new Property(34, Long.class, "refundTime", false, "REFUND_TIME");
        public final static Property CancelTime = new Property(35, Long.class, "cancelTime", false, "CANCEL_TIME");
    }

    /**
     * The super call must come first under Java rules, so the redirect check here runs only after
     * AbstractDao has already been set up from the config.
     */
    public OrderBaseDao(DaoConfig config) {
        super(config);
        // Unlike the other methods this uses isSupportConstructor, and no return follows the
        // dispatch, since the object already exists once super returns.
        if (PatchProxy.isSupportConstructor(new Object[]{config}, this, changeQuickRedirect, false, "360a4c8f1c2ea7935fbde243727fb883", new Class[]{DaoConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "360a4c8f1c2ea7935fbde243727fb883", new Class[]{DaoConfig.class}, Void.TYPE);
        }
    }
    
    /**
     * Variant that also hands the session to AbstractDao; it has its own redirect signature,
     * distinct from the one-argument constructor.
     */
    public OrderBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        if (PatchProxy.isSupportConstructor(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "d47b530db7d27874c0dd7ceaa75f443b", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config, daoSession}, this, changeQuickRedirect, false, "d47b530db7d27874c0dd7ceaa75f443b", new Class[]{DaoConfig.class, DaoSession.class}, Void.TYPE);
        }
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The method is static, so null is passed where the other methods pass this; the boolean
        // argument is carried as a Byte of 1 or 0 for the dispatch call.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d5e9fb32292f8ed13b38e37ef72d309c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d5e9fb32292f8ed13b38e37ef72d309c", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS "ORDER_BASE"
            // (", so calling it on a database that already has the table is harmless; with false
            // the SQL fails if the table exists.
            String constraint = ifNotExists ? "IF NOT EXISTS " : "";
            // The column order here must stay equal to the Properties ordinals; only LOCAL_ID is
            // NOT NULL, every other column accepts NULL, which is how null entity fields are
            // stored.
            db.execSQL("CREATE TABLE " + constraint + "\"ORDER_BASE\" (" +
                    "\"LOCAL_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: localId
                    "\"ORDER_NO\" TEXT," + // 1: orderNo
                    "\"TENANT_ID\" INTEGER," + // 2: tenantId
                    "\"POI_ID\" INTEGER," + // 3: poiId
                    "\"BUSINESS_TYPE\" INTEGER," + // 4: businessType
                    "\"TYPE\" INTEGER," + // 5: type
                    "\"STATUS\" INTEGER," + // 6: status
                    "\"ROTA_ID\" TEXT," + // 7: rotaId
                    "\"TABLE_NO\" TEXT," + // 8: tableNo
                    "\"CUSTOMER_COUNT\" INTEGER," + // 9: customerCount
                    "\"AMOUNT\" INTEGER," + // 10: amount
                    "\"RECEIVABLE\" INTEGER," + // 11: receivable
                    "\"DISH_DISCOUNT_PRICE\" INTEGER," + // 12: dishDiscountPrice
                    "\"CAMPAIGN_DISCOUNT_PRICE\" INTEGER," + // 13: campaignDiscountPrice
                    "\"CHANGE_ODDMENT\" INTEGER," + // 14: changeOddment
                    "\"PAYED\" INTEGER," + // 15: payed
                    "\"ODDMENT\" INTEGER," + // 16: oddment
                    "\"AUTO_ODDMENT\" INTEGER," + // 17: autoOddment
                    "\"ORDER_TIME\" INTEGER," + // 18: orderTime
                    "\"PAY_TIME\" INTEGER," + // 19: payTime
                    "\"COMMENT\" TEXT," + // 20: comment
                    "\"ORDER_VERSION\" INTEGER," + // 21: orderVersion
                    "\"CREATED_TIME\" INTEGER," + // 22: createdTime
                    "\"CREATOR\" INTEGER," + // 23: creator
                    "\"MODIFY_TIME\" INTEGER," + // 24: modifyTime
                    "\"MODIFIER\" INTEGER," + // 25: modifier
                    "\"IS_SYNCHRONIZED\" INTEGER," + // 26: isSynchronized
                    "\"SERIAL_NO\" INTEGER," + // 27: serialNo
                    "\"CASHIER\" INTEGER," + // 28: cashier
                    "\"DEVICE_ID\" INTEGER," + // 29: deviceId
                    "\"SOURCE\" INTEGER," + // 30: source
                    "\"USER_ID\" TEXT," + // 31: userId
                    "\"VERSION_CODE\" INTEGER," + // 32: versionCode
                    "\"CHECKOUT_TIME\" INTEGER," + // 33: checkoutTime
                    "\"REFUND_TIME\" INTEGER," + // 34: refundTime
                    "\"CANCEL_TIME\" INTEGER);"); // 35: cancelTime
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Same static redirect pattern as createTable, with ifExists boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c287334d31e87d62552b8796fbbd6710", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c287334d31e87d62552b8796fbbd6710", new Class[]{Database.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // For ifExists true the built statement is DROP TABLE IF EXISTS "ORDER_BASE"; for
            // false it is DROP TABLE "ORDER_BASE", which fails when the table is absent.
            String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_BASE\"";
            db.execSQL(sql);
        }
    }

    /**
     * Writes one entity into a prepared insert or update statement; parameter index n holds the
     * property with ordinal n minus one, so localId goes to 1 and cancelTime to 36.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, OrderBase entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "63cd2e28a0d6020c228e6d639e4804f6", new Class[]{DatabaseStatement.class, OrderBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "63cd2e28a0d6020c228e6d639e4804f6", new Class[]{DatabaseStatement.class, OrderBase.class}, Void.TYPE);
            // The return keeps the local binding from running after a redirect has already handled
            // the call.
            return;
        }
        // Statements are reused across entities, so old values must be cleared first; a field that
        // is null now is then left unbound and goes to SQLite as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();

        // The caller must supply a localId: a null key leaves parameter 1 unbound, and the NOT
        // NULL primary key column then refuses the row.
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(1, localId);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(2, orderNo);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            // The Integer is unboxed and widened to long; for example a tenantId of 42 is bound as
            // 42L.
            stmt.bindLong(3, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(4, poiId);
        }
 
        Integer businessType = entity.getBusinessType();
        if (businessType != null) {
            // The null check must come before unboxing, since unboxing a null Integer throws a
            // NullPointerException.
            stmt.bindLong(5, businessType);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        String rotaId = entity.getRotaId();
        if (rotaId != null) {
            stmt.bindString(8, rotaId);
        }
 
        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(9, tableNo);
        }
 
        Integer customerCount = entity.getCustomerCount();
        if (customerCount != null) {
            stmt.bindLong(10, customerCount);
        }
 
        Integer amount = entity.getAmount();
        if (amount != null) {
            // Money-like fields such as amount are plain whole numbers here, so any scaling to
            // smaller units happens outside this class.
            stmt.bindLong(11, amount);
        }
 
        Integer receivable = entity.getReceivable();
        if (receivable != null) {
            stmt.bindLong(12, receivable);
        }
 
        Integer dishDiscountPrice = entity.getDishDiscountPrice();
        if (dishDiscountPrice != null) {
            stmt.bindLong(13, dishDiscountPrice);
        }
 
        Integer campaignDiscountPrice = entity.getCampaignDiscountPrice();
        if (campaignDiscountPrice != null) {
            stmt.bindLong(14, campaignDiscountPrice);
        }
 
        Integer changeOddment = entity.getChangeOddment();
        if (changeOddment != null) {
            stmt.bindLong(15, changeOddment);
        }
 
        Integer payed = entity.getPayed();
        if (payed != null) {
            stmt.bindLong(16, payed);
        }
 
        Integer oddment = entity.getOddment();
        if (oddment != null) {
            stmt.bindLong(17, oddment);
        }
 
        Integer autoOddment = entity.getAutoOddment();
        if (autoOddment != null) {
            stmt.bindLong(18, autoOddment);
        }
 
        Long orderTime = entity.getOrderTime();
        if (orderTime != null) {
            // Long fields need no widening and are bound as they are.
            stmt.bindLong(19, orderTime);
        }
 
        Long payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindLong(20, payTime);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            // Text fields go through bindString; an empty string is bound as a value and stays
            // distinct from NULL.
            stmt.bindString(21, comment);
        }
 
        Integer orderVersion = entity.getOrderVersion();
        if (orderVersion != null) {
            stmt.bindLong(22, orderVersion);
        }
 
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(23, createdTime);
        }
 
        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(24, creator);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(25, modifyTime);
        }
 
        Integer modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindLong(26, modifier);
        }
 
        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(27, isSynchronized ? 1L: 0L);
        }
 
        Integer serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindLong(28, serialNo);
        }
 
        Integer cashier = entity.getCashier();
        if (cashier != null) {
            stmt.bindLong(29, cashier);
        }
 
        Integer deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(30, deviceId);
        }
 
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(31, source);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(32, userId);
        }
 
        Integer versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindLong(33, versionCode);
        }
 
        Long checkoutTime = entity.getCheckoutTime();
        if (checkoutTime != null) {
            stmt.bindLong(34, checkoutTime);
        }
 
        Long refundTime = entity.getRefundTime();
        if (refundTime != null) {
            stmt.bindLong(35, refundTime);
        }
 
        Long cancelTime = entity.getCancelTime();
        if (cancelTime != null) {
            // 36 is the last parameter, matching the 36 Properties with ordinals 0 to 35.
            stmt.bindLong(36, cancelTime);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but for the Android SQLiteStatement type;
     * both overloads must be changed together, or rows written through one path would differ from
     * the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, OrderBase entity) {
        if (PatchProxy.isSupport(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e0c7f9f070560e41db4e179c6b9d4ba5", new Class[]{SQLiteStatement.class, OrderBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stmt, entity}, this, changeQuickRedirect, false, "e0c7f9f070560e41db4e179c6b9d4ba5", new Class[]{SQLiteStatement.class, OrderBase.class}, Void.TYPE);
            return;
        }
        // Clearing here serves the same reason as in the other overload: values from a previous
        // entity must not leak into columns whose field is now null.
        stmt.clearBindings();
 
        String localId = entity.getLocalId();
        if (localId != null) {
            // As in the other overload, a null localId leaves the NOT NULL key unbound and the row
            // is rejected.
            stmt.bindString(1, localId);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(2, orderNo);
        }
 
        Integer tenantId = entity.getTenantId();
        if (tenantId != null) {
            stmt.bindLong(3, tenantId);
        }
 
        Integer poiId = entity.getPoiId();
        if (poiId != null) {
            stmt.bindLong(4, poiId);
        }
 
        Integer businessType = entity.getBusinessType();
        if (businessType != null) {
            stmt.bindLong(5, businessType);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        String rotaId = entity.getRotaId();
        if (rotaId != null) {
            stmt.bindString(8, rotaId);
        }
 
        String tableNo = entity.getTableNo();
        if (tableNo != null) {
            stmt.bindString(9, tableNo);
        }
 
        Integer customerCount = entity.getCustomerCount();
        if (customerCount != null) {
            stmt.bindLong(10, customerCount);
        }
 
        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(11, amount);
        }
 
        Integer receivable = entity.getReceivable();
        if (receivable != null) {
            stmt.bindLong(12, receivable);
        }
 
        Integer dishDiscountPrice = entity.getDishDiscountPrice();
        if (dishDiscountPrice != null) {
            stmt.bindLong(13, dishDiscountPrice);
        }
 
        Integer campaignDiscountPrice = entity.getCampaignDiscountPrice();
        if (campaignDiscountPrice != null) {
            stmt.bindLong(14, campaignDiscountPrice);
        }
 
        Integer changeOddment = entity.getChangeOddment();
        if (changeOddment != null) {
            stmt.bindLong(15, changeOddment);
        }
 
        Integer payed = entity.getPayed();
        if (payed != null) {
            stmt.bindLong(16, payed);
        }
 
        Integer oddment = entity.getOddment();
        if (oddment != null) {
            stmt.bindLong(17, oddment);
        }
 
        Integer autoOddment = entity.getAutoOddment();
        if (autoOddment != null) {
            stmt.bindLong(18, autoOddment);
        }
 
        Long orderTime = entity.getOrderTime();
        if (orderTime != null) {
            stmt.bindLong(19, orderTime);
        }
 
        Long payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindLong(20, payTime);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(21, comment);
        }
 
        Integer orderVersion = entity.getOrderVersion();
        if (orderVersion != null) {
            stmt.bindLong(22, orderVersion);
        }
 
        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(23, createdTime);
        }
 
        Integer creator = entity.getCreator();
        if (creator != null) {
            stmt.bindLong(24, creator);
        }
 
        Long modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindLong(25, modifyTime);
        }
 
        Integer modifier = entity.getModifier();
        if (modifier != null) {
            stmt.bindLong(26, modifier);
        }
 
        Boolean isSynchronized = entity.getIsSynchronized();
        if (isSynchronized != null) {
            // Same 1/0 encoding as the other overload, so both write paths store the flag
            // identically.
            stmt.bindLong(27, isSynchronized ? 1L: 0L);
        }
 
        Integer serialNo = entity.getSerialNo();
        if (serialNo != null) {
            stmt.bindLong(28, serialNo);
        }
 
        Integer cashier = entity.getCashier();
        if (cashier != null) {
            stmt.bindLong(29, cashier);
        }
 
        Integer deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(30, deviceId);
        }
 
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(31, source);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(32, userId);
        }
 
        Integer versionCode = entity.getVersionCode();
        if (versionCode != null) {
            stmt.bindLong(33, versionCode);
        }
 
        Long checkoutTime = entity.getCheckoutTime();
        if (checkoutTime != null) {
            stmt.bindLong(34, checkoutTime);
        }
 
        Long refundTime = entity.getRefundTime();
        if (refundTime != null) {
            stmt.bindLong(35, refundTime);
        }
 
        Long cancelTime = entity.getCancelTime();
        if (cancelTime != null) {
            // The final index here must match the other overload's last index and the column count
            // in createTable.
            stmt.bindLong(36, cancelTime);
        }
    }

    /**
     * The key is the first entity column, so it is read at offset plus 0; a NULL column yields a
     * null key rather than an empty string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 0 the key is
        // column 0, with offset 10 it is column 10.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "5849d220398836719a82d58fcc20fb03", new Class[]{Cursor.class, Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "5849d220398836719a82d58fcc20fb03", new Class[]{Cursor.class, Integer.TYPE}, String.class) : cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row; each argument reads column offset plus its ordinal,
     * so the constructor's parameter order must follow the Properties order exactly.
     */
    @Override
    public OrderBase readEntity(Cursor cursor, int offset) {
        // Every column goes through isNull first, so SQL NULL becomes a Java null rather than the
        // 0 or empty value the getters would return; isSynchronized is read as a short and
        // compared with 0, so 1 gives true, 0 gives false and NULL gives null. With offset 5,
        // localId comes from column 5 and cancelTime from column 40.
        return PatchProxy.isSupport(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ea430d30e9349292d36dc0d36cb59f4f", new Class[]{Cursor.class, Integer.TYPE}, OrderBase.class) ? (OrderBase) PatchProxy.accessDispatch(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, "ea430d30e9349292d36dc0d36cb59f4f", new Class[]{Cursor.class, Integer.TYPE}, OrderBase.class) : new OrderBase(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // localId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNo
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tenantId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // poiId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // businessType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rotaId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tableNo
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // customerCount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // amount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // receivable
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // dishDiscountPrice
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // campaignDiscountPrice
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // changeOddment
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // payed
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // oddment
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // autoOddment
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // orderTime
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // payTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // comment
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // orderVersion
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // createdTime
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // creator
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // modifyTime
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // modifier
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // isSynchronized
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // serialNo
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // cashier
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // deviceId
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // source
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // userId
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // versionCode
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // checkoutTime
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // refundTime
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35) // cancelTime
        );
    }
     
    /**
     * Refills an existing entity in place from the row starting at offset, rather than creating a
     * new one.
     */
    @Override
    public void readEntity(Cursor cursor, OrderBase entity, int offset) {
        if (PatchProxy.isSupport(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "d23db50527dfa1a6102736fb7c5b781f", new Class[]{Cursor.class, OrderBase.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, "d23db50527dfa1a6102736fb7c5b781f", new Class[]{Cursor.class, OrderBase.class, Integer.TYPE}, Void.TYPE);
            // The return stops the local setters from running after a redirect has handled the
            // call.
            return;
        }
        // Every setter runs, so a NULL column overwrites whatever the entity held before with
        // null; no field keeps its old value.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Same offset plus ordinal rule as the other readEntity, so both readers stay correct only
        // while their column numbers agree.
        entity.setTenantId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPoiId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBusinessType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRotaId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTableNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCustomerCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAmount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setReceivable(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDishDiscountPrice(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCampaignDiscountPrice(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setChangeOddment(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPayed(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setOddment(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setAutoOddment(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setOrderTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setPayTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setComment(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOrderVersion(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setCreatedTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setCreator(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setModifyTime(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setModifier(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        // The same short-to-Boolean rule as in the constructor path: any non-zero value becomes
        // true.
        entity.setIsSynchronized(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setSerialNo(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setCashier(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setDeviceId(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setSource(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setUserId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVersionCode(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setCheckoutTime(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setRefundTime(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        // Column offset plus 35 is the last one read, matching the 36 columns written by
        // bindValues.
        entity.setCancelTime(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
     }
    
    /**
     * The key is a caller-supplied text localId, not the SQLite row id, so rowId is ignored and
     * the entity's existing localId is returned unchanged.
     */
    @Override
    public final String updateKeyAfterInsert(OrderBase entity, long rowId) {
        return PatchProxy.isSupport(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "335bec4f6df6262a39bbf0d8fee15600", new Class[]{OrderBase.class, Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, "335bec4f6df6262a39bbf0d8fee15600", new Class[]{OrderBase.class, Long.TYPE}, String.class) : entity.getLocalId();
    }
    
    /**
     * Returns null for a null entity instead of throwing, and otherwise the localId, which may
     * itself be null.
     */
    @Override
    public String getKey(OrderBase entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "fb5e4634f1762d20426ef977f3c5d429", new Class[]{OrderBase.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "fb5e4634f1762d20426ef977f3c5d429", new Class[]{OrderBase.class}, String.class) : entity != null ? entity.getLocalId() : null;
    }

    /**
     * Unlike getKey this has no null guard, so a null entity throws; it only checks that a localId
     * is set, not that a matching row exists.
     */
    @Override
    public boolean hasKey(OrderBase entity) {
        return PatchProxy.isSupport(new Object[]{entity}, this, changeQuickRedirect, false, "090f8e663f87cd39702f2ae7c695dd0e", new Class[]{OrderBase.class}, Boolean.TYPE) ? (Boolean) PatchProxy.accessDispatch(new Object[]{entity}, this, changeQuickRedirect, false, "090f8e663f87cd39702f2ae7c695dd0e", new Class[]{OrderBase.class}, Boolean.TYPE) : entity.getLocalId() != null;
    }

    /**
     * Returns true with no redirect check, so AbstractDao's update paths treat OrderBase entities
     * as changeable in place.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
