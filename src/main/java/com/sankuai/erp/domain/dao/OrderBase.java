/*
 * Holds the base record of one order as a mutable bean: its ids, money figures, time stamps, staff
 * and sync state. The object can be passed between Android components as a Parcelable, where
 * writeToParcel and the Parcel constructor must write and read the fields in exactly the same
 * order. It can also be stored through Java serialization. The business-type, scene and status
 * codes used in its Integer fields are the constants at the top. versionIncrement and
 * versionIncrementWithoutModifyTime advance orderVersion and return the value it had before the
 * call.
 */
package com.sankuai.erp.domain.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.erp.domain.support.CommonUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单基本信息对应的实体类
 */
public class OrderBase implements Parcelable, Serializable {

    /**
     * Codes stored in businessType: 1 for snack mode and 2 for dinner mode, matching the field's
     * own comment; setBusinessType does not check the value it is given.
     */
    public static final int BUSINESS_SNACK = 1;

    public static final int BUSINESS_DINNER = 2;

    /**
     * Codes stored in status; the six positive codes step by 100 and match the field's comment,
     * while the two negative codes are extra states not listed there, and setStatus accepts any
     * Integer.
     */
    public static final int STATUS_CREATE_ORDER = 100;
    public static final int STATUS_PLACE_ORDER = 200;
    public static final int STATUS_PAY_BILL = 300;
    public static final int STATUS_ANTI_CHECKOUT = 400;
    public static final int STATUS_CHARGE_BACK = 500;
    public static final int STATUS_CHARGE_CANCELED = 600;
    public static final int STATUS_ORDER_FAILED = -200;
    public static final int STATUS_SNACK_HOLE_ORDER = -100;

    public static final int POS_ID_LENGTH = 7;

    /**
     * Codes stored in type, matching the field's 100 and 200 scene values; setType does not check
     * them.
     */
    public static final int TYPE_INSIDE = 100;
    public static final int TYPE_OUTSIDE = 200;

    /**
     * 订单状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * 订单在本地sqlite数据库中的id
     */
    private int id;

    /**
     * 客户端生成的订单id， 用来标识某个端生成的订单
     */
    private String localId;

    /**
     * 订单全局唯一的id，云端id
     * 以及在订单被被正式推送到服务端前这个字段为空
     */
    private String orderNo;

    /**
     * 商家id
     */
    private Integer tenantId;

    /**
     * 门店id
     */
    private Integer poiId;

    /**
     * 经营模式
     * 1.快餐 2.正餐
     */
    private Integer businessType;

    /**
     * 订单场景
     * 100.堂食 200.外卖
     */
    private Integer type;

    /**
     * 订单状态
     * 100.创建订单 200.落单 300.付款 400.反结账 500.退款 600.作废
     */
    private Integer status;

    /**
     * 点餐台区id
     */
    private String rotaId;

    /**
     * 餐桌号
     */
    private String tableNo;

    private Integer customerCount;

    /**
     * 消费金额
     */
    private Integer amount;

    /**
     * 应收
     */
    private Integer receivable;

    /**
     * 菜品优惠
     */
    private Integer dishDiscountPrice;

    /**
     * 活动优惠
     */
    private Integer campaignDiscountPrice;

    /**
     * 找零
     */
    private Integer changeOddment;

    /**
     * 实收
     */
    private Integer payed;

    /**
     * 抹零
     */
    private Integer oddment;

    /**
     * 自动抹零
     */
    private Integer autoOddment;

    /**
     * 下单时间
     */
    private Long orderTime;

    /**
     * 支付时间
     */
    private Long payTime;

    /**
     * 反结账时间
     */
    private Long checkoutTime;

    /**
     * 整单退款时间
     */
    private Long refundTime;

    /**
     * 作废时间
     */
    private Long cancelTime;

    /**
     * 备注信息
     */
    private String comment;

    /**
     * Starts at 0 only for objects made by the no-argument constructor; the other two constructors
     * overwrite it and may leave it null, which is why both version methods handle null.
     */
    private Integer orderVersion = 0;

    /**
     * 创建时间
     */
    private Long createdTime;

    /**
     * 创建人
     */
    private Integer creator;

