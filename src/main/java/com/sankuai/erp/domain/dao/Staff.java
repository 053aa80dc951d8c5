package com.sankuai.erp.domain.dao;

/**
 * One STAFF row, with the columns StaffDao reads and writes.
 */
public class Staff {
    private Long id;
    private String bizAcctLogin;
    private int gender;
    private String name;
    private int bizAccId;
    private int staffId;
    private int status;
    private int poiId;
    private int tenantId;

    public Staff() {
    }

    public Staff(Long id, String bizAcctLogin, int gender, String name, int bizAccId, int staffId, int status, int poiId, int tenantId) {
        this.id = id;
        this.bizAcctLogin = bizAcctLogin;
        this.gender = gender;
        this.name = name;
        this.bizAccId = bizAccId;
        this.staffId = staffId;
        this.status = status;
        this.poiId = poiId;
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBizAcctLogin() {
        return bizAcctLogin;
    }

    public void setBizAcctLogin(String bizAcctLogin) {
        this.bizAcctLogin = bizAcctLogin;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBizAccId() {
        return bizAccId;
    }

    public void setBizAccId(int bizAccId) {
        this.bizAccId = bizAccId;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }
}
