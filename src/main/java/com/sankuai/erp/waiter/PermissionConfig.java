/*
 * Groups Android permission names as string constants in the nested Permissions class: two
 * platform permissions and two scoped under this app's package name.
 */
package com.sankuai.erp.waiter;

public final class PermissionConfig {

  public static final class Permissions {

    public static final String INTERNET_PERMISSION = "android.permission.INTERNET";

    public static final String PUSH_MESSAGE_PERMISSION = "com.sankuai.erp.waiter.push.permission.MESSAGE";

    public static final String C2D_MESSAGE_PERMISSION = "com.sankuai.erp.waiter.permission.C2D_MESSAGE";

    public static final String WIFI_STATE_PERMISSION = "android.permission.ACCESS_WIFI_STATE";
  }
}
