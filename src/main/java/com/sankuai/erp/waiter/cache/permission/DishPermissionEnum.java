/*
 * Lists dish-level permissions with ids from 1101 to 1110, a Chinese description and a short name.
 * The short name is turned into a qualified permission name under a fixed prefix.
 */
package com.sankuai.erp.waiter.cache.permission;

public enum DishPermissionEnum {
    PLACE_ORDER(1101, "下单", "PlaceOrder"),
    RETREAT(1102, "退菜", "Retreat"),
    LARGESS(1103, "赠菜", "Largess"),
    CANCEL_LARGESS(1104, "取消赠菜", "CancelLargess"),
    REMINDER(1105, "催菜", "Reminder"),
    HANGUP(1106, "挂起", "HangUp"),
    TURN_FOOD(1107, "转菜", "TurnFood"),
    CANCEL_FOOD(1108, "划菜", "CancelFood"),
    CHANGE_FOOD_COUNT(1109, "修改数量", "ChangeFoodCount"),
    TEMP_FOOD(1110, "临时菜", "TempFood");
    private int id;
    private String description;
    private String name;

    DishPermissionEnum(int id, String description, String name) {
        this.id = id;
        this.description = description;
        this.name = name;
    }

    /**
     * The id is returned as text, so REMINDER gives "1105" rather than an int.
     */
    public String getId() {
        return String.valueOf(id);
    }

    /**
     * @return 描述信息
     */
    public String getDescription() {
        return description;
    }
    //name的前缀

    private static final String PREFIX = "Menu";
    /**
     * 权限的name
     * @return name
     */
    public String getName(){
        // Prepends "Menu.", so TEMP_FOOD yields "Menu.TempFood" and PLACE_ORDER yields
        // "Menu.PlaceOrder".
        return PREFIX+"."+name;
    }
}
