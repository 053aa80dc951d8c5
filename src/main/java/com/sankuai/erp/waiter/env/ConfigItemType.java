/*
 * Identifies kinds of configuration data by a numeric id and a lowercase type name.
 */
package com.sankuai.erp.waiter.env;

public enum ConfigItemType {
    /**
     * 菜品
     */
    MENES(1, "menus"),
    /**
     * 桌台
     */
    TABLES(2, "tables"),
    /**
     * 评价
     */
    COMMENTS(3, "comments"),
    /**
     * 促销
     */
    CAMPAIGNS(4, "campaigns"),
    /**
     * 外卖
     */
    ONLINE_BUSINESSES(5, "online_businesses"),
    /**
     * 商户信息
     */
    POI_SETTINGS(6, "poi_settings"),
    /**
     * 权限
     */
    PERMISSION(7, "permission"),

    /**
     * 员工
     */
    STAFF(8, "staffs");


    private final int typeId;
    private final String typeName;

    ConfigItemType(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    /**
     * Scans the constants in order. Unlike a lookup with a default, an id that is not listed
     * returns null. For example, fromTypeId(8) gives STAFF but fromTypeId(9) gives null, so
     * callers must handle null.
     */
    public static ConfigItemType fromTypeId(int typeId) {
        for (ConfigItemType type : ConfigItemType.values()) {
            if (type.getTypeId() == typeId) {
                return type;
            }
        }
        return null;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
