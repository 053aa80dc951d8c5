package com.meituan.android.yoda.bean;

/**
 * One place of a Geolocation prompt.
 */
public class Item {
    public String geohash;
    public String locationDesc;
}
