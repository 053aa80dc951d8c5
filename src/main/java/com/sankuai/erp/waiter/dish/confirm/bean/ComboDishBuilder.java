/*
 * Turns an existing dish line builder into a combo line builder. The constructor takes over the
 * source's DishTO builder with the combo flag set, and copies the source's side fields. The
 * chained setters then write parent dish number, spu count, group, times and prices into that
 * builder. build() is the inherited one, so the side fields reach the DishTO the same way as for a
 * plain line.
 */
package com.sankuai.erp.waiter.dish.confirm.bean;

import com.sankuai.erp.waiter.action.bean.DishTO;

public class ComboDishBuilder extends OrderDishBuilder {
    public ComboDishBuilder(OrderDishBuilder builder) {
        // The implicit super() call has already made a fresh builder with a new dish number. It is
        // replaced here, so dish number, creator and the other values come from the builder that
        // combo(true) returns on the source.
        this.builder = builder.builder.combo(true);
        // The side fields are copied at construction, so later assignments on the source builder
        // do not reach this one.
        unit = builder.unit;
        multiUnit = builder.multiUnit;
        multiUnitInfo = builder.multiUnitInfo;
        batchNo = builder.batchNo;
        extraPrice = builder.extraPrice;
    }

    // Chained forms used by OrderConfirmPresenter: a combo line points at the combo's dish number,
    // carries the number of combos as its spu count and the price difference as its delta price.
    public ComboDishBuilder comboDishNo(String comboDishNo) {
        return setComboParentDishNo(comboDishNo);
    }

    public ComboDishBuilder comboCount(int comboCount) {
        return setComboSpuCount(comboCount);
    }

    public ComboDishBuilder comboBatchNo(String comboBatchNo) {
        // batchNo lives in the inherited side field, not in the DishTO builder; build() copies it
        // over.
        batchNo(comboBatchNo);
        return this;
    }

    public ComboDishBuilder comboGroupId(int comboGroupId) {
        return setGroupId(comboGroupId);
    }

    public ComboDishBuilder calcTime(long calcTime) {
        return setTime(calcTime);
    }

    public ComboDishBuilder priceDifference(int priceDifference) {
        return setDeltaPrice(priceDifference);
    }

    public ComboDishBuilder extraPrice(int extraPrice) {
        this.extraPrice = extraPrice;
        return this;
    }

    public ComboDishBuilder setComboSpuCount(int spuCount) {
        builder.spuCount(spuCount);
        return this;
    }

    public ComboDishBuilder setComboParentDishNo(String parentDishNo) {
        builder.parentDishNo(parentDishNo);
        return this;
    }

    public ComboDishBuilder setGroupId(int groupId) {
        builder.groupId(groupId);
        return this;
    }

    public ComboDishBuilder setComboComment(String comboComment) {
        builder.comboComment(comboComment);
        return this;
    }

    public ComboDishBuilder setTime(long time) {
        // One value feeds both timestamps and replaces the creation time the base constructor took
        // from the clock.
        builder.createdTime(time).modifyTime(time);
        return this;
    }

    public ComboDishBuilder setComboActualPrice(int actualPrice) {
        builder.actualPrice(actualPrice);
        return this;
    }

    public ComboDishBuilder setComboPrice(int price) {
        builder.price(price);
        return this;
    }

    public ComboDishBuilder setDeltaPrice(int deltaPrice) {
        builder.deltaPrice(deltaPrice);
        return this;
    }

    @Override
    public OrderDishBuilder setActualPrice(int actualPrice) {
        return setComboActualPrice(actualPrice);
    }

    @Override
    public OrderDishBuilder setPrice(int price) {
        return setComboPrice(price);
    }

    @Override
    public DishTO build() {
        return super.build();
    }
}
