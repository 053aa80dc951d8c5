package com.meituan.android.common.dfingerprint.store;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of the collected device values for this process. Every value reads as "" until
 * a collector stores it; the collectors refresh a value only while it is empty or on request.
 */
public class InfoStore {
    private static final InfoStore INSTANCE = new InfoStore();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();

    public static InfoStore getInstance() {
        return INSTANCE;
    }

    private String get(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    private void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String getDfp() {
        return get("dfp");
    }

    public void saveDfp(String dfp) {
        set("dfp", dfp);
    }

    public String getDeviceId() {
        return get("deviceId");
    }

    public void setDeviceId(String value) {
        set("deviceId", value);
    }

    public String getSubscriberId() {
        return get("subscriberId");
    }

    public void setSubscriberId(String value) {
        set("subscriberId", value);
    }

    public String getSimCountryIso() {
        return get("simCountryIso");
    }

    public void setSimCountryIso(String value) {
        set("simCountryIso", value);
    }

    public String getSimSerialNumber() {
        return get("simSerialNumber");
    }

    public void setSimSerialNumber(String value) {
        set("simSerialNumber", value);
    }

    public String getVoiceMailNumber() {
        return get("voiceMailNumber");
    }

    public void setVoiceMailNumber(String value) {
        set("voiceMailNumber", value);
    }

    public String getNetworkCountryIso() {
        return get("networkCountryIso");
    }

    public void setNetworkCountryIso(String value) {
        set("networkCountryIso", value);
    }

    public String getNetworkOperator() {
        return get("networkOperator");
    }

    public void setNetworkOperator(String value) {
        set("networkOperator", value);
    }

    public String getPhoneType() {
        return get("phoneType");
    }

    public void setPhoneType(String value) {
        set("phoneType", value);
    }

    public String getWifiInfo() {
        return get("wifiInfo");
    }

    public void setWifiInfo(String value) {
        set("wifiInfo", value);
    }

    public String getIpAddress() {
        return get("ipAddress");
    }

    public void setIpAddress(String value) {
        set("ipAddress", value);
    }

    public String getFingerprintId() {
        return get("fingerprintId");
    }

    public void setFingerprintId(String value) {
        set("fingerprintId", value);
    }

    public String getDeviceToken() {
        return get("deviceToken");
    }

    public void setDeviceToken(String value) {
        set("deviceToken", value);
    }

    public String getSecondaryToken() {
        return get("secondaryToken");
    }

    public void setSecondaryToken(String value) {
        set("secondaryToken", value);
    }

    public String getVpnFlag() {
        return get("vpnFlag");
    }

    public void setVpnFlag(String value) {
        set("vpnFlag", value);
    }

    public String getTimeZone() {
        return get("timeZone");
    }

    public void setTimeZone(String value) {
        set("timeZone", value);
    }

    public String getMacAddress() {
        return get("macAddress");
    }

    public void setMacAddress(String value) {
        set("macAddress", value);
    }

    public String getWifiList() {
        return get("wifiList");
    }

    public void setWifiList(String value) {
        set("wifiList", value);
    }

    public String getCacheSize() {
        return get("cacheSize");
    }

    public void setCacheSize(String value) {
        set("cacheSize", value);
    }

    public String getInstallTime() {
        return get("installTime");
    }

    public void setInstallTime(String value) {
        set("installTime", value);
    }

    public String getUserApps() {
        return get("userApps");
    }

    public void setUserApps(String value) {
        set("userApps", value);
    }

    public String getSystemApps() {
        return get("systemApps");
    }

    public void setSystemApps(String value) {
        set("systemApps", value);
    }

    public String getProcessList() {
        return get("processList");
    }

    public void setProcessList(String value) {
        set("processList", value);
    }

    public String getAppDigest() {
        return get("appDigest");
    }

    public void setAppDigest(String value) {
        set("appDigest", value);
    }
}
