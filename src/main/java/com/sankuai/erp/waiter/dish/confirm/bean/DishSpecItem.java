/*
 * Holds one dish specification as a plain mutable value: a type code, name, code, price and
 * weight, all set by the constructor.
 */
package com.sankuai.erp.waiter.dish.confirm.bean;

/**
 * 菜品规格
 */
public class DishSpecItem {

    public int type;
    public String name;
    public String code;
    public double price;
    public double weight;

    public DishSpecItem(int type, String name, String code, double price, double weight) {
        this.type = type;
        this.name = name;
        this.code = code;
        this.price = price;
        this.weight = weight;
    }
}
