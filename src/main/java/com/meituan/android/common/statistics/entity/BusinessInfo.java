package com.meituan.android.common.statistics.entity;

/**
 * Business info attached to an event: the scene id.
 */
public class BusinessInfo {
    public String sceneId;
}
