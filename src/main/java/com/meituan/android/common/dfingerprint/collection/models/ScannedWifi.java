package com.meituan.android.common.dfingerprint.collection.models;

/** A Wi-Fi seen in a scan, as it goes into the fingerprint (JSON by Gson). */
public class ScannedWifi {
    private final String ssid;
    private final String bssid;

    public ScannedWifi(String ssid, String bssid) {
        this.ssid = ssid;
        this.bssid = bssid;
    }
}
