/*
 * Application subclass that runs the app's startup. The constructor applies a chain of HookManager
 * hooks, attachBaseContext installs MultiDex, and onCreate sets up storage, platform settings,
 * statistics and feature switches. After that, network, scanning, payment, printing and login are
 * wired up only in the main process, while the Robust initializer, popup registration, the
 * security task and the lifecycle observer run in every process. Every method and callback first
 * checks PatchProxy against its own static changeRedirect field and, when that is supported, hands
 * the call to accessDispatch instead of running its body. Shared state sits in static fields: the
 * volatile hasNewMessage flag and DeviceInfo2.uuid, which the network callback fills on demand.
 */
package com.sankuai.erp.waiter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.StringRes;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.PushStartReceiver;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.PlatformConfig;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.sdk.smartthreadpoll.ThreadPoolFacade;
import com.sankuai.erp.waiter.base.ActivityLifecycleObserver;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.base.FeatureSwitch;
import com.sankuai.erp.waiter.mtguard.FingerPrintReportManager;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.printer.PrinterConnectionManager;
import com.sankuai.erp.waiter.printer.PrinterEventRegistrar;
import com.sankuai.erp.waiter.printer.PrinterManager;
import com.sankuai.erp.waiter.printer.PrinterService;
import com.sankuai.erp.waiter.printer.ui.view.PrinterToastHelper;
import com.sankuai.erp.waiter.push.PushManager;
import com.sankuai.erp.waiter.sdk.PassportParams;
import com.sankuai.erp.waiter.sdk.RobustInitializer;
import com.sankuai.erp.waiter.sdk.SdkInitParams;
import com.sankuai.erp.waiter.sdk.StatConfig;
import com.sankuai.erp.waiter.sdk.StatisticsInitializer;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.util.ActivityTracker;
import com.sankuai.erp.waiter.util.DeviceManager;
import com.sankuai.erp.waiter.util.NetStatusMonitor;
import com.sankuai.erp.waiter.util.StartupMetrics;
import com.sankuai.erp.waiter.widget.ToastUtils;

import com.sankuai.erp.xpush.util.AppUtils;

import core.app.PopupWindowManager;
import core.utils.HookManager;

import mt.protect.Installer;

import sankuai.erp.actions.pay.PayManager;
import sankuai.erp.actions.scan.DeviceScanner;

public class WaiterApplication extends BaseApplication {

    /**
     * This is the patch field that every method of this class checks. The anonymous and inner
     * classes below each have their own field of the same name, so a patch has to target each
     * class separately.
     */
    public static ChangeQuickRedirect changeRedirect;

    private static final String TAG = "WaiterApplication";

    public static volatile boolean isDebugMode = false;
    /**
     * loadNewMessageFlag sets this from the HAS_NEW_MESSAGE preference during main-process
     * startup. It is volatile so that the value is visible to other threads without locking.
     */
    public static volatile boolean hasNewMessage = false;

    public static boolean isReady = true;

    /**
     * These are the same strings as AppConfig.APP_ID_RELEASE and AppConfig.APP_ID_DEBUG, repeated
     * as literals.
     */
    public static final String APP_ID = "epos_waiter_android";
    public static final String DEBUG_APP_ID = "erp-waiter-android-debug";

    public static final String EXTRA_TAG = "";
    public static final String EXTRA_TAG_TWO = "";

