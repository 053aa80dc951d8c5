package com.meituan.android.common.dfingerprint.collection.models;

/** The Wi-Fi the device is connected to, as it goes into the fingerprint (JSON by Gson). */
public class ConnectedWifi {
    private final String ssid;
    private final String bssid;
    private final int rssi;

    public ConnectedWifi(String ssid, String bssid, int rssi) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.rssi = rssi;
    }
}
