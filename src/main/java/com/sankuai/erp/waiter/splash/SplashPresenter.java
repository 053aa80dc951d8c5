/*
 * Runs the splash screen's startup checks: Wi-Fi, a stored tenant id, a local POS server address,
 * then a device scan, a config load and device registration, before the view is sent to the main
 * screen. Both start()/init() and checkLogin() go through checkLocalServer, which either shows a
 * dialog or page on the view, or sets the network host and calls retry(). retry() starts a
 * DeviceScanner request; its ScanCallback holds the presenter weakly and calls loadConfig when a
 * device is found. The config listener hops to the main thread and calls bindDevice, which either
 * fetches a new device id or re-registers the stored one. Device id and name go through one shared
 * SharedPreferences editor, and the binding subscriptions collect in one CompositeSubscription.
 */
package com.sankuai.erp.waiter.splash;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.errorhanding.ApiException;
import com.sankuai.erp.platform.component.net.rx.PreSubscriber;
import com.sankuai.erp.platform.component.net.rx.RxTransformer;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.bean.WaiterUser;
import com.sankuai.erp.waiter.env.config.ConfigMessageCenter;
import com.sankuai.erp.waiter.localServer.LocalServerUtil;
import com.sankuai.erp.waiter.log.OperationLogUploader;
import com.sankuai.erp.waiter.model.PushTokenModel;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.net.service.DeviceApi2;
import com.sankuai.erp.waiter.push.PushManager;
import com.sankuai.erp.waiter.scanbind.DeviceScanner;
import com.sankuai.erp.waiter.util.AppMaintenance;
import com.sankuai.erp.waiter.util.DeviceManager;
import com.sankuai.erp.waiter.widget.ToastUtils;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import sankuai.erp.actions.scan.DeviceInfo;

/**
 * Presenter for the splash view; every public entry point ends in checkLocalServer, and the
 * asynchronous stages (scan, config, registration) report back through nested callbacks rather
 * than return values.
 */
public class SplashPresenter implements SplashContract.Presenter {
    /**
     * Static hook field passed to every PatchProxy check in this class; the anonymous and nested
     * classes each declare their own.
     */
    public static ChangeQuickRedirect redirect;
    private static final String TAG = "SplashPresenter";
    private SplashContract.View2 view;
    private DeviceApi2 service;
    /**
     * Shared editor used for both "device_id" (written with commit) and "device_name" (written
     * with apply).
     */
    private SharedPreferences.Editor editor;
    private WaiterUser user;
    /**
     * Collects the subscription made by each bindDevice call.
     */
    private CompositeSubscription subscriptions;
    /**
     * Created once per presenter; loadConfig starts it again each time a scan finds a device.
     */
    private ConfigMessageCenter configLoader;
    /**
     * Used only to bind the push token once a local server address is known.
     */
    private PushTokenModel model;

