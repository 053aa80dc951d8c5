package com.sankuai.erp.waiter.push;

import android.content.Context;

import com.dianping.base.push.pushservice.PushController;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.xpush.LogUploadPushHandler;
import com.sankuai.erp.waiter.xpush.WaiterOperatorPushHandler;
import com.sankuai.erp.waiter.xpush.WaiterPushConfig;
import com.sankuai.erp.waiter.xpush.WaiterPushTokenHandler;
import com.sankuai.erp.waiter.xpush.WaiterPushTunnel;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.tunnel.xmd.XmdPushTunnel;

import java.util.Collections;

/**
 * Starts and stops the app's push channel: the push SDK (its pass-through messages arrive at
 * WaiterPushReceiver) and, over it, the xpush framework with the app's tunnel, handlers by
 * business type and token binder (XPushEventReceiver binds the token when the SDK announces it).
 */
public enum PushManager {
    INSTANCE;

    private static final String TAG = "PushManager";

    private boolean started;

    /**
     * Sets the push SDK and the xpush framework up with the app's settings (once, which starts the
     * tunnel), or starts the tunnel again; then registers this device.
     */
    public synchronized void startPush() {
        Context context = BaseApplication.getInstance();
        XPushManager.getInstance().setTokenBinder(new WaiterPushTokenHandler()); // on the app component of the moment
        if (!started) {
            PushController.initPush(context, new PushConfig(), PushConfig.appKey);
            XPushManager xPush = XPushManager.getInstance();
            xPush.initTunnels(new WaiterPushConfig(),
                    Collections.<IPushTunnel>singletonList(new XmdPushTunnel(new WaiterPushTunnel())));
            // after the config: the dispatcher opens its message store where the config says
            xPush.registerHandler(String.valueOf(PushTO.TYPE_LOG), LogUploadPushHandler.class);
            xPush.registerHandler(String.valueOf(PushTO.TYPE_OPERATION), WaiterOperatorPushHandler.class);
            started = true;
        } else {
            XPushManager.getInstance().start();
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
        if (started) {
            XPushManager.getInstance().stop();
        }
        ErpLog.info(TAG, "push stopped");
    }

    /**
     * This device's push token, "" while it has none.
     */
    public static String getToken() {
        return PushController.getPushToken(BaseApplication.getInstance());
    }
}
