/*
 * Starts log-report switching, crash reporting and monitoring for release builds; a debug build
 * leaves init without touching any of them. init configures the report switcher first, then
 * installs crash reporting with a ReportLimiter policy and CrashInitConfig. When that policy
 * enables type 1, it passes two callbacks to com.dianping.jue.a, and it finally gives CatMonitor a
 * batch monitor. Every service gets DEFAULT_APP_ID as its app id and DeviceInfo2's device UUID as
 * its device or union id, and CrashInitConfig adds the stored tenantId and poiId values to crash
 * data.
 */
package com.sankuai.erp.waiter.sdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.platform.component.cat.CatMonitor;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {
    /**
     * Patch hook for AppInitializer's own constructor and init; each nested and anonymous class
     * below declares its own patchRedirect, so patching one does not reach the others.
     */
    public static ChangeQuickRedirect patchRedirect2;

    /**
     * Holds no state; all the work goes through the static init.
     */
    public AppInitializer() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect2, false, "2a44d52f2134757239693c1e10ab5938", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "2a44d52f2134757239693c1e10ab5938", new Class[0], void.class);
        }
    }

    /**
     * Returned as the text "48" by both getAppId methods and passed as an int to
     * CommandBatchMonitor.
     */
    private static final int DEFAULT_APP_ID = 48;

    /**
     * 初始化各种配置
     */
    public static void init(final Application application, boolean isDebug) {
        // The isDebug flag alone decides whether anything below runs; the rest of init is skipped
        // when it is true.
        if (PatchProxy.isSupport(new Object[]{application, new Byte(isDebug ? (byte) 1 : (byte) 0)}, null, patchRedirect2, true, "e11067ac2635279d373f4c9b268fcd95", new Class[]{Application.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{application, new Byte(isDebug ? (byte) 1 : (byte) 0)}, null, patchRedirect2, true, "e11067ac2635279d373f4c9b268fcd95", new Class[]{Application.class, boolean.class}, void.class);
        } else if (!isDebug) {
            //日志上报初始化
            com.dianping.logreportswitcher.ReportSwitcher.getInstance().init(application, new com.dianping.logreportswitcher.ReportSwitcherConfig() {
                // The report switcher's config: app id "48", the device UUID, and an isDebug that
                // is always false, which fits because this object is only built on the release
                // path.
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public String getAppId() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d9b58f546f7a7589b843005902bde3b1", new Class[0], String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d9b58f546f7a7589b843005902bde3b1", new Class[0], String.class);
                    } else {
                        return String.valueOf(AppInitializer.DEFAULT_APP_ID);
                    }
                }

                @Override
                public String getDeviceId() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f9bd1087538a6cfebbbcb4728b6a8284", new Class[0], String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f9bd1087538a6cfebbbcb4728b6a8284", new Class[0], String.class);
                    } else {
                        return DeviceInfo2.getDeviceUuid();
                    }
                }

                @Override
                public boolean isDebug() {
                    return false;
                }
            });
            //监控异常捕获
            com.dianping.crashreport.ReportPolicy reportPolicy = new com.dianping.crashreport.ReportLimiter();
            // Crash reporting is set up before the block below, whose message callback reports
            // through CrashReporter.report; the same reportPolicy object is then asked about type
            // 1.
            com.dianping.crashreport.CrashReporter.initWithPolicy(application, new CrashInitConfig(), reportPolicy);

            // The two callbacks are created only when the limiter enables type 1; otherwise
            // nothing more happens before the CatMonitor setup.
            if (reportPolicy.isEnabled(1)) {
                new com.dianping.jue.a().a(application, new com.dianping.jue.a.a_2() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public boolean a() {
                        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c2aee56b2494d081f6551614e602bbbe", new Class[0], boolean.class)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c2aee56b2494d081f6551614e602bbbe", new Class[0], boolean.class);
                        } else {
                            // True only when com.dianping.logreportswitcher.utils.a.c(application)
                            // returns true and the current thread is the main looper's; && skips
                            // the looper check when the first part is false.
                            return com.dianping.logreportswitcher.utils.a.c(application) &&
                                    Looper.myLooper() == Looper.getMainLooper();
                        }
                    }
                }, new com.dianping.core.a() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public void a(Thread thread, String msg) {
                        if (PatchProxy.isSupport(new Object[]{thread, msg}, this, patchRedirect, false, "afff04e3c0af67724d9468d4fbdb4ccd", new Class[]{Thread.class, String.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{thread, msg}, this, patchRedirect, false, "afff04e3c0af67724d9468d4fbdb4ccd", new Class[]{Thread.class, String.class}, void.class);
                        } else {
                            // Sends the message as a type 1 report tagged with the name of the
                            // thread it came from, the same type the policy was checked for.
                            com.dianping.crashreport.CrashReporter.report(1, msg, thread.getName());
                        }
                    }
                });
            }
            //CAT监控初始化
            CatMonitor.init(new com.dianping.monitor.impl.CommandBatchMonitor(application, DEFAULT_APP_ID) {
                // Built with the same app id; only the union id is overridden, and it comes from
                // the device UUID.
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public String getUnionId() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6bc08fa301294a77f43bf0cdf774186f", new Class[0], String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6bc08fa301294a77f43bf0cdf774186f", new Class[0], String.class);
                    } else {
                        return DeviceInfo2.getDeviceUuid();
                    }
                }
            });
        }
    }

    /**
     * Crash settings given to CrashReporter.initWithPolicy: the fixed app id, a debug flag taken
     * from TestEnvironment, and a JSON block of stored account values.
     */
    private static class CrashInitConfig implements com.dianping.crashreport.init.CrashInitConfig {

        public static ChangeQuickRedirect patchRedirect;

        public CrashInitConfig() {
            if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "0113c8975afbf938cd00328898053d4d", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0113c8975afbf938cd00328898053d4d", new Class[0], void.class);
            }
        }

        @Override
        public String getAppId() {
            return String.valueOf(DEFAULT_APP_ID);
        }

        @Override
        public boolean isDebug() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2948591c71c726dfc89c4374733030e6", new Class[0], boolean.class)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2948591c71c726dfc89c4374733030e6", new Class[0], boolean.class);
            } else {
                // Unlike the report switcher config, which always answers false, this follows
                // TestEnvironment.
                return TestEnvironment.isTestEnabled();
            }
        }

        @Override
        public String getUrlSchemaHistory() {
            // No URL-scheme history is supplied.
            return null;
        }

        @Override
        public JSONObject getCustomInfo() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6cefd3196e979aea616f8ff9f500320a", new Class[0], JSONObject.class)) {
                return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6cefd3196e979aea616f8ff9f500320a", new Class[0], JSONObject.class);
            } else {
                // Built anew on each call, so it carries whatever the preferences hold when the
                // reporter asks.
                JSONObject extraInfo = new JSONObject();
                try {
                    // Reads the default preferences of BaseApplication.getInstance(), not of the
                    // Application given to init, so that instance must exist when this is called.
                    final SharedPreferences sharedPreferences = PreferenceManager
                            .getDefaultSharedPreferences(BaseApplication.getInstance());
                    // Missing keys fall back to 0 and "0"; with empty preferences the result is
                    // {"tenantId":"0","poiId":0,"uuid":…}.
                    int poiID = sharedPreferences.getInt("key_poi_id", 0);
                    String tenantID = sharedPreferences.getString("REAL_TENANT_ID", "0");
                    extraInfo.put("tenantId", tenantID);
                    extraInfo.put("poiId", poiID);
                    extraInfo.put("uuid", DeviceInfo2.uuid);
                } catch (JSONException e) {
                    //do nothing
                }
                // If a put throws, the keys added before it are still returned and the exception
                // is dropped.
                return extraInfo;
            }

        }
    }
}