    public SplashPresenter(SplashContract.View2 view, PushTokenModel model) {
        // Each method here first asks PatchProxy whether a replacement is registered for it; if so
        // the call is dispatched there and the body below is skipped.
        if (PatchProxy.isSupportConstructor(new Object[]{view, model}, this, redirect, false, "8cae2297f574fabb254eec9f6888aa04", new Class[]{SplashContract.View2.class, PushTokenModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, model}, this, redirect, false, "8cae2297f574fabb254eec9f6888aa04", new Class[]{SplashContract.View2.class, PushTokenModel.class}, void.class);
            return;
        }
        this.view = view;
        this.model = model;
        // Service, editor and user are read from ComponentHolder once, at construction, so later
        // changes to the component are not seen by this presenter.
        service = ComponentHolder.getComponent().getDeviceApi2();
        editor = ComponentHolder.getComponent().getEditor();
        user = ComponentHolder.getComponent().getUser();
        subscriptions = new CompositeSubscription();
        configLoader = new ConfigMessageCenter();
        // Registering with the view comes last, after every field is set, so the view never gets a
        // half-built presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "f67dbd0754987a162ff4d4addf0afb7f", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "f67dbd0754987a162ff4d4addf0afb7f", new Class[0], void.class);
            return;
        }
        // Operation logs are uploaded on every start, before and regardless of the startup checks.
        OperationLogUploader.uploadOperationLogs();
        init();
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "7c340b9f6309c127fc382f2d6ae2ca26", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "7c340b9f6309c127fc382f2d6ae2ca26", new Class[0], void.class);
            return;
        }
        // Passing false means a missing server address leads to the reconnect page rather than the
        // offline dialog.
        checkLocalServer(false);
    }

    @Override
    public void checkLogin() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "f95208f9cd197dbbe63a8b8d9178a9f2", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "f95208f9cd197dbbe63a8b8d9178a9f2", new Class[0], void.class);
        } else {
            // Passing true means a missing server address shows the offline dialog instead of the
            // reconnect page.
            checkLocalServer(true);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: Wi-Fi, then the stored tenant id,
     * then the server address. Example: Wi-Fi up, REAL_TENANT_ID stored, server address empty,
     * isCheckLogin false, so the view goes to the reconnect page; with a non-empty address the
     * host is set and loading starts.
     */
    private void checkLocalServer(boolean isCheckLogin) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCheckLogin ? (byte) 1 : (byte) 0)}, this, redirect, false, "4a7b2b61774d5e34d4fe6fe3e09ed6f4", new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCheckLogin ? (byte) 1 : (byte) 0)}, this, redirect, false, "4a7b2b61774d5e34d4fe6fe3e09ed6f4", new Class[]{boolean.class}, void.class);
        } else if (!LocalServerUtil.isWifiConnected()) {
            // The dialog's button reruns init(), which passes false, even when this path was
            // reached through checkLogin().
            view.showWifiNoConnectDialog(new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, redirect, false, "98ce280e696ab1c191579f9a4a1f8609", new Class[]{DialogInterface.class, int.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, redirect, false, "98ce280e696ab1c191579f9a4a1f8609", new Class[]{DialogInterface.class, int.class}, void.class);
                        return;
                    }
                    init();
                    dialog.dismiss();
                }
            });
            // The error view is shown together with the dialog, so the screen behind the dialog is
            // already in its failed state.
            view.showInitErrorView();
        } else if (TextUtils.isEmpty(ComponentHolder.getComponent().getPreferences().getString("REAL_TENANT_ID", null))) {
            view.goToLoginActivity();
        } else {
            String posServerIp = LocalServerUtil.getLocalServerIp();
            if (TextUtils.isEmpty(posServerIp)) {
                if (isCheckLogin) {
                    view.showPosOfflineDialog();
                } else {
                    view.gotoReConnectPosPage();
                }
            } else {
                // The host is set before retry() starts the scan, so every later step in the chain
                // runs after the host change.
                NetModule.setHost(posServerIp);
                retry();
                // The push token is bound right after retry() returns, not from the scan
                // callbacks, so it does not depend on how the scan turns out.
                model.bindPushToken(PushManager.getToken());
            }
        }
    }

    @Override
    public void retry() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "dc1a62d3e5fe4387de1f79d805084750", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "dc1a62d3e5fe4387de1f79d805084750", new Class[0], void.class);
            return;
        }
        // Loading is shown first; each scan and config outcome later replaces it with a dialog,
        // the error view or the main screen.
        view.showInitLoading();
        // locate the POS server; loading continues in ScanCallback
        startScan();
    }

    /**
     * Called only from ScanCallback.onDeviceFound. Both listener outcomes post to the main looper
     * before they touch the view or start bindDevice, so that work runs on the main thread
     * whichever thread the listener is called on.
     */
    private void loadConfig() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "9ee60c9fc85117aaa5f82528fe5e5063", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "9ee60c9fc85117aaa5f82528fe5e5063", new Class[0], void.class);
        } else {
            ConfigMessageCenter.ConfigRefreshListener configRefreshListener = new ConfigMessageCenter.ConfigRefreshListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public void onSuccess() {
                    if (PatchProxy.isSupport(new Object[0], this, redirect, false, "3e7b4497cc6391156dad7a57545ba7d7", new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, redirect, false, "3e7b4497cc6391156dad7a57545ba7d7", new Class[0], void.class);
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public static ChangeQuickRedirect redirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, redirect, false, "5dcc9258143880c35b07740e3c1a8fbf", new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], this, redirect, false, "5dcc9258143880c35b07740e3c1a8fbf", new Class[0], void.class);
                                } else {
                                    bindDevice();
                                }
                            }
                        });
                    }
                }

                // Progress reports are ignored; the loading view stays as it is until success or
                // failure.
                @Override
                public void onProgress(String key, int value) {

                }

                @Override
                public void onFailure(boolean isError, final String message) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0), message}, this, redirect, false, "086f49ae773d54737db816c0671907bc", new Class[]{boolean.class, String.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0), message}, this, redirect, false, "086f49ae773d54737db816c0671907bc", new Class[]{boolean.class, String.class}, void.class);
                        return;
                    }
                    // A final copy of isError lets the posted Runnable capture it, as message is
                    // already final.
                    final boolean isErr = isError;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public static ChangeQuickRedirect redirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, redirect, false, "89f3e6b93c8dad4e51aa868ba699b074", new Class[0], void.class)) {
                                PatchProxy.accessDispatch(new Object[0], this, redirect, false, "89f3e6b93c8dad4e51aa868ba699b074", new Class[0], void.class);
                            } else if (isErr) {
                                ToastUtils.showToast(message);
                                view.showInitErrorView();
                            } else {
                                view.showPosOfflineDialog();
                            }
                        }
                    });
                }
            };
            configLoader.start(configRefreshListener);
        }
    }

    /**
     * A new callback is built for each scan, stamped with the current uptime and the server
     * address at that moment.
     */
    private void startScan() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "97589a9b53862da05fcd82f37b78eed1", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "97589a9b53862da05fcd82f37b78eed1", new Class[0], void.class);
            return;
        }
        ScanCallback scanCallback = new ScanCallback(this);
        DeviceScanner.getInstance().requestDevice(scanCallback);
    }

    /**
     * A stored device_id of 0, which is also the default when the key is missing, means no id yet.
     * Example: stored 42 leads to bindDeviceId(42) and an immediate gotoMain; stored 0 leads to
     * fetchDeviceId, and gotoMain only once it emits.
     */
    private void bindDevice() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "4885011cec58afd7e6d2177fc3ccc5c9", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "4885011cec58afd7e6d2177fc3ccc5c9", new Class[0], void.class);
        } else {
            Subscription subscription;
            int deviceId = ComponentHolder.getComponent().getPreferences().getInt("device_id", 0);
            if (deviceId == 0) {
                subscription = fetchDeviceId();
            } else {
                subscription = bindDeviceId(deviceId);
                // The view is sent to main right after the registration request is subscribed,
                // without waiting for its result.
                view.gotoMain();
            }
            subscriptions.add(subscription);
        }
    }

    /**
     * Subscribes to the fetch-then-register chain. handleResult unwraps the response to its String
     * data; an error shows the error view, a failure toast and a log entry, while a value leads to
     * the main screen.
     */
    private Subscription fetchDeviceId() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "a9819f2aae39267d0d654520e38223f1", new Class[0], Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "a9819f2aae39267d0d654520e38223f1", new Class[0], Subscription.class);
        }
        return requestDeviceId()
                .compose(RxTransformer.<String>handleResult())
                .subscribe(new Subscriber<String>() {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, redirect, false, "f845372f6700956b9809d9b2d074c638", new Class[]{Throwable.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, redirect, false, "f845372f6700956b9809d9b2d074c638", new Class[]{Throwable.class}, void.class);
                            return;
                        }
                        view.showInitErrorView();
                        ToastUtils.showFailToast("设备id获取失败");
                        Logger.error(TAG, e);
                    }

                    @Override
                    public void onNext(String s) {
                        onDeviceIdLoaded(s);
                    }

                    public void onDeviceIdLoaded(String deviceName) {
                        if (PatchProxy.isSupport(new Object[]{deviceName}, this, redirect, false, "a0ac98d0a8aeec9ec630457bb05119a0", new Class[]{String.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{deviceName}, this, redirect, false, "a0ac98d0a8aeec9ec630457bb05119a0", new Class[]{String.class}, void.class);
                            return;
                        }
                        // An empty or null name is not saved, but the user still goes to the main
                        // screen.
                        if (!TextUtils.isEmpty(deviceName)) {
                            saveDeviceName(deviceName);
                        }
                        view.gotoMain();
                    }
                });
    }

    /**
     * Chains two calls: getDeviceId, then registerDevice for the user's poi. The integer id is
     * stored in preferences and in AppMaintenance before registration. A null id skips storing but
     * still registers. Example: data 7 stores device_id=7, then registers, and the register
     * response's String is passed on as the device name.
     */
    private Observable<ApiResponse<String>> requestDeviceId() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "c570860b77b79332f9f7cac2877c62ea", new Class[0], Observable.class)) {
            return (Observable<ApiResponse<String>>) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c570860b77b79332f9f7cac2877c62ea", new Class[0], Observable.class);
        }
        return ComponentHolder.getComponent().getDeviceNoticeApi().getDeviceId()
                .flatMap(new Func1<ApiResponse<Integer>, Observable<ApiResponse<String>>>() {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public Observable<ApiResponse<String>> call(ApiResponse<Integer> integerApiResponse) {
                        if (PatchProxy.isSupport(new Object[]{integerApiResponse}, this, redirect, false, "b0846891bc885a46546648e432725967", new Class[]{ApiResponse.class}, Observable.class)) {
                            return (Observable<ApiResponse<String>>) PatchProxy.accessDispatch(new Object[]{integerApiResponse}, this, redirect, false, "b0846891bc885a46546648e432725967", new Class[]{ApiResponse.class}, Observable.class);
                        }
                        Integer data = integerApiResponse.getData();
                        if (data != null) {
                            Logger.info(TAG, "尝试绑定deviceId: " + data);
                            // commit writes synchronously, so the id is on disk before the
                            // registration request is built.
                            editor.putInt("device_id", data).commit();
                            AppMaintenance.saveDeviceId(BaseApplication.getInstance(), data);
                        }
                        Logger.info(TAG, "尝试绑定deviceId: " + data);
                        return service.registerDevice(user.getPoiId(), false);
                    }
                });
    }

    /**
     * Re-registers a device whose id is already stored. The id is written back with commit before
     * the request, and the returned name is saved only when it is non-empty.
     */
    private Subscription bindDeviceId(int deviceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(deviceId)}, this, redirect, false, "8e3d0f8068cbe9ffffe41d2a84ed2433", new Class[]{int.class}, Subscription.class)) {
            return (Subscription) PatchProxy.accessDispatch(new Object[]{new Integer(deviceId)}, this, redirect, false, "8e3d0f8068cbe9ffffe41d2a84ed2433", new Class[]{int.class}, Subscription.class);
        }
        editor.putInt("device_id", deviceId).commit();
        return service.registerDevice(user.getPoiId(), false)
                .compose(RxTransformer.<String>handleResult())
                .subscribe(new PreSubscriber<String>(view) {
                    public static ChangeQuickRedirect redirect;

                    @Override
                    public void onSuccess(String deviceName) {
                        onDeviceNameLoaded(deviceName);
                    }

                    // No action is taken here on failure; bindDevice has already sent the view to
                    // main by the time this could run.
                    @Override
                    public void onFailure(ApiException exception) {

                    }

                    public void onDeviceNameLoaded(String deviceName) {
                        if (PatchProxy.isSupport(new Object[]{deviceName}, this, redirect, false, "60b33bfb98005d0d07e5c2e5f12ebe87", new Class[]{String.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{deviceName}, this, redirect, false, "60b33bfb98005d0d07e5c2e5f12ebe87", new Class[]{String.class}, void.class);
                        } else if (!TextUtils.isEmpty(deviceName)) {
                            saveDeviceName(deviceName);
                        }
                    }
                });
    }

    /**
     * Stored through the same shared editor as device_id; apply writes asynchronously, unlike the
     * commit used for the id.
     */
    private void saveDeviceName(String deviceName) {
        if (PatchProxy.isSupport(new Object[]{deviceName}, this, redirect, false, "64437cfe3a6170609d679126545be19c", new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{deviceName}, this, redirect, false, "64437cfe3a6170609d679126545be19c", new Class[]{String.class}, void.class);
            return;
        }
        editor.putString("device_name", deviceName);
        editor.apply();
    }

    /**
     * Static, with only a weak reference to the presenter, so a callback kept by the scanner does
     * not hold the presenter and its view in memory.
     */
    private static class ScanCallback extends DeviceScanner.ScanCallback {
        public static ChangeQuickRedirect redirect;
        public WeakReference<SplashPresenter> presenterRef;

        public ScanCallback(SplashPresenter presenter) {
            // The superclass receives the scan start time from the uptime clock and the server
            // address read at construction.
            super(SystemClock.uptimeMillis(), LocalServerUtil.getLocalServerIp());
            if (PatchProxy.isSupportConstructor(new Object[]{presenter}, this, redirect, false, "e56f07f44f95b3e115ecfc4f894e1c0a", new Class[]{SplashPresenter.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{presenter}, this, redirect, false, "e56f07f44f95b3e115ecfc4f894e1c0a", new Class[]{SplashPresenter.class}, void.class);
            } else {
                presenterRef = new WeakReference<>(presenter);
            }
        }

        @Override
        public void onDeviceFound(String ip, DeviceInfo deviceInfo) {
            if (PatchProxy.isSupport(new Object[]{ip, deviceInfo}, this, redirect, false, "7bfe439e59adfec33f2add3ee6e0dc95", new Class[]{String.class, DeviceInfo.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{ip, deviceInfo}, this, redirect, false, "7bfe439e59adfec33f2add3ee6e0dc95", new Class[]{String.class, DeviceInfo.class}, void.class);
                return;
            }
            // Device info is stored in DeviceManager even if the presenter is gone; only the
            // config load depends on the presenter still being reachable.
            SplashPresenter presenter = postFailed();
            DeviceManager.getInstance().setDeviceInfo(deviceInfo);
            if (presenter != null) {
                presenter.loadConfig();
            }
        }

        @Override
        public void onError2(String errorMsg) {
            if (PatchProxy.isSupport(new Object[]{errorMsg}, this, redirect, false, "8537095b3af7eaee866422fab0aadcf7", new Class[]{String.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{errorMsg}, this, redirect, false, "8537095b3af7eaee866422fab0aadcf7", new Class[]{String.class}, void.class);
                return;
            }
            SplashPresenter presenter = postFailed();
            if (presenter != null) {
                // A scan error is shown as the server being offline, the same dialog used when the
                // config load fails without an error.
                presenter.view.showPosOfflineDialog();
            }
        }

        @Override
        public void onOldVersion() {
            if (PatchProxy.isSupport(new Object[0], this, redirect, false, "160adcec1b9695f2a74679fd8f307352", new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, redirect, false, "160adcec1b9695f2a74679fd8f307352", new Class[0], void.class);
                return;
            }
            SplashPresenter presenter = postFailed();
            if (presenter != null) {
                // A version mismatch shows both the error view and a dedicated dialog.
                presenter.view.showInitErrorView();
                presenter.view.showPosVersionNotMatchDialog();
            }
        }

        /**
         * Returns the presenter held by the weak reference, or null once it has been collected;
         * every caller checks for null before using it.
         */
        private SplashPresenter postFailed() {
            return PatchProxy.isSupport(new Object[0], this, redirect, false, "fd131e997c47fafbb210d708dc270551", new Class[0], SplashPresenter.class) ? (SplashPresenter) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "fd131e997c47fafbb210d708dc270551", new Class[0], SplashPresenter.class) : presenterRef.get();
        }
    }
}
