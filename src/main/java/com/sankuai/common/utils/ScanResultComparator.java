/*
 * One shared raw Comparator casts both arguments to ScanResult and defers to
 * ScanResultUtils.compare, so sorting any other element type throws ClassCastException.
 */
package com.sankuai.common.utils;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * 用于WifiScanResult排序Comparator
 * */
public final class ScanResultComparator implements Comparator {
    private static final ScanResultComparator INSTANCE = new ScanResultComparator();
    private ScanResultComparator() {}
    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object object, Object object2) {
        return ScanResultUtils.compare((ScanResult)object, (ScanResult)object2);
    }
}
