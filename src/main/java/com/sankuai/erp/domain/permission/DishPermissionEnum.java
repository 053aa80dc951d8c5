/*
 * Defines the dish-operation permissions, ids 1101 to 1110, each with a Chinese label and a key.
 * They follow the same shape as the other permission enums here, with the prefix "Menu".
 */
package com.sankuai.erp.domain.permission;

public enum DishPermissionEnum {
    PLACE_ORDER(1101, "下单","PlaceOrder"),
    RETREAT(1102, "退菜","Retreat"),
    LARGESS(1103, "赠菜","Largess"),
    CANCEL_LARGESS(1104, "取消赠菜","CancelLargess"),
    REMINDER(1105, "催菜","Reminder"),
    HANGUP(1106, "挂起","HangUp"),
    TURN_FOOD(1107, "转菜","TurnFood"),
    CANCEL_FOOD(1108, "划菜","CancelFood"),
    CHANGE_FOOD_COUNT(1109, "修改数量","ChangeFoodCount"),
    TEMP_FOOD(1110, "临时菜","TempFood");

    private static final String PREFIX = "Menu";

    private int id;

    private String description;

    private String name;

    private DishPermissionEnum(int id, String description,String name){
        this.id = id;
        this.description = description;
        this.name = name;
    }
    /**
     * Returns the id as decimal text, so PLACE_ORDER gives "1101".
     */
    public String getId() {
        return String.valueOf(id);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Qualifies the key with the prefix, so RETREAT gives "Menu.Retreat".
     */
    public String getName() {
        return PREFIX+"."+name;
    }

}