    /**
     * 最后一次修改时间
     */
    private Long modifyTime;

    /**
     * 最后一次修改人
     */
    private Integer modifier;

    /**
     * 是否已经云同步
     */
    private Boolean isSynchronized;

    /**
     * 交易流水号
     */
    private Integer serialNo;

    /**
     * 收银员
     */
    private Integer cashier;

    /**
     * 设备id
     */
    private Integer deviceId;

    /**
     * 订单来源
     */
    private Integer source;

    /**
     * 用户的receipt_id
     */
    private String userId;

    /**
     * 订单发起的代码版本号
     */
    private Integer versionCode;

    /**
     * 创建人名字
     */
    private String creatorName;

    /**
     * 修改人名字
     */
    private String modifierName;

    /**
     * 收银员名字
     */
    private String cashierName;

    /**
     * 构造函数
     */
    public OrderBase() {
        // Only orderVersion gets a value here, 0 from its initializer; id is 0 and every boxed or
        // String field is null until a setter runs.
        super();
    }

    /**
     * 构造方法
     */
    public OrderBase(Parcel in) {
        // Every read must match writeToParcel in position and in kind; if one read is moved or
        // dropped, every later field is read from the wrong slot and a cast from readValue can
        // throw ClassCastException.
        id = in.readInt();
        localId = in.readString();
        orderNo = in.readString();
        // readValue pairs with writeValue, which records a type tag before each value, so a null
        // Integer written by writeToParcel comes back as null here rather than 0.
        tenantId = (Integer) in.readValue(Integer.class.getClassLoader());
        poiId = (Integer) in.readValue(Integer.class.getClassLoader());
        businessType = (Integer) in.readValue(Integer.class.getClassLoader());
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        rotaId = in.readString();
        tableNo = in.readString();
        customerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        amount = (Integer) in.readValue(Integer.class.getClassLoader());
        receivable = (Integer) in.readValue(Integer.class.getClassLoader());
        dishDiscountPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        campaignDiscountPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        changeOddment = (Integer) in.readValue(Integer.class.getClassLoader());
        payed = (Integer) in.readValue(Integer.class.getClassLoader());
        oddment = (Integer) in.readValue(Integer.class.getClassLoader());
        autoOddment = (Integer) in.readValue(Integer.class.getClassLoader());
        orderTime = (Long) in.readValue(Long.class.getClassLoader());
        payTime = (Long) in.readValue(Long.class.getClassLoader());
        comment = in.readString();
        // This can be null if the sender's orderVersion was null, so it does not always keep the 0
        // from the field initializer.
        orderVersion = (Integer) in.readValue(Integer.class.getClassLoader());
        createdTime = (Long) in.readValue(Long.class.getClassLoader());
        creator = (Integer) in.readValue(Integer.class.getClassLoader());
        modifyTime = (Long) in.readValue(Long.class.getClassLoader());
        modifier = (Integer) in.readValue(Integer.class.getClassLoader());
        // isSynchronized round-trips as a three-state Boolean: true, false or null.
        isSynchronized = (Boolean) in.readValue(Boolean.class.getClassLoader());
        serialNo = (Integer) in.readValue(Integer.class.getClassLoader());
        cashier = (Integer) in.readValue(Integer.class.getClassLoader());
        deviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        source = (Integer) in.readValue(Integer.class.getClassLoader());
        versionCode = (Integer) in.readValue(Integer.class.getClassLoader());
        creatorName = in.readString();
        modifierName = in.readString();
        cashierName = in.readString();
        // checkoutTime, refundTime and cancelTime follow the three name strings in both methods,
        // and userId comes last. A new field is easiest to keep in step if it is appended at the
        // end on both sides.
        checkoutTime = (Long) in.readValue(Long.class.getClassLoader());
        refundTime = (Long) in.readValue(Long.class.getClassLoader());
        cancelTime = (Long) in.readValue(Long.class.getClassLoader());
        userId = in.readString();
    }

