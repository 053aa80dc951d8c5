/*
 * Holds one ordered dish as a mutable bean. Every field is a boxed type that starts out null, is
 * written by its setter and is read back by its getter, with no validation and no derived values.
 * equals and hashCode work over the same set of fields and leave out id, comboComment, serialNo,
 * parentNo, hasSideDish and temp, so objects that differ only in those compare equal and hash
 * alike. toString prints every field through the getters, including the ones equality skips. Two
 * nested classes hold int constants that nothing in this class reads.
 */
package com.sankuai.sjst.ls.vo.order;

/**
 * 具体下单菜品信息
 */
public class OrderInfoDishVO {

    /**
     * Left out of equals and hashCode, so two objects that differ only in id compare equal and
     * hash alike; toString still prints it.
     */
    private Long id;
    /**
     * First field folded into hashCode; two dishes with different orderId values never compare
     * equal.
     */
    private String orderId;
    private  Integer skuId;
    private  String skuNo;
    private  String specs;
    private  String name;
    /**
     * The only floating-point field, and equals compares it with Double.equals on the bit pattern:
     * 0.0 and -0.0 differ, and two NaN values match. A count built as 0.1 + 0.2 is
     * 0.30000000000000004, so it does not equal a count set to 0.3.
     */
    private  Double count;
    private  Integer price;
    private  Integer totalPrice;
    private  String comment;
    /**
     * Unlike comment, this field takes no part in equals or hashCode; it is only stored, read back
     * and printed.
     */
    private  String comboComment;
    /**
     * Still stored and printed by toString, but left out of equals and hashCode; callers of
     * setSerialNo or getSerialNo get a deprecation warning from the compiler.
     */
    @Deprecated
    private  Integer serialNo;
    private  String dishNo;
    /**
     * price, totalPrice, actualPrice, revisedPrice, memberPrice and boxTotalPrice are separate
     * Integer fields, and none is computed from another here, so callers must keep them consistent
     * themselves.
     */
    private  Integer actualPrice;
    /**
     * Both timestamps take part in equals, so two copies of the same dish whose modifyTime differs
     * compare unequal even when every other value matches.
     */
    private  Long createdTime;
    private  Long modifyTime;
    private  Integer spuId;
    private  String spuName;

    /**
     * Read through getIsCombo, so JavaBeans introspection reports a property named isCombo; the
     * value may be null, and unboxing it in a condition such as if (vo.getIsCombo()) then throws
     * NullPointerException.
     */
    private Boolean isCombo;
    /**
     * Nothing in this class checks the value against DishTypeConstants; any Integer, including
     * null, is accepted.
     */
    private Integer type;
    /**
     * Same null rule as isCombo: unboxing an unset value to boolean throws NullPointerException.
     */
    private Boolean serving;
    private Integer reviseType;
    private Integer revisedPrice;
    private Integer groupId;
    private Integer status;
    private Integer boxCount;
    private Integer boxTotalPrice;
    private Integer creator;
    private Integer spuCount;
    private String  attrs;
    private String  userId;
    /**
     * Unlike the String parentDishNo below, this field is outside equals and hashCode, so setting
     * it changes neither result.
     */
    @Deprecated
    private Integer parentNo;
    private String  parentDishNo;
    private Integer parentType;
    private Integer memberPrice;
    private Integer relationType;
    /**
     * Nothing ties this value to ComboTypeConstants; it is stored exactly as given.
     */
    private Integer comboType;
    private Integer customComboGroupType;
    private String customComboGroupName;
    private Integer hasDishCampaign;
    /**
     * 优惠类型
     */
    private Integer preferentialType;

    /**
     * 优惠对象
     */
    private Integer preferentialTarget;
    /**
     * Last field compared in equals and hashed in hashCode; the fields declared after it are part
     * of neither.
     */
    private Integer preferentialDisplayType;
    private Integer hasSideDish;
    /**
     * Not in equals or hashCode; toString prints it last.
     */
    private Integer temp;


    //region Setter

