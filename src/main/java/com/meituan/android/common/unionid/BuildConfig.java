package com.meituan.android.common.unionid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig
{
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "com.meituan.android.common.unionid";
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.common.unionid";
    public static final String SDK_VERSION = "1.15.0.2";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