    /**
     * 构造方法
     */
    public OrderBase(String localId,
                     String orderNo,
                     Integer tenantId,
                     Integer poiId,
                     Integer businessType,
                     Integer type,
                     Integer status,
                     String rotaId,
                     String tableNo,
                     Integer customerCount,
                     Integer amount,
                     Integer receivable,
                     Integer dishDiscountPrice,
                     Integer campaignDiscountPrice,
                     Integer changeOddment,
                     Integer payed,
                     Integer oddment,
                     Integer autoOddment,
                     Long orderTime,
                     Long payTime,
                     String comment,
                     Integer orderVersion,
                     Long createdTime,
                     Integer creator,
                     Long modifyTime,
                     Integer modifier,
                     Boolean isSynchronized,
                     Integer serialNo,
                     Integer cashier,
                     Integer deviceId,
                     Integer source,
                     String userId,
                     Integer versionCode,
                     Long checkoutTime,
                     Long refundTime,
                     Long cancelTime) {
        // id is not a parameter, so it stays 0 until setId is called; creatorName, modifierName
        // and cashierName also stay null. The parameter order differs from both the field order
        // and the parcel order: for example, userId comes between source and versionCode.
        // Positional calls must follow this list exactly, and many neighbouring parameters share a
        // type, so a swap still compiles.
        super();

        this.localId = localId;
        this.orderNo = orderNo;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.businessType = businessType;
        this.type = type;
        this.status = status;
        this.rotaId = rotaId;
        this.tableNo = tableNo;
        this.customerCount = customerCount;
        this.amount = amount;
        this.receivable = receivable;
        this.dishDiscountPrice = dishDiscountPrice;
        this.campaignDiscountPrice = campaignDiscountPrice;
        this.changeOddment = changeOddment;
        this.payed = payed;
        this.oddment = oddment;
        this.autoOddment = autoOddment;
        this.orderTime = orderTime;
        this.payTime = payTime;
        this.comment = comment;
        // The argument replaces the initializer's 0, so passing null leaves orderVersion null
        // until a version method runs.
        this.orderVersion = orderVersion;
        this.createdTime = createdTime;
        this.creator = creator;
        this.modifyTime = modifyTime;
        this.modifier = modifier;
        this.isSynchronized = isSynchronized;
        this.serialNo = serialNo;
        this.cashier = cashier;
        this.deviceId = deviceId;
        this.source = source;
        this.userId = userId;
        this.versionCode = versionCode;
        this.checkoutTime = checkoutTime;
        this.refundTime = refundTime;
        this.cancelTime = cancelTime;
    }

    /**
     * 版本号加一并刷新修改时间，返回递增前的版本号
     */
    public int versionIncrement() {
        int version;
        // modifyTime is refreshed on every call, in both branches, and before orderVersion
        // changes; it takes the value of CommonUtils.currentTimeMillis().
        modifyTime = CommonUtils.currentTimeMillis();
        // A null version is treated as 1: the method returns 1 and stores 2. A stored 5 returns 5
        // and leaves 6. A new default object returns 0 and leaves 1.
        if (this.orderVersion == null) {
            version = 1;
            this.orderVersion = version + 1;
        } else {
            version = this.orderVersion;
            // The Integer is unboxed, incremented and reboxed; at Integer.MAX_VALUE it wraps to
            // Integer.MIN_VALUE, with no check.
            this.orderVersion++;
        }
        return version;
    }

    /**
     * 版本号加一，返回递增前的版本号
     */
    public int versionIncrementWithoutModifyTime() {
        // Same counting as versionIncrement, with the same null rule (null returns 1 and stores
        // 2), but modifyTime keeps whatever value it had.
        int version;
        if (this.orderVersion == null) {
            version = 1;
            this.orderVersion = version + 1;
        } else {
            version = this.orderVersion;
            this.orderVersion++;
        }
        return version;
    }

    /**
     * 获取ID
     *
     * @return
     */
    public int getId() {
        // 0 for objects from the no-argument or full constructor until setId is called; a
        // parcelled copy carries the sender's value.
        return id;
    }

    /**
     * 设置ID
     *
     * @param id ID
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 获取抹零
     *
     * @return
     */
    public Integer getOddment() {
        return oddment;
    }

    /**
     * 设置抹零
     *
     * @param oddment 抹零
     */
    public void setOddment(Integer oddment) {
        this.oddment = oddment;
    }

