/*
 * Assembles one order dish line (DishTO) step by step. The constructor fills defaults into a
 * DishTO builder, and each setter writes one field and returns this for chaining. build() produces
 * the DishTO and then adds unit, multi-unit data, batch number and extra price, which the DishTO
 * builder does not hold. Two sets of setters write the same builder: the set* ones and the shorter
 * chained forms, whose names can differ from the field they fill. copy() clones a line under a new
 * dish number, and ComboDishBuilder wraps an instance to make combo lines.
 */
package com.sankuai.erp.waiter.dish.confirm.bean;

import com.sankuai.erp.platform.util.UuidUtils;
import com.sankuai.erp.waiter.action.bean.DishTO;
import com.sankuai.erp.waiter.base.ComponentHolder;

@SuppressWarnings("Duplicates")
public class OrderDishBuilder {

    /**
     * Public so ComboDishBuilder can take it over; the builder-backed setters of both classes
     * write into it.
     */
    public DishTO.DishTOBuilder builder;

    public OrderDishBuilder() {
        // One generated number serves as both dishNo and parentDishNo, so a new line is its own
        // parent until setParentDishNo or parentDishNo changes it.
        String dishNo = UuidUtils.generateUuid();
        builder = DishTO.builder().dishNo(dishNo)
                .createdTime(System.currentTimeMillis())
                .groupId(-1)
                .status(2)
                .parentDishNo(dishNo)
                .creator(ComponentHolder.getComponent().getPreferences().getInt("user_id", 0));
    }

    public OrderDishBuilder setDishNo(String dishNo){
        builder.dishNo(dishNo);
        return this;
    }

    public OrderDishBuilder setSkuId(int skuId){
        builder.skuId(skuId);
        return this;
    }

    public OrderDishBuilder setSpuId(int spuId) {
        builder.spuId(spuId);
        return this;
    }

    public OrderDishBuilder setSpuCount(int spuCount) {
        builder.spuCount(spuCount);
        return this;
    }

    public OrderDishBuilder setWeight(boolean weight) {
        builder.weight(weight);
        return this;
    }

    public OrderDishBuilder setTemporary(boolean temporary) {
        builder.temporary(temporary);
        return this;
    }

    public OrderDishBuilder setMandatoryDish(boolean mandatoryDish) {
        builder.mandatoryDish(mandatoryDish);
        return this;
    }

    public OrderDishBuilder setComment(String comment) {
        builder.comment(comment);
        return this;
    }

    // the stored flag is the inverse of the argument
    public OrderDishBuilder setLaterServing(boolean laterServing) {
        builder.laterServing(!laterServing);
        return this;
    }

    public OrderDishBuilder setAttrs(String attrs) {
        builder.attrs(attrs);
        return this;
    }

    public OrderDishBuilder setWeightCount(double weightCount) {
        builder.weightCount(weightCount);
        return this;
    }

    public OrderDishBuilder setCount(int count) {
        builder.count(count);
        return this;
    }

    /**
     * 实收价格
     */
    public OrderDishBuilder setActualPrice(int actualPrice) {
        builder.actualPrice(actualPrice);
        return this;
    }

    /**
     * 原总价
     */
    public OrderDishBuilder setPrice(int price) {
        builder.price(price);
        return this;
    }

    /**
     * 会员价
     */
    public OrderDishBuilder setMemberPrice(int memberPrice) {
        builder.memberPrice(memberPrice);
        return this;
    }

    /**
     * 打印机ID
     */
    public OrderDishBuilder setPrinterId(String printerId) {
        builder.printerId(printerId);
        return this;
    }

    public OrderDishBuilder setSpecs(String specs) {
        builder.specs(specs);
        return this;
    }

    public OrderDishBuilder setSpuName(String spuName) {
        builder.spuName(spuName);
        return this;
    }

    /**
     * 菜品名称
     */
    public OrderDishBuilder setName(String name) {
        builder.name(name);
        return this;
    }

    public OrderDishBuilder setType(int type) {
        builder.type(type);
        return this;
    }

    /**
     * 菜品父类型
     *
     * @param parentType 将废弃
     */
    @Deprecated
    public OrderDishBuilder setParentType(int parentType) {
        builder.parentType(parentType);
        return this;
    }

    public OrderDishBuilder setParentDishNo(String parentDishNo) {
        builder.parentDishNo(parentDishNo);
        return this;
    }

    public DishTO build() {
        // Builder values come first. The side fields are read at the moment of this call, so their
        // latest assignments are what the DishTO gets.
        DishTO dishTO = builder.build();
        dishTO.unit = unit;
        dishTO.multiUnit = multiUnit;
        dishTO.multiUnitInfo = multiUnitInfo;
        dishTO.batchNo = batchNo;
        dishTO.extraPrice = extraPrice;
        return dishTO;
    }

