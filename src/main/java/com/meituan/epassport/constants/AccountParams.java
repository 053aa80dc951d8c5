/*
 * Plain mutable bean carrying the app's credentials and business settings; SdkInitializer fills
 * most of it from the host's required params, and AccountGlobal stores the result.
 */
package com.meituan.epassport.constants;

public class AccountParams {

    private String appKey;
    private String appSecret;
    private String subBrandWaimaiAppKey;
    private String subBrandWaimaiAppSecret;
    private String appVersion;
    /**
     * SdkInitializer always sets this to "android".
     */
    private String platform;
    /**
     * bizTag and bizExtra start as empty strings, while the other String fields stay null until
     * set.
     */
    private String bizTag = "";
    /**
     * Like bizTag and bizExtra, this is not filled by SdkInitializer.
     */
    private String bizInfo;
    /**
     * AccountGlobal.isServicePhone tests only whether this is non-null.
     */
    private String bizServicePhone;
    private String bizExtra = "";
    /**
     * Zero means non-ERP. Any other value makes AccountGlobal.isERP true and makes SdkInitializer
     * switch ThemeConfig into ERP mode.
     */
    private int partType;

    /**
     * Not set by SdkInitializer, so it stays 0 unless a caller sets it.
     */
    private long initTime;
    /**
     * Copied into AccountGlobal's originalBgSource each time initAccountParams is called.
     */
    private int bgSource;


    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public int getBgSource() {
        return bgSource;
    }

    public void setBgSource(int bgSource) {
        this.bgSource = bgSource;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getSubBrandWaimaiAppKey() {
        return subBrandWaimaiAppKey;
    }

    public void setSubBrandWaimaiAppKey(String subBrandWaimaiAppKey) {
        this.subBrandWaimaiAppKey = subBrandWaimaiAppKey;
    }

    public String getSubBrandWaimaiAppSecret() {
        return subBrandWaimaiAppSecret;
    }

    public void setSubBrandWaimaiAppSecret(String subBrandWaimaiAppSecret) {
        this.subBrandWaimaiAppSecret = subBrandWaimaiAppSecret;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getBizTag() {
        return bizTag;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public String getBizExtra() {
        return bizExtra;
    }

    public void setBizExtra(String bizExtra) {
        this.bizExtra = bizExtra;
    }

    public long getInitTime() {
        return initTime;
    }

    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public String getBizInfo() {
        return bizInfo;
    }

    public void setBizInfo(String bizInfo) {
        this.bizInfo = bizInfo;
    }

    public String getBizServicePhone() {
        return bizServicePhone;
    }

    public void setBizServicePhone(String bizServicePhone) {
        this.bizServicePhone = bizServicePhone;
    }
}
