package com.sankuai.erp.domain.dao;

/**
 * One RESPONSE_CACHE row, with the columns ResponseCacheDao reads and writes.
 */
public class ResponseCache {
    private String id;
    private String path;
    private String response;
    private String deviceId;
    private long createTime;

    public ResponseCache() {
    }

    public ResponseCache(String id, String path, String response, String deviceId, long createTime) {
        this.id = id;
        this.path = path;
        this.response = response;
        this.deviceId = deviceId;
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
