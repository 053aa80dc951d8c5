/*
 * Holds one dish line of an order as a plain serializable record: order and tenant keys, SKU and
 * SPU catalog references, a count or a weight, several integer price figures, a status, and links
 * to a parent dish for side dishes and combo members. The int constants list the codes meant for
 * the status, parentType, serving, type, isCombo, reviseType and temp fields. Those fields are
 * nullable Integers, and nothing checks them on set. isWeight is the only derived query. Every
 * constructor and isWeight first asks PatchProxy whether the static changeQuickRedirect takes over
 * the call, and runs its own body only when it does not.
 */
package com.sankuai.erp.domain.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.domain.support.CommonUtils;

import java.io.Serializable;

/**
 * Implements Serializable so a dish can be written out as a whole. The static changeQuickRedirect
 * is not part of that state, because Java serialization skips static fields.
 */
public class OrderDish implements Serializable {
    /**
     * Codes for the status field, numbered 1 to 5. None of them is 0, and a dish built with the
     * no-argument constructor has a null status until one is set.
     */
    public static final int STATUS_STORAGE = 1; //入库成功
    public static final int STATUS_PLACE = 2; //填充
    public static final int STATUS_RETREAT = 3; //退菜
    public static final int STATUS_TRANSFER = 4; //转走
    public static final int STATUS_REFUND_RETREAT = 5;  //全退
    /**
     * Integer.MIN_VALUE widened to long, so the value is -2147483648, not Long.MIN_VALUE. Compare
     * retreat modify times against this constant, not against Long.MIN_VALUE.
     */
    public static final long DEFAULT_DISH_RETREAT_MODIFY_TIME = Integer.MIN_VALUE; //退菜时默认对应的退菜更新时间

    /**
     * Codes for parentType, from 1 to 3. The field that holds the main dish's number for side and
     * combo dishes is parentDishNo.
     */
    public static final int PARENT_TYPE_NORMAL = 1; //普通菜
    public static final int PARENT_TYPE_SIDE = 2; //配菜
    public static final int PARENT_TYPE_COMBO = 3; //子菜

    /**
     * Codes for the serving field.
     */
    public static final int SERVING_NOW = 1;//现在上菜
    public static final int SERVING_HOLD = 2;//稍后上菜

    /**
     * Codes for the type field. isWeight tests only for TYPE_WEIGHT.
     */
    public static final int TYPE_NORMAL = 1;//普通菜
    public static final int TYPE_WEIGHT = 2;//称重菜

    /**
     * Codes for isCombo. Unlike most code sets in this class, these start at 0.
     */
    public static final int IS_DISH = 0;    //单菜
    public static final int IS_COMBO = 1;   //套菜

    /**
     * Codes for the deprecated reviseType field, from 0 to 2.
     */
    public static final int REVISE_NONE = 0;//无改价（没有赠送，或者会员打折）
    public static final int REVISE_PRESENT = 1;//赠送
    public static final int REVISE_DISCOUNT = 2;//打折

    /**
     * Codes for temp. The "not temporary" value is 2, not 0, so test equality with TEMP_TRUE
     * rather than treating the field as a zero or nonzero flag.
     */
    public static final int TEMP_TRUE = 1;//零时菜
    public static final int TEMP_FALSE = 2;//非零时菜

    /**
     * Group number defined for dishes outside any group. No constructor assigns it, so groupId
     * starts as null unless a caller sets it.
     */
    public static final int DEFAULT_GROUP_ID = -1; //默认菜品分组编号

    private Long id; //菜品标识

    private String dishNo; //当前单中菜品的唯一编号

    private String orderId; //当前菜所属订单的编号

    private Integer tenantId; //租户Id

    @Deprecated
    private Integer serialNo; //菜品在当前订单中的序号

    private Integer skuId; //当前菜的SKUId

    private String skuNo; //当前菜的SKUNo

    private String specs; //当前的菜的规格信息

    private String name; //菜品名称

    private Integer spuId; //当前菜品所属类别标识

    private String spuName; //当前菜品所属类别名称

    private Integer isCombo; //当前菜是否是套餐

    private Integer type; //当期菜品类型：普通、称重

    private Integer serving; //当前菜上菜顺序：及时、稍后

