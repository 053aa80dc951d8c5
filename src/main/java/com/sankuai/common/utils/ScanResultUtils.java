package com.sankuai.common.utils;

import android.net.wifi.ScanResult;

public class ScanResultUtils {
    /** Orders Wi-Fi scan results by signal, strongest first. */
    public static int compare(ScanResult a, ScanResult b) {
        return b.level < a.level ? -1 : (b.level == a.level ? 0 : 1);
    }
}
