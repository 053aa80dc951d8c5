package com.sankuai.erp.domain.dao;

/**
 * One USER row, with the columns UserDao reads and writes.
 */
public class User {
    private long id;
    private String token;
    private String login;
    private String posId;
    private String validation;
    private int poiId;
    private int tenantId;
    private String poiName;
    private boolean isMaster;

    public User() {
    }

    public User(long id, String token, String login, String posId, String validation, int poiId, int tenantId, String poiName, boolean isMaster) {
        this.id = id;
        this.token = token;
        this.login = login;
        this.posId = posId;
        this.validation = validation;
        this.poiId = poiId;
        this.tenantId = tenantId;
        this.poiName = poiName;
        this.isMaster = isMaster;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getValidation() {
        return validation;
    }

    public void setValidation(String validation) {
        this.validation = validation;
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

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public boolean getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }
}