    public void setTemp(Integer temp ){
               
        // Because temp is outside hashCode, changing it on an object already held in a HashSet or
        // used as a HashMap key leaves that object findable.
        this.temp=temp;
    }
    /**
     * Accepts null, which leaves the flag unset rather than false; see the unboxing rule on the
     * field.
     */
    public void setIsCombo(Boolean isCombo ){
               
        this.isCombo=isCombo;
    }
    /**
     * Stores the value without checks: null, zero, negative and fractional counts such as 0.5 are
     * all accepted.
     */
    public void setCount(Double count ){
               
        this.count=count;
    }
    public void setSkuId(Integer skuId ){
               
        this.skuId=skuId;
    }
    /**
     * Like temp, id does not feed hashCode, so reassigning it never moves the object to another
     * hash bucket.
     */
    public void setId(Long id ){
               
        this.id=id;
    }
    public void setOrderId(String orderId ){
               
        this.orderId=orderId;
    }
    public void setServing(Boolean serving ){
               
        this.serving=serving;
    }
    public void setPrice(Integer price ){
               
        this.price=price;
    }
    public void setCreatedTime(Long createdTime ){
               
        this.createdTime=createdTime;
    }
    public void setSkuNo(String skuNo ){
               
        this.skuNo=skuNo;
    }
    public void setTotalPrice(Integer totalPrice ){
               
        this.totalPrice=totalPrice;
    }
    /**
     * modifyTime feeds hashCode. Changing it, or any other compared field, after the object is put
     * in a HashSet or used as a HashMap key makes later lookups with that object miss.
     */
    public void setModifyTime(Long modifyTime ){
               
        this.modifyTime=modifyTime;
    }
    public void setSpecs(String specs ){
               
        this.specs=specs;
    }
    /**
     * Deprecated along with its field; calls still store the value, which equality ignores.
     */
    @Deprecated
    public void setSerialNo(Integer serialNo ){
               
        this.serialNo=serialNo;
    }
    public void setName(String name ){
               
        this.name=name;
    }
    public void setActualPrice(Integer actualPrice ){
               
        this.actualPrice=actualPrice;
    }
    public void setComment(String comment ){
               
        this.comment=comment;
    }
    public void setSpuId(Integer spuId ){
               
        this.spuId=spuId;
    }
    public void setComboComment(String comboComment ){
               
        this.comboComment=comboComment;
    }
    public void setType(Integer type ){
               
        this.type=type;
    }
    public void setDishNo(String dishNo ){
               
        this.dishNo=dishNo;
    }
    public void setReviseType(Integer reviseType ){
               
        this.reviseType=reviseType;
    }
    public void setSpuName(String spuName ){
               
        this.spuName=spuName;
    }
    public void setRevisedPrice(Integer revisedPrice ){
               
        this.revisedPrice=revisedPrice;
    }
    public void setAttrs(String attrs ){
               
        this.attrs=attrs;
    }
    public void setGroupId(Integer groupId ){
               
        this.groupId=groupId;
    }
    public void setUserId(String userId ){
               
        this.userId=userId;
    }
    public void setStatus(Integer status ){
               
        this.status=status;
    }
    public void setParentDishNo(String parentDishNo ){
               
        this.parentDishNo=parentDishNo;
    }
    public void setBoxCount(Integer boxCount ){
               
        this.boxCount=boxCount;
    }
    public void setCustomComboGroupName(String customComboGroupName ){
               
        this.customComboGroupName=customComboGroupName;
    }
    public void setBoxTotalPrice(Integer boxTotalPrice ){
               
        this.boxTotalPrice=boxTotalPrice;
    }
    public void setCreator(Integer creator ){
               
        this.creator=creator;
    }
    public void setSpuCount(Integer spuCount ){
               
        this.spuCount=spuCount;
    }
    /**
     * Deprecated like its field; the stored value reaches toString but never equals or hashCode.
     */
    @Deprecated
    public void setParentNo(Integer parentNo ){
               
        this.parentNo=parentNo;
    }
    public void setParentType(Integer parentType ){
               
        this.parentType=parentType;
    }
    public void setMemberPrice(Integer memberPrice ){
               
        this.memberPrice=memberPrice;
    }
    public void setRelationType(Integer relationType ){
               
        this.relationType=relationType;
    }
    public void setComboType(Integer comboType ){
               
        this.comboType=comboType;
    }
    public void setCustomComboGroupType(Integer customComboGroupType ){
               
        this.customComboGroupType=customComboGroupType;
    }
    public void setHasDishCampaign(Integer hasDishCampaign ){
               
        this.hasDishCampaign=hasDishCampaign;
    }
    public void setPreferentialType(Integer preferentialType ){
               
        this.preferentialType=preferentialType;
    }
    public void setPreferentialTarget(Integer preferentialTarget ){
               
        this.preferentialTarget=preferentialTarget;
    }
    public void setPreferentialDisplayType(Integer preferentialDisplayType ){
               
        this.preferentialDisplayType=preferentialDisplayType;
    }
    /**
     * hasSideDish is outside equals and hashCode, so this setter never changes either result.
     */
    public void setHasSideDish(Integer hasSideDish ){
               
        this.hasSideDish=hasSideDish;
    }