    /**
     * 获取应收金额
     *
     * @return
     */
    public Integer getReceivable() {
        return receivable;
    }

    /**
     * 设置应收金额
     */
    public void setReceivable(Integer receivable) {
        this.receivable = receivable;
    }

    /**
     * 获取商家类型
     *
     * @return
     */
    public Integer getBusinessType() {
        return businessType;
    }

    /**
     * 设置商家类型
     *
     * @param businessType 商家类型
     */
    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    /**
     * 获取同步状态
     *
     * @return
     */
    public Boolean getIsSynchronized() {
        // May be null when never set; unboxing the result into a primitive boolean would then
        // throw NullPointerException.
        return isSynchronized;
    }

    /**
     * 设置同步状态
     *
     * @param isSynchronized 同步状态
     */
    public void setIsSynchronized(Boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    /**
     * 获取修改人
     *
     * @return
     */
    public Integer getModifier() {
        return modifier;
    }

    /**
     * 设置修改人
     *
     * @param modifier 修改人
     */
    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    /**
     * 获取修改时间
     *
     * @return
     */
    public Long getModifyTime() {
        return modifyTime;
    }

    /**
     * 设置修改时间
     *
     * @param modifyTime 修改时间
     */
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * 获取创建人
     *
     * @return
     */
    public Integer getCreator() {
        return creator;
    }

    /**
     * 设置创建人
     *
     * @param creator 创建人
     */
    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    /**
     * 获取创建时间
     *
     * @return
     */
    public Long getCreatedTime() {
        return createdTime;
    }

    /**
     * 设置创建时间
     *
     * @param createdTime 创建时间
     */
    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * 获取订单版本
     *
     * @return
     */
    public Integer getOrderVersion() {
        // Can be null (see the version methods); unboxing it directly would then throw
        // NullPointerException.
        return orderVersion;
    }

    /**
     * 设置订单版本
     *
     * @param orderVersion 订单版本
     */
    public void setOrderVersion(Integer orderVersion) {
        this.orderVersion = orderVersion;
    }

    /**
     * 获取备注
     *
     * @return
     */
    public String getComment() {
        return comment;
    }

    /**
     * 设置备注
     *
     * @param comment 备注
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 获取付款时间
     *
     * @return
     */
    public Long getPayTime() {
        return payTime;
    }

    /**
     * 设置付款时间
     *
     * @param payTime 付款时间
     */
    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    /**
     * 获取下单时间
     *
     * @return
     */
    public Long getOrderTime() {
        return orderTime;
    }

    /**
     * 设置下单时间
     *
     * @param orderTime
     */
    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * 获取实收
     *
     * @return
     */
    public Integer getPayed() {
        return payed;
    }

    /**
     * 设置实收
     *
     * @param payed 实收
     */
    public void setPayed(Integer payed) {
        this.payed = payed;
    }

    /**
     * 获取消费金额
     *
     * @return
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * 设置消费金额
     *
     * @param amount 消费金额
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 获取桌号
     *
     * @return
     */
    public String getTableNo() {
        return tableNo;
    }

    /**
     * 设置桌号
     *
     * @param tableNo 桌号
     */
    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    /**
     * 获取状态
     *
     * @return
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    public void setStatus(Integer status) {
        // Accepts any Integer, including null and values outside the STATUS_ codes, and changes no
        // time stamp; payTime, checkoutTime, refundTime and cancelTime are set only through their
        // own setters or a constructor.
        this.status = status;
    }

    /**
     * 获取类型
     *
     * @return
     */
    public Integer getType() {
        return type;
    }

    /**
     * 设置类型
     *
     * @param type 类型
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 获取门店id
     *
     * @return
     */
    public Integer getPoiId() {
        return poiId;
    }

    /**
     * 设置门店id
     *
     * @param poiId 门店id
     */
    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    /**
     * 获取商家id
     *
     * @return
     */
    public Integer getTenantId() {
        return tenantId;
    }

    /**
     * 设置商家id
     *
     * @param tenantId 商家id
     */
    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * 获取订单号
     *
     * @return
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 设置订单号
     *
     * @param orderNo 订单号
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 获取客户数
     *
     * @return
     */
    public Integer getCustomerCount() {
        return customerCount;
    }

    /**
     * 设置用户数
     *
     * @param customerCount 用户数
     */
    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    /**
     * 获取自动抹零金额
     *
     * @return
     */
    public Integer getAutoOddment() {
        return autoOddment;
    }

    /**
     * 设置自动抹零金额
     *
     * @param autoOddment 自动抹零金额
     */
    public void setAutoOddment(Integer autoOddment) {
        this.autoOddment = autoOddment;
    }

    /**
     * 获取本地ID
     *
     * @return
     */
    public String getLocalId() {
        return localId;
    }

    /**
     * 设置本地ID
     *
     * @param localId 本地ID
     */
    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public Integer getSerialNo() {
        return serialNo;
    }

    /**
     * 设置流水号
     *
     * @param serialNo 流水号
     */
    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getDishDiscountPrice() {
        return dishDiscountPrice;
    }

    /**
     * 设置菜品优惠
     *
     * @param dishDiscountPrice 菜品优惠
     */
    public void setDishDiscountPrice(Integer dishDiscountPrice) {
        this.dishDiscountPrice = dishDiscountPrice;
    }

    /**
     * 获取台区ID
     *
     * @return
     */
    public String getRotaId() {
        return rotaId;
    }

    /**
     * 设置台区ID
     *
     * @param rotaId 台区ID
     */
    public void setRotaId(String rotaId) {
        this.rotaId = rotaId;
    }

    /**
     * 获取找零
     *
     * @return
     */
    public Integer getChangeOddment() {
        return changeOddment;
    }

    /**
     * 设置找零
     *
     * @param changeOddment 找零
     */
    public void setChangeOddment(Integer changeOddment) {
        this.changeOddment = changeOddment;
    }

    /**
     * 获取营销优惠
     *
     * @return
     */
    public Integer getCampaignDiscountPrice() {
        return campaignDiscountPrice;
    }

    /**
     * 设置营销优惠
     * @param campaignDiscountPrice 营销优惠
     */
    public void setCampaignDiscountPrice(Integer campaignDiscountPrice) {
        this.campaignDiscountPrice = campaignDiscountPrice;
    }

    /**
     * 获取设备ID
     * @return
     */
    public Integer getDeviceId() {
        return deviceId;
    }

    /**
     * 设置设备ID
     * @param deviceId 设备ID
     */
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * 获取收银员ID
     * @return
     */
    public Integer getCashier() {
        return cashier;
    }

    /**
     * 设置收银员ID
     * @param cashier 收银员ID
     */
    public void setCashier(Integer cashier) {
        this.cashier = cashier;
    }

    public Integer getSource() {
        return source;
    }

    /**
     * 设置订单来源
     */
    public void setSource(Integer source) {
        this.source = source;
    }

    /**
     * 获取用户的receipt_id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 设置用户的receipt_id
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取版本号
     */
    public Integer getVersionCode() {
        return versionCode;
    }

    /**
     * 设置版本号
     */
    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * 获取创建订单人名字
     */
    public String getCreatorName() {
        return creatorName;
    }

    /**
     * 设置创建订单人名字
     */
    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * 获取修改订单人名字
     */
    public String getModifierName() {
        return modifierName;
    }

    /**
     * 设置修改订单人名字
     */
    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    /**
     * 获取收银员名字
     * @return
     */
    public String getCashierName() {
        return cashierName;
    }

    /**
     * 设置收银员名字
     *
     */
    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes only ints, strings and boxed values, with no file
        // descriptors, so the CONTENTS_FILE_DESCRIPTOR bit is never needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored; the write sequence is the wire format that the Parcel
        // constructor reads back, and id is the one field written as a primitive, so it can never
        // be null.
        dest.writeInt(id);
        dest.writeString(localId);
        dest.writeString(orderNo);
        // Boxed fields go through writeValue, which tags the type and allows null, while the
        // String fields use writeString, which also carries null; changing one side's method
        // without the other breaks the read.
        dest.writeValue(tenantId);
        dest.writeValue(poiId);
        dest.writeValue(businessType);
        dest.writeValue(type);
        dest.writeValue(status);
        dest.writeString(rotaId);
        dest.writeString(tableNo);
        dest.writeValue(customerCount);
        dest.writeValue(amount);
        dest.writeValue(receivable);
        dest.writeValue(dishDiscountPrice);
        dest.writeValue(campaignDiscountPrice);
        dest.writeValue(changeOddment);
        dest.writeValue(payed);
        dest.writeValue(oddment);
        dest.writeValue(autoOddment);
        dest.writeValue(orderTime);
        dest.writeValue(payTime);
        dest.writeString(comment);
        dest.writeValue(orderVersion);
        dest.writeValue(createdTime);
        dest.writeValue(creator);
        dest.writeValue(modifyTime);
        dest.writeValue(modifier);
        dest.writeValue(isSynchronized);
        dest.writeValue(serialNo);
        dest.writeValue(cashier);
        dest.writeValue(deviceId);
        dest.writeValue(source);
        dest.writeValue(versionCode);
        dest.writeString(creatorName);
        dest.writeString(modifierName);
        dest.writeString(cashierName);
        // These three times sit after the name strings, followed by userId, to line up with the
        // last reads in the Parcel constructor.
        dest.writeValue(checkoutTime);
        dest.writeValue(refundTime);
        dest.writeValue(cancelTime);
        dest.writeString(userId);
    }

