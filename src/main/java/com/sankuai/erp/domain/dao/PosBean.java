package com.sankuai.erp.domain.dao;

/**
 * One POS_BEAN row, with the columns PosBeanDao reads and writes.
 */
public class PosBean {
    private Long id;
    private String deviceID;
    private String deviceName;
    private long time;
    private Integer tenantId;
    private Integer poiId;
    private String posName;

    public PosBean() {
    }

    public PosBean(Long id, String deviceID, String deviceName, long time, Integer tenantId, Integer poiId, String posName) {
        this.id = id;
        this.deviceID = deviceID;
        this.deviceName = deviceName;
        this.time = time;
        this.tenantId = tenantId;
        this.poiId = poiId;
        this.posName = posName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }
}
