/*
 * Maps configuration kinds to a numeric type and a string name, and looks a kind up by that name.
 */
package com.sankuai.erp.config;

public enum PosConfigEnum {


    MENES(1, "menus"),

    TABLES(2, "tables"),

    COMMENTS(3, "comments"),

    CAMPAIGNS(4, "campaigns"),

    ONLINE_BUSINESSES(5, "online_businesses"),

    POI_SETTINGS(6, "poi_settings"),

    PERMISSION(7, "permission"),

    STAFF(8, "staffs"),

    POS_MENUS(9, "menuConfig"),

    POS_TABLE(10, "tableConfig"),

    /**
     * Type values skip 11 and 12, jumping from 10 to 13.
     */
    POS_POI_BUSINESSES(13, "poiBusinessConfig"),

    POS_SETTINGS_ALL(14, "settingConfig"),

    POS_MENUSV2(15, "menuConfigV2");


    private String name;

    private Integer type;

    PosConfigEnum(Integer type, String name) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Scans the constants in declaration order and returns the first whose name matches the
     * argument exactly and case-sensitively. An unknown or null name returns null; for example,
     * "tables" gives TABLES but "Tables" gives null.
     */
    public static PosConfigEnum getByName(String configName) {
        for (PosConfigEnum posConfigEnum : values()) {
            if (posConfigEnum.getName().equals(configName)) {
                return posConfigEnum;
            }
        }
        return null;
    }

}
