/*
 * Uploads a device fingerprint to the server, skipping the upload when the saved report time
 * matches the current formatted time, and retrying once on failure. A lazily created singleton
 * holds the upload API and an AppFingerprintProvider, both built by init from the Application.
 * startReport runs an RxJava chain on the io scheduler that collects the fingerprint, wraps it in
 * FingerPrintParams, and uploads it. A true response saves the current formatted time in the
 * default SharedPreferences. init must run before startReport because the chain reads both fields
 * that init sets.
 */
package com.sankuai.erp.waiter.mtguard;

import android.app.Application;
import android.preference.PreferenceManager;

import com.meituan.android.common.dfingerprint.AppFingerprintProvider;
import com.meituan.android.time.TimeSyncManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.mtguard.bean.FingerPrintParams;
import com.sankuai.erp.waiter.net.service.DeviceNoticeApi;
import com.sankuai.erp.waiter.push.PushManager;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FingerPrintReportManager {
    /**
     * Redirect handle for the PatchProxy checks in this class's own methods; each anonymous class
     * in the chain declares its own.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance
     * to another thread.
     */
    private static volatile FingerPrintReportManager instance;
    /**
     * Upload API assigned in init; until then it is null and the upload step fails, which sends
     * the chain to onError.
     */
    private DeviceNoticeApi fingerPrintService;
    /**
     * Provider passed to MTGuard.getDfp; built in init.
     */
    private AppFingerprintProvider fingerPrintClient;
    /**
     * Parsed from a string literal in the constructor and sent as the app value in
     * FingerPrintParams.
     */
    private int reportIntervalDays;
    private static final String TAG = "FingerPrintReportManager";
    /**
     * SharedPreferences key for the formatted time of the last successful upload; only a true
     * response writes it, and each collection reads it first.
     */
    private static final String REPORT_TIME_KEY = "sp_finger_report_time";
    private static final String APP_ID = "YOUR_DFP_APP_ID";
    private static final int REPORT_SOURCE = 4;

    /**
     * Marks a deliberate stop in the chain; onError logs it as already reported and does not
     * retry, unlike other errors.
     */
    private static class ReportInterruptException extends Exception {
        ReportInterruptException(String msg) {
            super(msg);
        }
    }

    /**
     * Double-checked lazy creation: the outer null check keeps later calls free of locking, and
     * the inner check stops two threads that both saw null from building two instances.
     */
    public static FingerPrintReportManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "3ab54e486604537001cafbab6605f4c5", new Class[0], FingerPrintReportManager.class)) {
            return (FingerPrintReportManager) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "3ab54e486604537001cafbab6605f4c5", new Class[0], FingerPrintReportManager.class);
        }
        if (instance == null) {
            synchronized (FingerPrintReportManager.class) {
                if (instance == null) {
                    instance = new FingerPrintReportManager();
                }
            }
        }
        return instance;
    }

    public FingerPrintReportManager() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "20266318cc62cee796e44286dca938c9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "20266318cc62cee796e44286dca938c9", new Class[0], Void.TYPE);
            return;
        }
        this.reportIntervalDays = Integer.valueOf("37").intValue();
    }

    /**
     * Must run before startReport. It reads the upload API, starts TimeSyncManager with the
     * application context, and builds the provider whose values getDfp collects.
     */
    public void init(final Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, quickRedirect, false, "610c9ed5bb980f34f3982aa302862435", new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, quickRedirect, false, "610c9ed5bb980f34f3982aa302862435", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        this.fingerPrintService = ComponentHolder.getComponent().getDeviceNoticeApi();
        TimeSyncManager.init(application.getApplicationContext());
        this.fingerPrintClient = new AppFingerprintProvider() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public String appId() {
                return FingerPrintReportManager.APP_ID;
            }

            @Override
            public String deviceToken() {
                // The push token is read from PushManager on each call, not cached at init.
                return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2b927a180966de66a2db011fa4bb2d4e", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2b927a180966de66a2db011fa4bb2d4e", new Class[0], String.class) : PushManager.getToken();
            }

            @Override
            public String channel() {
                // channel and uuid read DeviceInfo2 static fields at call time.
                return DeviceInfo2.channel;
            }

            @Override
            public String uuid() {
                return DeviceInfo2.uuid;
            }

            @Override
            public String userId() {
                // No user id is supplied.
                return null;
            }

            @Override
            public String business() {
                // business, source and appName all return the same fixed literal.
                return "DP";
            }

            @Override
            public String source() {
                return "DP";
            }

            @Override
            public String appName() {
                return "DP";
            }
        };
    }

    /**
     * isRetry is true only on the first attempt from startReport. Each failure path calls
     * report(application, false), so one startReport makes at most two attempts. For example: the
     * upload fails, a retry starts with false, it fails again, and the error is logged and the
     * chain stops.
     */
    private void report(final Application application, final boolean isRetry) {
        if (PatchProxy.isSupport(new Object[]{application, new Byte(isRetry ? (byte) 1 : 0)}, this, quickRedirect, false, "753299d9ec88e44029f9f46604a14fc6", new Class[]{Application.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, new Byte(isRetry ? (byte) 1 : 0)}, this, quickRedirect, false, "753299d9ec88e44029f9f46604a14fc6", new Class[]{Application.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // fromCallable defers collection until subscription, so it runs on the io thread chosen by
        // subscribeOn rather than on the caller's thread.
        Observable.fromCallable(new Callable<String>() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public String call() throws Exception {
                return collectFingerPrint();
            }

            public String collectFingerPrint() throws Exception {

                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "08267398670815aebb5131aa88f3aa9c", new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "08267398670815aebb5131aa88f3aa9c", new Class[0], String.class);
                } else {
                    String fingerPrintString;
                    // The current formatted time is compared as a string with the saved one. A
                    // match means an earlier upload with that same value got a true response.
                    String currentTime = DateUtils.formatDateMillis(System.currentTimeMillis());
                    String lastReportDate = PreferenceManager.getDefaultSharedPreferences(application).getString(FingerPrintReportManager.REPORT_TIME_KEY, "");
                    // The refusal is thrown inside this try, so the catch logs it and replaces it
                    // with a new ReportInterruptException. A getDfp failure ends the same way, and
                    // onError treats both as already reported, without a retry.
                    try {
                        if (currentTime.equals(lastReportDate)) {
                            throw new ReportInterruptException("refuse");
                        }
                        //获取指纹信息
                        fingerPrintString = com.meituan.android.common.mtguard.MTGuard.getDfp(fingerPrintClient);
                        ErpLog.trace(TAG, fingerPrintString);
                    } catch (Exception e) {
                        ErpLog.error(e);
                        throw new ReportInterruptException("get fingerPrint false");
                    }
                    ErpLog.trace(TAG, "FingerPrint initAndReport");
                    return fingerPrintString;
                }
            }
        }).map(new Func1<String, FingerPrintParams>() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public FingerPrintParams call(String fingerPrintString) {
                return buildParams(fingerPrintString);
            }

            public FingerPrintParams buildParams(String fingerPrintString) {

                if (PatchProxy.isSupport(new Object[]{fingerPrintString}, this, quickRedirect, false, "67b7fad51a0a11cf15fd5d7a37b957a6", new Class[]{String.class}, FingerPrintParams.class)) {
                    return (FingerPrintParams) PatchProxy.accessDispatch(new Object[]{fingerPrintString}, this, quickRedirect, false, "67b7fad51a0a11cf15fd5d7a37b957a6", new Class[]{String.class}, FingerPrintParams.class);
                }
                // Builds the upload body: app carries reportIntervalDays, platform is the literal
                // 4, and fingerprint is the collected string.
                return FingerPrintParams.builder().app(FingerPrintReportManager.this.reportIntervalDays).platform(4).fingerprint(fingerPrintString).build();
            }

        }).flatMap(new Func1<FingerPrintParams, Observable<ApiResponse<Boolean>>>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public Observable<ApiResponse<Boolean>> call(FingerPrintParams params) {
                return uploadFingerPrint(params);
            }

            public Observable<ApiResponse<Boolean>> uploadFingerPrint(FingerPrintParams fingerPrintParams) {

                if (PatchProxy.isSupport(new Object[]{fingerPrintParams}, this, quickRedirect, false, "c162ddb8fb86faa6b2a966b30e1857e6", new Class[]{FingerPrintParams.class}, Observable.class)) {
                    return (Observable) PatchProxy.accessDispatch(new Object[]{fingerPrintParams}, this, quickRedirect, false, "c162ddb8fb86faa6b2a966b30e1857e6", new Class[]{FingerPrintParams.class}, Observable.class);
                }
                // flatMap is needed because the service returns an Observable; its emissions pass
                // straight on to the subscriber below.
                return FingerPrintReportManager.this.fingerPrintService.uploadFingerPrint(fingerPrintParams);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ApiResponse<Boolean>>() {
            // The chain is subscribed on Schedulers.io(), so collection, mapping and upload leave
            // the caller's thread. There is no observeOn, so these callbacks run on whichever
            // thread emits.
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onCompleted() {
            }

            // ReportInterruptException ends quietly with a trace log. Any other error is logged
            // and retried once when isRetry is true, such as a network failure or a null service
            // because init was not called; RxJava routes exceptions thrown inside operators here.
            @Override
            public void onError(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, quickRedirect, false, "36536c1640183baf2c16dac4149c3b40", new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, quickRedirect, false, "36536c1640183baf2c16dac4149c3b40", new Class[]{Throwable.class}, Void.TYPE);
                } else if (e instanceof ReportInterruptException) {
                    ErpLog.trace(FingerPrintReportManager.TAG, "refuse , already report today");
                } else {
                    ErpLog.error(FingerPrintReportManager.TAG, e);
                    if (isRetry) {
                        FingerPrintReportManager.this.report(application, false);
                    }
                }
            }

            @Override
            public void onNext(ApiResponse<Boolean> booleanApiResponse) {
                handleResponse(booleanApiResponse);
            }

            // There are three outcomes. A null response, null data or isSuccess false is logged as
            // a request failure. True data saves the time and ends the chain. False data is logged
            // as a warning. Both failure kinds retry once while isRetry is true.
            public void handleResponse(ApiResponse<Boolean> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, quickRedirect, false, "09153cc4a03a21f9fccb7a91ff933e69", new Class[]{ApiResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, quickRedirect, false, "09153cc4a03a21f9fccb7a91ff933e69", new Class[]{ApiResponse.class}, Void.TYPE);
                } else if (response == null || response.getData() == null || !response.isSuccess()) {
                    ErpLog.trace(FingerPrintReportManager.TAG, "report fingerprint request failed");
                    if (isRetry) {
                        FingerPrintReportManager.this.report(application, false);
                    }
                } else if (response.getData().booleanValue()) {
                    String currentTime = DateUtils.formatDateMillis(System.currentTimeMillis());
                    // apply writes asynchronously. This saved value is what collectFingerPrint
                    // compares against, so only a true response blocks later reports for the same
                    // formatted time.
                    PreferenceManager.getDefaultSharedPreferences(application).edit().putString(FingerPrintReportManager.REPORT_TIME_KEY, currentTime).apply();
                    ErpLog.trace(FingerPrintReportManager.TAG, "report fingerprint success");
                } else {
                    ErpLog.warn(FingerPrintReportManager.TAG, "report fingerprint failed");
                    if (isRetry) {
                        FingerPrintReportManager.this.report(application, false);
                    }
                }
            }
        });
    }

    /**
     * Public entry point. It starts the first attempt with isRetry true, which allows one retry,
     * and returns at once while the work continues on the io scheduler.
     */
    public void startReport(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, quickRedirect, false, "97028e1a1a430dd9b720afb381877150", new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, quickRedirect, false, "97028e1a1a430dd9b720afb381877150", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        report(application, true);
    }

}
