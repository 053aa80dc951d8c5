/*
 * Shared constants; the float maximum rounds Integer.MAX_VALUE up to 2^31.
 */
package com.sankuai.common.utils;

public interface Constants {
    /**
     * Default latitude
     */
    double DEFAULT_LAT = 0;
    
    /**
     * Default longitude
     */
    double DEFAULT_LNG = 0;

    float MAX_INT_AS_FLOAT = Integer.MAX_VALUE;
}
