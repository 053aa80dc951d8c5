package com.meituan.android.common.datacollection;

/**
 * Java side of the device-data packing in the native guard library: packData encrypts and packs the collected
 * text; getHWProperty(0) gives CPU and getHWProperty(1) hardware feature text.
 */
public class DataCollectionJni {
    public static native byte[] packData(Object context, byte[] data, int length);

    public static native String getHWProperty(int which);
}
