/*
 * Binds and unbinds this device with the server and reports each outcome to the device listeners
 * registered in XPushManager. bindDevice requires a logged-in state. If no server device id is
 * stored yet, it first fetches one and saves it, then binds; otherwise it binds directly. Results
 * are observed on the Android main thread and passed to every listener whose soft reference is
 * still live. unbindDevice clears the stored id whether the call succeeds or fails.
 */
package com.sankuai.erp.xpush.device;

import android.text.TextUtils;

import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.login.PassportActions;
import com.sankuai.erp.xpush.net.ApiSubscriber;
import com.sankuai.erp.xpush.net.SessionManager;
import com.sankuai.erp.xpush.util.Logger;
import com.sankuai.erp.xpush.util.XPushSettingsHelper;

import java.lang.ref.SoftReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Desc: 设备管理器
 *
 * @see DeviceApi
 */
public final class DeviceManager {
    private static final String TAG = DeviceManager.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * 绑定设备
     */
    public static void bindDevice() {
        // 当用户已经登录，并且poi已经初始化好的时候，进行自动注册
        if (!XPushSettingsHelper.isLoggedIn()) {
            // Returning here notifies no listener, so callers get no bind callback while logged
            // out.
            Logger.e(TAG, "passport not login or not bind poi");
            return;
        }

        // The login provider's user id is what gets sent as the poiId query parameter for bind and
        // unbind.
        final PassportActions passport = XPushManager.getInstance().getGlobalConfig().getLoginProvider();
        // An empty stored id means none was fetched yet, or it was cleared by unbindDevice.
        if (TextUtils.isEmpty(XPushSettingsHelper.getServerDeviceId())) {
            // The id fetch and the bind are chained with flatMap, so bind runs only after a usable
            // id arrives. observeOn moves the subscriber callbacks to the main thread.
            SessionManager.getInstance().getDeviceApi().getDeviceId().flatMap(new Func1<String, Observable<? extends String>>() {
                @Override
                public Observable<? extends String> call(String s) {
                    return toBindResult(s);
                }

                public Observable<String> toBindResult(String s) {
                    // 当获得到服务器的设备号，则保存到本地
                    if (TextUtils.isEmpty(s) || TextUtils.equals("0", s)) {
                        return Observable.error(new Exception("return device id is 0 or empty"));
                    } else {
                        // The id is saved before the bind request, so it stays stored even if bind
                        // fails, and the next call goes straight to the else branch.
                        XPushSettingsHelper.setServerDeviceId(s);
                        return SessionManager.getInstance().getDeviceApi().bind(passport.getUserId(), true);
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<String>() {
                @Override
                public void onSuccess(String deviceId) {
                    Logger.i(TAG, "bind device successful");
                    // serverId comes from settings, where it was saved above, while localId is the
                    // bind response body.
                    notifyBound(XPushSettingsHelper.getServerDeviceId(), deviceId);
                }

                @Override
                public void onFailure(Throwable cause) {
                    // A null cause is reported as "onHttpException", and -1 is passed as the code
                    // because no status is available.
                    String error = cause == null ? "onHttpException" : cause.getMessage();
                    Logger.e(TAG, "bind device error: " + error);
                    notifyBindError(cause, -1, error);

                }

                @Override
                public void onFailure(Throwable cause, int code, String message) {
                    Logger.e(TAG, "bind device error:" + message);
                    notifyBindError(cause, code, message);
                }
            });

        } else {
            // When an id is already stored, bind is requested directly, and its handlers mirror
            // those of the fetch-then-bind path.
            SessionManager.getInstance().getDeviceApi().bind(passport.getUserId(), true).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<String>() {
                @Override
                public void onSuccess(String deviceId) {
                    Logger.i(TAG, "bind device successful");
                    notifyBound(XPushSettingsHelper.getServerDeviceId(), deviceId);
                }

                @Override
                public void onFailure(Throwable cause) {
                    String error = cause == null ? "onHttpException" : cause.getMessage();
                    Logger.e(TAG, "bind device error: " + error);
                    notifyBindError(cause, -1, error);

                }

                @Override
                public void onFailure(Throwable cause, int code, String message) {
                    Logger.e(TAG, "bind device error:" + message);
                    notifyBindError(cause, code, message);
                }
            });
        }


    }

    public static void unbindDevice() {
        // Unlike bindDevice, unbind does not check the login state before using the provider's
        // user id.
        PassportActions passport = XPushManager.getInstance().getGlobalConfig().getLoginProvider();
        SessionManager.getInstance().getDeviceApi().unbind(passport.getUserId()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean ignoredT) {
                Logger.i(TAG, "unbind device successful");
                // Clearing the stored id makes the next bindDevice fetch a fresh id from the
                // server.
                XPushSettingsHelper.setServerDeviceId("");
                notifyUnbound();
            }

            @Override
            public void onFailure(Throwable cause) {
                String error = cause == null ? "onHttpException" : cause.getMessage();
                Logger.e(TAG, "unbind token error: " + error);
                // The id is cleared on failure as well, so a failed unbind still forces a new id
                // fetch on the next bind.
                XPushSettingsHelper.setServerDeviceId("");
                notifyUnbindError(cause, -1, error);

            }

            @Override
            public void onFailure(Throwable cause, int code, String message) {
                Logger.e(TAG, "unbind token error: " + message);
                XPushSettingsHelper.setServerDeviceId("");
                notifyUnbindError(cause, code, message);
            }
        });
    }

    public static void notifyBound(String serverId, String localId) {
        // Listeners are held by SoftReference, so entries whose referent has been
        // garbage-collected are skipped rather than removed from the list.
        for (SoftReference<DeviceEventListener> item : XPushManager
                .getInstance()
                .getDeviceListeners()) {
            if (item.get() != null) {
                item.get().onBound(serverId, localId);
            }
        }
    }

    public static void notifyBindError(Throwable cause, int code, String message) {
        for (SoftReference<DeviceEventListener> item : XPushManager
                .getInstance()
                .getDeviceListeners()) {
            if (item.get() != null) {
                item.get().onBindError(cause, code, message);
            }
        }
    }

    public static void notifyUnbound() {
        for (SoftReference<DeviceEventListener> item : XPushManager
                .getInstance()
                .getDeviceListeners()) {
            if (item.get() != null) {
                item.get().onUnbound();
            }
        }
    }

    public static void notifyUnbindError(Throwable cause, int code, String message) {
        for (SoftReference<DeviceEventListener> item : XPushManager
                .getInstance()
                .getDeviceListeners()) {
            if (item.get() != null) {
                item.get().onUnbindError(cause, code, message);
            }
        }
    }
}
