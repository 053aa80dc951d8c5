/*
 * Base Application that app modules extend. onCreate stores the process-wide instance, sets up
 * file logging, and fills the DeviceInfo2 static fields. It then calls four overridable hooks in a
 * fixed order: components, services, routers, tasks. Each method first asks PatchProxy whether a
 * replacement is registered for it; if so, it forwards its arguments to accessDispatch and skips
 * its own body. sendInfo starts PerfUtil later, on demand, using the stored instance.
 */
package com.sankuai.erp.platform;

import android.app.Application;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.log.LogMonitor;
import com.sankuai.erp.platform.util.PerfUtil;

/**
 * 应用层Application需要继承此类
 */

public abstract class BaseApplication extends Application {
    /**
     * Patch hook read by every PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;

    // 全局的Application上下文
    protected static BaseApplication instance;

    public BaseApplication() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "db01c73beb3507282ee18b54c2d4904e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "db01c73beb3507282ee18b54c2d4904e", new Class[0], Void.TYPE);
        }
    }

    public static BaseApplication getInstance() {
        return PatchProxy.isSupport(new Object[0], (Object) null, quickRedirect, true, "c5363400d397c01d6be4913f3f923193", new Class[0], BaseApplication.class) ? (BaseApplication) PatchProxy.accessDispatch(new Object[0], (Object) null, quickRedirect, true, "c5363400d397c01d6be4913f3f923193", new Class[0], BaseApplication.class) : instance;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "f6749fa07e77c9396530a7e867596f16", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f6749fa07e77c9396530a7e867596f16", new Class[0], Void.TYPE);
        } else {
            super.onCreate();
            // Stored before the other setup steps so that anything they call can already reach
            // getInstance.
            instance = this;
            // Logging is set up before DeviceInfo2.init, so the file printer is already registered
            // when the device loaders report errors through ErpLog.
            initLogger();
            DeviceInfo2.init(this);
            // Subclass hooks run after device info is loaded, so overrides may read DeviceInfo2
            // fields, and each later hook can rely on the earlier ones having finished.
            this.initComponents();
            this.initServices();
            this.initRouters();
            this.initTasks();
        }
    }

    public void initServices() {
    }

    public void initRouters() {
    }

    public void initTasks() {
    }

    public void initLogger() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "eb314530253f910fcfcf70497bc6f104", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "eb314530253f910fcfcf70497bc6f104", new Class[0], Void.TYPE);
        } else {
            // Read once and captured by the anonymous printer, so a later change of the test
            // setting has no effect there, while PlatformConfig.debugMode is re-read on every
            // isFileLoggingEnabled call.
            final boolean testEnabled = TestEnvironment.isTestEnabled();
            // Day count handed to LogMonitor: 100 in the test environment, 30 otherwise.
            int localDays = testEnabled ? 100 : 30;
            LogMonitor.init(PlatformConfig.rootPath, PlatformConfig.productName, PlatformConfig.appCode, localDays, this.getApplicationContext());
            ErpLog.addPrinter(new ErpLog.FilePrinter() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public int getMinLevel() {
                    return 3;
                }

                @Override
                public boolean isFileLoggingEnabled() {
                    return testEnabled || PlatformConfig.debugMode;
                }

                @Override
                public void writeToFile(String tag, String msg) {
                    if (!PatchProxy.isSupport(new Object[]{tag, msg}, this, quickRedirect, false, "8ca9e5d83dd0dfcba88a01dc080fd6b7", new Class[]{String.class, String.class}, Void.TYPE)) {
                        // Forwards each message to LogMonitor, initialized just above with the
                        // root path, product name and app code.
                        LogMonitor.logMessage(tag, msg);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{tag, msg}, this, quickRedirect, false, "8ca9e5d83dd0dfcba88a01dc080fd6b7", new Class[]{String.class, String.class}, Void.TYPE);
                    }
                }
            });
        }
    }

    public void initComponents() {
    }

    public void onShutdown() {
    }

    /**
     * Starts PerfUtil only when app name, version and code are all non-empty (TextUtils treats
     * null as empty); pushInfo is passed through unchecked, and otherwise the call does nothing.
     */
    public void sendInfo(String appName, String appVersion, String appCode, String pushInfo) {
        if (!PatchProxy.isSupport(new Object[]{appName, appVersion, appCode, pushInfo}, this, quickRedirect, false, "c6d007f8bc9c478f27c42dfa43631d7e", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE)) {
            if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appVersion) && !TextUtils.isEmpty(appCode)) {
                // Uses the instance stored in onCreate rather than this; before onCreate has run,
                // that value is null.
                PerfUtil.init(appName, appVersion, appCode, pushInfo, getInstance());
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{appName, appVersion, appCode, pushInfo}, this, quickRedirect, false, "c6d007f8bc9c478f27c42dfa43631d7e", new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE);
        }
    }
}
