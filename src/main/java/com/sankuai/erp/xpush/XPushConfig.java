/*
 * Fixed build constants for the push module: a non-debug release build with version code 100.
 */
package com.sankuai.erp.xpush;

public final class XPushConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.sankuai.erp.xpush";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.0.0";
}
