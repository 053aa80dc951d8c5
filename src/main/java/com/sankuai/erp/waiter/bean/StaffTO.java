package com.sankuai.erp.waiter.bean;

/**
 * The signed-in staff member as the cloud's current-staff endpoint answers it: name, role and
 * portrait shown in the main screen's drawer.
 */
public class StaffTO {
    private String name;
    private String roleName;
    private String avatarUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