    //endregion Setter

    //region toString

    public String toString() {
        // Concatenates every field through its getter in declaration order, including the six that
        // equals ignores. A null prints as the text null, and count goes through Double.toString,
        // so a count of 2 appears as count=2.0.
        return "OrderInfoDishVO(id=" + this.getId() + ", orderId=" + this.getOrderId() + ", skuId=" + this.getSkuId() + ", skuNo=" + this.getSkuNo() + ", specs=" + this.getSpecs() + ", name=" + this.getName() + ", count=" + this.getCount() + ", price=" + this.getPrice() + ", totalPrice=" + this.getTotalPrice() + ", comment=" + this.getComment() + ", comboComment=" + this.getComboComment() + ", serialNo=" + this.getSerialNo() + ", dishNo=" + this.getDishNo() + ", actualPrice=" + this.getActualPrice() + ", createdTime=" + this.getCreatedTime() + ", modifyTime=" + this.getModifyTime() + ", spuId=" + this.getSpuId() + ", spuName=" + this.getSpuName() + ", isCombo=" + this.getIsCombo() + ", type=" + this.getType() + ", serving=" + this.getServing() + ", reviseType=" + this.getReviseType() + ", revisedPrice=" + this.getRevisedPrice() + ", groupId=" + this.getGroupId() + ", status=" + this.getStatus() + ", boxCount=" + this.getBoxCount() + ", boxTotalPrice=" + this.getBoxTotalPrice() + ", creator=" + this.getCreator() + ", spuCount=" + this.getSpuCount() + ", attrs=" + this.getAttrs() + ", userId=" + this.getUserId() + ", parentNo=" + this.getParentNo() + ", parentDishNo=" + this.getParentDishNo() + ", parentType=" + this.getParentType() + ", memberPrice=" + this.getMemberPrice() + ", relationType=" + this.getRelationType() + ", comboType=" + this.getComboType() + ", customComboGroupType=" + this.getCustomComboGroupType() + ", customComboGroupName=" + this.getCustomComboGroupName() + ", hasDishCampaign=" + this.getHasDishCampaign() + ", preferentialType=" + this.getPreferentialType() + ", preferentialTarget=" + this.getPreferentialTarget() + ", preferentialDisplayType=" + this.getPreferentialDisplayType() + ", hasSideDish=" + this.getHasSideDish() + ", temp=" + this.getTemp() + ")";
    }

    //endregion toString

