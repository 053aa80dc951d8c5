/*
 * Defines the shift-handover permissions, ids 1801 and 1802, with keys prefixed by "Rota".
 */
package com.sankuai.erp.domain.permission;

public enum RotaPermissionEnum {
    SHOW_ROTA(1801, "查看交班","ShowRota"),
    ACTION_ROTA(1802, "交班","ActionRota"),
    ;

    private static final String PREFIX = "Rota";

    private int id;

    private String description;

    private String name;


    private RotaPermissionEnum(int id,String description,String name){
        this.id = id;
        this.description = description;
        this.name = name;
    }
    public String getId() {
        return String.valueOf(id);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Joins the prefix and the key, so SHOW_ROTA gives "Rota.ShowRota".
     */
    public String getName() {
        return PREFIX+"."+name;
    }

}