    // The fields below have no place in DishTO.DishTOBuilder; build() copies them onto the DishTO.
    String unit;
    boolean multiUnit;
    String multiUnitInfo;
    String batchNo;
    /**
     * Stays 0 unless set: this class assigns it only in copy(), and ComboDishBuilder assigns it
     * through extraPrice().
     */
    int extraPrice;

    // Chained forms used by OrderConfirmPresenter. originalPrice is the list price (DishTO.price),
    // price what the line sells at (DishTO.actualPrice), originalCount DishTO.spuCount, and the
    // panel print flag is the DISH_TYPE_* code.
    public OrderDishBuilder dishNo(String dishNo) {
        return setDishNo(dishNo);
    }

    public OrderDishBuilder renewDishNo() {
        // Only dishNo changes and parentDishNo keeps the old number. For example, a line created
        // with X for both becomes dishNo Y with parentDishNo X.
        return setDishNo(UuidUtils.generateUuid());
    }

    public OrderDishBuilder spuId(int spuId) {
        return setSpuId(spuId);
    }

    public OrderDishBuilder skuId(int skuId) {
        return setSkuId(skuId);
    }

    public OrderDishBuilder comment(String comment) {
        return setComment(comment);
    }

    /**
     * weighed() sets the boolean weight flag, while weight() below sets the weighed amount
     * (weightCount).
     */
    public OrderDishBuilder weighed(boolean weighed) {
        return setWeight(weighed);
    }

    public OrderDishBuilder weight(double weight) {
        return setWeightCount(weight);
    }

    /** Served at once; false marks the line as serve-later. */
    public OrderDishBuilder enabled(boolean enabled) {
        return setLaterServing(enabled);
    }

    public OrderDishBuilder originalPrice(int originalPrice) {
        builder.price(originalPrice);
        return this;
    }

    public OrderDishBuilder price(int price) {
        builder.actualPrice(price);
        return this;
    }

    public OrderDishBuilder memberPrice(int memberPrice) {
        return setMemberPrice(memberPrice);
    }

    public OrderDishBuilder parentName(String parentName) {
        return setSpuName(parentName);
    }

    public OrderDishBuilder name(String name) {
        return setName(name);
    }

    public OrderDishBuilder panelPrintFlag(int panelPrintFlag) {
        return setType(panelPrintFlag);
    }

    public OrderDishBuilder count(int count) {
        return setCount(count);
    }

    public OrderDishBuilder originalCount(int originalCount) {
        return setSpuCount(originalCount);
    }

    public OrderDishBuilder attributes(String attributes) {
        return setAttrs(attributes);
    }

    public OrderDishBuilder parentDishNo(String parentDishNo) {
        return setParentDishNo(parentDishNo);
    }

    public OrderDishBuilder unit(String unit) {
        this.unit = unit;
        return this;
    }

    public OrderDishBuilder multiUnit(boolean multiUnit) {
        this.multiUnit = multiUnit;
        return this;
    }

    public OrderDishBuilder multiUnitInfo(String multiUnitInfo) {
        this.multiUnitInfo = multiUnitInfo;
        return this;
    }

    public OrderDishBuilder batchNo(String batchNo) {
        this.batchNo = batchNo;
        return this;
    }

    // copies all fields except the dish number, which is newly generated
    public OrderDishBuilder copy() {
        // Reads the current values by building a DishTO and feeds them into a fresh
        // OrderDishBuilder. That builder's constructor supplies a new dish number plus its own
        // createdTime, groupId -1, status and creator. Combo flag, delta price, comboComment and
        // modify time are not carried over.
        DishTO dishTO = builder.build();
        OrderDishBuilder copy = new OrderDishBuilder()
                .setSkuId(dishTO.skuId)
                .setSpuId(dishTO.spuId)
                .setSpuCount(dishTO.spuCount)
                .setWeight(dishTO.weight)
                .setTemporary(dishTO.temporary)
                .setMandatoryDish(dishTO.mandatoryDish)
                .setComment(dishTO.comment)
                .setLaterServing(!dishTO.laterServing)
                .setAttrs(dishTO.attrs)
                .setWeightCount(dishTO.weightCount)
                .setCount(dishTO.count)
                .setActualPrice(dishTO.actualPrice)
                .setPrice(dishTO.price)
                .setMemberPrice(dishTO.memberPrice)
                .setPrinterId(dishTO.printerId)
                .setSpecs(dishTO.specs)
                .setSpuName(dishTO.spuName)
                .setName(dishTO.name)
                .setType(dishTO.type)
                .setParentType(dishTO.parentType)
                .setParentDishNo(dishTO.parentDishNo)
                .unit(unit)
                .multiUnit(multiUnit)
                .multiUnitInfo(multiUnitInfo)
                .batchNo(batchNo);
        // extraPrice has no setter on this class, so it is assigned directly.
        copy.extraPrice = extraPrice;
        // Called on a ComboDishBuilder, this still returns a plain OrderDishBuilder.
        return copy;
    }
}