    //region Getter
    public Long getId(){
        return id;
    }
    public String getOrderId(){
        return orderId;
    }
    public Integer getSkuId(){
        return skuId;
    }
    public String getSkuNo(){
        return skuNo;
    }
    public String getSpecs(){
        return specs;
    }
    public String getName(){
        return name;
    }
    /**
     * Returns the boxed Double as stored; assigning a null result to a double throws
     * NullPointerException.
     */
    public Double getCount(){
        return count;
    }
    public Integer getPrice(){
        return price;
    }
    public Integer getTotalPrice(){
        return totalPrice;
    }
    public String getComment(){
        return comment;
    }
    public String getComboComment(){
        return comboComment;
    }
    @Deprecated
    public Integer getSerialNo(){
        // Still returns whatever setSerialNo stored; the deprecation changes no behaviour.
        return serialNo;
    }
    public String getDishNo(){
        return dishNo;
    }
    public Integer getActualPrice(){
        return actualPrice;
    }
    public Long getCreatedTime(){
        return createdTime;
    }
    public Long getModifyTime(){
        return modifyTime;
    }
    public Integer getSpuId(){
        return spuId;
    }
    public String getSpuName(){
        return spuName;
    }
    public Boolean getIsCombo(){
        return isCombo;
    }
    public Integer getType(){
        return type;
    }
    public Boolean getServing(){
        return serving;
    }
    public Integer getReviseType(){
        return reviseType;
    }
    public Integer getRevisedPrice(){
        return revisedPrice;
    }
    public Integer getGroupId(){
        return groupId;
    }
    public Integer getStatus(){
        return status;
    }
    public Integer getBoxCount(){
        return boxCount;
    }
    public Integer getBoxTotalPrice(){
        return boxTotalPrice;
    }
    public Integer getCreator(){
        return creator;
    }
    public Integer getSpuCount(){
        return spuCount;
    }
    public String getAttrs(){
        return attrs;
    }
    public String getUserId(){
        return userId;
    }
    @Deprecated
    public Integer getParentNo(){
        return parentNo;
    }
    public String getParentDishNo(){
        return parentDishNo;
    }
    public Integer getParentType(){
        return parentType;
    }
    public Integer getMemberPrice(){
        return memberPrice;
    }
    public Integer getRelationType(){
        return relationType;
    }
    public Integer getComboType(){
        return comboType;
    }
    public Integer getCustomComboGroupType(){
        return customComboGroupType;
    }
    public String getCustomComboGroupName(){
        return customComboGroupName;
    }
    public Integer getHasDishCampaign(){
        return hasDishCampaign;
    }
    public Integer getPreferentialType(){
        return preferentialType;
    }
    public Integer getPreferentialTarget(){
        return preferentialTarget;
    }
    public Integer getPreferentialDisplayType(){
        return preferentialDisplayType;
    }
    public Integer getHasSideDish(){
        return hasSideDish;
    }
    public Integer getTemp(){
        return temp;
    }
    //endregion Getter