    /**
     * count is a whole Integer, while weightCount is a Double that can hold a fractional weight.
     * isWeight reports which kind of dish this is.
     */
    private Integer count; //菜品点数

    private Double weightCount; //菜品点重

    private Integer price; //当前给客户展示的价格：原价、赠菜、改价等

    @Deprecated
    private Integer reviseType; //菜品改价类型：0,没有改价；1，赠菜；2，改价等

    @Deprecated
    private Integer revisedPrice; // 优惠、抹零分摊以及会员通用优惠后的菜品总价

    private Integer actualPrice; //当前菜实际应该支付的价格

    /**
     * All money fields here are whole Integers. The unit for totalPrice is fen, so 12.50 yuan is
     * stored as 1250.
     */
    private Integer totalPrice; //当前单品点菜总价格，单位为分

    private String comment; //当前的备注信息

    private String attrs; //当前菜的增值属性来源

    private String comboComment; //套餐备注，包括加配的信息

    private Long createdTime; //菜品创建时间

    private Long modifyTime; //菜品最后一次变更时间

    private Integer groupId; //菜品所属分组编号

    private Integer status; //菜品当前的状态：入库、填充、支付完成、退菜

    private Integer spuCount; //当前已卖的spu销量，扣除当前份的减数列

    /**
     * The 0 to 100 range is stated for this field but not enforced by setDiscount.
     */
    private Integer discount; //单品折扣：0-100

    private Integer creator; //创建菜品的用户标识

    private String userId; //创建菜品的用户名

    @Deprecated
    private Integer parentNo; //当前菜品归属的主菜品编号

    private String parentDishNo; //当前菜品归属的主菜品编号

    private Integer parentType; //当前菜品类型：普通、套餐、配菜

    private Integer memberPrice; //会员积分抵扣

    private String printerId; //打印机Id

    private Integer temp; //是否是时零时菜

    /**
     * The copy constructor copies this field, but it is not a parameter of the full constructor,
     * so objects built that way leave it null until setSellingOffSpuCount... is not defined
     * either; no accessor is shown for it.
     */
    private Double sellingOffSpuCount; //沽清销量

    private Integer apportionPrice; //当前的抹零改价分摊到这个菜上

