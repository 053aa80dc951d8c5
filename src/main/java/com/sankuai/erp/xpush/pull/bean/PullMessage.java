/*
 * Gson-mapped holder for one pulled instruction. Each field is bound to the JSON key of the same
 * name through @SerializedName, and the getters and setters pass values through with no checks or
 * conversion.
 */
package com.sankuai.erp.xpush.pull.bean;

import com.google.gson.annotations.SerializedName;

public class PullMessage {
    @SerializedName("uniqueId")
    private String uniqueId;

    /**
     * Gson leaves this at 0 when the key is absent, because the class has an implicit no-arg
     * constructor and no initializer here.
     */
    @SerializedName("businessType")
    private int businessType;

    /**
     * String fields such as this one stay null when their key is missing from the JSON.
     */
    @SerializedName("businessUniqueId")
    private String businessUniqueId;

    @SerializedName("version")
    private String version;

    @SerializedName("header")
    private String header;

    @SerializedName("body")
    private String body;

    /**
     * Like businessType, this stays 0 when the response omits the key.
     */
    @SerializedName("expire")
    private int expire;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessUniqueId() {
        return businessUniqueId;
    }

    public void setBusinessUniqueId(String businessUniqueId) {
        this.businessUniqueId = businessUniqueId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }
}