    public boolean equals(final Object o) {
        // When both references point to the same object, no field is compared.
        if (o == this) return true;
        // getClass instead of instanceof: an instance of any subclass never equals an
        // OrderInfoDishVO, which keeps equals symmetric between the two.
        if (o == null || getClass() != o.getClass()) return false;
        final OrderInfoDishVO other = (OrderInfoDishVO) o;
        // Each line applies one rule: two nulls match, null against a value does not, and
        // otherwise the field's own equals decides; the first mismatch returns false at once.
        if (this.orderId == null ? other.orderId != null : !this.orderId.equals(other.orderId)) return false;
        if (this.skuId == null ? other.skuId != null : !this.skuId.equals(other.skuId)) return false;
        if (this.skuNo == null ? other.skuNo != null : !this.skuNo.equals(other.skuNo)) return false;
        if (this.specs == null ? other.specs != null : !this.specs.equals(other.specs)) return false;
        if (this.name == null ? other.name != null : !this.name.equals(other.name)) return false;
        if (this.count == null ? other.count != null : !this.count.equals(other.count)) return false;
        // Integer.equals compares values, so 1000 matches 1000, whereas == on two boxed Integers
        // outside the cached range -128 to 127 may compare different objects.
        if (this.price == null ? other.price != null : !this.price.equals(other.price)) return false;
        if (this.totalPrice == null ? other.totalPrice != null : !this.totalPrice.equals(other.totalPrice)) return false;
        if (this.comment == null ? other.comment != null : !this.comment.equals(other.comment)) return false;
        if (this.dishNo == null ? other.dishNo != null : !this.dishNo.equals(other.dishNo)) return false;
        if (this.actualPrice == null ? other.actualPrice != null : !this.actualPrice.equals(other.actualPrice)) return false;
        if (this.createdTime == null ? other.createdTime != null : !this.createdTime.equals(other.createdTime)) return false;
        if (this.modifyTime == null ? other.modifyTime != null : !this.modifyTime.equals(other.modifyTime)) return false;
        if (this.spuId == null ? other.spuId != null : !this.spuId.equals(other.spuId)) return false;
        if (this.spuName == null ? other.spuName != null : !this.spuName.equals(other.spuName)) return false;
        // Boolean fields follow the same rule, so an unset isCombo does not equal false.
        if (this.isCombo == null ? other.isCombo != null : !this.isCombo.equals(other.isCombo)) return false;
        if (this.type == null ? other.type != null : !this.type.equals(other.type)) return false;
        if (this.serving == null ? other.serving != null : !this.serving.equals(other.serving)) return false;
        if (this.reviseType == null ? other.reviseType != null : !this.reviseType.equals(other.reviseType)) return false;
        if (this.revisedPrice == null ? other.revisedPrice != null : !this.revisedPrice.equals(other.revisedPrice)) return false;
        if (this.groupId == null ? other.groupId != null : !this.groupId.equals(other.groupId)) return false;
        if (this.status == null ? other.status != null : !this.status.equals(other.status)) return false;
        if (this.boxCount == null ? other.boxCount != null : !this.boxCount.equals(other.boxCount)) return false;
        if (this.boxTotalPrice == null ? other.boxTotalPrice != null : !this.boxTotalPrice.equals(other.boxTotalPrice)) return false;
        if (this.creator == null ? other.creator != null : !this.creator.equals(other.creator)) return false;
        if (this.spuCount == null ? other.spuCount != null : !this.spuCount.equals(other.spuCount)) return false;
        if (this.attrs == null ? other.attrs != null : !this.attrs.equals(other.attrs)) return false;
        if (this.userId == null ? other.userId != null : !this.userId.equals(other.userId)) return false;
        if (this.parentDishNo == null ? other.parentDishNo != null : !this.parentDishNo.equals(other.parentDishNo)) return false;
        if (this.parentType == null ? other.parentType != null : !this.parentType.equals(other.parentType)) return false;
        if (this.memberPrice == null ? other.memberPrice != null : !this.memberPrice.equals(other.memberPrice)) return false;
        if (this.relationType == null ? other.relationType != null : !this.relationType.equals(other.relationType)) return false;
        if (this.comboType == null ? other.comboType != null : !this.comboType.equals(other.comboType)) return false;
        if (this.customComboGroupType == null ? other.customComboGroupType != null : !this.customComboGroupType.equals(other.customComboGroupType)) return false;
        if (this.customComboGroupName == null ? other.customComboGroupName != null : !this.customComboGroupName.equals(other.customComboGroupName)) return false;
        if (this.hasDishCampaign == null ? other.hasDishCampaign != null : !this.hasDishCampaign.equals(other.hasDishCampaign)) return false;
        if (this.preferentialType == null ? other.preferentialType != null : !this.preferentialType.equals(other.preferentialType)) return false;
        if (this.preferentialTarget == null ? other.preferentialTarget != null : !this.preferentialTarget.equals(other.preferentialTarget)) return false;
        if (this.preferentialDisplayType == null ? other.preferentialDisplayType != null : !this.preferentialDisplayType.equals(other.preferentialDisplayType)) return false;
        // Reaching this line means every compared field matched; id, comboComment, serialNo,
        // parentNo, hasSideDish and temp never affect the answer.
        return true;
    }