    /**
     * Public and static, so one value is shared by every instance. Both the constructors and
     * isWeight pass it to PatchProxy on each call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否称重菜
     */
    public boolean isWeight() {
        // When PatchProxy.isSupport reports that changeQuickRedirect handles this method, the
        // result of accessDispatch is cast to boolean and returned, and the comparison below is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "c99368acc9a302d3986a6f1b6818993a", new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c99368acc9a302d3986a6f1b6818993a", new Class[0], boolean.class);
        }
        // TYPE_NORMAL is passed to CommonUtils.defaultIfNull as the fallback for a null type. The
        // result is compared to TYPE_WEIGHT by value, so type 2 gives true and type 1 gives false.
        return CommonUtils.defaultIfNull(type, TYPE_NORMAL) == TYPE_WEIGHT;
    }

    /**
     * 单品深拷贝
     */
    public OrderDish(OrderDish nowDish) {
        // The source dish goes to PatchProxy before any of its fields are read. If the constructor
        // is redirected, none of the field copies below run, and this object holds only what the
        // redirect sets.
        if (PatchProxy.isSupportConstructor(new Object[]{nowDish}, this, changeQuickRedirect, false,
                "6b588820832120830b426d766d1dac4c", new Class[]{OrderDish.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{nowDish}, this, changeQuickRedirect, false,
                    "6b588820832120830b426d766d1dac4c", new Class[]{OrderDish.class}, void.class);
        } else {
            // Each of the 40 fields is copied by reference. Every field is a String or an
            // immutable number wrapper, and the setters replace references rather than mutate
            // them, so a later change to one dish never shows in the other. A null nowDish throws
            // NullPointerException at this first read.
            this.id = nowDish.id;
            this.dishNo = nowDish.dishNo;
            this.orderId = nowDish.orderId;
            this.tenantId = nowDish.tenantId;
            this.serialNo = nowDish.serialNo;
            this.skuId = nowDish.skuId;
            this.skuNo = nowDish.skuNo;
            this.specs = nowDish.specs;
            this.name = nowDish.name;
            this.spuId = nowDish.spuId;
            this.spuName = nowDish.spuName;
            this.isCombo = nowDish.isCombo;
            this.type = nowDish.type;
            this.serving = nowDish.serving;
            this.count = nowDish.count;
            this.weightCount = nowDish.weightCount;
            this.price = nowDish.price;
            this.reviseType = nowDish.reviseType;
            this.revisedPrice = nowDish.revisedPrice;
            this.actualPrice = nowDish.actualPrice;
            this.totalPrice = nowDish.totalPrice;
            this.comment = nowDish.comment;
            this.attrs = nowDish.attrs;
            this.comboComment = nowDish.comboComment;
            this.createdTime = nowDish.createdTime;
            this.modifyTime = nowDish.modifyTime;
            this.groupId = nowDish.groupId;
            this.status = nowDish.status;
            this.spuCount = nowDish.spuCount;
            this.discount = nowDish.discount;
            this.creator = nowDish.creator;
            this.userId = nowDish.userId;
            this.parentNo = nowDish.parentNo;
            this.parentDishNo = nowDish.parentDishNo;
            this.parentType = nowDish.parentType;
            this.memberPrice = nowDish.memberPrice;
            this.printerId = nowDish.printerId;
            this.temp = nowDish.temp;
            this.sellingOffSpuCount = nowDish.sellingOffSpuCount;
            // Keep this list in step with the field declarations. A field added to the class but
            // not copied here stays null in every copy.
            this.apportionPrice = nowDish.apportionPrice;
        }
    }

    /**
     * The accessors below read and write fields directly, with no checks, defaults or copies. They
     * accept any value, including null or a code outside the constants above.
     */
    public Integer getApportionPrice() {
        return apportionPrice;
    }

    public void setApportionPrice(Integer apportionPrice) {
        this.apportionPrice = apportionPrice;
    }

    public Integer getTemp() {
        return temp;
    }

    public void setTemp(Integer temp) {
        this.temp = temp;
    }

    public String getPrinterId() {
        return printerId;
    }

    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    public Integer getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Integer memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Integer getParentType() {
        return parentType;
    }

    public void setParentType(Integer parentType) {
        this.parentType = parentType;
    }

    public String getParentDishNo() {
        return parentDishNo;
    }

    public void setParentDishNo(String parentDishNo) {
        this.parentDishNo = parentDishNo;
    }

    public Integer getParentNo() {
        return parentNo;
    }

    public void setParentNo(Integer parentNo) {
        this.parentNo = parentNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getSpuCount() {
        return spuCount;
    }

    public void setSpuCount(Integer spuCount) {
        this.spuCount = spuCount;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public String getComboComment() {
        return comboComment;
    }

    public void setComboComment(String comboComment) {
        this.comboComment = comboComment;
    }

    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Integer actualPrice) {
        this.actualPrice = actualPrice;
    }

    /**
     * The accessors for the deprecated revisedPrice field are not themselves marked deprecated, so
     * callers get no compiler warning from them.
     */
    public Integer getRevisedPrice() {
        return revisedPrice;
    }

    public void setRevisedPrice(Integer revisedPrice) {
        this.revisedPrice = revisedPrice;
    }

    /**
     * The same holds for reviseType: the field is deprecated but its getter and setter are not.
     */
    public Integer getReviseType() {
        return reviseType;
    }

    public void setReviseType(Integer reviseType) {
        this.reviseType = reviseType;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Double getWeightCount() {
        return weightCount;
    }

    public void setWeightCount(Double weightCount) {
        this.weightCount = weightCount;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getServing() {
        return serving;
    }

    public void setServing(Integer serving) {
        this.serving = serving;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(Integer isCombo) {
        this.isCombo = isCombo;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public Integer getSpuId() {
        return spuId;
    }

    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    /**
     * The serialNo and parentNo accessors likewise carry no deprecation mark, although their
     * fields do.
     */
    public Integer getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDishNo() {
        return dishNo;
    }

    public void setDishNo(String dishNo) {
        this.dishNo = dishNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Assigns 39 arguments, in declaration order, to the fields of the same name. Many
     * neighbouring parameters share the type Integer or String, so a swapped pair still compiles
     * and silently stores values in the wrong fields.
     */
    public OrderDish(Long id, String dishNo, String orderId, Integer tenantId, Integer serialNo, Integer skuId, String skuNo, String specs, String name, Integer spuId, String spuName, Integer isCombo, Integer type, Integer serving, Integer count, Double weightCount, Integer price, Integer reviseType, Integer revisedPrice, Integer actualPrice, Integer totalPrice, String comment, String attrs, String comboComment, Long createdTime, Long modifyTime, Integer groupId, Integer status, Integer spuCount, Integer discount, Integer creator, String userId, Integer parentNo, String parentDishNo, Integer parentType, Integer memberPrice, String printerId, Integer temp, Integer apportionPrice) {
        // The Object array and the Class array passed to PatchProxy must list the parameters in
        // the same order and with the same types as the signature. A new parameter has to be added
        // to both arrays in both calls.
        if (PatchProxy.isSupportConstructor(new Object[]{id, dishNo, orderId, tenantId, serialNo, skuId, skuNo, specs, name, spuId, spuName, isCombo, type, serving, count, weightCount, price, reviseType, revisedPrice, actualPrice, totalPrice, comment, attrs, comboComment, createdTime, modifyTime, groupId, status, spuCount, discount, creator, userId, parentNo, parentDishNo, parentType, memberPrice, printerId, temp, apportionPrice}, this, changeQuickRedirect, false, "bb629e42c45970803715a63e75baf8d3", new Class[]{Long.class, String.class, String.class, Integer.class, Integer.class, Integer.class, String.class, String.class, String.class, Integer.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Double.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, String.class, String.class, Long.class, Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class, String.class, Integer.class, Integer.class, String.class, Integer.class, Integer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{id, dishNo, orderId, tenantId, serialNo, skuId, skuNo, specs, name, spuId, spuName, isCombo, type, serving, count, weightCount, price, reviseType, revisedPrice, actualPrice, totalPrice, comment, attrs, comboComment, createdTime, modifyTime, groupId, status, spuCount, discount, creator, userId, parentNo, parentDishNo, parentType, memberPrice, printerId, temp, apportionPrice}, this, changeQuickRedirect, false, "bb629e42c45970803715a63e75baf8d3", new Class[]{Long.class, String.class, String.class, Integer.class, Integer.class, Integer.class, String.class, String.class, String.class, Integer.class, String.class, Integer.class, Integer.class, Integer.class, Integer.class, Double.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, String.class, String.class, Long.class, Long.class, Integer.class, Integer.class, Integer.class, Integer.class, Integer.class, String.class, Integer.class, String.class, Integer.class, Integer.class, String.class, Integer.class, Integer.class}, void.class);
        } else {
            // Reached only when the call is not redirected. Nulls pass through unchanged, so any
            // argument left null leaves its field null.
            this.id = id;
            this.dishNo = dishNo;
            this.orderId = orderId;
            this.tenantId = tenantId;
            this.serialNo = serialNo;
            this.skuId = skuId;
            this.skuNo = skuNo;
            this.specs = specs;
            this.name = name;
            this.spuId = spuId;
            this.spuName = spuName;
            this.isCombo = isCombo;
            this.type = type;
            this.serving = serving;
            this.count = count;
            this.weightCount = weightCount;
            this.price = price;
            this.reviseType = reviseType;
            this.revisedPrice = revisedPrice;
            this.actualPrice = actualPrice;
            this.totalPrice = totalPrice;
            this.comment = comment;
            this.attrs = attrs;
            this.comboComment = comboComment;
            this.createdTime = createdTime;
            this.modifyTime = modifyTime;
            this.groupId = groupId;
            this.status = status;
            this.spuCount = spuCount;
            this.discount = discount;
            this.creator = creator;
            this.userId = userId;
            this.parentNo = parentNo;
            this.parentDishNo = parentDishNo;
            this.parentType = parentType;
            this.memberPrice = memberPrice;
            this.printerId = printerId;
            this.temp = temp;
            this.apportionPrice = apportionPrice;
        }
    }

    /**
     * Leaves every field null unless the redirect fills them. Callers then set the values they
     * need through the setters.
     */
    public OrderDish() {
        if (PatchProxy.isSupportConstructor(new Object[]{}, this, changeQuickRedirect, false,
                "65863dbbe363f4eac5ea444830517296", new Class[]{}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "65863dbbe363f4eac5ea444830517296", new Class[]{}, void.class);
        }
    }
}