    @Override
    public String toString() {
        // Covers every field, printing null fields as null and wrapping String values in single
        // quotes; the field order here differs from the parcel order and does not need to match
        // it.
        return "OrderBase{" +
                "id=" + id +
                ", localId='" + localId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", tenantId=" + tenantId +
                ", poiId=" + poiId +
                ", businessType=" + businessType +
                ", type=" + type +
                ", status=" + status +
                ", rotaId='" + rotaId + '\'' +
                ", tableNo='" + tableNo + '\'' +
                ", customerCount=" + customerCount +
                ", amount=" + amount +
                ", receivable=" + receivable +
                ", dishDiscountPrice=" + dishDiscountPrice +
                ", campaignDiscountPrice=" + campaignDiscountPrice +
                ", changeOddment=" + changeOddment +
                ", payed=" + payed +
                ", oddment=" + oddment +
                ", autoOddment=" + autoOddment +
                ", orderTime=" + orderTime +
                ", payTime=" + payTime +
                ", comment='" + comment + '\'' +
                ", orderVersion=" + orderVersion +
                ", createdTime=" + createdTime +
                ", creator=" + creator +
                ", modifyTime=" + modifyTime +
                ", modifier=" + modifier +
                ", isSynchronized=" + isSynchronized +
                ", serialNo=" + serialNo +
                ", cashier=" + cashier +
                ", deviceId=" + deviceId +
                ", source=" + source +
                ", userId='" + userId + '\'' +
                ", versionCode=" + versionCode +
                ", checkoutTime=" + checkoutTime +
                ", refundTime=" + refundTime +
                ", cancelTime=" + cancelTime +
                ", creatorName='" + creatorName + '\'' +
                ", modifierName='" + modifierName + '\'' +
                ", cashierName='" + cashierName + '\'' +
                '}';
    }

    /**
     * Like checkoutTime and refundTime, this time is parcelled after the three name strings and is
     * not set by any status change in this class.
     */
    public Long getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Long refundTime) {
        this.refundTime = refundTime;
    }

    public Long getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(Long checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    /**
     * Android finds the unmarshalling factory through this public static field named CREATOR, so
     * renaming it or making it non-static stops the class from being read back from a Parcel.
     */
    public static final Creator<OrderBase> CREATOR = new Creator<OrderBase>() {
        @Override
        public OrderBase createFromParcel(Parcel in) {
            // Reading is delegated entirely to the Parcel constructor, so the order of the
            // writeToParcel writes governs what this returns.
            return new OrderBase(in);
        }

        @Override
        public OrderBase[] newArray(int size) {
            // Returns an array of the given size with every slot null, as the Parcelable contract
            // requires; the caller fills it.
            return new OrderBase[size];
        }
    };
}