    /**
     * Hashes exactly the fields that equals compares, in the same order, so equal objects always
     * get equal hashes; a field added to one method must also be added to the other.
     */
    public int hashCode() {
        final int PRIME = 31;
        // The seed is the constant 1, and each field is then folded in as result * 31 +
        // fieldHash, with null adding 0.
        int result = 1;
        // Worked start: with orderId null the result becomes 1 * 31 + 0 = 31, and a skuId of 5
        // then gives 31 * 31 + 5 = 966, since Integer.hashCode returns the value itself.
        result = result * PRIME + (this.orderId == null ? 0 : this.orderId.hashCode());
        result = result * PRIME + (this.skuId == null ? 0 : this.skuId.hashCode());
        result = result * PRIME + (this.skuNo == null ? 0 : this.skuNo.hashCode());
        result = result * PRIME + (this.specs == null ? 0 : this.specs.hashCode());
        result = result * PRIME + (this.name == null ? 0 : this.name.hashCode());
        // Double.hashCode mixes the bits of the value, so 0.0 and -0.0 hash differently, matching
        // how equals treats them.
        result = result * PRIME + (this.count == null ? 0 : this.count.hashCode());
        result = result * PRIME + (this.price == null ? 0 : this.price.hashCode());
        result = result * PRIME + (this.totalPrice == null ? 0 : this.totalPrice.hashCode());
        result = result * PRIME + (this.comment == null ? 0 : this.comment.hashCode());
        result = result * PRIME + (this.dishNo == null ? 0 : this.dishNo.hashCode());
        result = result * PRIME + (this.actualPrice == null ? 0 : this.actualPrice.hashCode());
        result = result * PRIME + (this.createdTime == null ? 0 : this.createdTime.hashCode());
        result = result * PRIME + (this.modifyTime == null ? 0 : this.modifyTime.hashCode());
        result = result * PRIME + (this.spuId == null ? 0 : this.spuId.hashCode());
        result = result * PRIME + (this.spuName == null ? 0 : this.spuName.hashCode());
        result = result * PRIME + (this.isCombo == null ? 0 : this.isCombo.hashCode());
        result = result * PRIME + (this.type == null ? 0 : this.type.hashCode());
        result = result * PRIME + (this.serving == null ? 0 : this.serving.hashCode());
        result = result * PRIME + (this.reviseType == null ? 0 : this.reviseType.hashCode());
        result = result * PRIME + (this.revisedPrice == null ? 0 : this.revisedPrice.hashCode());
        result = result * PRIME + (this.groupId == null ? 0 : this.groupId.hashCode());
        result = result * PRIME + (this.status == null ? 0 : this.status.hashCode());
        result = result * PRIME + (this.boxCount == null ? 0 : this.boxCount.hashCode());
        result = result * PRIME + (this.boxTotalPrice == null ? 0 : this.boxTotalPrice.hashCode());
        result = result * PRIME + (this.creator == null ? 0 : this.creator.hashCode());
        result = result * PRIME + (this.spuCount == null ? 0 : this.spuCount.hashCode());
        result = result * PRIME + (this.attrs == null ? 0 : this.attrs.hashCode());
        result = result * PRIME + (this.userId == null ? 0 : this.userId.hashCode());
        result = result * PRIME + (this.parentDishNo == null ? 0 : this.parentDishNo.hashCode());
        result = result * PRIME + (this.parentType == null ? 0 : this.parentType.hashCode());
        result = result * PRIME + (this.memberPrice == null ? 0 : this.memberPrice.hashCode());
        result = result * PRIME + (this.relationType == null ? 0 : this.relationType.hashCode());
        result = result * PRIME + (this.comboType == null ? 0 : this.comboType.hashCode());
        result = result * PRIME + (this.customComboGroupType == null ? 0 : this.customComboGroupType.hashCode());
        result = result * PRIME + (this.customComboGroupName == null ? 0 : this.customComboGroupName.hashCode());
        result = result * PRIME + (this.hasDishCampaign == null ? 0 : this.hasDishCampaign.hashCode());
        result = result * PRIME + (this.preferentialType == null ? 0 : this.preferentialType.hashCode());
        result = result * PRIME + (this.preferentialTarget == null ? 0 : this.preferentialTarget.hashCode());
        result = result * PRIME + (this.preferentialDisplayType == null ? 0 : this.preferentialDisplayType.hashCode());
        // Multiplying by 31 for each field overflows int long before the end; Java wraps the
        // result silently, which does no harm to a hash.
        return result;
    }

    /**
     * A non-static inner class, but its static final int fields are compile-time constants, so
     * code reads them as OrderInfoDishVO.ComboTypeConstants.TYPE_ONE without any instance; nothing
     * in this class reads them.
     */
    public class ComboTypeConstants{
        /**
         * 01 and 02 are octal literals holding 1 and 2; a leading zero changes nothing below 8,
         * but 08 or 09 would not compile.
         */
        public static final int TYPE_ONE = 01;
        public static final int TYPE_TWO = 02;
        public static final int TYPE_THREE = 3;
    }
    /**
     * Four consecutive values, 0 to 3, which this class does not reference either; the type field
     * accepts values outside this set.
     */
    public class DishTypeConstants{
        public static final int TYPE_ZERO = 0;
        public static final int TYPE_ONE = 1;
        public static final int TYPE_TWO = 2;
        public static final int TYPE_THREE = 3;
    }
}