    /**
     * The platform creates the Application before it calls attachBaseContext and onCreate, so
     * these hooks run before any other startup code. Each addHook returns the manager so the three
     * calls can be chained, and the hooks run only when runHooks is called. The ComponentDisabler
     * is given PushStartReceiver.class as its target.
     */
    public WaiterApplication() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            HookManager.getInstance()
                    .addHook(new HookManager.PendingStateFixer(this))
                    .addHook(new HookManager.WatchdogStopHook())
                    .addHook(new HookManager.ComponentDisabler(this, PushStartReceiver.class))
                    .runHooks();
        }
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {

            AppUtils.init(this);

            // 设置cip storage
            initCipStorage();

            // These fields are set before super.onCreate, so they already hold this app's code and
            // root path when the base class's onCreate runs.
            PlatformConfig.appCode = "waiter";
            PlatformConfig.rootPath = AppConfig.MEITUAN_PATH;
            super.onCreate();

            // Statistics start right after the base onCreate and before the process check, so they
            // start in every process, with test mode taken from TestEnvironment.
            StatisticsInitializer.initStatisticsWithConfig(this, new StatConfig(TestEnvironment.isTestEnabled()));
            FeatureSwitch.resetFeatures();

            // Everything inside this block runs only when PrinterConnectionManager.isMainProcess
            // is true; other processes go straight on to the Robust initializer. Inside the block
            // the network comes first and login setup comes last.
            if (PrinterConnectionManager.isMainProcess(instance)) {
                initNetwork();
                // The scanner's debug mode is forced off whatever the build type.
                DeviceScanner.getInstance().setDebugMode(false);
                loadNewMessageFlag();
                // Both singletons are registered as activity lifecycle callbacks, so they observe
                // every activity in the main process.
                registerActivityLifecycleCallbacks(NetStatusMonitor.getInstance());
                registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
                // The pay service comes from ComponentHolder's component, and the gate is attached
                // through the chained setPayGate call.
                PayManager.getInstance()
                          .setPayService(ComponentHolder.getComponent().getPayActions())
                          .setPayGate(new PayManager.PayGate() {
                              public static ChangeQuickRedirect changeRedirect;

                              @Override
                              public boolean allow() {
                                  if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Boolean.TYPE)) {
                                      return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
                                  } else if (NetModule.socketConnected) {
                                      return true;
                                  } else if (!LocalServerUtil.isWifiConnected()) {
                                      ToastUtils.showToast(R.string.w_toast_network_disable);
                                      return false;
                                  } else {
                                      return true;
                                  }
                              }
                          });

                PrinterEventRegistrar.registerListeners();
                PrinterManager.getInstance().setCallback(new PrinterManager.PrinterAvailability() {
                    public static ChangeQuickRedirect changeRedirect;

                    @Override
                    public boolean isAvailable() {
                        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
                        }
                        boolean isPost = DeviceManager.getInstance().isPrintingSupported();
                        if (!isPost) {
                            return false;
                        }
                        return true;
                    }
                });

                // PrinterService gets the application context, the test-environment flag and a
                // PrinterCallback, which routes printer messages to ToastUtils.
                PrinterService.getInstance().init(getApplicationContext(),
                        TestEnvironment.isTestEnabled(),
                        new PrinterCallback());

                PrinterConnectionManager.registerMessageListeners();

                initEPassport();
            }
            // From here on, each step runs in every process, including the ones that skipped the
            // main-process block.
            RobustInitializer.init(this);

            PopupWindowManager.getInstance().register(this);

            // The appOnCreate meter is stopped here, before the security task, Installer and the
            // observer registration below are started.
            StartupMetrics.stopSpeedMeter("appOnCreate", false);

            //MTGuard
            scheduleSecurityInit();

            Installer.install(this);

            // This observer is registered in every process, unlike NetStatusMonitor and
            // ActivityTracker above.
            registerActivityLifecycleCallbacks(new ActivityLifecycleObserver());

            ErpLog.trace(TAG, "");
        }
    }

    /**
     * Returns true only when AppConfig.BUILD_TYPE equals "debug". With the current "release" value
     * it returns false, so initNetwork skips its three debug-only calls. Calling equals on the
     * literal means a null BUILD_TYPE would give false instead of throwing.
     */
    private boolean isDebug() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return "debug".equals(AppConfig.BUILD_TYPE);
    }

    /**
     * Called before PlatformConfig is set and before super.onCreate, so this storage configuration
     * is in place ahead of the base class's onCreate.
     */
    private void initCipStorage() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            com.meituan.android.cipstorage.f.a(new com.meituan.android.cipstorage.e.a().a(false).a());
        }
    }

    /**
     * Sets up the network library in a fixed order: a first flag call, three calls only when
     * isDebug is true, a log of the build number, and then the main setup call. That call gets
     * this application, the unboxed BUILD_NUMBER, zero, DeviceInfo2.channel and a UUID provider. A
     * final flag call follows it. It is called only from the main-process block of onCreate.
     */
    private void initNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            com.dianping.nvnetwork.g.e(true);
            if (isDebug()) {
                com.dianping.nvnetwork.g.a(true);
                com.dianping.nvnetwork.g.c(true);
                com.dianping.nvnetwork.g.a("", 8000);
            }
            ErpLog.trace(TAG, "" + AppConfig.BUILD_NUMBER);
            com.dianping.nvnetwork.g.a(this, AppConfig.BUILD_NUMBER.intValue(), 0, DeviceInfo2.channel, new com.dianping.nvnetwork.g.b() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public String a() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], String.class);
                    } else if (TextUtils.isEmpty(DeviceInfo2.uuid)) {
                        DeviceInfo2.uuid = GetUUID.getInstance().getUUID(WaiterApplication.this.getApplicationContext());
                    }
                    return DeviceInfo2.uuid;
                }
            });

            com.dianping.nvnetwork.g.f(false);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        if (PatchProxy.isSupport(new Object[]{base}, this, changeRedirect, false, "", new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{base}, this, changeRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        } else {
            super.attachBaseContext(base);
            MultiDex.install(this);
        }
    }

    /**
     * Builds the theme first, then sets the SDK environment, then installs the SDK with that theme
     * and a new PassportParams. Last, it calls ErrorDispatcher.disableToasts, after installation.
     */
    private void initEPassport() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            EPassportTheme theme = createEPassportTheme();
            EPassportSDK.getInstance()
                        .setEnv(4);
            EPassportSDK.getInstance()
                        .install(this, theme, new PassportParams());
            com.meituan.epassport.core.error.ErrorDispatcher.disableToasts();
        }
    }

    /**
     * Reached only through initServices. It reads the metrics-debug setting from a freshly built
     * SdkInitParams and writes a trace once StartupMetrics.initMetrics returns.
     */
    private void setupMetrics() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            StartupMetrics.initMetrics(this, getWaiterSdk().isMetricsDebug());
            ErpLog.trace(TAG, "Metrics init success");
        }
    }


    /**
     * Builds a new SdkInitParams from the builder's defaults on each call; nothing is cached
     * between calls.
     */
    public SdkInitParams getWaiterSdk() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], SdkInitParams.class)) {
            return (SdkInitParams) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], SdkInitParams.class);
        }
        return SdkInitParams.builder().build();
    }


    /**
     * Theme for the login SDK's screens: the app's button drawable and theme colour, no footer,
     * and account login.
     */
    private EPassportTheme createEPassportTheme() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], EPassportTheme.class)) {
            return (EPassportTheme) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], EPassportTheme.class);
        }
        EPassportTheme theme = new EPassportTheme.Builder().setButtonBackground(R.drawable.w_order_bottom_select_ok_selector)
                                                     .setThemeColor(R.color.w_bg_theme)
                                                     .setShowFooter(false)
                                                     .setLoginType(EPassportTheme.LoginType.ACCOUNT)
                                                     .build();
        return theme;
    }

    /**
     * Copies HAS_NEW_MESSAGE from the default shared preferences into the static hasNewMessage. It
     * falls back to false when the key has never been stored.
     */
    private void loadNewMessageFlag() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            hasNewMessage = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("HAS_NEW_MESSAGE", false);
        }
    }

    /**
     * Overrides a BaseApplication hook. Nothing in this class calls it, so the base class decides
     * when push starts.
     */
    @Override
    public void initComponents() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
            // The return keeps startPush from running after the patch dispatch has handled the
            // call.
            return;
        }
        PushManager.INSTANCE.startPush();
    }

    @Override
    public void initServices() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            setupMetrics();
        }
    }

    /**
     * Passed to PrinterService.init to turn printer messages into ToastUtils toasts: String toasts
     * appear as plain toasts, resource-id toasts as success toasts, and both error overloads as
     * fail toasts. It is a non-static inner class, so each instance holds a reference to the
     * enclosing WaiterApplication.
     */
    private class PrinterCallback implements PrinterToastHelper.ToastListener {
        public static ChangeQuickRedirect changeRedirect;

        /**
         * There is no else branch here, because the constructor has no body for the patch check to
         * skip.
         */
        public PrinterCallback() {
            if (PatchProxy.isSupportConstructor(new Object[]{WaiterApplication.this}, this, changeRedirect, false, "", new Class[]{WaiterApplication.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{WaiterApplication.this}, this, changeRedirect, false, "", new Class[]{WaiterApplication.class}, Void.TYPE);
            }
        }

        @Override
        public void showToast(String msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeRedirect, false, "", new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeRedirect, false, "", new Class[]{String.class}, Void.TYPE);
            } else {
                ToastUtils.showToast(msg);
            }
        }

        @Override
        public void showToast(@StringRes int msg) {
            // new Integer boxes the id for PatchProxy's Object array, and Integer.TYPE in the type
            // array records the primitive parameter.
            if (PatchProxy.isSupport(new Object[]{new Integer(msg)}, this, changeRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(msg)}, this, changeRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                ToastUtils.showSuccessToast(msg);
            }
        }

        @Override
        public void showError(String msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeRedirect, false, "", new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeRedirect, false, "", new Class[]{String.class}, Void.TYPE);
            } else {
                ToastUtils.showFailToast(msg);
            }
        }

        @Override
        public void showError(@StringRes int msg) {
            if (PatchProxy.isSupport(new Object[]{new Integer(msg)}, this, changeRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(msg)}, this, changeRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                ToastUtils.showFailToast(msg);
            }
        }
    }

    /**
     * Passes the security setup to ThreadPoolFacade.execute2 as a Runnable instead of running it
     * inline in onCreate. The Runnable calls the static runInitMtGuard with the enclosing
     * application.
     */
    private void scheduleSecurityInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            ThreadPoolFacade.execute2(new Runnable() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
                    } else {
                        runInitMtGuard(WaiterApplication.this);
                    }
                }
            });
        }
    }

    /**
     * MTGuard.init runs before FingerPrintReportManager is initialised with the same application.
     */
    private void initMtGuard() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            com.meituan.android.common.mtguard.MTGuard.init(this);
            FingerPrintReportManager.getInstance()
                                    .init(this);
        }
    }

    /**
     * The static entry point used by the Runnable in scheduleSecurityInit. It has no patch check
     * of its own and relies on the check inside initMtGuard. A null argument throws
     * NullPointerException.
     */
    public static void runInitMtGuard(WaiterApplication waiterApplication) {
        waiterApplication.initMtGuard();
    }

}
