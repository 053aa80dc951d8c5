package com.sankuai.erp.waiter.push;

import android.content.Context;

import com.dianping.base.push.pushservice.PushController;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;

/**
 * Starts and stops the app's push channel. Pass-through messages arrive at WaiterPushReceiver.
 */
public enum PushManager {
    INSTANCE;

    private static final String TAG = "PushManager";

    private boolean started;

    /**
     * Sets the push SDK up with the app's push settings (once) and registers this device.
     */
    public synchronized void startPush() {
        Context context = BaseApplication.getInstance();
        if (!started) {
            PushController.initPush(context, new PushConfig(), PushConfig.appKey);
            started = true;
        }
        PushController.setPushEnabled(true);
        PushController.registerPush(context);
        ErpLog.info(TAG, "push started");
    }

    /**
     * Stops taking pushes, e.g. on log out; startPush turns them on again.
     */
    public synchronized void stopPush() {
        PushController.setPushEnabled(false);
        ErpLog.info(TAG, "push stopped");
    }

    /**
     * This device's push token, "" while it has none.
     */
    public static String getToken() {
        return PushController.getPushToken(BaseApplication.getInstance());
    }
}
