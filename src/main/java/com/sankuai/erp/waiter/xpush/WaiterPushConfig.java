/*
 * Supplies the waiter app's settings to the push library. The device UUID from DeviceInfo2 serves
 * as the device id and is logged each time it is read. Push login state comes from the
 * PassportActions, which report logged in while WaiterBindManager holds a token. Notification
 * config, token manager, token and user id are null, and verification is false.
 */
package com.sankuai.erp.waiter.xpush;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.waiter.scanbind.WaiterBindManager;
import com.sankuai.erp.xpush.XPushProvider;
import com.sankuai.erp.xpush.login.PassportActions;
import com.sankuai.erp.xpush.notification.NotificationConfig;
import com.sankuai.erp.xpush.token.TokenParams;

public class WaiterPushConfig extends XPushProvider {

    public static final String LOG_TAG = "WaiterPushConfig";

    @Override
    public NotificationConfig getNotificationConfig() {
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public String getDeviceId() {
        String unionId = DeviceInfo2.getDeviceUuid();
        ErpLog.trace(LOG_TAG, "unionId = " + unionId);
        return unionId;
    }

    @Override
    public TokenParams getTokenManager() {
        return null;
    }

    @Override
    public PassportActions getLoginProvider() {

        // A new anonymous instance is built on each call, and each instance reads the bind state
        // live on every isLoggedIn.
        return new PassportActions() {
            @Override
            public boolean isLoggedIn() {
                return WaiterBindManager.getInstance().hasToken();
            }

            @Override
            public boolean isVerified() {
                return false;
            }

            @Override
            public String getToken() {
                return null;
            }

            @Override
            public String getUserId() {
                return null;
            }
        };
    }
}
