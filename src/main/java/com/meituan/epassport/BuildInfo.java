/*
 * Compile-time constants for a release build of this package, with debug off and no flavor.
 */
package com.meituan.epassport;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.epassport";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 5532;
    public static final String VERSION_NAME = "5.5.3.2";
}
