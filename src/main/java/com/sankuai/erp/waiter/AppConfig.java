/*
 * Holds the app's build settings as constants: identifiers, channel and flavor names, hosts,
 * version numbers and switches. There are no methods or state, and other code reads the fields
 * directly; WaiterApplication, for example, checks BUILD_TYPE and passes BUILD_NUMBER and
 * MEITUAN_PATH into its startup.
 */
package com.sankuai.erp.waiter;

public final class AppConfig {

  public static final String APPLICATION_ID = "com.sankuai.erp.waiter";

  public static final String VERSION_NAME = "";

  public static final String APP_LABEL_EXTRA = "";

  public static final String APP_ID_DEBUG_EXTRA = "";

  public static final String APP_ID_RELEASE_EXTRA = "";

  public static final String CLOUD_HOST = "app-backend.example";

  public static final String PLATFORM_HOST = "open-gateway.example";

  public static final String AGREEMENT_URL = "file:///android_asset/agreement.html";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG_ENABLED = false;

  public static final String DEFAULT_CODE = "123456";

  public static final String CHANNEL = "erp_waiter_android";

  public static final String DEBUG_CHANNEL = "erp_waiter_android_debug";

  /**
   * This is a boxed Integer parsed from a string, so unlike the primitive fields it is not a
   * compile-time constant; initNetwork unboxes it with intValue().
   */
  public static final Integer BUILD_NUMBER = Integer.valueOf("48");

  public static final boolean ENABLE_STRICT_MODE = false;

  public static final boolean ENABLE_LOGGING = false;

  public static final String MEITUAN_PATH = "meituan/erp/waiter";

  public static final String APP_CODE = "erpwaiter";

  public static final String APP_LABEL = "ERPWaiter";

  public static final String PACKAGE_NAME = "com.sankuai.erp.waiter";

  public static final String DEFAULT_CODE_EXTRA = "";

  public static final String CHANNEL_EXTRA = "";

  public static final String SCHEME_EXTRA = "";

  public static final String APK_NAME = "waiter.apk";

  public static final String SCHEME = "erpwaiter";

  public static final String CHANNEL_NAME = "MEITUAN";

  public static final String FLAVOR = "meituan";

  /**
   * WaiterApplication.APP_ID and DEBUG_APP_ID repeat these two strings as separate literals, so
   * changes must be made in both places.
   */
  public static final String APP_ID_RELEASE = "epos_waiter_android";

  public static final String APP_ID_DEBUG = "erp-waiter-android-debug";

  public static final int VERSION_CODE = 3210100;

  public static final String VERSION_TAG = "7";

  public static final String FLAG_ONE = "1";

  public static final String VERSION_37 = "37";
}
