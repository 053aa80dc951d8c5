package com.meituan.android.common.statistics.entity;

/**
 * Business info attached to an event; e is the scene id.
 */
public class b {
    public String e;
}
