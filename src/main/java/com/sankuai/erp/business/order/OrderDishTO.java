/*
 * Describes one dish line of an order: which product it is, how many or how much by weight, its
 * unit, revised, actual and total prices, its status and its timestamps. The int constants name
 * the codes stored in type, isCombo, reviseType, status, serving and groupId, and isWeight is the
 * only method that reads one of them. Instances come from the 29-argument constructor, which
 * copies every field except creator, or from the empty constructor followed by setters.
 */
package com.sankuai.erp.business.order;

import java.io.Serializable;

public class OrderDishTO implements Serializable {
    private Long id;// --主键id
    private String orderId;//    --订单id
    private Integer tenantId;//--租户id
    private Integer serialNo;//   --排序号
    private Integer skuId;//  --商品id
    private String skuNo;//   --商品编码
    private String specs;//  -- 商品规格
    private String name;//   --商品名
    private Integer spuId;//  --商品款式spu_id
    private String spuName;//  --商品款式名称
    private Integer isCombo;//   --是否套餐：0-单品，1-套餐
    private Integer type;//   --菜品类型:1-普通菜品，2-称重菜品，3-临时菜品
    private Integer serving;//    --服务状态: 1-即时 2-暂存
    /**
     * count is a whole number while weightCount is a Double. Both are stored independently, and
     * nothing here derives one from the other or from the dish type.
     */
    private Integer count;//  --数量
    private Double weightCount;//  --称重数量
    /**
     * The price fields are plain Integer amounts with no unit or scale in this class. Nothing here
     * computes totalPrice from price, count or the revision fields, so whoever sets them must keep
     * them consistent.
     */
    private Integer price;//  -- 单价
    private Integer reviseType;// --改价类型:0-无修改，1-赠送，2-改价
    private Integer revisedPrice;// --改价金额
    private Integer actualPrice;// --实际单价:可能改价及送，为0
    private Integer totalPrice;//   --总价
    private String comment;//--信息备注
    private String attrs;//   --菜品属性json
    private String comboComment;//   --信息备注
    private Long createdTime;//   --创建时间
    private Long modifyTime;//   --修改时间
    private Integer groupId;//   --团单id
    private Integer status;//  --菜品状态: 1-购物车（未下单） 2-制作中（已下单）3-已退菜 4-已转台
    private Integer spuCount;//    --数量 spu为单位
    /**
     * This is set only through the constructor or its setter, and it feeds into no price field
     * here.
     */
    private Integer discount; //折扣
    /**
     * This is the only field the full constructor leaves out, so it stays null unless setCreator
     * is called.
     */
    private Integer creator; //创建人id
    /**
     * These are the values for type. isWeight tests only TYPE_WEIGHT, so type 2 gives true while 1
     * and 3 give false.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_WEIGHT = 2;
    public static final int TYPE_TEMPORARY = 3;

    /**
     * These are the values for isCombo. The field is a boxed Integer, so compare it with equals,
     * or unbox it only after a null check.
     */
    public static final int IS_DISH = 0;
    public static final int IS_COMBO = 1;

    /**
     * These are the values for reviseType, the same codes its field comment lists. No code in this
     * class reacts to them.
     */
    public static final int REVISE_NONE = 0;
    public static final int REVISE_PRESENT = 1;
    public static final int REVISE_DISCOUNT = 2;

    /**
     * These are the values for status, from STATUS_STORAGE 1 to STATUS_TRANSFER 4. The class never
     * checks that status lies in this range.
     */
    public static final int STATUS_STORAGE = 1;
    public static final int STATUS_PLACE = 2;
    public static final int STATUS_RETREAT = 3;
    public static final int STATUS_TRANSFER = 4;

    /**
     * This is a marker value for groupId that is never applied automatically. A dish built with
     * either constructor keeps whatever groupId it was given, and with the empty constructor that
     * is null, not -1.
     */
    public static final int DEFAULT_GROUP_ID = -1;

    /**
     * These are the values for serving. Like the other code groups they are ints, while the field
     * is a boxed Integer that may be null.
     */
    public static final int SERVING_NOW = 1;
    public static final int SERVING_HOLD = 2;

    /**
     * type is a boxed Integer compared with an int, so it is unboxed. A dish whose type is null
     * returns false here.
     */
    public boolean isWeight() {
        // The null check must stay first, because && stops evaluation before the unboxing that
        // would otherwise throw NullPointerException.
        return type != null && type == TYPE_WEIGHT;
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

    public Integer getRevisedPrice() {
        return revisedPrice;
    }

    public void setRevisedPrice(Integer revisedPrice) {
        this.revisedPrice = revisedPrice;
    }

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

    /**
     * Changing type here is what switches the result of isWeight. No other field, such as
     * weightCount, is updated along with it.
     */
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public Double getWeightCount() {
        return weightCount;
    }

    public void setWeightCount(Double weightCount) {
        this.weightCount = weightCount;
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

    /**
     * The arguments follow field declaration order from id to discount and are stored as given,
     * with no null checks and no defaults applied.
     */
    public OrderDishTO(Long id, String orderId,
                       Integer tenantId, Integer serialNo,
                       Integer skuId, String skuNo,
                       String specs, String name,
                       Integer spuId, String spuName,
                       Integer isCombo, Integer type,
                       Integer serving, Integer count,
                       Double weightCount, Integer price,
                       Integer reviseType, Integer revisedPrice,
                       Integer actualPrice, Integer totalPrice,
                       String comment, String attrs,
                       String comboComment, Long createdTime,
                       Long modifyTime, Integer groupId,
                       Integer status, Integer spuCount,
                       Integer discount) {
        this.id = id;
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
    }

    /**
     * Leaves every field null, so isWeight returns false until setType is called.
     */
    public OrderDishTO() {
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

}
